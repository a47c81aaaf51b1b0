/*
 * Response after submitting the doctor's verification profile; its payload class has no fields, so
 * only BaseApiEntity's own data remains.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：在模式认证后提交个人资料成功后的结果对象
 */

public class ResSubmitDoctorVerifyInfo extends BaseApiEntity<ResSubmitDoctorVerifyInfo.DataBean> {

    public static class DataBean {

    }
}
