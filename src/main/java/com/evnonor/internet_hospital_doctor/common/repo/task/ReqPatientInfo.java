/*
 * Request body that creates a patient inside a chosen group. It holds the name, gender, birth
 * date, phone number, a follow flag and the group id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * New patient put in a group. gender is 1 male or 2 female, birth_date is yyyy-MM-dd; a null
 * group_id is left out of the JSON.
 */
public class ReqPatientInfo {

    private String name;
    /**
     * gender and is_attention are primitives, so if their setters are never called they hold 0 and
     * false rather than being unset.
     */
    private int gender;
    private String birth_date;
    private String phone_num;
    private boolean is_attention;
    /**
     * The boxed type lets the group id stay null when it is not set, unlike the primitive fields
     * above.
     */
    private Integer group_id;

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

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }
}
