/*
 * Holds one page of followed patients in the BasePageEntity form. code and desc live in its own
 * fields and reach the base class through the two overrides, next to the rows and a pagination
 * block. Each row is a short patient summary with id, name, age, gender code and patient_partrait,
 * a subset of the Patient fields in ResPatientsGroupList.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * 描述：特别关注的患者（分页）
 */
public class ResSpacial extends BasePageEntity {

    /**
     * Status code, returned by getEntityCode. It is 0 when unset.
     */
    private int code;
    private String desc;
    /**
     * Rows of this page. getData returns the list itself, not a copy.
     */
    private List<PageData> data;
    /**
     * Paging block, null until set.
     */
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
     * One followed patient; patient_gender 1 male, 2 female.
     */
    public static class PageData {

        /**
         * Patient id, 0 when absent.
         */
        private int patient_id;
        private String patient_name;
        /**
         * Age kept as a string.
         */
        private String patient_age;
        /**
         * Gender code. An unset value reads as 0, which is neither of the values the class comment
         * lists.
         */
        private int patient_gender;
        private String patient_partrait;

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public int getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(int patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_partrait() {
            return patient_partrait;
        }

        public void setPatient_partrait(String patient_partrait) {
            this.patient_partrait = patient_partrait;
        }
    }
}
