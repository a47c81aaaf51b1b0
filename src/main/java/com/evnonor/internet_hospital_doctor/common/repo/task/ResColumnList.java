/*
 * Lists content columns in the standard envelope, each with a uid, a Chinese name and a selected
 * flag.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：内容栏目列表
 */
public class ResColumnList extends BaseApiEntity<List<ResColumnList.DataBean>> {

    /**
     * One column; is_selected is also toggled locally when the doctor picks columns.
     */
    public static class DataBean {

        /**
         * The column identifier is kept as a string, not a number.
         */
        private String uid;
        private String name_cn;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        /**
         * Starts as false when the response leaves it out, and can be changed locally through
         * setIs_selected.
         */
        private boolean is_selected;

        public boolean getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }
}
