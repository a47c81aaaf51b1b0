/*
 * Response whose payload, typed as DataBean through the BaseApiEntity type parameter, carries a
 * prescription id and a status as ints.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResAudistAction extends BaseApiEntity<ResAudistAction.DataBean> {


    /**
     * Holds only two ints, so a missing value reads as 0 and cannot be told apart from a real 0.
     */
    public static class DataBean {
        private int prescription_status;

        private int prescription_id;

        public int getPrescription_status() {
            return prescription_status;
        }

        public void setPrescription_status(int prescription_status) {
            this.prescription_status = prescription_status;
        }

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }
    }
}
