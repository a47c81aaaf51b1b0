/*
 * Models the login response: ResLoginBean binds BaseApiEntity to its nested DataBean, which
 * carries the signed-in doctor's profile, session token, signature strings, certification details,
 * a language list and two nested statistics objects. DataBean is a plain holder whose private
 * fields are read and written only through its getters and setters; LanguageList instead uses
 * public fields. Eleven String getters turn null into an empty string, while the rest, including
 * the boxed Integer and Object fields, return whatever was stored, null included. Field names use
 * snake_case, so boolean fields named is_x get accessors such as isIs_x and setIs_x.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：登陆相应bean
 */
public class ResLoginBean extends BaseApiEntity<ResLoginBean.DataBean> {

    /**
     * Payload of the login response. Primitive fields default to 0 or false when never set,
     * whereas the boxed Integer fields main_institution_id, title_type, practicing_range_id and
     * service_point_id default to null, so unboxing them into an int without a check throws
     * NullPointerException.
     */
    public static class DataBean {
        private String name;
        private String title;
        private String clinical_department;
        private String description;
        private String be_adapt_at;
        private String phone;
        private String portrait;
        private String hospital_name;
        private String id_card_number;
        /**
         * Numeric code kept as a raw int; this class defines no mapping from its values to
         * meanings.
         */
        private int type;
        private int user_id;
        private boolean is_e_doctor;
        private int status;
        /**
         * Session token; getToken returns it unchanged, so a missing token comes back as null
         * rather than an empty string.
         */
        private String token;
        private int id;
        private int gender;
        /**
         * status_show and gender_show are separate strings beside the int status and gender;
         * nothing here keeps each pair consistent, so changing one with its setter leaves the
         * other as it was.
         */
        private String status_show;
        private String gender_show;
        private boolean is_certification;
        private InquiryStatisticsBean inquiry_statistics;
        private BusinessStatisticsBean business_statistics;
        /**
         * video_user_sig and user_sig are two separate signature strings with their own accessors;
         * neither getter substitutes an empty value for null.
         */
        private String video_user_sig;
        private String language;
        private String user_sig;
        private String main_institution_code;
        private Integer main_institution_id;
        private boolean is_general_practitioner;//是否是乡村医生
        private String qualification_date;//醫學類執業證書起始日期
        private String profession_display;//区分执业医生还是执业助理医生
        /**
         * The int profession is paired with the text profession_display; getProfession_display
         * turns null into an empty string, but getProfession gives 0 when unset.
         */
        private int profession;
        private String birth_date;//出生年月日
        private String title_type_display;//医生职称种类名
        private String practicing_range_name;//执业地区名
        private String service_point_name; //站点名
        private String qualification_url;//医师资格证证书照片
        private String qualification_id;
        private boolean is_qualification;
        private String qualification_status; //审核状态
        private String medical_qualification_certificate_num;//医学类职业证书编号
        private String licence_or_badge_url;//执照或胸牌照片
        private Integer title_type;//职称种类
        /**
         * Declared as Object, so its shape is not fixed here; callers must check its runtime type
         * before casting.
         */
        private Object practicing_place; //执业地点
        /**
         * Held as a String even though it is an id, and its getter returns an empty string for
         * null.
         */
        private String clinical_department_id;
        private String licence_certificate_num;//执照证书
        private String title_show;
        private String province;
        private String city;
        private String start_work_date;//从业时间
        private String practicing_certificate_date;//执业证书起始日期
        private Integer practicing_range_id; //执业范围
        private Integer service_point_id; //服务站点id
        private String uniform_id;//统一id

