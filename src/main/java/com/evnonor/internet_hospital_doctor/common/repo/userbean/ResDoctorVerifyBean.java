/*
 * Describes a response whose payload is a doctor's certification record, and makes both the
 * response and the record Parcelable so they can be passed between Android components. The
 * record's writeToParcel writes every field in a fixed sequence, and its Parcel constructor reads
 * them back in exactly that sequence, so the two must always change together. CREATOR calls that
 * constructor. Nullable numbers and the Boolean go through writeValue and readValue, strings go
 * through writeString and readString, and the primitive boolean travels as a single byte.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 认证信息
 */
public class ResDoctorVerifyBean extends BaseApiEntity<ResDoctorVerifyBean.DataBean> implements Parcelable {

    /**
     * Java drops the implicit default constructor once the Parcel constructor is declared, so this
     * one keeps plain construction possible.
     */
    public ResDoctorVerifyBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ResDoctorVerifyBean(Parcel in) {
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<ResDoctorVerifyBean> CREATOR = new Creator<ResDoctorVerifyBean>() {
        @Override
        public ResDoctorVerifyBean createFromParcel(Parcel source) {
            return new ResDoctorVerifyBean(source);
        }

        @Override
        public ResDoctorVerifyBean[] newArray(int size) {
            // Lets the framework allocate a typed array of the requested size, with every slot
            // starting as null.
            return new ResDoctorVerifyBean[size];
        }
    };

    /**
     * Holds one certification record. The boxed Integer and Boolean fields can be null, while id,
     * status and is_certification are primitives that default to 0 or false when unset.
     */
    public static class DataBean implements Parcelable {

        /**
         * id and status are primitive, so they can never be null, and both are written with
         * writeInt.
         */
        private int id;
        private int status;
        /**
         * Each *_display string sits beside a numeric code field, such as gender beside
         * gender_display; the two are stored and parceled independently, and nothing here keeps
         * them in step.
         */
        private String status_display;
        private String unpass_reason;
        private String submit_time;
        private String name;
        /**
         * Boxed so that an unset gender stays null instead of becoming 0; writeValue carries that
         * null through a parcel.
         */
        private Integer gender;
        private String gender_display;
        private String province;
        private String city;
        /**
         * profession, title, title_type and the id fields further down are boxed Integers, each
         * written with writeValue and read back with a cast, so any of them may be null after a
         * round trip.
         */
        private Integer profession;
        private String profession_display;
        private Integer title;
        private String title_display;
        private String hospital_name;
        private Integer clinical_department_id;
        private String clinical_department_name;
        private String medical_qualification_certificate_num;
        private String licence_certificate_num;
        private String licence_or_badge_url;
        /**
         * Identity and certificate numbers are held as strings, which keeps leading zeros and
         * letters intact.
         */
        private String id_card_number;
        /**
         * Primitive boolean with no null state, unlike is_general_practitioner below, which is a
         * Boolean.
         */
        private boolean is_certification;
        private String main_institution_code;
        private Integer main_institution_id;
        private Integer title_type;
        private String title_type_display;
        private Boolean is_general_practitioner;
        /**
         * Dates are carried as strings and not parsed here, so their format is whatever the sender
         * supplied.
         */
        private String qualification_date;
        private String qualification_url;
        private String practicing_certificate_date;
        private String practicing_place;
        private Integer practicing_range_id;	//从事范围id
        private String start_work_date;    //参加工作时间
        private Integer service_point_id;    //服务点id
        private String birth_date; //出生年月

        /**
         * portrait is declared apart from the other fields, but it is still written and read last
         * in the parcel sequence.
         */
        private String portrait;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        /**
         * Returns 0 for a record whose id was never set, since the field is primitive.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the boxed value, so unboxing the result into an int throws NullPointerException
         * when gender was never set.
         */
        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getGender_display() {
            return gender_display;
        }

        public void setGender_display(String gender_display) {
            this.gender_display = gender_display;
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

        public Integer getProfession() {
            return profession;
        }

        public void setProfession(Integer profession) {
            this.profession = profession;
        }

        public String getProfession_display() {
            return profession_display;
        }

        public void setProfession_display(String profession_display) {
            this.profession_display = profession_display;
        }

        public Integer getTitle() {
            return title;
        }

        public void setTitle(Integer title) {
            this.title = title;
        }

        public String getTitle_display() {
            return title_display;
        }

        public void setTitle_display(String title_display) {
            this.title_display = title_display;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public Integer getClinical_department_id() {
            return clinical_department_id;
        }

        public void setClinical_department_id(Integer clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public String getClinical_department_name() {
            return clinical_department_name;
        }

        public void setClinical_department_name(String clinical_department_name) {
            this.clinical_department_name = clinical_department_name;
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

        public String getLicence_or_badge_url() {
            return licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        /**
         * Reads the primitive field, so it returns false when never set.
         */
        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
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

        public String getTitle_type_display() {
            return title_type_display;
        }

        public void setTitle_type_display(String title_type_display) {
            this.title_type_display = title_type_display;
        }

        /**
         * May return null, so using the result directly in an if test unboxes it and throws
         * NullPointerException when the value is unset.
         */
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

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        @Override
        public int describeContents() {
            // Returns 0 since this record writes no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is a contract with the Parcel constructor. Inserting, removing or
            // reordering one line without mirroring it there shifts every later read onto the
            // wrong value or type.
            dest.writeInt(this.id);
            dest.writeInt(this.status);
            dest.writeString(this.status_display);
            dest.writeString(this.unpass_reason);
            dest.writeString(this.submit_time);
            dest.writeString(this.name);
            // writeValue writes a type tag before the value, so a null Integer comes back as null;
            // writeInt could not represent null.
            dest.writeValue(this.gender);
            dest.writeString(this.gender_display);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeValue(this.profession);
            dest.writeString(this.profession_display);
            dest.writeValue(this.title);
            dest.writeString(this.title_display);
            dest.writeString(this.hospital_name);
            dest.writeValue(this.clinical_department_id);
            dest.writeString(this.clinical_department_name);
            dest.writeString(this.medical_qualification_certificate_num);
            dest.writeString(this.licence_certificate_num);
            dest.writeString(this.licence_or_badge_url);
            dest.writeString(this.id_card_number);
            // The primitive boolean is stored as one byte, 1 for true and 0 for false. For
            // example, true writes 1, and the constructor's readByte() != 0 turns it back into
            // true.
            dest.writeByte(this.is_certification ? (byte) 1 : (byte) 0);
            dest.writeString(this.main_institution_code);
            dest.writeValue(this.main_institution_id);
            dest.writeValue(this.title_type);
            dest.writeString(this.title_type_display);
            // The Boolean goes through writeValue so that null survives, unlike is_certification
            // above.
            dest.writeValue(this.is_general_practitioner);
            dest.writeString(this.qualification_date);
            dest.writeString(this.qualification_url);
            dest.writeString(this.practicing_certificate_date);
            dest.writeString(this.practicing_place);
            dest.writeValue(this.practicing_range_id);
            dest.writeString(this.start_work_date);
            dest.writeValue(this.service_point_id);
            dest.writeString(this.birth_date);
            // portrait is written last here, matching its last read in the constructor.
            dest.writeString(this.portrait);
        }

        /**
         * Required once the Parcel constructor exists, and used when building a record without a
         * Parcel.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a record by reading fields in the same order writeToParcel wrote them. The
         * Parcel must be positioned at the start of this record's data.
         */
        protected DataBean(Parcel in) {
            // id is read before status because it was written first; swapping these two lines
            // would silently exchange the values, since both are plain ints.
            this.id = in.readInt();
            this.status = in.readInt();
            this.status_display = in.readString();
            this.unpass_reason = in.readString();
            this.submit_time = in.readString();
            this.name = in.readString();
            // readValue returns Object, so the cast is needed; a null written with writeValue
            // comes back as null.
            this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
            this.gender_display = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.profession = (Integer) in.readValue(Integer.class.getClassLoader());
            this.profession_display = in.readString();
            this.title = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_display = in.readString();
            this.hospital_name = in.readString();
            this.clinical_department_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.clinical_department_name = in.readString();
            this.medical_qualification_certificate_num = in.readString();
            this.licence_certificate_num = in.readString();
            this.licence_or_badge_url = in.readString();
            this.id_card_number = in.readString();
            // Any nonzero byte reads as true, mirroring the 1 or 0 byte written for
            // is_certification.
            this.is_certification = in.readByte() != 0;
            this.main_institution_code = in.readString();
            this.main_institution_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_type_display = in.readString();
            // The cast is to Boolean, matching the writeValue call for is_general_practitioner;
            // casting to a mismatched type here would throw ClassCastException.
            this.is_general_practitioner = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.qualification_date = in.readString();
            this.qualification_url = in.readString();
            this.practicing_certificate_date = in.readString();
            this.practicing_place = in.readString();
            this.practicing_range_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.start_work_date = in.readString();
            this.service_point_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.birth_date = in.readString();
            this.portrait = in.readString();
        }

        /**
         * Must stay public, static, final and named exactly CREATOR for the framework to find it
         * when unparceling a DataBean.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Allocates a typed array of the requested size, with every slot starting as null.
                return new DataBean[size];
            }
        };
    }
}
