/*
 * Describes the reply to a prescription-generation request, with a DataBean payload typed through
 * BaseApiEntity that holds a prescription id and name and a doctor id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResGeneratePrescriptions extends BaseApiEntity<ResGeneratePrescriptions.DataBean> {


    public static class DataBean {
        /**
         * prescription_id : string //处方id
         * prescription_name : string //处方名称
         * doctor_id	string //医生Id
         */

        private String prescription_id;
        private String prescription_name;
        private String doctor_id;

        /**
         * All three getters turn null into "", so callers can test an absent value with isEmpty()
         * instead of a null check.
         */
        public String getPrescription_id() {
            return prescription_id==null?"":prescription_id;
        }

        public void setPrescription_id(String prescription_id) {
            this.prescription_id = prescription_id;
        }

        public String getPrescription_name() {
            return prescription_name==null?"":prescription_name;
        }

        public void setPrescription_name(String prescription_name) {
            this.prescription_name = prescription_name;
        }

        public String getDoctor_id() {
            return doctor_id==null?"":doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }
    }
}
