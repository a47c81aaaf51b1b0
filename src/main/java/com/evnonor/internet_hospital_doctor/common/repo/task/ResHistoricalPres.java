/*
 * Carries a page of earlier or related prescriptions, with the rows as BaseApiEntity's
 * List<DataBean> payload and a nested pagination block beside them. Rows implement
 * MultiItemEntity, so a multi-type adapter chooses a layout by getItemType, which hands back the
 * public itemType field. The shape mirrors ResHistMedicalRecord, with prescription_id and
 * issue_time in place of the record fields.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：历史处方与关联处方列表
 */
public class ResHistoricalPres extends BaseApiEntity<List<ResHistoricalPres.DataBean>> {

    /**
     * Paging block for the response, null until set.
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
         * Page count and current page. As ints, a missing value reads as 0.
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
     * One earlier or related prescription.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * 0 is a real row, 1 the placeholder row a presenter adds for an empty first page.
         */
        public int itemType;

        /**
         * Prescription id. A row made only as a placeholder keeps it at 0.
         */
        private int prescription_id;
        /**
         * Issue time as an unparsed string.
         */
        private String issue_time;
        private String clinical_diagnosis;

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        /**
         * Returns itemType as it stands. Nothing in this class assigns it, so it defaults to 0,
         * the real-row value.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
