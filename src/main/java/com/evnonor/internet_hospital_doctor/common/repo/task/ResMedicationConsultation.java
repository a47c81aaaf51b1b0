/*
 * Holds the payload of a medication consultation: a DataBean that groups the submitter nickname,
 * description, past history, picture list and id with four nested blocks for the order, the
 * patient, the prescription and the signed consultation instrument. The nested types are static
 * members of the outer class, not of DataBean, so they are referenced as
 * ResMedicationConsultation.PatientInfo and so on. A Prescription carries a list of
 * PrescriptionInfo drug lines. Most getters pass values through unchanged; a few append a display
 * unit (cm, kg, 元) or map null to "", and those are where reads differ from what was stored.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/** 用药咨询
 */
public class ResMedicationConsultation extends BaseApiEntity<ResMedicationConsultation.DataBean> {


    /**
     * Root object of the payload; each nested block stays null until its setter is called, so code
     * reaching into getOrder_info() or getPatient_info() must check for null first.
     */
    public static class DataBean {
        private String submitter_nickname;

        /**
         * Order block; OrderInfo returns the payment as text with a currency suffix.
         */
        private OrderInfo order_info;
        private String description;
        private String past_history;
        private int id;
        private PatientInfo patient_info;
        /**
         * Prescription block; its prescription_info list holds the drug lines.
         */
        private Prescription prescription;
        /**
         * Consultation instrument block with signing state and pharmacist advice.
         */
        private ConsultInstrument consult_instrument;
        /**
         * Picture entries as strings; the getter returns the same list reference the setter
         * stored.
         */
        private List<String> picture_list;

        /**
         * The only string getter in DataBean that maps null to ""; getPast_history and
         * getDescription can return null.
         */
        public String getSubmitter_nickname() {
            return submitter_nickname==null?"":submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public OrderInfo getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfo order_info) {
            this.order_info = order_info;
        }

        public PatientInfo getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfo patient_info) {
            this.patient_info = patient_info;
        }

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        public Prescription getPrescription() {
            return prescription;
        }

        public void setPrescription(Prescription prescription) {
            this.prescription = prescription;
        }

        public ConsultInstrument getConsult_instrument() {
            return consult_instrument;
        }

