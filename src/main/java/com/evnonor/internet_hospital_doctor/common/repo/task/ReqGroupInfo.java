/*
 * Carries a single name, given to the constructor and kept in a public field.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ReqGroupInfo {

    public String name;

    public ReqGroupInfo(String name) {
        this.name = name;
    }
}
