/*
 * Gathers the registration form's seven values as strings, each with a plain getter and setter and
 * no validation. Empty or null values therefore reach the request unchanged. The two password
 * fields are stored separately, and nothing here compares them, so any match check must happen
 * before they are set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Registration request. Both passwords are the hashed form; profession is "1" for a doctor and
 * "2" for a pharmacist.
 */
public class ReqRegisterInfo {

    private String phone_num;
    private String verification_code;
    private String name;
    /**
     * Kept as a string code, not an enum, so an unexpected value is stored as given.
     */
    private String profession;
    private String password1;
    private String password2;
    /**
     * Stays null unless setInvitation_code is called, and nothing here requires a value.
     */
    private String invitation_code;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }
}
