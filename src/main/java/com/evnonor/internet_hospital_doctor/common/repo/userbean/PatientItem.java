/*
 * Patient entry for an expandable, multi-type list. It extends the adapter library's
 * AbstractExpandableItem typed on Person, so it can hold Person sub-items, and it implements
 * MultiItemEntity so an adapter can choose a layout from the item type. Two display strings sit
 * alongside a block of patient fields. Those fields are filled either all at once by the full
 * constructor or one by one through the setters. The no-argument constructor leaves every field at
 * its Java default.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.Person;

public class PatientItem extends AbstractExpandableItem<Person> implements MultiItemEntity {

    /**
     * Title and subTitle are separate from the patient fields below. The full constructor does not
     * set them, so they stay null until they are assigned directly or through a setter.
     */
    public String title;
    public String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    public PatientItem() {
    }

    private String patient_name;
    private int patient_id;
    private String patient_age;
    private int patient_gender;
    private String patient_gender_display;
    private boolean is_registered;
    private boolean is_attention;
    private String patient_partrait;
    private int group_id;
    private String patient_phone_num;
    private boolean is_send_sms;
    /**
     * Takes the eleven patient fields in the order they are declared. It leaves title, subTitle
     * and any Person sub-items untouched.
     */
    public PatientItem(String patient_name, int patient_id, String patient_age, int patient_gender, String patient_gender_display, boolean is_registered, boolean is_attention, String patient_partrait, int group_id, String patient_phone_num, boolean is_send_sms) {
        this.patient_name = patient_name;
        this.patient_id = patient_id;   //基础信息
        this.patient_age = patient_age;
        this.patient_gender = patient_gender;
        this.patient_gender_display = patient_gender_display;
        this.is_registered = is_registered;
        this.is_attention = is_attention;
        this.patient_partrait = patient_partrait;
        this.group_id = group_id;
        this.patient_phone_num = patient_phone_num;
        this.is_send_sms = is_send_sms;
    }

    public boolean isIs_send_sms() {
        return is_send_sms;
    }

    public void setIs_send_sms(boolean is_send_sms) {
        this.is_send_sms = is_send_sms;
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

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getPatient_phone_num() {
        // Returns an empty string in place of null when no phone number is set, so callers can
        // concatenate or compare without a null check. Every other getter here returns its field
        // unchanged, null included.
        return patient_phone_num==null?"":patient_phone_num;
    }

    public void setPatient_phone_num(String patient_phone_num) {
        this.patient_phone_num = patient_phone_num;
    }

    /**
     * Every instance reports type 1, so a multi-type adapter gives all of them whatever layout it
     * registers for type 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
