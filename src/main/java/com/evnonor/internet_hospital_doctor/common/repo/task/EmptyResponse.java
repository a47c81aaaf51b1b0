/*
 * Response type for calls whose data carries no fields; DataBean is an empty placeholder payload.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class EmptyResponse  extends BaseApiEntity<EmptyResponse.DataBean> {
    public static class DataBean{

    }
}
