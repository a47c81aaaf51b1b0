/*
 * Request body that creates a patient with no group. It has the same name, gender, birth date,
 * phone and follow fields as ReqPatientInfo and no group_id field at all.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * New patient without a group (the "未分组" case); otherwise the same as ReqPatientInfo.
 */
public class ReqPatientInfo2 {

    private String name;
    private int gender;
    private String birth_date;
    private String phone_num;
    /**
     * If the setter is never called this stays false, and gender likewise stays 0.
     */
    private boolean is_attention;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }
}