        /**
         * Accessors may come before their field in Java; is_complete is declared below them and
         * starts as false.
         */
        public boolean isIs_complete() {
            return is_complete;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        private boolean is_complete;//是否完善资料

        public boolean isIs_familydoctor_leader() {
            return is_familydoctor_leader;
        }

        public void setIs_familydoctor_leader(boolean is_familydoctor_leader) {
            this.is_familydoctor_leader = is_familydoctor_leader;
        }

        private boolean is_familydoctor_leader;//是否为家庭医生负责人

        public boolean isIs_general_practitioner() {
            return is_general_practitioner;
        }

        public void setIs_general_practitioner(boolean is_general_practitioner) {
            this.is_general_practitioner = is_general_practitioner;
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

        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getVideo_user_sig() {
            return video_user_sig;
        }

        public void setVideo_user_sig(String video_user_sig) {
            this.video_user_sig = video_user_sig;
        }

        /**
         * List of LanguageList entries, null until set; its getter returns this same reference, so
         * a caller that changes the returned list changes this bean.
         */
        private List<LanguageList> language_list;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public boolean isIs_e_doctor() {
            return is_e_doctor;
        }

        public void setIs_e_doctor(boolean is_e_doctor) {
            this.is_e_doctor = is_e_doctor;
        }

        /**
         * Returns an empty string in place of null. For example, with id_card_number unset the
         * result is "", so isEmpty() is true and callers can skip a null check, but they also
         * cannot tell an unset value from an empty one. The other getters written this way behave
         * the same.
         */
        public String getId_card_number() {
            return id_card_number == null ? "" : id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public String getProfession_display() {
            return profession_display == null ? "" : profession_display;
        }

        public void setProfession_display(String profession_display) {
            this.profession_display = profession_display;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getMedical_qualification_certificate_num() {
            return medical_qualification_certificate_num == null ? "" : medical_qualification_certificate_num;
        }

        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
            this.medical_qualification_certificate_num = medical_qualification_certificate_num;
        }

        public String getLicence_or_badge_url() {
            return licence_or_badge_url == null ? "" : licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        /**
         * Unlike the certificate-number getters, this one returns the raw value, which may be
         * null.
         */
        public String getQualification_id() {
            return qualification_id;
        }

        public void setQualification_id(String qualification_id) {
            this.qualification_id = qualification_id;
        }

        public boolean isIs_qualification() {
            return is_qualification;
        }

        public void setIs_qualification(boolean is_qualification) {
            this.is_qualification = is_qualification;
        }

        public String getQualification_status() {
            return qualification_status;
        }

        public void setQualification_status(String qualification_status) {
            this.qualification_status = qualification_status;
        }

        public String getClinical_department_id() {
            return clinical_department_id == null ? "" : clinical_department_id;
        }

        public void setClinical_department_id(String clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public String getLicence_certificate_num() {
            return licence_certificate_num == null ? "" : licence_certificate_num;
        }

        public void setLicence_certificate_num(String licence_certificate_num) {
            this.licence_certificate_num = licence_certificate_num;
        }

        public String getTitle_show() {
            return title_show == null ? "" : title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public List<LanguageList> getLanguage_list() {
            return language_list;
        }

        public void setLanguage_list(List<LanguageList> language_list) {
            this.language_list = language_list;
        }

        public String getUniform_id() {
            return uniform_id == null ? "" : uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        public int getProfession() {
            return profession;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        /**
         * is_familydoctor is declared below its accessors and is separate from
         * is_familydoctor_leader; setting one does not change the other.
         */
        public boolean isIs_familydoctor() {
            return is_familydoctor;
        }

        public void setIs_familydoctor(boolean is_familydoctor) {
            this.is_familydoctor = is_familydoctor;
        }

        private boolean is_familydoctor;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * getName, getTitle and getHospital_name return raw values and may yield null, whereas
         * getClinical_department below turns null into an empty string.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getClinical_department() {
            return clinical_department == null ? "" : clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        /**
         * Returns the nested statistics object as stored, null if never set, so read its counters
         * only after a null check.
         */
        public InquiryStatisticsBean getInquiry_statistics() {
            return inquiry_statistics;
        }

        public void setInquiry_statistics(InquiryStatisticsBean inquiry_statistics) {
            this.inquiry_statistics = inquiry_statistics;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public BusinessStatisticsBean getBusiness_statistics() {
            return business_statistics;
        }

        public void setBusiness_statistics(BusinessStatisticsBean business_statistics) {
            this.business_statistics = business_statistics;
        }

        /**
         * Inquiry counters; each is a primitive int, so a counter that was never set reads as 0
         * rather than null.
         */
        public static class InquiryStatisticsBean {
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

        /**
         * Business totals; income is an int here, so it cannot hold a fractional amount, unlike
         * ResPharmacistInfo, where income is a String.
         */
        public static class BusinessStatisticsBean {
            private int inquiry_count;
            private int register_count;
            private int income;

            public int getInquiry_count() {
                return inquiry_count;
            }

            public void setInquiry_count(int inquiry_count) {
                this.inquiry_count = inquiry_count;
            }

            public int getRegister_count() {
                return register_count;
            }

            public void setRegister_count(int register_count) {
                this.register_count = register_count;
            }

            public int getIncome() {
                return income;
            }

            public void setIncome(int income) {
                this.income = income;
            }
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQualification_date() {
            return qualification_date;
        }

        public void setQualification_date(String qualification_date) {
            this.qualification_date = qualification_date;
        }

        public String getPracticing_certificate_date() {
            return practicing_certificate_date;
        }

        public void setPracticing_certificate_date(String practicing_certificate_date) {
            this.practicing_certificate_date = practicing_certificate_date;
        }

        /**
         * Returns the untyped practicing_place as stored.
         */
        public Object getPracticing_place() {
            return practicing_place;
        }

        public void setPracticing_place(Object practicing_place) {
            this.practicing_place = practicing_place;
        }

        /**
         * Returns the boxed Integer, which may be null; assigning it straight to an int unboxes it
         * and throws NullPointerException on null. The same holds for getService_point_id,
         * getTitle_type and getMain_institution_id.
         */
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

        public String getQualification_url() {
            return qualification_url;
        }

        public void setQualification_url(String qualification_url) {
            this.qualification_url = qualification_url;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public String getTitle_type_display() {
            return title_type_display;
        }

        public void setTitle_type_display(String title_type_display) {
            this.title_type_display = title_type_display;
        }

        public String getPracticing_range_name() {
            return practicing_range_name;
        }

        public void setPracticing_range_name(String practicing_range_name) {
            this.practicing_range_name = practicing_range_name;
        }

        public String getService_point_name() {
            return service_point_name;
        }

        public void setService_point_name(String service_point_name) {
            this.service_point_name = service_point_name;
        }

        /**
         * Entry of language_list with public fields and no accessors; is_select defaults to false
         * and name to null.
         */
        public static class LanguageList{
            public String name;
            public boolean is_select;
        }
    }
}
