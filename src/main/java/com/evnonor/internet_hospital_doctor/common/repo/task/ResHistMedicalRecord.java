/*
 * Carries a list of earlier medical records plus paging info. The rows are the List<DataBean> type
 * argument given to BaseApiEntity. Each row implements MultiItemEntity, so a multi-type adapter
 * picks a layout from getItemType, which returns the public itemType field. PaginationBean is
 * nested here, so outside code names it ResHistMedicalRecord.PaginationBean.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：历史病历列表
 */
public class ResHistMedicalRecord extends BaseApiEntity<List<ResHistMedicalRecord.DataBean>> {

    /**
     * Paging block beside the rows, null until setPagination is called.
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
         * Page count and current page. Both are ints, so when unset they read as 0 pages and page
         * 0.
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
     * One earlier medical record.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * 0 is a real row, 1 the placeholder row a presenter adds for an empty first page.
         */
        public int itemType;

        /**
         * Record id as an int. A row built only to set itemType keeps this at 0.
         */
        private int medical_record_id;
        /**
         * Visit time as an unparsed string.
         */
        private String clinical_time;
        private String clinical_diagnosis;

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public String getClinical_time() {
            return clinical_time;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        /**
         * Returns the public itemType field as it stands. Nothing in this class assigns it, so it
         * is 0, the real-row value, unless something sets it.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
