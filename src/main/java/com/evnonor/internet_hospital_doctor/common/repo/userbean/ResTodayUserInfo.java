/*
 * Holds the doctor summary payload of a BaseApiEntity response. DataBean carries profile strings,
 * two int codes and a nested StatisticsBean with three counters. Most String getters turn a
 * missing value into an empty string. getQualification_id and getStatistics return whatever is
 * stored, null included, so callers must check those two before use.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Binds BaseApiEntity's generic payload type to the nested DataBean, so this response's data is
 * typed as that bean.
 */
public class ResTodayUserInfo extends BaseApiEntity<ResTodayUserInfo.DataBean> {

    /**
     * Every field starts as null, or 0 for the ints, and keeps that value until its setter is
     * called.
     */
    public static class DataBean {

        private String name;
        private String title;
        private String hospital_name;
        private String clinical_department;
        private String title_show;
        private String portrait;
        private String be_adapt_at;
        private String description;
        private String id;
        private String is_complete;
        /**
         * No default instance is created, so this stays null until setStatistics is called.
         */
        private StatisticsBean statistics;
        /**
         * status and gender are primitive ints, so an unset value reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int status;
        private int gender;
        private String is_certification;
        private String qualification_id;

        /**
         * Unlike most getters in this bean, returns the stored value unchanged, including null.
         */
        public String getQualification_id() {
            return qualification_id;
        }

        public void setQualification_id(String qualification_id) {
            this.qualification_id = qualification_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Substitutes "" for null. getHospital_name, getName, getClinical_department,
         * getTitle_show, getPortrait, getBe_adapt_at, getDescription and getId follow the same
         * rule, so text read through them needs no null check.
         */
        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHospital_name() {
            return hospital_name==null?"":hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        /**
         * Can return null; check it before reading the counters.
         */
        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_complete(String is_complete) {
            this.is_complete = is_complete;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getClinical_department() {
            return clinical_department==null?"":clinical_department;
        }

        public String getTitle_show() {
            return title_show==null?"":title_show;
        }

        public String getPortrait() {
            return portrait==null?"":portrait;
        }

        public String getBe_adapt_at() {
            return be_adapt_at==null?"":be_adapt_at;
        }

        public String getDescription() {
            return description==null?"":description;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setIs_certification(String is_certification) {
            this.is_certification = is_certification;
        }

        /**
         * Three plain int counters; each reads 0 until set.
         */
        public static class StatisticsBean {

            private int wait_processing_count;
            private int processed_count;
            private int new_register_count;

            public int getWait_processing_count() {
                return wait_processing_count;
            }

            public void setWait_processing_count(int wait_processing_count) {
                this.wait_processing_count = wait_processing_count;
            }

            public int getProcessed_count() {
                return processed_count;
            }

            public void setProcessed_count(int processed_count) {
                this.processed_count = processed_count;
            }

            public int getNew_register_count() {
                return new_register_count;
            }

            public void setNew_register_count(int new_register_count) {
                this.new_register_count = new_register_count;
            }
        }
    }
}
