/*
 * Request body that adds a remark to the patient given by patient_id, with text and a list of
 * picture URLs.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.List;

/**
 * New remark on a patient; pictures are URLs returned by the file upload.
 */
public class ReqAddRemarks {

    /**
     * A primitive int, so an id that was never set stays 0 rather than null.
     */
    private int patient_id;
    private String remark;
    private List<String> pictures;

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
