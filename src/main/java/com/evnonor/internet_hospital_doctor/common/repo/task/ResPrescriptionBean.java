/*
 * Response bean for the prescriptions of an order. Its BaseApiEntity payload is a DataBean holding
 * two lists, west and east. WestBean and EastBean declare the same four fields with matching
 * accessors but share no common type, so code that handles both lists must treat each class
 * separately. Each row pairs a prescription id and status with the issue time and the diagnosis.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：订单的处方列表，西药与中药分开
 */
public class ResPrescriptionBean extends BaseApiEntity<ResPrescriptionBean.DataBean> {

    /**
     * The west (drugs_type 1) and east (drugs_type 2) prescriptions of the order.
     */
    public static class DataBean {

        /**
         * Western prescriptions. The list is null until set, so check it before iterating.
         */
        private List<WestBean> west;
        /**
         * Chinese-herb prescriptions, with the same null rule as west.
         */
        private List<EastBean> east;

        public List<WestBean> getWest() {
            return west;
        }

        public void setWest(List<WestBean> west) {
            this.west = west;
        }

        public List<EastBean> getEast() {
            return east;
        }

        public void setEast(List<EastBean> east) {
            this.east = east;
        }

        /**
         * One western prescription. prescription_status: 1 pending, 2 passed, 3 rejected,
         * anything else an unsigned draft.
         */
        public static class WestBean {

            /**
             * Prescription id, 0 when absent.
             */
            private int prescription_id;
            /**
             * Status as an int. An unset value reads as 0, which the class comment counts with any
             * other unlisted value as an unsigned draft.
             */
            private int prescription_status;
            /**
             * Issue time as an unparsed string.
             */
            private String issue_time;
            private String clinical_diagnosis;

            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }

            public int getPrescription_status() {
                return prescription_status;
            }

            public void setPrescription_status(int prescription_status) {
                this.prescription_status = prescription_status;
            }

            public String getIssue_time() {
                return issue_time;
            }

            public void setIssue_time(String issue_time) {
                this.issue_time = issue_time;
            }

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }
        }

        /**
         * One Chinese-herb prescription, same fields as WestBean.
         */
        public static class EastBean {

            /**
             * Prescription id, 0 when absent.
             */
            private int prescription_id;
            /**
             * Status with the same values, and the same 0 default, as in WestBean.
             */
            private int prescription_status;
            /**
             * Issue time and diagnosis, both kept as unparsed strings.
             */
            private String issue_time;
            private String clinical_diagnosis;

            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }

            public int getPrescription_status() {
                return prescription_status;
            }

            public void setPrescription_status(int prescription_status) {
                this.prescription_status = prescription_status;
            }

            public String getIssue_time() {
                return issue_time;
            }

            public void setIssue_time(String issue_time) {
                this.issue_time = issue_time;
            }

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }
        }
    }
}
