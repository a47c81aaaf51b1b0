// Stand-in for the app's backend (replacement server): turns stored entities into the JSON
// objects the app's fastjson beans read (field names as in the app's Res* beans).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Views {

    private Views() {
    }

    static final String[] ORDER_STATUS = {"", "待支付", "待处理", "咨询中", "已拒绝", "已完成", "已退款", "已取消", "退款中", "已处理"};
    static final String[] PAY_TYPE = {"", "图文咨询", "视频咨询", "预约挂号", "用药咨询", "慢病续方", "处方购买", "健康咨询"};
    static final String[] TITLE_CATEGORY = {"", "正高", "副高", "中级", "师级/助理", "士级", "特聘"};

    static JSONObject obj() {
        return new JSONObject(true);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String genderShow(int g) {
        return g == 1 ? "男" : g == 2 ? "女" : "";
    }

    static String orderStatusShow(int status) {
        return status > 0 && status < ORDER_STATUS.length ? ORDER_STATUS[status] : "";
    }

    static String payTypeShow(int type) {
        return type > 0 && type < PAY_TYPE.length ? PAY_TYPE[type] : "";
    }

    /** Whole years since a yyyy-MM-dd birth date, "" when unknown. */
    static String age(String birthDate) {
        if (birthDate == null || birthDate.isEmpty()) {
            return "";
        }
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthDate));
            Calendar n = Calendar.getInstance();
            int years = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return Math.max(0, years) + "岁";
        } catch (ParseException e) {
            return "";
        }
    }

    static Date parseTime(String t) {
        if (t == null || t.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    // --------------------------------------------------------------------------------- users

    static String titleName(Store s, String titleId) {
        JSONObject t = s.dicts.find("titles", "title_type", titleId);
        return t == null ? "" : t.getString("title_name");
    }

    static JSONObject user(Store s, Store.User u) {
        JSONObject p = u.profile;
        JSONObject d = obj();
        d.put("id", u.id);
        d.put("user_id", u.id);
        d.put("uniform_id", u.uniformId);
        d.put("phone", u.phone);
        d.put("name", u.name);
        d.put("type", u.profession);
        d.put("profession", u.profession);
        d.put("profession_display", u.profession == 2 ? "药师" : "医生");
        int gender = p.getIntValue("gender");
        d.put("gender", gender);
        d.put("gender_show", genderShow(gender));
        d.put("portrait", u.portrait);
        String title = nz(p.getString("title"));
        d.put("title", toInt(title));
        d.put("title_show", titleName(s, title));
        int titleType = p.getIntValue("title_type");
        d.put("title_type", titleType);
        d.put("title_type_display", titleType > 0 && titleType < TITLE_CATEGORY.length ? TITLE_CATEGORY[titleType] : "");
        d.put("hospital_name", nz(p.getString("hospital_name")));
        String deptId = nz(p.getString("clinical_department_id"));
        JSONObject dept = s.dicts.find("departments", "id", deptId);
        d.put("clinical_department_id", deptId);
        d.put("clinical_department", dept == null ? "" : dept.getString("name"));
        for (String k : new String[]{"province", "city", "id_card_number", "licence_or_badge_url", "licence_certificate_num",
                "medical_qualification_certificate_num", "main_institution_code", "qualification_date", "qualification_url",
                "practicing_certificate_date", "practicing_place", "start_work_date", "birth_date"}) {
            d.put(k, nz(p.getString(k)));
        }
        d.put("main_institution_id", p.getIntValue("main_institution_id"));
        d.put("is_general_practitioner", p.getBooleanValue("is_general_practitioner"));
        int range = p.getIntValue("practicing_range_id");
        d.put("practicing_range_id", range);
        JSONObject scope = s.dicts.find("practising_scopes", "id", range);
        d.put("practicing_range_name", scope == null ? "" : scope.getString("name"));
        d.put("service_point_name", "");
        d.put("description", u.description);
        d.put("be_adapt_at", u.beAdaptAt);
        d.put("language", u.language);
        JSONArray langs = new JSONArray();
        for (JSONObject l : s.dicts.list("languages")) {
            JSONObject o = obj();
            o.put("name", l.getString("name"));
            o.put("is_select", (";" + u.language + ";").contains(";" + l.getString("name") + ";"));
            langs.add(o);
        }
        d.put("language_list", langs);
        d.put("status", u.status);
        d.put("status_show", u.status == 1 ? "接诊中" : "休息中");
        d.put("is_certification", u.certified);
        d.put("is_qualification", u.qualified);
        d.put("qualification_id", u.qualificationId == 0 ? "" : String.valueOf(u.qualificationId));
        Store.Verification v = s.verifications.get(u.qualificationId);
        d.put("qualification_status", v == null ? 0 : v.status);
        d.put("is_complete", !u.description.isEmpty() && !u.beAdaptAt.isEmpty());
        d.put("is_e_doctor", u.profession == 1);
        d.put("is_familydoctor", false);
        d.put("is_familydoctor_leader", false);
        d.put("user_sig", "");
        d.put("video_user_sig", "");
        int waiting = 0;
        int processed = 0;
        int inquiries = 0;
        double income = 0;
        for (Store.Order o : s.orders.values()) {
            if (o.doctorId != u.id) {
                continue;
            }
            if (o.status == 2) {
                waiting++;
            }
            if (o.status == 5) {
                processed++;
                income += money(o.payment);
            }
            if (o.status == 3 || o.status == 5) {
                inquiries++;
            }
        }
        int reservationsToday = 0;
        int reservations = 0;
        for (Store.Reservation r : s.reservations.values()) {
            if (r.doctorId == u.id) {
                reservations++;
                if (r.createTime.startsWith(Store.today())) {
                    reservationsToday++;
                }
            }
        }
        JSONObject st = obj();
        st.put("wait_processing_count", waiting);
        st.put("processed_count", processed);
        st.put("new_register_count", reservationsToday);
        d.put("statistics", st);
        d.put("inquiry_statistics", st.clone());
        JSONObject bs = obj();
        bs.put("inquiry_count", inquiries);
        bs.put("register_count", reservations);
        bs.put("income", (int) income);
        d.put("business_statistics", bs);
        return d;
    }

    static double money(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    // ------------------------------------------------------------------------------- patients

    static JSONObject patientInfo(Store s, Store.Patient p, Store.Order o) {
        JSONObject d = obj();
        d.put("patient_id", p.id);
        d.put("patient_name", p.name);
        d.put("gender", p.gender);
        d.put("gender_show", genderShow(p.gender));
        d.put("patient_gender_show", genderShow(p.gender));
        d.put("age", age(p.birthDate));
        d.put("patient_age", age(p.birthDate));
        d.put("phone", p.phone);
        d.put("portrait", p.portrait);
        d.put("uniform_id", p.uniformId);
        d.put("height", o != null && !o.height.isEmpty() ? o.height : p.height);
        d.put("weight", o != null && !o.weight.isEmpty() ? o.weight : p.weight);
        d.put("patient_id_card", p.idCard);
        return d;
    }

    /** A patient as a row of the doctor's patient lists (PatientItem / ResSearchPatient fields). */
    static JSONObject patientRow(Store s, Store.User doctor, Store.PatientLink link) {
        Store.Patient p = s.patients.get(link.patientId);
        JSONObject d = obj();
        d.put("patient_id", p.id);
        d.put("patient_name", p.name);
        d.put("patient_age", age(p.birthDate));
        d.put("patient_gender", p.gender);
        d.put("patient_gender_display", genderShow(p.gender));
        d.put("is_registered", p.registered);
        d.put("is_attention", link.attention);
        d.put("is_send_sms", link.sendSms);
        d.put("patient_partrait", p.portrait);
        d.put("patient_phone_num", p.phone);
        d.put("group_id", link.groupId);
        d.put("group_name", groupName(doctor, link.groupId));
        d.put("uniform_id", p.uniformId);
        return d;
    }

    static String groupName(Store.User doctor, int groupId) {
        for (Store.Group g : doctor.groups) {
            if (g.id == groupId) {
                return g.name;
            }
        }
        return "未分组";
    }

    // --------------------------------------------------------------------------------- orders

    /** One object serving ResMissionDetail, ResExtendedOrder, ResMedicationConsultation and list rows. */
    static JSONObject order(Store s, Store.Order o) {
        Store.Patient p = s.patients.get(o.patientId);
        Store.User doctor = s.users.get(o.doctorId);
        JSONObject d = obj();
        d.put("id", o.id);
        d.put("order_no", o.orderNo);
        d.put("order_type", o.orderType);
        d.put("order_type_show", payTypeShow(o.orderType));
        d.put("inquiry_type", o.inquiryType);
        d.put("order_status", o.status);
        d.put("order_status_show", orderStatusShow(o.status));
        d.put("is_e_order", o.eOrder);
        d.put("description", o.description);
        d.put("submitter_id", p.id);
        d.put("submitter_phone", p.phone);
        d.put("submitter_nickname", p.name);
        d.put("patient_name", p.name);
        d.put("patient_portrait", p.portrait);
        d.put("gender", p.gender);
        d.put("age", age(p.birthDate));
        d.put("uniform_id", p.uniformId);
        d.put("create_time", o.createTime);
        d.put("payment", o.payment);
        d.put("payment_time", o.paymentTime);
        d.put("receive_time", o.receiveTime);
        d.put("finish_time", o.finishTime);
        d.put("end_time", o.finishTime);
        d.put("refuse_time", o.refuseTime);
        d.put("refuse_cause", o.refuseCause);
        d.put("refund_time", o.refundTime);
        d.put("refund_cause", o.refundCause);
        d.put("height", o.height);
        d.put("weight", o.weight);
        d.put("history_of_allergry", o.allergy);
        d.put("past_history", o.pastHistory);
        d.put("continue_prescription_reason", o.continueReason);
        d.put("picture_list", new ArrayList<>(o.pictures));
        Store.MedicalRecord rec = s.records.get(o.medicalRecordId);
        d.put("medical_record_id", o.medicalRecordId);
        d.put("medical_record_is_sign", rec != null && rec.signed);
        d.put("is_treat", rec != null ? rec.treat : hasTreatment(o));
        d.put("patient_info", patientInfo(s, p, o));
        JSONObject treatment = obj();
        for (String k : new String[]{"last_treatment", "hospital_name", "clinical_department", "diagnose"}) {
            treatment.put(k, nz(o.treatment.getString(k)));
        }
        d.put("treatment_info", treatment);
        JSONObject prev = o.prevPrescription == null ? emptyPrevPrescription() : o.prevPrescription;
        // ResMissionDetail declares prescription_info as a list, ResExtendedOrder as an object:
        // renewals (read by the extended-order screen) get the object, the rest an empty list.
        d.put("prescription_info", o.inquiryType == 3 ? prev : new JSONArray());
        d.put("prescription", prev);
        JSONObject info = obj();
        for (String k : new String[]{"create_time", "refuse_time", "order_status_show", "payment_time", "order_type_show",
                "payment", "order_no", "receive_time", "finish_time", "order_type", "inquiry_type", "order_status",
                "refuse_cause", "refund_cause", "refund_time"}) {
            info.put(k, d.get(k));
        }
        d.put("order_info", info);
        JSONObject ci = obj();
        ci.put("id", o.id);
        ci.put("is_sign", o.instrumentSigned);
        ci.put("pharmacist_advice", o.advice);
        ci.put("sign_time", o.instrumentSignTime);
        d.put("consult_instrument", ci);
        d.put("doctor_name", doctor == null ? "" : doctor.name);
        return d;
    }

    static boolean hasTreatment(Store.Order o) {
        return !nz(o.treatment.getString("last_treatment")).isEmpty();
    }

    static JSONObject emptyPrevPrescription() {
        JSONObject d = obj();
        d.put("id", 0);
        d.put("clinical_diagnosis", "");
        d.put("clinical_department", "");
        d.put("doctor_name", "");
        d.put("create_time", "");
        d.put("remark", "");
        d.put("prescription_info", new JSONArray());
        return d;
    }

    /** A prescription in the ResMedicationConsultation.Prescription shape (renewal / consult subject). */
    static JSONObject prescriptionSummary(Store s, Store.Prescription pr) {
        Store.User doctor = s.users.get(pr.doctorId);
        JSONObject d = obj();
        d.put("id", pr.id);
        d.put("clinical_department", doctor == null ? "" : user(s, doctor).getString("clinical_department"));
        d.put("drugs_type", String.valueOf(pr.category));
        d.put("types", pr.category);
        d.put("prescription_type", String.valueOf(pr.type));
        d.put("clinical_diagnosis", pr.diagnosis);
        d.put("doctor_name", doctor == null ? "" : doctor.name);
        d.put("remark", pr.remark);
        d.put("create_time", pr.createTime);
        JSONArray lines = new JSONArray();
        for (JSONObject item : pr.drugs) {
            lines.add(summaryLine(s, item, pr.category));
        }
        d.put("prescription_info", lines);
        return d;
    }

    static JSONObject summaryLine(Store s, JSONObject item, int category) {
        JSONObject full = drugLine(s, item, category);
        JSONObject d = obj();
        for (String k : new String[]{"drug_id", "name", "drugs_type", "usage", "dose_onetime", "dose_unit", "dose_daily",
                "dose_total", "freq", "days_of_medication", "special_requirements", "number", "unit", "onetime_unit"}) {
            d.put(k, full.get(k));
        }
        d.put("usage_format", full.get("usage"));
        d.put("total_unit", full.get("all_unit"));
        d.put("dosage_form", full.get("dosage_form"));
        return d;
    }

    // -------------------------------------------------------------------------- prescriptions

    static String unitOf(JSONObject drug, String listName, int type) {
        if (drug == null) {
            return "";
        }
        JSONArray units = drug.getJSONArray(listName);
        for (int i = 0; units != null && i < units.size(); i++) {
            if (units.getJSONObject(i).getIntValue("type") == type) {
                return units.getJSONObject(i).getString("unit");
            }
        }
        return "";
    }

    /** A stored drug line with the dictionary data the editors and detail screens read. */
    static JSONObject drugLine(Store s, JSONObject item, int category) {
        JSONObject drug = s.dicts.find("drugs", "drug_id", item.getString("drug_id"));
        int single = item.getIntValue("single_unit_type");
        int total = item.getIntValue("total_unit_type");
        String onetimeUnit = unitOf(drug, "singel_unit", single);
        if (onetimeUnit.isEmpty()) {
            onetimeUnit = nz(item.getString("dose_unit"));
        }
        String allUnit = unitOf(drug, "total_unit", total);
        JSONObject freq = s.dicts.find("freqs", "title", item.getString("freq"));
        JSONObject d = obj();
        d.put("group_id", String.valueOf(item.getIntValue("group_id")));
        d.put("drug_id", item.getIntValue("drug_id"));
        d.put("name", drug == null ? "" : drug.getString("name"));
        d.put("dosage_form", drug == null ? "" : drug.getString("dosage_form_show"));
        d.put("specifications", drug == null ? "" : drug.getString("specification"));
        d.put("drugs_type", String.valueOf(category));
        d.put("number", nz(item.getString("number")));
        d.put("dose_onetime", nz(item.getString("dose_onetime")));
        d.put("dose_daily", nz(item.getString("dose_daily")));
        d.put("dose_unit", nz(item.getString("dose_unit")).isEmpty() ? onetimeUnit : item.getString("dose_unit"));
        d.put("dose_total", trimNumber(item.getDoubleValue("dose_total")));
        d.put("usage", nz(item.getString("usage")));
        d.put("usage_format", nz(item.getString("usage")));
        d.put("freq", nz(item.getString("freq")));
        d.put("freq_num", freq == null ? "" : freq.getString("daily_times"));
        d.put("days_of_medication", nz(item.getString("days_of_medication")));
        d.put("special_requirements", nz(item.getString("special_requirements")));
        d.put("single_unit_type", single);
        d.put("total_unit_type", total);
        d.put("onetime_unit", onetimeUnit);
        d.put("all_unit", allUnit);
        d.put("unit", allUnit);
        d.put("stock_conversion_ratio", drug == null ? "1" : drug.getString("stock_conversion_ratio"));
        d.put("clinic_conversion_ratio", drug == null ? "1" : drug.getString("clinic_conversion_ratio"));
        d.put("dose_conversion_ratio", drug == null ? "1" : drug.getString("dose_conversion_ratio"));
        d.put("singel_unit", drug == null ? new JSONArray() : drug.getJSONArray("singel_unit"));
        d.put("total_unit", drug == null ? new JSONArray() : drug.getJSONArray("total_unit"));
        return d;
    }

    static String trimNumber(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static JSONObject prescriptionDetail(Store s, Store.Prescription pr) {
        Store.Order o = s.orders.get(pr.orderId);
        Store.Patient p = s.patients.get(pr.patientId);
        Store.User doctor = s.users.get(pr.doctorId);
        JSONObject du = doctor == null ? obj() : user(s, doctor);
        JSONObject d = obj();
        d.put("id", pr.id);
        d.put("order_id", pr.orderId);
        d.put("order_status", o == null ? 0 : o.status);
        JSONObject pi = patientInfo(s, p, o);
        d.put("patient_info", pi);
        JSONObject info = obj();
        info.put("clinical_department", nz(du.getString("clinical_department")));
        info.put("doctor_name", doctor == null ? "" : doctor.name);
        info.put("doctor_title", nz(du.getString("title_show")));
        info.put("create_time", pr.createTime);
        info.put("clinical_diagnosis", pr.diagnosis);
        info.put("status", pr.status);
        info.put("prescription_category", pr.category);
        info.put("remark", pr.remark);
        info.put("is_sign", pr.status != 4);
        info.put("order_id", pr.orderId);
        info.put("unpass_reason", pr.unpassReason);
        Map<Integer, JSONArray> groups = new TreeMap<>();
        for (JSONObject item : pr.drugs) {
            int g = item.getIntValue("group_id");
            if (!groups.containsKey(g)) {
                groups.put(g, new JSONArray());
            }
            groups.get(g).add(drugLine(s, item, pr.category));
        }
        JSONArray drugs = new JSONArray();
        for (Map.Entry<Integer, JSONArray> e : groups.entrySet()) {
            JSONObject g = obj();
            g.put("group_id", e.getKey());
            g.put("drugs", e.getValue());
            drugs.add(g);
        }
        info.put("prescription_drugs", drugs);
        d.put("prescription_info", info);
        d.put("clinical_diagnosis_code", pr.diagnosisCode);
        d.put("clinical_diagnosis_type", pr.diagnosisType);
        d.put("signature_img", pr.status == 4 ? "" : s.url("media/signature/" + pr.doctorId + ".png"));
        d.put("phamist_signature_img", pr.status == 2 ? s.url("media/signature/" + pr.pharmacistId + ".png") : "");
        d.put("patient_history_of_allergry", o == null ? p.allergy : o.allergy);
        Store.MedicalRecord rec = o == null ? null : s.records.get(o.medicalRecordId);
        d.put("doctor_history_of_allergry", rec == null ? "" : nz(rec.fields.getString("history_of_allergry")));
        d.put("is_treat", rec != null && rec.treat);
        return d;
    }

    /** A row of the prescription lists (ResPrescriptionBean / ResHistoricalPres / platrp). */
    static JSONObject prescriptionRow(Store.Prescription pr) {
        JSONObject d = obj();
        d.put("id", pr.id);
        d.put("prescription_id", pr.id);
        d.put("prescription_status", pr.status);
        d.put("issue_time", pr.signTime.isEmpty() ? pr.createTime : pr.signTime);
        d.put("sign_time", pr.signTime);
        d.put("clinical_diagnosis", pr.diagnosis);
        d.put("order_id", pr.orderId);
        return d;
    }

    // ------------------------------------------------------------------------ medical records

    /** Serves ResMedicalRecord.DataBean and ResRecordDetail. */
    static JSONObject record(Store s, Store.MedicalRecord r) {
        Store.Order o = s.orders.get(r.orderId);
        Store.Patient p = s.patients.get(r.patientId);
        Store.User doctor = s.users.get(r.doctorId);
        JSONObject d = obj();
        d.put("id", r.id);
        d.put("order_id", r.orderId);
        d.put("patient_name", p.name);
        d.put("patient_gender", p.gender);
        d.put("patient_age", age(p.birthDate));
        d.put("height", o == null ? p.height : o.height);
        d.put("weight", o == null ? p.weight : o.weight);
        d.put("doctor_name", doctor == null ? "" : doctor.name);
        d.put("clinical_time", r.createTime);
        d.put("clinical_department", doctor == null ? "" : user(s, doctor).getString("clinical_department"));
        for (String k : new String[]{"chief_complaint", "history_of_present_illness", "history_of_past_illness",
                "history_of_allergry", "supplementary_examination", "clinical_diagnosis", "clinical_diagnosis_code",
                "medical_advice"}) {
            d.put(k, nz(r.fields.getString(k)));
        }
        d.put("clinical_diagnosis_type", r.diagnosisType);
        d.put("is_treat", r.treat);
        d.put("is_allergry", r.allergy);
        d.put("is_sign", r.signed);
        d.put("sign_time", r.signTime);
        return d;
    }

    // ------------------------------------------------------------------------------ schedules

    static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static List<String> weekDates(String monday) {
        List<String> out = new ArrayList<>();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(monday));
            for (int i = 0; i < 7; i++) {
                out.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            throw Http.error(400100, "日期格式错误");
        }
        return out;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Throws 400100 unless the text is a real yyyy-MM-dd date. */
    static void checkDate(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            if (!f.format(f.parse(date)).equals(date)) {
                throw new ParseException(date, 0);
            }
        } catch (ParseException e) {
            throw Http.error(400100, "日期格式错误: " + date);
        }
    }

    /** The Monday of the week holding a yyyy-MM-dd date. */
    static String mondayOf(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            int dow = c.get(Calendar.DAY_OF_WEEK);
            int back = dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY;
            c.add(Calendar.DAY_OF_MONTH, -back);
            return f.format(c.getTime());
        } catch (ParseException | RuntimeException e) {
            throw Http.error(400100, "日期格式错误: " + date);
        }
    }

    static String shiftDays(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw Http.error(400100, "日期格式错误");
        }
    }

    static JSONObject week(Store.User u, String monday) {
        Store.Week w = u.weeks.get(monday);
        Store.Week prev = u.weeks.get(shiftDays(monday, -7));
        boolean committed = w != null && w.commit;
        String today = Store.today();
        JSONObject d = obj();
        d.put("first_date", monday);
        // The app shows its submit button and save prompt when is_commit is true: the week can still be submitted.
        d.put("is_commit", !committed);
        d.put("is_draft", w != null && w.draft);
        d.put("is_copy", !committed && prev != null && hasSlots(prev) && (w == null || !hasSlots(w)));
        JSONArray days = new JSONArray();
        List<String> dates = weekDates(monday);
        for (int i = 0; i < 7; i++) {
            String date = dates.get(i);
            JSONObject day = obj();
            day.put("arrange_date", date);
            day.put("week", WEEK_DAYS[i]);
            day.put("is_add", !committed && date.compareTo(today) >= 0);
            JSONArray slots = new JSONArray();
            List<Store.Slot> list = w == null ? null : w.days.get(date);
            if (list != null) {
                for (Store.Slot sl : list) {
                    JSONObject so = obj();
                    so.put("timeslot_id", String.valueOf(sl.id));
                    so.put("start", sl.start);
                    so.put("end", sl.end);
                    so.put("source_num", String.valueOf(sl.sourceNum));
                    so.put("is_update", !committed && date.compareTo(today) >= 0);
                    slots.add(so);
                }
            }
            day.put("time_slot", slots);
            days.add(day);
        }
        d.put("arrange_list", days);
        return d;
    }

    static boolean hasSlots(Store.Week w) {
        for (List<Store.Slot> l : w.days.values()) {
            if (!l.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
