/*
 * Holds only a public phone string, null until it is assigned.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqSmsVerify {
    public String phone;
}
