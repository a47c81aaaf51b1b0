package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Sets the signing password with the one-time salt issued by the server.
 */
public class ReqSetSignPasswordBean {

    private String salt;
    private String ca_password;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }
}
