/*
 * Describes the response for one extended order, with a DataBean payload typed through
 * BaseApiEntity. DataBean holds the order's id, number, type and status, each code paired with a
 * display string, the submitter, timestamps for creation, payment, receipt, finish, refusal and
 * refund with their causes, the patient's body data and histories, a treatment summary, a linked
 * prescription and medical record id, a picture list and several flags. Two nested beans group the
 * patient's identity and the treatment details. Only getSubmitter_nickname turns null into an
 * empty string; every other getter returns the stored value.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResExtendedOrder extends BaseApiEntity<ResExtendedOrder.DataBean> {


    /**
     * Field names follow the keys in the sample comment; fields beyond it, such as is_treat,
     * height and picture_list, are not listed there.
     */
    public static class DataBean {

        /**
         * Returns the stored allergy history, which is null if it was never set.
         */
        public String getHistory_of_allergry() {
            return history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        /**
         * id : 0
         * order_type_show : string
         * order_status : 0
         * order_status_show : string
         * description : string
         * submitter_id : 0
         * submitter_phone : string
         * submitter_nickname : string
         * order_type : 0
         * order_no : string
         * create_time : string
         * payment_time : string
         * receive_time : string
         * patient_info : {"patient_name":"string","phone":"string","gender":2,"age":"string","portrait":"string","uniform_id":"string"}
         */

        private int id;
        /**
         * is_treat, medical_record_is_sign and is_e_order are primitives, so an absent value reads
         * as false, the same as an explicit false.
         */
        private boolean is_treat;
        private String order_type_show;
        /**
         * order_status and order_type are int codes with matching *_show strings; the codes and
         * strings are stored separately, and nothing here keeps them in step.
         */
        private int order_status;
        private String order_status_show;
        private String description;
        /**
         * submitter_id reads 0 when absent, as do id, order_type, order_status, medical_record_id
         * and inquiry_type.
         */
        private int submitter_id;
        private String submitter_phone;
        private String submitter_nickname;
        private int order_type;
        /**
         * order_no is a string kept apart from the int id, and neither is derived from the other
         * here.
         */
        private String order_no;
        /**
         * create_time, payment_time, receive_time and finish_time are unparsed strings, so
         * ordering or formatting them is left to callers.
         */
        private String create_time;
        /**
         * payment is a string distinct from payment_time, and neither is parsed here.
         */
        private String payment;
        private String payment_time;
        private String receive_time;
        /**
         * height and weight are strings, so any arithmetic on them needs a null check and parsing
         * first.
         */
        private String height;
        private String weight;//体重
        private String history_of_allergry;//过敏史
        private PatientInfoBean patient_info;
        /**
         * The prescription reuses ResMedicationConsultation.Prescription, so a change to that type
         * alters what this order exposes.
         */
        private ResMedicationConsultation.Prescription prescription_info;
        private TreatmentInfoBean treatment_info;
        private int medical_record_id;//病历问诊id

        private String finish_time;//交易完成时间

        private String continue_prescription_reason;//续方原因
        /**
         * Refusal and refund each carry a time and a cause as separate strings, and a present time
         * does not guarantee a present cause.
         */
        private String refuse_time;
        private String refund_time;
        private String refuse_cause;
        private String refund_cause;
        /**
         * inquiry_type and order_type are separate int codes, and nothing here relates one to the
         * other.
         */
        private int inquiry_type;
        private boolean medical_record_is_sign;
        private String past_history;//既往史
        private boolean is_e_order;

        /**
         * Holds the list as set; it may be null, and getPicture_list returns it with no copy or
         * default.
         */
        private List<String> picture_list;


        /**
         * The only getter in this class that turns null into "", so the nickname can be shown
         * without a null check.
         */
        public String getSubmitter_nickname() {
            return submitter_nickname==null?"":submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        /**
         * Returns null when no treatment_info is set, so callers must check before reading its
         * fields.
         */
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


        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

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

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        /**
         * Returns null when no patient info is set, so callers reading patient fields need a null
         * check first.
         */
        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }

        /**
         * Returns the stored Prescription reference, not a copy, so changes made through it show
         * in this bean.
         */
        public ResMedicationConsultation.Prescription getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(ResMedicationConsultation.Prescription prescription_info) {
            this.prescription_info = prescription_info;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getContinue_prescription_reason() {
            return continue_prescription_reason;
        }

        public void setContinue_prescription_reason(String continue_prescription_reason) {
            this.continue_prescription_reason = continue_prescription_reason;
        }


        public String getRefuse_time() {
            return refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefund_cause() {
            return refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public boolean isMedical_record_is_sign() {
            return medical_record_is_sign;
        }

        public void setMedical_record_is_sign(boolean medical_record_is_sign) {
            this.medical_record_is_sign = medical_record_is_sign;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public boolean isIs_e_order() {
            return is_e_order;
        }

        public void setIs_e_order(boolean is_e_order) {
            this.is_e_order = is_e_order;
        }

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        /**
         * Groups the patient's name, gender, age, phone, portrait and uniform_id; gender is an int
         * code and age a string, and every getter returns the stored value.
         */
        public static class PatientInfoBean {
            /**
             * patient_name : string
             * phone : string
             * gender : 2
             * age : string
             * portrait : string
             * uniform_id : string
             */

            private String patient_name;
            /**
             * gender reads 0 when the field is absent, which cannot be told apart from a 0 that
             * was sent.
             */
            private int gender;
            /**
             * age is kept as a string, so numeric comparisons need parsing first.
             */
            private String age;
            private String phone;
            private String portrait;
            private String uniform_id;

            /**
             * Returns the name as stored, with no empty-string fallback, unlike
             * getSubmitter_nickname.
             */
            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            /**
             * Returns uniform_id as stored, which is null if it was never set.
             */
            public String getUniform_id() {
                return uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }

        }

        /**
         * Groups treatment details (last_treatment, hospital, department and diagnosis), all
         * strings returned as stored.
         */
        public static class TreatmentInfoBean {

            /**
             * last_treatment does not appear in the sample comment below, unlike the other three
             * fields.
             */
            public String getLast_treatment() {
                return last_treatment;
            }

            public void setLast_treatment(String last_treatment) {
                this.last_treatment = last_treatment;
            }

            /**
             * hospital_name : string
             * clinical_department : string
             * diagnose : string
             */

            private String last_treatment;
            private String hospital_name;
            private String clinical_department;
            private String diagnose;



            /**
             * Each of these getters may return null, so display code must supply its own fallback.
             */
            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getDiagnose() {
                return diagnose;
            }

            public void setDiagnose(String diagnose) {
                this.diagnose = diagnose;
            }

        }
    }
}
