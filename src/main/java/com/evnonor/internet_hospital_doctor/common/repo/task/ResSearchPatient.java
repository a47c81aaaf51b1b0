/*
 * Describes a patient search result whose payload is a list of DataBean entries. Each entry holds
 * a patient's group, identity and display fields plus several boolean flags. The entries are plain
 * accessor beans with no logic and no parceling; every getter returns its field unchanged.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Unlike the other BaseApiEntity subclasses shown, the type argument is a List of DataBean, so the
 * payload is a list of patients rather than a single object.
 */
public class ResSearchPatient extends BaseApiEntity<List<ResSearchPatient.DataBean>> {
    /**
     * One matched patient; if never set, the ints read 0, the booleans false and the strings null.
     */
    public static class DataBean {

        private int group_id;

        private boolean is_send_sms;

        private String group_name;
        private String patient_name;
        /**
         * patient_id is an int while patient_age is a String, so the age needs parsing before any
         * arithmetic.
         */
        private int patient_id;
        private String patient_age;
        /**
         * patient_gender and patient_gender_display are separate fields. Nothing here keeps them
         * consistent, so setting one does not update the other.
         */
        private int patient_gender;
        private String patient_gender_display;
        /**
         * Independent boolean flags; each defaults to false, and no getter derives one flag from
         * another.
         */
        private boolean is_registered;
        private boolean is_attention;
        private String patient_partrait;
        private String patient_phone_num;

        public boolean isIs_send_sms() {
            return is_send_sms;
        }

        public void setIs_send_sms(boolean is_send_sms) {
            this.is_send_sms = is_send_sms;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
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

        public String getPatient_phone_num() {
            return patient_phone_num;
        }

        public void setPatient_phone_num(String patient_phone_num) {
            this.patient_phone_num = patient_phone_num;
        }
    }
}
