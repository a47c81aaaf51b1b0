/*
 * Holds the request body for creating a prescription: a diagnosis given as code, type and
 * structured text, the order and prescribing doctor it belongs to, category and type numbers, a
 * remark, the drug items, and whether to sign with the given password. Callers fill it through
 * setters and read it back through getters. Three of the string getters turn null into an empty
 * string; the others return the stored value as is.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.List;

/**
 * Int fields read 0 and is_sign reads false until set, so an unset order_id cannot be told apart
 * from an order id of 0.
 */
public class ReqGeneratePrescriptions {
    /**
     * 诊断code
     */
    private String clinical_diagnosis_code;
    /**
     * 诊断类型
     */
    private int clinical_diagnosis_type;
    /**
     * 处方类型
     */
    private int prescription_type;

    /**
     * 订单id
     */
    private int order_id;
    /**
     * 结构化临床诊断
     */
    private String clinical_diagnosis;
    /**
     * 处方医生id
     */
    private String doctor_id;
    /**
     * 处方分类
     */
    private int prescription_category;
    /**
     * 处方备注信息
     */
    private String remark;
    /**
     * 处方药物
     */
    private List<AddDrugsItem> drugs;
    /**
     * 是否签名
     */
    private boolean is_sign;
    /**
     * 密码
     */
    private String ca_password;

    public int getClinical_diagnosis_type() {
        return clinical_diagnosis_type;
    }

    public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
        this.clinical_diagnosis_type = clinical_diagnosis_type;
    }

    public String getClinical_diagnosis_code() {
        return clinical_diagnosis_code;
    }

    public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
        this.clinical_diagnosis_code = clinical_diagnosis_code;
    }

    public int getPrescription_type() {
        return prescription_type;
    }

    public void setPrescription_type(int prescription_type) {
        this.prescription_type = prescription_type;
    }

    /**
     * Returns "" instead of null, so callers can use string methods on it without a null check;
     * getClinical_diagnosis_code and getCa_password have no such fallback.
     */
    public String getClinical_diagnosis() {
        return clinical_diagnosis==null?"":clinical_diagnosis;
    }

    public void setClinical_diagnosis(String clinical_diagnosis) {
        this.clinical_diagnosis = clinical_diagnosis;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getDoctor_id() {
        return doctor_id==null?"":doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public int getPrescription_category() {
        return prescription_category;
    }

    public void setPrescription_category(int prescription_category) {
        this.prescription_category = prescription_category;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list reference itself, which is null if setDrugs was never called.
     */
    public List<AddDrugsItem> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<AddDrugsItem> drugs) {
        this.drugs = drugs;
    }

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }
}
