/*
 * Response bean for a patient's detail page. Its BaseApiEntity payload is a DataBean with name,
 * gender label, age, phone, a followed flag and a nested group. GroupInfo is a separate object, so
 * reading the group name takes getGroup_info() and then getGroup_name(), and the first call can
 * return null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：患者详情
 */
public class ResPatientInfo extends BaseApiEntity<ResPatientInfo.DataBean> {

    /**
     * The patient as shown on the detail page.
     */
    public static class DataBean {

        private String name;
        /**
         * Gender is held only as a display label; this bean has no numeric gender field.
         */
        private String gender_display;
        /**
         * Age is kept as a string and is not computed here.
         */
        private String patient_age;
        /**
         * Phone number as a string, so leading zeros and separators are kept.
         */
        private String phone_num;
        /**
         * Defaults to false when absent. The accessor keeps the field's prefix, which gives the
         * name isIs_attention.
         */
        private boolean is_attention;
        /**
         * Nested group object, null when unset, so guard it before reading group_name.
         */
        private GroupInfo group_info;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender_display() {
            return gender_display;
        }

        public void setGender_display(String gender_display) {
            this.gender_display = gender_display;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public GroupInfo getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfo group_info) {
            this.group_info = group_info;
        }
    }

    /**
     * The group the patient is in.
     */
    public static class GroupInfo {

        private String group_name;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
