/*
 * Response wrapper for CA signing status. It extends BaseApiEntity with a nested DataBean whose
 * three booleans report certification, signature collection and whether a CA password is set. The
 * flags are primitives, so any flag that is never set reads as false rather than null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * The type argument ties the base entity's payload to DataBean, so callers read the three flags
 * with their types intact and need no cast.
 */
public class ResCASignStatusBean extends BaseApiEntity<ResCASignStatusBean.DataBean> {


    /**
     * data : {"is_certification":true,"is_sign_collected":true,"is_ca_password_seted":true}
     */

    public static class DataBean {
        /**
         * is_certification : true
         * is_sign_collected : true
         * is_ca_password_seted : true
         */

        private boolean is_certification;
        private boolean is_sign_collected;
        private boolean is_ca_password_seted;

        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public boolean isIs_sign_collected() {
            return is_sign_collected;
        }

        public void setIs_sign_collected(boolean is_sign_collected) {
            this.is_sign_collected = is_sign_collected;
        }

        public boolean isIs_ca_password_seted() {
            return is_ca_password_seted;
        }

        public void setIs_ca_password_seted(boolean is_ca_password_seted) {
            this.is_ca_password_seted = is_ca_password_seted;
        }
    }
}
