/*
 * Typed payload for a doctor's full profile. One flat DataBean holds identity, certification,
 * location, institution and statistics fields, plus three nested beans for inquiry counters,
 * business counters and selectable languages. Field declarations are scattered between accessors,
 * so the complete field set must be read across the whole class. Primitive fields default to 0 or
 * false, boxed Integer fields stay null when unset, and practicing_place holds an untyped Object.
 * Only some String getters substitute "" for null; others, such as portrait, description, phone
 * and language, pass null through.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Binds BaseApiEntity's payload type to the nested DataBean.
 */
public class ResUserCenter extends BaseApiEntity<ResUserCenter.DataBean> {

    /**
     * Plain mutable bean: no constructor logic, validation or copying, and each setter simply
     * overwrites its field.
     */
    public static class DataBean {

        private String name;
        /**
         * title is an int code here, while ResTodayUserInfo keeps title as a String, so values
         * cannot move between the two beans without conversion.
         */
        private int title;
        private String title_show;
        private int gender;
        /**
         * Display text paired with the int gender code; its getter returns null when unset, unlike
         * getTitle_show.
         */
        private String gender_show;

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
         * Typed as Object, so the caller must test the runtime type before using the value;
         * nothing here converts it.
         */
        public Object getPracticing_place() {
            return practicing_place;
        }

        public void setPracticing_place(Object practicing_place) {
            this.practicing_place = practicing_place;
        }

        /**
         * Boxed Integer that returns null when unset, so unboxing it into an int without a check
         * throws NullPointerException. getService_point_id, getTitle_type and
         * getMain_institution_id behave the same way.
         */
        public Integer getPracticing_range_id() {
            return practicing_range_id;
        }

        public void setPracticing_range_id(Integer practicing_range_id) {
            this.practicing_range_id = practicing_range_id;
        }

        /**
         * Dates in this bean, such as this one, birth_date and the qualification and certificate
         * dates, are kept as raw Strings; no parsing or format check happens here.
         */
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
         * Field declarations resume here after the first accessor block, and more fields follow
         * further down between getters.
         */
        private Object practicing_place;

        private String qualification_date;

        private Integer practicing_range_id;
        private String start_work_date;
        private Integer service_point_id;
        private String qualification_url;

        private String birth_date;
        private String title_type_display;
        private String practicing_certificate_date;
        private String practicing_range_name;
        private String service_point_name;

        /**
         * Both are primitive ints, so an unset value reads as 0. qualification_status has
         * accessors further down.
         */
        private int profession;
        private int qualification_status;

        /**
         * Read through isIs_e_doctor and written by setIs_e_doctor below; false until set.
         */
        private boolean is_e_doctor;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        /**
         * Returns null when unset, while the separate int title field reads 0, so the two title
         * values can disagree about whether anything was set.
         */
        public Integer getTitle_type() {
            return title_type;
        }

        public void setTitle_type(Integer title_type) {
            this.title_type = title_type;
        }

        private Integer title_type;
        private String main_institution_code;
        private Integer main_institution_id;
        /**
         * Primitive int, 0 when unset, unlike the boxed main_institution_id above it.
         */
        private int user_id;



        /**
         * Boolean accessors here use an isIs_ prefix because the field names already begin with
         * is_.
         */
        public boolean isIs_general_practitioner() {
            return is_general_practitioner;
        }

        public void setIs_general_practitioner(boolean is_general_practitioner) {
            this.is_general_practitioner = is_general_practitioner;
        }

        private boolean is_general_practitioner;

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        /**
         * Stored and returned as given; no masking or formatting happens in this bean.
         */
        private String id_card_number;

        public boolean isIs_e_doctor() {
            return is_e_doctor;
        }

        public void setIs_e_doctor(boolean is_e_doctor) {
            this.is_e_doctor = is_e_doctor;
        }

        private String clinical_department_id;//科室id

        public String getClinical_department_id() {
            // Returns "" for null. The licence URL, licence number, qualification number, province
            // and city getters below do the same, so all six are never null when read.
            return clinical_department_id==null?"":clinical_department_id;
        }

