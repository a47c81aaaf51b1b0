package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：设置签名密码用的盐值
 */
public class ResSaltBean extends BaseApiEntity<ResSaltBean.DataBean> {

    /**
     * The salt is passed on unchanged to the set-password request.
     */
    public static class DataBean {

        private String salt;

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
