/*
 * Doctor verification details held entirely as strings, gender, profession and the submit flag
 * included, and made Parcelable so the set can move between Android components. writeToParcel and
 * the Parcel constructor handle all thirteen fields in one fixed order with
 * writeString/readString, which keeps null values. The getters and setters apply no conversion,
 * trimming or defaults.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqDoctorVerifyInfo implements Parcelable {

    private String name;
    /**
     * Gender, profession and is_submit are strings in this class. A value such as "1" is stored
     * and parcelled as that text, and nothing parses it into a number.
     */
    private String gender;
    private String province;
    private String city;
    private String hospital_name;
    private String clinical_department_id;
    private String profession;
    private String title;
    private String licence_or_badge_url;
    private String medical_qualification_certificate_num;
    private String licence_certificate_num;
    private String id_card_number;
    private String is_submit;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getClinical_department_id() {
        return clinical_department_id;
    }

    public void setClinical_department_id(String clinical_department_id) {
        this.clinical_department_id = clinical_department_id;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLicence_or_badge_url() {
        return licence_or_badge_url;
    }

    public void setLicence_or_badge_url(String licence_or_badge_url) {
        this.licence_or_badge_url = licence_or_badge_url;
    }

    public String getMedical_qualification_certificate_num() {
        return medical_qualification_certificate_num;
    }

    public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
        this.medical_qualification_certificate_num = medical_qualification_certificate_num;
    }

    public String getLicence_certificate_num() {
        return licence_certificate_num;
    }

    public void setLicence_certificate_num(String licence_certificate_num) {
        this.licence_certificate_num = licence_certificate_num;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getIs_submit() {
        return is_submit;
    }

    public void setIs_submit(String is_submit) {
        this.is_submit = is_submit;
    }

    /**
     * Leaves every field null until the setters or the Parcel constructor fill them.
     */
    public ReqDoctorVerifyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.hospital_name);
        dest.writeString(this.clinical_department_id);
        dest.writeString(this.profession);
        dest.writeString(this.title);
        dest.writeString(this.licence_or_badge_url);
        dest.writeString(this.medical_qualification_certificate_num);
        dest.writeString(this.licence_certificate_num);
        dest.writeString(this.id_card_number);
        dest.writeString(this.is_submit);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: name is the first string read and is_submit
     * the thirteenth. Inserting a field in only one of the two methods shifts every value after
     * it.
     */
    protected ReqDoctorVerifyInfo(Parcel in) {
        this.name = in.readString();
        this.gender = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.hospital_name = in.readString();
        this.clinical_department_id = in.readString();
        this.profession = in.readString();
        this.title = in.readString();
        this.licence_or_badge_url = in.readString();
        this.medical_qualification_certificate_num = in.readString();
        this.licence_certificate_num = in.readString();
        this.id_card_number = in.readString();
        this.is_submit = in.readString();
    }

    /**
     * Static CREATOR the platform uses to rebuild instances from a parcel. createFromParcel hands
     * off to the protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<ReqDoctorVerifyInfo> CREATOR = new Creator<ReqDoctorVerifyInfo>() {
        @Override
        public ReqDoctorVerifyInfo createFromParcel(Parcel source) {
            return new ReqDoctorVerifyInfo(source);
        }

        @Override
        public ReqDoctorVerifyInfo[] newArray(int size) {
            return new ReqDoctorVerifyInfo[size];
        }
    };
}