        public void setConsult_instrument(ConsultInstrument consult_instrument) {
            this.consult_instrument = consult_instrument;
        }

    }
    /**
     * Patient details shown with the consultation; the height and weight getters append units, and
     * the others return stored values as they are.
     */
    public static class PatientInfo {

        private String uniform_id;
        private String gender_show;
        private String age;
        /**
         * Set independently of gender_show; nothing here keeps the two in step.
         */
        private int gender;
        private String portrait;
        private String height;
        private String weight;
        /**
         * Patient name returned as stored and possibly null, unlike the guarded patient name
         * getter in ResMedicalRecord.
         */
        private String patient_name;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        /**
         * Appends "cm" to the stored text, e.g. "170" gives "170cm"; the stored value must hold
         * only the number, or the unit repeats as in "170cmcm", and a null height yields "nullcm"
         * because Java string concatenation renders null as "null".
         */
        public String getHeight() {
            return height+"cm";
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * Same rule as getHeight with "kg": "62.5" gives "62.5kg", and null gives "nullkg".
         */
        public String getWeight() {
            return weight+"kg";
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Age is kept as text and returned unformatted, with no unit added, unlike height and
         * weight.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }

    /**
     * Prescription header for the consultation, with department, diagnosis, doctor, type, remark
     * and creation time, plus the drug lines in prescription_info.
     */
    public static class Prescription {

        private String clinical_department;
        private String drugs_type;
        private String clinical_diagnosis;
        private int id;
        /**
         * Ordered drug lines; null until setPrescription_info is called, so callers iterating it
         * must handle null, and the getter returns the stored list itself.
         */
        private List<PrescriptionInfo> prescription_info;
        private String doctor_name;
        /**
         * prescription_type is a String while types is an int; they are separate fields and
         * nothing here derives one from the other.
         */
        private String prescription_type;
        private int types;
        private String remark;
        /**
         * Creation time as a string, not parsed; its format is whatever was set.
         */
        private String create_time;

        public List<PrescriptionInfo>  getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(List<PrescriptionInfo>  prescription_info) {
            this.prescription_info = prescription_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(String prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getClinical_department() {
            return clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public String getDrugs_type() {
            return drugs_type;
        }

        public void setDrugs_type(String drugs_type) {
            this.drugs_type = drugs_type;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One drug line of a prescription, covering name, form, quantity, usage, frequency, doses with
     * units, days and special requirements. Every value except drug_id is a string, so any
     * arithmetic on doses needs parsing by the caller.
     */
    public static class PrescriptionInfo {
        private String usage_format;
        /**
         * Primitive id that reads 0 until setDrug_id is called.
         */
        private int drug_id;
        private String drugs_type;

        /**
         * These accessors sit above the total_unit declaration; Java allows this because fields
         * are resolved for the whole class, not by source order.
         */
        public String getTotal_unit() {
            return total_unit;
        }

        public void setTotal_unit(String total_unit) {
            this.total_unit = total_unit;
        }

        private String total_unit;
        private String  onetime_unit;
        private String dosage_form;
        private String name;
        private String unit;
        private String usage;
        private String  dose_total;
        private String freq;
        private String days_of_medication;
        private String special_requirements;
        private String dose_daily;
        private String dose_onetime;
        private String dose_unit;
        /**
         * Quantity kept as text and returned as stored; the caller decides how to treat a blank or
         * "0".
         */
        private String number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDosage_form() {
            return dosage_form;
        }

        public void setDosage_form(String dosage_form) {
            this.dosage_form = dosage_form;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getDose_onetime() {
            return dose_onetime;
        }

        public void setDose_onetime(String dose_onetime) {
            this.dose_onetime = dose_onetime;
        }


        /**
         * Usage format text returned unchanged; the class builds no usage line from freq, dose and
         * days itself.
         */
        public String getUsage_format() {
            return usage_format;
        }
        public void setUsage_format(String usage_format) {
            this.usage_format = usage_format;
        }



        public String getDose_daily() {
            return dose_daily;
        }

        public void setDose_daily(String dose_daily) {
            this.dose_daily = dose_daily;
        }

        public String getDose_unit() {
            return dose_unit;
        }

        public void setDose_unit(String dose_unit) {
            this.dose_unit = dose_unit;
        }

        public String getFreq() {
            return freq;
        }

        public void setFreq(String freq) {
            this.freq = freq;
        }

        public String getDays_of_medication() {
            return days_of_medication;
        }

        public void setDays_of_medication(String days_of_medication) {
            this.days_of_medication = days_of_medication;
        }

        public String getSpecial_requirements() {
            return special_requirements;
        }

        public void setSpecial_requirements(String special_requirements) {
            this.special_requirements = special_requirements;
        }

        /**
         * Total dose as text; nothing here checks it against dose_daily times days_of_medication.
         */
        public String getDose_total() {
            return dose_total;
        }

        public void setDose_total(String dose_total) {
            this.dose_total = dose_total;
        }

        public int getDrug_id() {
            return drug_id;
        }

        public void setDrug_id(int drug_id) {
            this.drug_id = drug_id;
        }

        public String getDrugs_type() {
            return drugs_type;
        }

        public void setDrugs_type(String drugs_type) {
            this.drugs_type = drugs_type;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }
        public String getOnetime_unit() {
            return onetime_unit;
        }
        public void setOnetime_unit(String onetime_unit) {
            this.onetime_unit = onetime_unit;
        }

    }

    /**
     * Signing state of the consultation instrument: id, signed flag, advice and sign time. Unlike
     * the getter in ResInstrument.DataBean, getPharmacist_advice here can return null.
     */
    public static class ConsultInstrument {

        private int id;
        /**
         * Reads false until setIs_sign is called, so an absent value looks the same as an unsigned
         * instrument.
         */
        private boolean is_sign;
        private String pharmacist_advice;
        private String sign_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public String getPharmacist_advice() {
            return pharmacist_advice;
        }

        public void setPharmacist_advice(String pharmacist_advice) {
            this.pharmacist_advice = pharmacist_advice;
        }

        /**
         * Sign time as text, null until set; nothing ties it to is_sign, so a signed flag with no
         * time can occur.
         */
        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }
    }
    /**
     * Order state for the consultation: creation, payment, receipt, refusal, refund and finish
     * times, numeric type and status codes with their show strings, the payment amount, and
     * refusal and refund causes.
     */
    public static class OrderInfo {

        private String create_time;
        private String refuse_time;
        private String order_status_show;
        private String payment_time;
        private String order_type_show;
        private String payment;
        private String order_no;
        private String receive_time;
        private String finish_time;
        /**
         * order_type, inquiry_type and order_status are ints that read 0 until set; the show
         * strings beside them are stored separately and are not derived from these codes here.
         */
        private int order_type;
        private int inquiry_type;
        private int order_status;
        /**
         * Refusal and refund causes and times are plain strings with no null guard; they stay null
         * until their setters are called.
         */
        private String refuse_cause;
        private String refund_cause;
        private String refund_time;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        /**
         * Status text returned as stored; it is not recomputed from order_status.
         */
        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }



        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        /**
         * Appends the yuan sign 元 to the stored amount, e.g. "35.00" gives "35.00元"; a null
         * payment yields "null元", and a stored value that already carries 元 would show it twice.
         */
        public String getPayment() {
            return payment+"元";
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }


        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }
    }

}
