package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：图形验证码
 */
public class ResCheckCode extends BaseApiEntity<ResCheckCode.DataBean> {

    /**
     * base64_image is the raw Base64 of the picture, without a data: prefix.
     */
    public static class DataBean {

        private String base64_image;

        public String getBase64_image() {
            return base64_image;
        }

        public void setBase64_image(String base64_image) {
            this.base64_image = base64_image;
        }
    }
}
