/*
 * Holds the payload of a visit medical record: patient identity and body measures, department,
 * time, complaint, histories, examination, advice, diagnosis with its code and type, and treated
 * and signed flags. Every string getter except getClinical_diagnosis_code returns "" for a missing
 * value, so record screens can bind fields without null checks. The int and boolean fields read 0
 * or false until they are set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 就诊病历
 */
public class ResMedicalRecord extends BaseApiEntity<ResMedicalRecord.DataBean> {

    /**
     * Plain holder with no validation: setters store whatever they receive, and getters never
     * parse or reformat values.
     */
    public static class DataBean {

        private String chief_complaint;
        private String clinical_department;
        private String clinical_diagnosis;
        /**
         * Unlike the other text fields, its getter returns the raw value, so callers must handle
         * null.
         */
        private String clinical_diagnosis_code;

        public String getClinical_diagnosis_code() {
            return clinical_diagnosis_code;
        }

        public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
            this.clinical_diagnosis_code = clinical_diagnosis_code;
        }

        private String patient_name;
        private String clinical_time;
        private String patient_age;
        /**
         * Stored as a plain int with no mapping to a label here; it reads 0 until
         * setPatient_gender is called.
         */
        private int patient_gender;
        private String doctor_name;
        /**
         * Reads 0 until setId is called, so a 0 here can mean the id was never supplied.
         */
        private int id;
        private String height;
        private String weight;
        /**
         * Read through both isIs_treat and getIs_treat, which return the same field.
         */
        private boolean is_treat;
        private String history_of_allergry;
        private String history_of_past_illness;
        private String history_of_present_illness;
        private String supplementary_examination;
        private String medical_advice;
        private boolean is_sign;
        /**
         * Kept as an int with no interpretation in this class; it reads 0 until set.
         */
        private int clinical_diagnosis_type;

        public boolean isIs_treat() {
            return is_treat;
        }

        public int getClinical_diagnosis_type() {
            return clinical_diagnosis_type;
        }

        public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
            this.clinical_diagnosis_type = clinical_diagnosis_type;
        }

        /**
         * No null guard applies to a primitive; is_sign reads false until setIs_sign is called.
         */
        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClinical_time() {
            // Like the other guarded getters, maps null to "", so an absent time shows as blank
            // rather than the text "null".
            return clinical_time==null?"":clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public String getPatient_name() {
            return patient_name==null?"":patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_age() {
            return patient_age==null?"":patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getHeight() {
            // Height and weight stay as strings with no unit appended, e.g. "170" is returned as
            // "170", while null becomes "".
            return height==null?"":height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight==null?"":weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis==null?"":clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getDoctor_name() {
            return doctor_name==null?"":doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public boolean getIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public String getHistory_of_allergry() {
            return history_of_allergry==null?"":history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        public String getHistory_of_past_illness() {
            return history_of_past_illness==null?"":history_of_past_illness;
        }

        public void setHistory_of_past_illness(String history_of_past_illness) {
            this.history_of_past_illness = history_of_past_illness;
        }

        public String getHistory_of_present_illness() {
            return history_of_present_illness==null?"":history_of_present_illness;
        }

        public void setHistory_of_present_illness(String history_of_present_illness) {
            this.history_of_present_illness = history_of_present_illness;
        }

        public String getSupplementary_examination() {
            return supplementary_examination==null?"":supplementary_examination;
        }

        public void setSupplementary_examination(String supplementary_examination) {
            this.supplementary_examination = supplementary_examination;
        }

        public String getMedical_advice() {
            return medical_advice==null?"":medical_advice;
        }

        public void setMedical_advice(String medical_advice) {
            this.medical_advice = medical_advice;
        }

        /**
         * Returns "" when unset, so joining the complaint into display text never inserts "null".
         */
        public String getChief_complaint() {
            return chief_complaint==null?"":chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getClinical_department() {
            return clinical_department==null?"":clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }
    }
}
