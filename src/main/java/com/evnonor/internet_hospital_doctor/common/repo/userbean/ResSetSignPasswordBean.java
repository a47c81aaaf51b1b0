/*
 * Response for setting the signing password; it extends BaseApiEntity without a type argument, and
 * its DataBean is empty.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：设定签名密码api返回对象
 */

public class ResSetSignPasswordBean extends BaseApiEntity {

    public static class DataBean{

    }
}
