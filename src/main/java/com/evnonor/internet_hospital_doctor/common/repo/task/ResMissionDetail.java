/*
 * Holds the detail of one order as the payload of BaseApiEntity, through the nested DataBean,
 * which in turn owns a PatientInfo and a TreatmentInfoBean. Values are only stored and read back.
 * The only logic sits in getters: some turn a null field into an empty string, and two append a
 * unit to the stored text. Callers therefore need to know which getters can still return null: the
 * unguarded Strings, the two nested beans and both lists.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Binds BaseApiEntity's type parameter to DataBean, so the order detail is the entity's payload
 * type.
 */
public class ResMissionDetail extends BaseApiEntity<ResMissionDetail.DataBean> {


    /**
     * Numeric and boolean fields that are never set read as 0 or false, so a missing id,
     * order_status or is_treat cannot be told apart from a real zero or false.
     */
    public static class DataBean {

        private String description;
        private boolean is_treat;
        private int id;
        private String order_no;
        private int inquiry_type;
        private String refuse_cause;
        private int medical_record_id;
        private String refuse_time;
        private String refund_cause;
        private String refund_time;
        private int submitter_id;
        /**
         * Stays null until set, as does treatment_info. Neither getPatient_info nor
         * getTreatment_info substitutes an empty object, so check them before dereferencing.
         */
        private PatientInfo patient_info;
        private int order_type;
        private String create_time;
        private int order_status;
        private TreatmentInfoBean treatment_info;
        /**
         * Returned as the same list reference that was set, and null if none was set.
         */
        private List<String> picture_list;

        /**
         * Returns "" in place of null so the value can be shown or concatenated directly. The same
         * guard is used by the refund getters, the submitter nickname and past history, but not by
         * refuse_cause, description or the other plain getters.
         */
        public String getRefuse_time() {
            return refuse_time==null?"":refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

        public String getRefund_time() {
            return refund_time==null?"":refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefund_cause() {
            return refund_cause==null?"":refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        /**
         * Unlike its guarded neighbours, this returns null when nothing was set.
         */
        public String getHistory_of_allergry() {
            return history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        private String history_of_allergry;

        public String getSubmitter_nickname() {
            return submitter_nickname==null?"":submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        private String submitter_nickname;

        public String getPast_history() {
            return past_history==null?"":past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        private String past_history;

        /**
         * Reads false when never set.
         */
        public boolean isMedical_record_is_sign() {
            return medical_record_is_sign;
        }

        public void setMedical_record_is_sign(boolean medical_record_is_sign) {
            this.medical_record_is_sign = medical_record_is_sign;
        }

        private boolean medical_record_is_sign;

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        /**
         * Appends the unit to the stored text, so "60" yields "60kg". A null weight yields
         * "nullkg", because Java string concatenation renders null as the word null. The setter
         * stores the raw value, so passing this getter's result back into setWeight gives
         * "60kgkg".
         */
        public String getWeight() {
            return weight+"kg";
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        private String weight;

        /**
         * Same pattern as getWeight: "170" yields "170cm", and null yields "nullcm".
         */
        public String getHeight() {
            return height+"cm";
        }

        public void setHeight(String height) {
            this.height = height;
        }

        private String height;


        /**
         * payment, receive_time and payment_time are returned exactly as stored, null included.
         */
        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        private String payment;
        private String receive_time;
        private String payment_time;


        public PatientInfo getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfo patient_info) {
            this.patient_info = patient_info;
        }

        /**
         * order_type and order_status are ints in this bean and read 0 when absent.
         */
        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public TreatmentInfoBean getTreatment_info() {
            return treatment_info;
        }

        public void setTreatment_info(TreatmentInfoBean treatment_info) {
            this.treatment_info = treatment_info;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        /**
         * Has no empty-string guard, unlike getRefuse_time, so this can return null.
         */
        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Uses the boolean is-prefix on a field already named is_treat, which gives isIs_treat.
         * Renaming the field changes the accessor names.
         */
        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        private String submitter_phone;


        /**
         * Returns null when unset, with no guard.
         */
        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }


        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        private String end_time;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getContinue_prescription_reason() {
            return continue_prescription_reason;
        }

        public void setContinue_prescription_reason(String continue_prescription_reason) {
            this.continue_prescription_reason = continue_prescription_reason;
        }

        private String continue_prescription_reason;


        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        private String finish_time;


        /**
         * Declared with a wildcard element type. Through this reference, elements can only be read
         * as Object, and nothing but null can be added.
         */
        public List<?> getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(List<?> prescription_info) {
            this.prescription_info = prescription_info;
        }

        private List<?> prescription_info;


        /**
         * Each getter maps a null field to "", so display code can read any patient value without
         * a null check. The setters store null unchanged, so the field itself may still be null.
         */
        public static class PatientInfo {

            private String patient_name;
            private String gender;
            private String age;
            private String phone;
            private String portrait;


            public String getUniform_id() {
                return uniform_id==null?"":uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }

            private String uniform_id;

            public String getPatient_name() {
                return patient_name==null?"":patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public String getGender() {
                return gender==null?"":gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age==null?"":age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPhone() {
                return phone==null?"":phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPortrait() {
                return portrait==null?"":portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }
        }

        /**
         * Like PatientInfo, each getter here returns "" for a null field, while the setters keep
         * whatever they are given.
         */
        public static class TreatmentInfoBean {

            private String last_treatment;
            private String diagnose;
            private String hospital_name;
            private String clinical_department;



            public String getLast_treatment() {
                return last_treatment==null?"":last_treatment;
            }

            public void setLast_treatment(String last_treatment) {
                this.last_treatment = last_treatment;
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

            public String getDiagnose() {
                return diagnose==null?"":diagnose;
            }

            public void setDiagnose(String diagnose) {
                this.diagnose = diagnose;
            }
        }

        public static class PicturesListBean {
        }
    }
}
