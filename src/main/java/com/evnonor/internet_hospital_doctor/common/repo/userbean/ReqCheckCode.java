package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Request body for an image check code; the uuid ties the picture to the later password reset.
 */
public class ReqCheckCode {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
