/*
 * Holds one CA password string for a check request, stored and returned without any change.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqCheckSignPasswordBean {

    private String ca_password;

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }
}
