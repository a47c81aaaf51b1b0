/*
 * Carries one page of pharmacist prescription-audit rows in the envelope's data list, plus a
 * pagination block beside it. Rows implement MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library. A multi-type adapter can therefore pick each row's layout
 * from getItemType, which tells real rows from a placeholder row.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：药师处方审核列表
 */
public class ResAditListBean extends BaseApiEntity<List<ResAditListBean.DataBean>> {

    /**
     * The pagination block sits at the top level of the response, next to data rather than inside
     * it.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Paging block sent next to the rows; current_page echoes the requested page.
     */
    public static class PaginationBean {

        /**
         * Together with current_page, this tells how many pages of audit rows exist.
         */
        private int total_page;
        private int current_page;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }
    }

    /**
     * One audit row; status 1 pending, 2 passed, 3 rejected.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * 0 is a real row, 1 the placeholder row a presenter adds for an empty first page.
         */
        public int itemType;

        private int audit_id;
        private String patient_name;
        /**
         * Gender comes as an int code, while age is kept as the server's text.
         */
        private int patient_gender;
        private String patient_age;
        private String patient_portrait;
        private int status;
        /**
         * The creation time stays the string the server sent; nothing here parses it.
         */
        private String prescription_ctime;
        private String clinical_diagnosis;

        public int getAudit_id() {
            return audit_id;
        }

        public void setAudit_id(int audit_id) {
            this.audit_id = audit_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getPatient_portrait() {
            return patient_portrait;
        }

        public void setPatient_portrait(String patient_portrait) {
            this.patient_portrait = patient_portrait;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPrescription_ctime() {
            return prescription_ctime;
        }

        public void setPrescription_ctime(String prescription_ctime) {
            this.prescription_ctime = prescription_ctime;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        /**
         * Returns the public itemType field directly. Whoever builds a placeholder row must set it
         * to 1 before the list reaches the adapter; a row left alone reports 0, the real-row type.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
