/*
 * Response to a doctor check: the payload reports whether the submitted value was correct and
 * returns a salt string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：医生校验返回对象
 */

public class ResRoleValidBean extends BaseApiEntity<ResRoleValidBean.DataBean> {

    public static class DataBean {
        /**
         * is_correct : true
         * salt : xxx
         */

        private boolean is_correct;
        /**
         * Returned unchanged by getSalt and null until set.
         */
        private String salt;

        public boolean isIs_correct() {
            return is_correct;
        }

        public void setIs_correct(boolean is_correct) {
            this.is_correct = is_correct;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
