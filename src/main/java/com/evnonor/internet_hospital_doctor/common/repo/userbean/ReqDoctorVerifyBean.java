/*
 * Collects a doctor's verification details as a request body. These cover identity, institution,
 * title, certificate numbers, dates and photo links. The class is also Parcelable, so the same
 * object can be passed between Android components. Optional numbers and flags use boxed types, so
 * an unset value stays null in JSON and across a parcel. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order. fastjson's JSONField(serialize = false) keeps
 * service_point_id and localData out of the serialized JSON, though both are still parcelled.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqDoctorVerifyBean implements Parcelable {

    private String name;
    /**
     * Boxed Integer and Boolean fields, here and below, can be null. They are parcelled with
     * writeValue/readValue, which keep null, whereas the primitive is_submit goes through
     * writeInt/readInt.
     */
    private Integer gender;
    private String province;
    private String city;
    private String hospital_name; // 单位名称
    private String clinical_department_id; // 科室
    private Integer profession; // 专业
    private String title; // 职称
    private String licence_or_badge_url; // 执业证/工牌 照片链接
    private String medical_qualification_certificate_num; // 医师资格证号
    private String licence_certificate_num; // 执业医师证号
    private String id_card_number; // 身份证号
    private String main_institution_code; // 主要机构代号code
    private Integer main_institution_id; // 主要机构ID
    private Integer title_type; // 职称类型
    private Boolean is_general_practitioner; // 是否为全科医生
    private String qualification_date; // 医师资格证取得日期
    private String qualification_url; //医师资格证照片链接
    private String practicing_certificate_date; // 执业医师证日期
    private String practicing_place; //执业医师证发证机构
    private Integer practicing_range_id; // 执业医师证执业范围ID
    private String start_work_date; // 开始工作日期

    private String portrait; // 医生头像
    /**
     * Excluded from fastjson serialization, but writeToParcel and the Parcel constructor still
     * carry it.
     */
    @JSONField(serialize = false)
    private Integer service_point_id; // 医生服务点ID
    private String birth_date; // 出生日期

    /**
     * Primitive int, so it reads 0 when never set and is never null in JSON or in the parcel.
     */
    private int is_submit;// 是否提交完成

    /**
     * Excluded from JSON and carried only in parcels. It may be null until getLocalData creates
     * it.
     */
    @JSONField(serialize =false)
    private NonSubmitLocalData localData;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    /**
     * Creates an empty NonSubmitLocalData on first call, so callers never receive null. After
     * setLocalData(null), the next call creates a fresh instance.
     */
    public NonSubmitLocalData getLocalData() {
        if (localData==null){
            localData=new NonSubmitLocalData();
        }
        return localData;
    }

    public void setLocalData(NonSubmitLocalData localData) {
        this.localData = localData;
    }

    /**
     * Parcelable with no state. Its Parcel constructor reads nothing and writeToParcel writes
     * nothing, which keeps the two in step. Any field added here must be written and read in the
     * same order in both.
     */
    public static class NonSubmitLocalData implements Parcelable{
        /**
         * Static CREATOR the Parcelable contract requires. The platform calls it to rebuild single
         * instances and arrays when this nested object is read from a parcel.
         */
        public static final Creator<NonSubmitLocalData> CREATOR = new Creator<NonSubmitLocalData>() {
            @Override
            public NonSubmitLocalData createFromParcel(Parcel in) {
                return new NonSubmitLocalData(in);
            }

            @Override
            public NonSubmitLocalData[] newArray(int size) {
                return new NonSubmitLocalData[size];
            }
        };

        public NonSubmitLocalData() {
        }

        protected NonSubmitLocalData(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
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

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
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

    public String getMain_institution_code() {
        return main_institution_code;
    }

    public void setMain_institution_code(String main_institution_code) {
        this.main_institution_code = main_institution_code;
    }

    public Integer getMain_institution_id() {
        return main_institution_id;
    }

    public void setMain_institution_id(Integer main_institution_id) {
        this.main_institution_id = main_institution_id;
    }

    public Integer getTitle_type() {
        return title_type;
    }

    public void setTitle_type(Integer title_type) {
        this.title_type = title_type;
    }

    public Boolean getIs_general_practitioner() {
        return is_general_practitioner;
    }

    public void setIs_general_practitioner(Boolean is_general_practitioner) {
        this.is_general_practitioner = is_general_practitioner;
    }

    public String getQualification_date() {
        return qualification_date;
    }

    public void setQualification_date(String qualification_date) {
        this.qualification_date = qualification_date;
    }

    public String getQualification_url() {
        return qualification_url;
    }

    public void setQualification_url(String qualification_url) {
        this.qualification_url = qualification_url;
    }

    public String getPracticing_certificate_date() {
        return practicing_certificate_date;
    }

    public void setPracticing_certificate_date(String practicing_certificate_date) {
        this.practicing_certificate_date = practicing_certificate_date;
    }

    public String getPracticing_place() {
        return practicing_place;
    }

    public void setPracticing_place(String practicing_place) {
        this.practicing_place = practicing_place;
    }

    public Integer getPracticing_range_id() {
        return practicing_range_id;
    }

    public void setPracticing_range_id(Integer practicing_range_id) {
        this.practicing_range_id = practicing_range_id;
    }

    public String getStart_work_date() {
        return start_work_date;
    }

    public void setStart_work_date(String start_work_date) {
        this.start_work_date = start_work_date;
    }

    public Integer getService_point_id() {
        return service_point_id;
    }

    public void setService_point_id(Integer service_point_id) {
        this.service_point_id = service_point_id;
    }

    public int getIs_submit() {
        return is_submit;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    /**
     * Leaves every reference field null and is_submit 0; localData appears only when getLocalData
     * is first called.
     */
    public ReqDoctorVerifyBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.gender);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.hospital_name);
        dest.writeString(this.clinical_department_id);
        dest.writeValue(this.profession);
        dest.writeString(this.title);
        dest.writeString(this.licence_or_badge_url);
        dest.writeString(this.medical_qualification_certificate_num);
        dest.writeString(this.licence_certificate_num);
        dest.writeString(this.id_card_number);
        dest.writeString(this.main_institution_code);
        dest.writeValue(this.main_institution_id);
        dest.writeValue(this.title_type);
        dest.writeValue(this.is_general_practitioner);
        dest.writeString(this.qualification_date);
        dest.writeString(this.qualification_url);
        dest.writeString(this.practicing_certificate_date);
        dest.writeString(this.practicing_place);
        dest.writeValue(this.practicing_range_id);
        dest.writeString(this.start_work_date);
        dest.writeString(this.portrait);
        dest.writeValue(this.service_point_id);
        dest.writeString(this.birth_date);
        dest.writeInt(this.is_submit);
        // writeParcelable records the class name before the content. A null localData is written
        // as a null marker, so the reader gets null back and getLocalData recreates it later.
        dest.writeParcelable(this.localData, flags);
    }

    /**
     * Mirrors writeToParcel one step at a time. readValue returns Object and needs a class loader
     * to resolve the tagged type, hence the casts, which match the types that were written.
     */
    protected ReqDoctorVerifyBean(Parcel in) {
        this.name = in.readString();
        // For example, a gender written as Integer 1 comes back as Integer 1, and a null gender
        // comes back as null rather than 0.
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.province = in.readString();
        this.city = in.readString();
        this.hospital_name = in.readString();
        this.clinical_department_id = in.readString();
        this.profession = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.licence_or_badge_url = in.readString();
        this.medical_qualification_certificate_num = in.readString();
        this.licence_certificate_num = in.readString();
        this.id_card_number = in.readString();
        this.main_institution_code = in.readString();
        this.main_institution_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_general_practitioner = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.qualification_date = in.readString();
        this.qualification_url = in.readString();
        this.practicing_certificate_date = in.readString();
        this.practicing_place = in.readString();
        this.practicing_range_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start_work_date = in.readString();
        this.portrait = in.readString();
        this.service_point_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birth_date = in.readString();
        this.is_submit = in.readInt();
        // Resolves the class name that writeParcelable stored with NonSubmitLocalData's loader,
        // then that class's CREATOR rebuilds the instance.
        this.localData = in.readParcelable(NonSubmitLocalData.class.getClassLoader());
    }

    /**
     * Required by Parcelable. createFromParcel hands off to the protected Parcel constructor, and
     * newArray allocates an array of the requested size filled with nulls.
     */
    public static final Creator<ReqDoctorVerifyBean> CREATOR = new Creator<ReqDoctorVerifyBean>() {
        @Override
        public ReqDoctorVerifyBean createFromParcel(Parcel source) {
            return new ReqDoctorVerifyBean(source);
        }

        @Override
        public ReqDoctorVerifyBean[] newArray(int size) {
            return new ReqDoctorVerifyBean[size];
        }
    };
}
