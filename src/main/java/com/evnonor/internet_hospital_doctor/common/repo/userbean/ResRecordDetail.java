/*
 * Response whose payload is one medical record. It holds the patient's details, the consulting
 * doctor, the clinical time and department, a treatment flag, and the free-text sections of the
 * record from chief complaint to medical advice. Every field is a plain property with a getter and
 * setter and no conversion. Display code therefore receives the server's values as they are,
 * including null for any section that was never set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：病历详情
 */
public class ResRecordDetail extends BaseApiEntity<ResRecordDetail.DataBean> {

    /**
     * patient_gender 1 is male; height and weight are kept as strings.
     */
    public static class DataBean {

        private String patient_name;
        /**
         * An int, so an unset gender reads as 0, which is not the male code 1.
         */
        private int patient_gender;
        /**
         * Age is a string, not a number, so it is shown as sent, and any arithmetic needs parsing
         * first.
         */
        private String patient_age;
        /**
         * Height and weight carry no unit here; each value is whatever text was stored.
         */
        private String height;
        private String weight;
        private String doctor_name;
        /**
         * Clinical time is kept as text, and this class applies no date parsing or time zone.
         */
        private String clinical_time;
        private String clinical_department;
        /**
         * A primitive boolean, false until it is set, so a missing value cannot be told apart from
         * a false one.
         */
        private boolean is_treat;
        /**
         * From here to medical_advice, each field holds one free-text section of the record.
         */
        private String chief_complaint;
        private String history_of_present_illness;
        private String history_of_past_illness;
        private String history_of_allergry;
        private String supplementary_examination;
        private String clinical_diagnosis;
        private String medical_advice;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        /**
         * Returns the raw code; turning 1 into a label is left to the caller.
         */
        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_age() {
            return patient_age;
        }

        /**
         * Stores the age text unchanged, with no range check.
         */
        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getClinical_time() {
            return clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public String getClinical_department() {
            return clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        /**
         * Named isIs_treat because the field is is_treat and boolean getters take the "is" prefix.
         */
        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public String getChief_complaint() {
            return chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getHistory_of_present_illness() {
            return history_of_present_illness;
        }

        public void setHistory_of_present_illness(String history_of_present_illness) {
            this.history_of_present_illness = history_of_present_illness;
        }

        public String getHistory_of_past_illness() {
            return history_of_past_illness;
        }

        public void setHistory_of_past_illness(String history_of_past_illness) {
            this.history_of_past_illness = history_of_past_illness;
        }

        public String getHistory_of_allergry() {
            return history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        public String getSupplementary_examination() {
            return supplementary_examination;
        }

        public void setSupplementary_examination(String supplementary_examination) {
            this.supplementary_examination = supplementary_examination;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getMedical_advice() {
            return medical_advice;
        }

        public void setMedical_advice(String medical_advice) {
            this.medical_advice = medical_advice;
        }
    }
}
