/*
 * Carries a doctor's certification-review record and makes it Parcelable so it can be passed
 * between Android components through a Parcel. writeToParcel writes the 22 fields in a fixed
 * order, and the Parcel constructor reads them back in exactly that order and with the same types.
 * The static CREATOR is what Android uses to rebuild an instance from a Parcel. Several String
 * getters substitute "" for null, but the values written to the Parcel are the raw fields, so null
 * strings are kept through the round trip.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 认证详情
 */
public class ResVerifyDetail extends BaseApiEntity<ResVerifyDetail.DataBean> {

    /**
     * Implements Parcelable: writeToParcel, the Parcel constructor and CREATOR must stay in step
     * whenever a field is added or removed.
     */
    public static class DataBean implements Parcelable {

        private int id;
        /**
         * A double, written and read with writeDouble and readDouble, so a status of 2 comes back
         * as 2.0 and comparisons against int codes need care.
         */
        private double status;
        private String status_display;
        private String unpass_reason;
        private String submit_time;
        private String name;
        private int gender;
        private String gender_display;
        private String province;
        private String city;
        /**
         * profession and title are Strings here, whereas ResUserCenter keeps them as ints.
         */
        private String profession;
        private String profession_display;
        private String title;
        private String title_display;
        private String hospital_name;
        private String clinical_department_id;
        private String clinical_department_name;
        private String medical_qualification_certificate_num;
        private String licence_certificate_num;
        private String licence_or_badge_url;
        private String id_card_number;
        private boolean is_certification;

        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getStatus() {
            return status;
        }

        public void setStatus(double status) {
            this.status = status;
        }

        /**
         * status_display, unpass_reason, submit_time, gender_display, profession_display and title
         * return null as stored; only some getters in this bean default to "".
         */
        public String getStatus_display() {
            return status_display;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

        public String getUnpass_reason() {
            return unpass_reason;
        }

        public void setUnpass_reason(String unpass_reason) {
            this.unpass_reason = unpass_reason;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGender_display() {
            return gender_display;
        }

        public void setGender_display(String gender_display) {
            this.gender_display = gender_display;
        }

        public String getProvince() {
            return province==null?"":province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city==null?"":city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getProfession_display() {
            return profession_display;
        }

        public void setProfession_display(String profession_display) {
            this.profession_display = profession_display;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_display() {
            // Returns "" for null. name, province, city, hospital, department and the certificate
            // and id-card getters do the same.
            return title_display==null?"":title_display;
        }

        public void setTitle_display(String title_display) {
            this.title_display = title_display;
        }

        public String getHospital_name() {
            return hospital_name==null?"":hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getClinical_department_id() {
            return clinical_department_id==null?"":clinical_department_id;
        }

        public void setClinical_department_id(String clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public String getClinical_department_name() {
            return clinical_department_name==null?"":clinical_department_name;
        }

        public void setClinical_department_name(String clinical_department_name) {
            this.clinical_department_name = clinical_department_name;
        }

        public String getMedical_qualification_certificate_num() {
            return medical_qualification_certificate_num==null?"":medical_qualification_certificate_num;
        }

        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
            this.medical_qualification_certificate_num = medical_qualification_certificate_num;
        }

        public String getLicence_certificate_num() {
            return licence_certificate_num==null?"":licence_certificate_num;
        }

        public void setLicence_certificate_num(String licence_certificate_num) {
            this.licence_certificate_num = licence_certificate_num;
        }

        /**
         * Passes null through, unlike the licence number getter just above.
         */
        public String getLicence_or_badge_url() {
            return licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        public String getId_card_number() {
            return id_card_number==null?"":id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        /**
         * Leaves every field at its default; it is needed because declaring the Parcel constructor
         * removes the implicit no-arg one.
         */
        public DataBean() {
        }

        /**
         * Returns 0 because none of the written values is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // Eight bytes for the double, matching readDouble in the constructor.
            dest.writeDouble(this.status);
            // writeString accepts null, and readString returns it as null, so unset strings stay
            // null after unparcelling.
            dest.writeString(this.status_display);
            dest.writeString(this.unpass_reason);
            dest.writeString(this.submit_time);
            dest.writeString(this.name);
            dest.writeInt(this.gender);
            dest.writeString(this.gender_display);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.profession);
            dest.writeString(this.profession_display);
            dest.writeString(this.title);
            dest.writeString(this.title_display);
            dest.writeString(this.hospital_name);
            dest.writeString(this.clinical_department_id);
            dest.writeString(this.clinical_department_name);
            dest.writeString(this.medical_qualification_certificate_num);
            dest.writeString(this.licence_certificate_num);
            dest.writeString(this.licence_or_badge_url);
            dest.writeString(this.id_card_number);
            // Parcel has no plain boolean write here, so the flag becomes a byte: true is written
            // as 1 and read back as true because 1 != 0, and false is written as 0.
            dest.writeByte(this.is_certification ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields in exactly writeToParcel's order. Reading gender before name, for example,
         * would misalign the string and int data for everything after it.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.status = in.readDouble();
            this.status_display = in.readString();
            this.unpass_reason = in.readString();
            this.submit_time = in.readString();
            this.name = in.readString();
            this.gender = in.readInt();
            this.gender_display = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.profession = in.readString();
            this.profession_display = in.readString();
            this.title = in.readString();
            this.title_display = in.readString();
            this.hospital_name = in.readString();
            this.clinical_department_id = in.readString();
            this.clinical_department_name = in.readString();
            this.medical_qualification_certificate_num = in.readString();
            this.licence_certificate_num = in.readString();
            this.licence_or_badge_url = in.readString();
            this.id_card_number = in.readString();
            this.is_certification = in.readByte() != 0;
        }

        /**
         * Android looks up this public static CREATOR by name when unparcelling; createFromParcel
         * delegates to the protected constructor.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
