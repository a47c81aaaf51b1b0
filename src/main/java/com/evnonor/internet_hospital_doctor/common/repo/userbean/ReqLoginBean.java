/*
 * Carries the three login values as plain fields, each with a getter and a setter. Nothing here
 * checks or transforms a value, so the password must already be hashed before setPassword is
 * called.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Login request: phone number, the hashed password and the SMS code.
 */
public class ReqLoginBean {

    private String phone_number;
    private String password;
    private String verify_code;

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
