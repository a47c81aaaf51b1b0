/*
 * Holds a pharmacist advice text and a password under the key names shown in the sample comment.
 * Both fields are public and also have plain getters and setters, and neither getter replaces
 * null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ReqInstrument {

    /**
     * pharmacist_advice : string
     * ca_password : string
     */

    public String pharmacist_advice;
    public String ca_password;

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }

    public String getPharmacist_advice() {
        return pharmacist_advice;
    }

    public void setPharmacist_advice(String pharmacist_advice) {
        this.pharmacist_advice = pharmacist_advice;
    }
}
