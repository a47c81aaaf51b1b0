/*
 * Wraps one int status value, set at construction and publicly writable.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqDoctorStatus {
    public int status;

    public ReqDoctorStatus(int status) {
        this.status = status;
    }
}
