/*
 * Carries an old and a new CA password together for a change request. Both start null and are
 * stored and returned without any check or conversion.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqResetSignPassword {

    private String old_ca_password;
    private String new_ca_password;

    public String getOld_ca_password() {
        return old_ca_password;
    }

    public void setOld_ca_password(String old_ca_password) {
        this.old_ca_password = old_ca_password;
    }

    public String getNew_ca_password() {
        return new_ca_password;
    }

    public void setNew_ca_password(String new_ca_password) {
        this.new_ca_password = new_ca_password;
    }
}