        public void setClinical_department_id(String clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        private String licence_or_badge_url;//医师执业证书或者医务者执照照片地址

        public String getLicence_or_badge_url() {
            return licence_or_badge_url==null?"":licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        private String licence_certificate_num;//医师执业证书或者医务者执照编号

        public String getLicence_certificate_num() {
            return licence_certificate_num==null?"":licence_certificate_num;
        }

        public void setLicence_certificate_num(String licence_certificate_num) {
            this.licence_certificate_num = licence_certificate_num;
        }

        private String medical_qualification_certificate_num;//医师资格证号

        public String getMedical_qualification_certificate_num() {
            return medical_qualification_certificate_num==null?"":medical_qualification_certificate_num;
        }

        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
            this.medical_qualification_certificate_num = medical_qualification_certificate_num;
        }

        /**
         * Declared here, but its getter sits after the province field below.
         */
        private String city;//城市

        public String getProvince() {
            return province==null?"":province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        private String province;//省


        public String getCity() {
            return city==null?"":city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getQualification_status() {
            return qualification_status;
        }

        public void setQualification_status(int qualification_status) {
            this.qualification_status = qualification_status;
        }

        public boolean isIs_qualification() {
            return is_qualification;
        }

        public void setIs_qualification(boolean is_qualification) {
            this.is_qualification = is_qualification;
        }

        private boolean is_qualification;

        public String getQualification_id() {
            return qualification_id;
        }

        public void setQualification_id(String qualification_id) {
            this.qualification_id = qualification_id;
        }

        private String qualification_id;
        /**
         * From here to uniform_id, most fields are read back unchanged. getHospital_name,
         * getClinical_department and getName are the exceptions and default to "".
         */
        private String portrait;
        private String be_adapt_at;
        private String description;
        private String hospital_name;
        private String clinical_department;
        private String phone;
        private String language;
        private int status;
        private String status_show;
        /**
         * id is an int here, while ResTodayUserInfo stores id as a String.
         */
        private int id;
        /**
         * Booleans here, while ResTodayUserInfo stores is_complete and is_certification as
         * Strings.
         */
        private boolean is_complete;
        private boolean is_certification;
        /**
         * Both statistics beans stay null until set, and their getters return them unchanged, so
         * check for null before reading counters.
         */
        private InquiryStatisticsBean inquiry_statistics;
        private BusinessStatisticsBean business_statistics;
        private String uniform_id;
        /**
         * The same list reference is stored and returned, so changes made through the returned
         * list are visible to every holder of this bean; null until set.
         */
        private List<LanguageListBean> language_list;

        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public String getTitle_show() {
            return title_show==null?"":title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Returns null as stored, unlike getTitle_show just above.
         */
        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        /**
         * Passes null through, while ResTodayUserInfo's getPortrait, getBe_adapt_at and
         * getDescription return "" for the same names.
         */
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

        public String getHospital_name() {
            return hospital_name==null?"":hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getClinical_department() {
            return clinical_department==null?"":clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        /**
         * Defaults to "" for null, like the title_show, hospital and department getters.
         */
        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public InquiryStatisticsBean getInquiry_statistics() {
            return inquiry_statistics;
        }

        public void setInquiry_statistics(InquiryStatisticsBean inquiry_statistics) {
            this.inquiry_statistics = inquiry_statistics;
        }

        public BusinessStatisticsBean getBusiness_statistics() {
            return business_statistics;
        }

        public void setBusiness_statistics(BusinessStatisticsBean business_statistics) {
            this.business_statistics = business_statistics;
        }

        public String getUniform_id() {
            return uniform_id;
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

        public List<LanguageListBean> getLanguage_list() {
            return language_list;
        }

        public void setLanguage_list(List<LanguageListBean> language_list) {
            this.language_list = language_list;
        }

        /**
         * Same three int counters as ResTodayUserInfo.StatisticsBean, but declared as a separate
         * class, so instances cannot be passed between the two beans.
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
         * Aggregate business counters; each is a primitive int that reads 0 until set.
         */
        public static class BusinessStatisticsBean {

            private int inquiry_count;
            private int register_count;
            /**
             * Stored as an int, so it cannot hold a fractional amount.
             */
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

        /**
         * One language choice with a selection flag; is_select is false until set, and getName
         * returns null when unset.
         */
        public static class LanguageListBean {

            private boolean is_select;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

        }
    }
}
