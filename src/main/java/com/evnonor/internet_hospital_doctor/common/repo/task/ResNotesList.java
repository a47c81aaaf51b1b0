/*
 * Holds one page of remarks about a patient in the BasePageEntity form, keeping code and desc in
 * its own fields and reporting them through the two overrides. Each row adds an id and create_time
 * to the remark text and pictures that ResNotesInfo carries for a single remark.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * 描述：患者备注列表（分页）
 */
public class ResNotesList extends BasePageEntity {

    /**
     * Status code, returned by getEntityCode. It is 0 when unset.
     */
    private int code;
    private String desc;
    /**
     * Rows of this page, null until setData is called.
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
     * Reports the stored code to BasePageEntity.
     */
    @Override
    protected int getEntityCode() {
        return code;
    }

    /**
     * Reports the stored desc to BasePageEntity, null if never set.
     */
    @Override
    protected String getEntityDesc() {
        return desc;
    }

    /**
     * One remark with its picture URLs.
     */
    public static class PageData {

        /**
         * Remark id, 0 when absent.
         */
        private int id;
        private String remark;
        /**
         * Picture URLs. getPictures returns this list itself, so adding to it changes the row.
         */
        private List<String> pictures;
        /**
         * Creation time as an unparsed string.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
