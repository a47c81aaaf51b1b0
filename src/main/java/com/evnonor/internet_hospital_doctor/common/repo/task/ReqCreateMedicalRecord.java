/*
 * Gathers the fields of a medical record to be created, as one mutable request object filled
 * through setters. Most text fields, including is_allergry and is_treat, are stored as strings,
 * and their getters return an empty string in place of null. The diagnosis code and ca_password
 * have no such substitution, so their getters can return null. clinical_diagnosis_type defaults to
 * 0 and is_sign to false.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * @Desc 创建病历 入参封装
 */
public class ReqCreateMedicalRecord {

    /**
     * All of these stay null until set. The null-to-empty substitution happens only in the
     * getters, so the fields themselves, and anything that reads them directly, still see null.
     */
    private String chief_complaint;
    private String history_of_present_illness;
    private String history_of_past_illness;
    private String history_of_allergry;
    private String is_allergry;
    private String supplementary_examination;
    private String is_treat;
    private String clinical_diagnosis;
    private String inquiry_order_id;
    private String medical_advice;
    /**
     * Defaults to false when never set.
     */
    private boolean is_sign;
    /**
     * Held as a plain String, and its getter passes null through unchanged.
     */
    private String ca_password;


    /**
     * 诊断 icd10 编码
     */
    private String clinical_diagnosis_code;

    /**
     * 诊断 icd10 编码类型
     */
    private int clinical_diagnosis_type;

    /**
     * Returns null when unset, unlike the text getters further down, so callers that compare or
     * display it must handle null.
     */
    public String getClinical_diagnosis_code() {
        return clinical_diagnosis_code;
    }

    public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
        this.clinical_diagnosis_code = clinical_diagnosis_code;
    }

    /**
     * Returns 0 when never set, which a reader cannot tell apart from an explicit 0.
     */
    public int getClinical_diagnosis_type() {
        return clinical_diagnosis_type;
    }

    public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
        this.clinical_diagnosis_type = clinical_diagnosis_type;
    }

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }

    /**
     * The accessor name keeps the is_ prefix of the field, which gives isIs_sign.
     */
    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    /**
     * From here on, each getter replaces null with an empty string. For example, an unset
     * medical_advice reads as an empty string, not null.
     */
    public String getMedical_advice() {
        return medical_advice == null ? "" : medical_advice;
    }

    public void setMedical_advice(String medical_advice) {
        this.medical_advice = medical_advice;
    }

    /**
     * The order id is kept as a string and comes back empty, not null, when unset.
     */
    public String getInquiry_order_id() {
        return inquiry_order_id == null ? "" : inquiry_order_id;
    }

    public void setInquiry_order_id(String inquiry_order_id) {
        this.inquiry_order_id = inquiry_order_id;
    }

    public String getClinical_diagnosis() {
        return clinical_diagnosis == null ? "" : clinical_diagnosis;
    }

    public void setClinical_diagnosis(String clinical_diagnosis) {
        this.clinical_diagnosis = clinical_diagnosis;
    }

    /**
     * is_treat is a String, not a boolean, so any check on it compares text. When unset it reads
     * as an empty string.
     */
    public String getIs_treat() {
        return is_treat == null ? "" : is_treat;
    }

    public void setIs_treat(String is_treat) {
        this.is_treat = is_treat;
    }

    /**
     * Like is_treat, is_allergry is text, and an unset value reads as an empty string.
     */
    public String getIs_allergry() {
        return is_allergry == null ? "" : is_allergry;
    }

    public void setIs_allergry(String is_allergry) {
        this.is_allergry = is_allergry;
    }

    public String getHistory_of_allergry() {
        return history_of_allergry == null ? "" : history_of_allergry;
    }

    public void setHistory_of_allergry(String history_of_allergry) {
        this.history_of_allergry = history_of_allergry;
    }

    public String getHistory_of_past_illness() {
        return history_of_past_illness == null ? "" : history_of_past_illness;
    }

    public void setHistory_of_past_illness(String history_of_past_illness) {
        this.history_of_past_illness = history_of_past_illness;
    }

    public String getHistory_of_present_illness() {
        return history_of_present_illness == null ? "" : history_of_present_illness;
    }

    public void setHistory_of_present_illness(String history_of_present_illness) {
        this.history_of_present_illness = history_of_present_illness;
    }

    public String getSupplementary_examination() {
        return supplementary_examination == null ? "" : supplementary_examination;
    }

    public void setSupplementary_examination(String supplementary_examination) {
        this.supplementary_examination = supplementary_examination;
    }

    public String getChief_complaint() {
        return chief_complaint == null ? "" : chief_complaint;
    }

    public void setChief_complaint(String chief_complaint) {
        this.chief_complaint = chief_complaint;
    }
}
