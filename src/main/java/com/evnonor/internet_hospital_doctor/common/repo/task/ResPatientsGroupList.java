/*
 * Response bean for the patient list split into groups. The BaseApiEntity payload is a list of
 * DataBean, each a group name with its Patient rows. A Patient links to its group by group_id and
 * keeps numeric codes beside display strings, such as patient_gender beside
 * patient_gender_display. The three boolean fields, is_registered, is_attention and is_send_sms,
 * all default to false when unset.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：按分组的患者列表
 */
public class ResPatientsGroupList extends BaseApiEntity<List<ResPatientsGroupList.DataBean>> {

    /**
     * One group with its patients; patient_list is empty, not null, for an empty group.
     */
    public static class DataBean {

        /**
         * Group label. DataBean has no id field of its own, so group_id on Patient is the only
         * numeric link to a group.
         */
        private String group_name;
        /**
         * Patients of the group. getPatient_list hands back this list itself, not a copy.
         */
        private List<Patient> patient_list;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<Patient> getPatient_list() {
            return patient_list;
        }

        public void setPatient_list(List<Patient> patient_list) {
            this.patient_list = patient_list;
        }
    }

    /**
     * One patient row of a group.
     */
    public static class Patient {

        /**
         * Patient id, 0 when absent.
         */
        private int patient_id;
        private String patient_name;
        /**
         * Age as a string, not a number.
         */
        private String patient_age;
        /**
         * Gender as an int code, with patient_gender_display holding its label. The two are set
         * separately and are not checked against each other.
         */
        private int patient_gender;
        private String patient_gender_display;
        /**
         * Boolean flags default to false when absent. Their accessors keep the field prefix,
         * giving names such as isIs_registered.
         */
        private boolean is_registered;
        private boolean is_attention;
        private String patient_partrait;
        /**
         * Id of the group this patient belongs to, 0 when absent.
         */
        private int group_id;
        /**
         * Phone number as a string, so leading zeros and separators are kept.
         */
        private String patient_phone_num;
        private boolean is_send_sms;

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

        public String getPatient_gender_display() {
            return patient_gender_display;
        }

        public void setPatient_gender_display(String patient_gender_display) {
            this.patient_gender_display = patient_gender_display;
        }

        public boolean isIs_registered() {
            return is_registered;
        }

        public void setIs_registered(boolean is_registered) {
            this.is_registered = is_registered;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public String getPatient_partrait() {
            return patient_partrait;
        }

        public void setPatient_partrait(String patient_partrait) {
            this.patient_partrait = patient_partrait;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getPatient_phone_num() {
            return patient_phone_num;
        }

        public void setPatient_phone_num(String patient_phone_num) {
            this.patient_phone_num = patient_phone_num;
        }

        public boolean isIs_send_sms() {
            return is_send_sms;
        }

        public void setIs_send_sms(boolean is_send_sms) {
            this.is_send_sms = is_send_sms;
        }
    }
}
