/*
 * Holds the payload of a consultation record, typed as the DataBean of a BaseApiEntity: consult
 * and sign times, a description, pharmacist advice, an order status, a signed flag and a list of
 * picture strings.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResInstrument extends BaseApiEntity<ResInstrument.DataBean> {


    public static class DataBean {

        private String consult_time;
        private String pharmacist_advice;
        private int order_status;
        private String description;
        private String sign_time;
        /**
         * Primitive, so it reads false until setIs_sign is called; order_status likewise reads 0
         * until set.
         */
        private boolean is_sign;

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        private List<String> pictures;

        public String getConsult_time() {
            return consult_time;
        }

        public void setConsult_time(String consult_time) {
            this.consult_time = consult_time;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * The only getter here that guards against null, returning "" so advice text can be shown
         * directly; the other string getters and getPictures may return null.
         */
        public String getPharmacist_advice() {
            return pharmacist_advice==null?"":pharmacist_advice;
        }

        public void setPharmacist_advice(String pharmacist_advice) {
            this.pharmacist_advice = pharmacist_advice;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        /**
         * Returns the stored list reference, not a copy, so a caller that edits it changes this
         * object's pictures.
         */
        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
