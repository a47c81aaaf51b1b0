/*
 * Holds one page of a patient's earlier prescriptions in the BasePageEntity form. It stores code
 * and desc itself and reports them through the two overrides, alongside the rows and a pagination
 * block. Each row carries id, sign_time and the diagnosis; unlike the BaseApiEntity prescription
 * list, the time field is sign_time, not issue_time.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * 描述：患者在平台的历史处方（分页）
 */
public class ResHistoricalPrescription extends BasePageEntity {

    /**
     * Status code, read back by getEntityCode. It is 0 when unset.
     */
    private int code;
    private String desc;
    /**
     * Rows of this page. getData returns the list itself, not a copy.
     */
    private List<PageData> data;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PageData> getData() {
        return data;
    }

    public void setData(List<PageData> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Gives BasePageEntity the stored code.
     */
    @Override
    protected int getEntityCode() {
        return code;
    }

    /**
     * Gives BasePageEntity the stored desc, null if never set.
     */
    @Override
    protected String getEntityDesc() {
        return desc;
    }

    /**
     * One prescription; id is the prescription id.
     */
    public static class PageData {

        private int id;
        /**
         * Signing time as an unparsed string.
         */
        private String sign_time;
        private String clinical_diagnosis;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }
    }
}
