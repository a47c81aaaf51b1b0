/*
 * Response to an SMS verification request; the payload exposes the code as the public field
 * sms_code.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：手机注册验证码
 */

public class ResSmsVerify extends BaseApiEntity<ResSmsVerify.DataBean> {

    public static class DataBean {
        public String sms_code;
    }
}
