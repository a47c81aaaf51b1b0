package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.List;

/**
 * Edited remark; the remark id goes in the path, so only the text and pictures are sent.
 */
public class ReqChangeNotes {

    private String remark;
    private List<String> pictures;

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
