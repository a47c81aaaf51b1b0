/*
 * Describes a response whose payload is a doctor profile with name, titles, hospital, department,
 * portrait, description and status values. Most string getters turn a null field into an empty
 * string, so callers can display them without null checks. getIs_certification is the one string
 * getter that returns its field unchanged. Status and gender are primitive ints and read as 0 when
 * never set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResDoctorStatus extends BaseApiEntity<ResDoctorStatus.DataBean> {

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
        /**
         * Both is_complete and is_certification are strings, not booleans, so callers compare
         * their text rather than test a flag.
         */
        private String is_complete;
        private String is_certification;
        /**
         * Being primitive, status and gender can never be null and fall back to 0 when not set.
         */
        private int status;
        private int gender;

        /**
         * Setters store values as given, including null; the mapping from null to an empty string
         * happens only on read.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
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

        /**
         * Null becomes an empty string here and in the similar getters below. For example, a
         * missing name yields "" while the stored field itself stays null.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getHospital_name() {
            return hospital_name == null ? "" : hospital_name;
        }

        public String getClinical_department() {
            return clinical_department == null ? "" : clinical_department;
        }

        public String getTitle_show() {
            return title_show == null ? "" : title_show;
        }

        public String getPortrait() {
            return portrait == null ? "" : portrait;
        }

        public String getBe_adapt_at() {
            return be_adapt_at == null ? "" : be_adapt_at;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getIs_complete() {
            return is_complete == null ? "" : is_complete;
        }

        public void setIs_complete(String is_complete) {
            this.is_complete = is_complete;
        }

        /**
         * Unlike the neighbouring string getters, this returns the raw field, so the result may be
         * null.
         */
        public String getIs_certification() {
            return is_certification;
        }

        public void setIs_certification(String is_certification) {
            this.is_certification = is_certification;
        }
    }
}
