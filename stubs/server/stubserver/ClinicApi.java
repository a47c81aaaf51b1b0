// Stand-in for the app's backend (replacement server): consultation orders and their state
// changes, medical records, prescriptions (western / herbal) and the pharmacists' audits,
// consult instruments, reservations, histories and the signed-document PDFs.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

final class ClinicApi {

    private final Store s;

    ClinicApi(Store s) {
        this.s = s;
    }

    void register(StubServer srv) {
        String oi = "api/v1/online_inquiry/";
        srv.on("GET", oi + "orders/today", this::ordersToday);
        srv.on("GET", oi + "orders/", this::orders);
        srv.on("GET", oi + "orders/{id}/", r -> Http.ok(Views.order(s, ownOrder(r, r.paramInt("id")))));
        srv.on("PUT", oi + "orders/{id}/", this::orderAction);
        srv.on("GET", oi + "orders/{id}/drug_advice", this::drugAdvice);
        srv.on("GET", oi + "orders/{id}/preinquiry_medicalrecord/", this::preinquiry);
        srv.on("GET", oi + "orders/{id}/history_prescriptions/", r -> {
            Store.Order o = ownOrder(r, r.paramInt("id"));
            return Http.page(prescriptionRows(o.patientId, o.id, false, 0), r, 20);
        });
        srv.on("GET", oi + "orders/{id}/related_prescriptions/", r -> {
            Store.Order o = ownOrder(r, r.paramInt("id"));
            return Http.page(prescriptionRows(o.patientId, o.id, true, 0), r, 20);
        });
        srv.on("GET", oi + "orders/{id}/history_medical_records/", r -> {
            Store.Order o = ownOrder(r, r.paramInt("id"));
            return Http.page(recordRows(o.patientId, o.id), r, 20);
        });
        srv.on("POST", oi + "order/hximaudio/", this::videoRecord);

        srv.on("GET", "api/v1/prescription-orders/{id}/medical_record/", r -> {
            Store.Order o = ownOrder(r, r.paramInt("id"));
            Store.MedicalRecord rec = s.records.get(o.medicalRecordId);
            return rec == null ? Http.okNull() : Http.ok(Views.record(s, rec));
        });
        srv.on("POST", oi + "medical_records/", this::createRecord);
        srv.on("PUT", oi + "medical_records/{id}/", this::updateRecord);
        srv.on("GET", oi + "medical_records/{id}", r -> Http.ok(Views.record(s, readableRecord(r, r.paramInt("id")))));

        srv.on("GET", oi + "prescriptions/", this::prescriptionList);
        srv.on("POST", oi + "prescriptions/", r -> savePrescription(r, null));
        srv.on("PUT", oi + "prescriptions/{id}/", r -> savePrescription(r, ownPrescription(r)));
        srv.on("GET", oi + "prescriptions/{id}/", r -> Http.ok(Views.prescriptionDetail(s, readablePrescription(r, r.paramInt("id")))));

        srv.on("GET", oi + "prescription_audits/", this::auditList);
        srv.on("GET", oi + "prescription_audits/{id}", r -> {
            Store.Audit a = visibleAudit(r);
            JSONObject d = Views.prescriptionDetail(s, s.prescriptions.get(a.prescriptionId));
            d.put("audit_id", a.id);
            d.put("audit_status", a.status);
            return Http.ok(d);
        });
        srv.on("PUT", oi + "prescription_audits/{id}/", this::audit);
        srv.on("GET", oi + "prescription_audits/{id}/medical_record", r -> {
            Store.Order o = s.orders.get(s.prescriptions.get(visibleAudit(r).prescriptionId).orderId);
            Store.MedicalRecord rec = o == null ? null : s.records.get(o.medicalRecordId);
            return rec == null ? Http.okNull() : Http.ok(Views.record(s, rec));
        });
        srv.on("GET", oi + "prescription_audits/{id}/history_prescriptions/", r -> {
            Store.Prescription pr = s.prescriptions.get(visibleAudit(r).prescriptionId);
            return Http.page(prescriptionRows(pr.patientId, pr.orderId, false, pr.id), r, 20);
        });
        srv.on("GET", oi + "prescription_audits/{id}/related_prescriptions/", r -> {
            Store.Prescription pr = s.prescriptions.get(visibleAudit(r).prescriptionId);
            return Http.page(prescriptionRows(pr.patientId, pr.orderId, true, pr.id), r, 20);
        });
        srv.on("GET", oi + "prescription_audits/{id}/history_medical_records/", r -> {
            Store.Prescription pr = s.prescriptions.get(visibleAudit(r).prescriptionId);
            return Http.page(recordRows(pr.patientId, pr.orderId), r, 20);
        });

        srv.on("GET", oi + "consult_instrument/{id}/", this::instrument);
        srv.on("POST", oi + "consult_instrument/{id}/", r -> saveInstrument(r, false));
        srv.on("PUT", oi + "consult_instrument/{id}/", r -> saveInstrument(r, true));

        srv.on("GET", "api/v1/reservation/reservations", this::reservations);
        srv.on("GET", "api/v1/online-inquiry/ca/down_file/", this::downFile);
    }

    // -------------------------------------------------------------------------------- access

    private Store.Order ownOrder(Http.Req r, int id) {
        Store.Order o = s.orders.get(id);
        if (o == null || o.doctorId != r.user.id) {
            throw Http.error(400404, "订单不存在");
        }
        return o;
    }

    private static void requireDoctor(Http.Req r) {
        if (r.user.profession != 1) {
            throw Http.error(400403, "仅医生可以进行此操作");
        }
    }

    private static void requirePharmacist(Http.Req r) {
        if (r.user.profession != 2) {
            throw Http.error(400403, "仅药师可以进行此操作");
        }
    }

    private Store.MedicalRecord readableRecord(Http.Req r, int id) {
        Store.MedicalRecord rec = s.records.get(id);
        if (rec == null || (rec.doctorId != r.user.id && r.user.profession != 2
                && !(rec.signed && r.user.patients.containsKey(rec.patientId)))) {
            throw Http.error(400404, "病历不存在");
        }
        return rec;
    }

    private Store.Prescription readablePrescription(Http.Req r, int id) {
        Store.Prescription pr = s.prescriptions.get(id);
        boolean shared = pr != null && pr.status != 4
                && (r.user.profession == 2 || r.user.patients.containsKey(pr.patientId));
        if (pr == null || (pr.doctorId != r.user.id && !shared)) {
            throw Http.error(400404, "处方不存在");
        }
        return pr;
    }

    private Store.Prescription ownPrescription(Http.Req r) {
        Store.Prescription pr = s.prescriptions.get(r.paramInt("id"));
        if (pr == null || pr.doctorId != r.user.id) {
            throw Http.error(400404, "处方不存在");
        }
        return pr;
    }

    /** Pending audits are visible to every pharmacist, decided ones to the pharmacist who decided. */
    private Store.Audit visibleAudit(Http.Req r) {
        requirePharmacist(r);
        Store.Audit a = s.audits.get(r.paramInt("id"));
        if (a == null) {
            throw Http.error(400404, "审核记录不存在");
        }
        if (a.status != 1 && a.pharmacistId != r.user.id) {
            throw Http.error(400462, "该处方已被其他药师审核");
        }
        return a;
    }

    // -------------------------------------------------------------------------------- orders

    private List<JSONObject> orderRows(Http.Req r, Predicate<Store.Order> keep) {
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Order> all = new ArrayList<>(s.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Order o = all.get(i);
            if (o.doctorId == r.user.id && keep.test(o)) {
                rows.add(Views.order(s, o));
            }
        }
        return rows;
    }

    private Http.Reply ordersToday(Http.Req r) {
        String today = Store.today();
        return Http.page(orderRows(r, o -> o.status == 2 || o.status == 3 || o.createTime.startsWith(today)), r, 20);
    }

    private Http.Reply orders(Http.Req r) {
        String status = r.text("status");
        boolean eOnly = r.bool("is_e_order");
        return Http.page(orderRows(r, o -> {
            if (eOnly && !o.eOrder) {
                return false;
            }
            switch (status) {
                case "":
                    return true;
                case "1000":
                    return o.status == 2 || o.status == 3;
                case "9":
                    return o.status == 4 || o.status == 5 || o.status == 6 || o.status == 7;
                default:
                    return status.equals(String.valueOf(o.status));
            }
        }), r, 20);
    }

    private Http.Reply orderAction(Http.Req r) {
        Store.Order o = ownOrder(r, r.paramInt("id"));
        String action = r.text("action");
        Store.Patient p = s.patients.get(o.patientId);
        String identify;
        String title;
        switch (action) {
            case "receive":
                if (o.status != 2) {
                    throw Http.error(400116, "订单状态已变更，请刷新后重试");
                }
                o.status = 3;
                o.receiveTime = Store.now();
                identify = "inquiry_accept";
                title = "您已接诊" + p.name + "的" + Views.payTypeShow(o.orderType);
                break;
            case "refuse":
                if (o.status != 2) {
                    throw Http.error(400116, "订单状态已变更，请刷新后重试");
                }
                String cause = r.text("refuse_cause");
                if (cause.isEmpty()) {
                    throw Http.error(400100, "请选择或填写拒诊原因");
                }
                o.status = 4;
                o.refuseTime = Store.now();
                o.refuseCause = cause;
                identify = "inquiry_refuse";
                title = "您已拒绝" + p.name + "的" + Views.payTypeShow(o.orderType);
                break;
            case "finish":
                if (o.status != 3) {
                    throw Http.error(400116, "订单状态已变更，请刷新后重试");
                }
                if (o.orderType == 4) {
                    if (!o.instrumentSigned) {
                        throw Http.error(400115, "咨询文书尚未签署，暂时不能结束咨询");
                    }
                } else {
                    for (Store.Prescription pr : s.prescriptions.values()) {
                        if (pr.orderId == o.id && pr.status == 3) {
                            throw Http.error(400114, "存在审核不通过的处方，暂时不能结束该次问诊");
                        }
                    }
                    Store.MedicalRecord rec = s.records.get(o.medicalRecordId);
                    if (rec == null || !rec.signed) {
                        throw Http.error(400840, "请先填写并签署电子病历，再结束问诊");
                    }
                }
                o.status = 5;
                o.finishTime = Store.now();
                identify = "inquiry_finish";
                title = p.name + "的" + Views.payTypeShow(o.orderType) + "已结束";
                break;
            default:
                throw Http.error(400100, "未知的操作: " + action);
        }
        s.addMessage(o.doctorId, 1, identify, orderMessage(o, title));
        return Http.ok(Views.order(s, o));
    }

    JSONObject orderMessage(Store.Order o, String title) {
        Store.Patient p = s.patients.get(o.patientId);
        Store.User d = s.users.get(o.doctorId);
        JSONObject b = Views.obj();
        b.put("title", title);
        b.put("end", o.finishTime);
        b.put("service_type", o.orderType);
        b.put("order_id", o.id);
        b.put("order_no", o.orderNo);
        b.put("patient_name", p.name);
        b.put("doctor_name", d.name);
        b.put("payment", o.payment);
        b.put("create_time", o.createTime);
        b.put("cancel_cause", o.refuseCause);
        b.put("e_order", o.eOrder);
        return b;
    }

    private Http.Reply drugAdvice(Http.Req r) {
        Store.Order o = ownOrder(r, r.paramInt("id"));
        if (o.orderType != 4) {
            throw Http.error(400404, "该订单不是用药咨询");
        }
        return Http.ok(Views.order(s, o));
    }

    private Http.Reply preinquiry(Http.Req r) {
        Store.Order o = ownOrder(r, r.paramInt("id"));
        JSONObject q = o.preinquiry;
        JSONObject d = Views.obj();
        d.put("history_of_present_illness", q.containsKey("history_of_present_illness")
                ? q.getString("history_of_present_illness") : o.description);
        d.put("history_of_past_illness", q.containsKey("history_of_past_illness")
                ? q.getString("history_of_past_illness") : o.pastHistory);
        d.put("history_of_allergry", q.containsKey("history_of_allergry") ? q.getString("history_of_allergry") : o.allergy);
        d.put("menstruation_history", Views.nz(q.getString("menstruation_history")));
        d.put("chief_complaint", Views.nz(q.getString("chief_complaint")));
        JSONArray diag = q.getJSONArray("clinical_diagnosis");
        d.put("clinical_diagnosis", diag == null ? new JSONArray() : diag);
        JSONArray questions = new JSONArray();
        JSONArray given = q.getJSONArray("question");
        for (int i = 0; given != null && i < given.size(); i++) {
            JSONObject g = given.getJSONObject(i);
            JSONObject one = Views.obj();
            one.put("id", String.valueOf(i + 1));
            one.put("questionContent", Views.nz(g.getString("questionContent")));
            one.put("answerPopuContent", Views.nz(g.getString("answerPopuContent")));
            questions.add(one);
        }
        d.put("question", questions);
        return Http.ok(d);
    }

    private Http.Reply videoRecord(Http.Req r) {
        Store.Order o = ownOrder(r, r.intv("order_id", -1));
        JSONObject rec = Views.obj();
        rec.put("confr_id", r.text("confr_id"));
        rec.put("time", Store.now());
        o.videoRecords.add(rec);
        return Http.ok();
    }

    // ------------------------------------------------------------------------ medical records

    private static final String[] RECORD_FIELDS = {"chief_complaint", "history_of_present_illness", "history_of_past_illness",
            "history_of_allergry", "supplementary_examination", "clinical_diagnosis", "clinical_diagnosis_code", "medical_advice"};

    private Http.Reply createRecord(Http.Req r) {
        requireDoctor(r);
        Store.Order o = ownOrder(r, r.intv("inquiry_order_id", -1));
        if (o.medicalRecordId != 0) {
            throw Http.error(400131, "该订单已有病历");
        }
        Store.MedicalRecord rec = new Store.MedicalRecord();
        rec.orderId = o.id;
        rec.doctorId = r.user.id;
        rec.patientId = o.patientId;
        rec.createTime = Store.now();
        fillRecord(rec, o, r);
        rec.id = s.nextId();
        s.records.put(rec.id, rec);
        o.medicalRecordId = rec.id;
        return Http.ok(Views.record(s, rec));
    }

    private Http.Reply updateRecord(Http.Req r) {
        requireDoctor(r);
        Store.MedicalRecord rec = s.records.get(r.paramInt("id"));
        if (rec == null || rec.doctorId != r.user.id) {
            throw Http.error(400404, "病历不存在");
        }
        if (rec.signed) {
            throw Http.error(400132, "病历已签名，不可修改");
        }
        fillRecord(rec, s.orders.get(rec.orderId), r);
        return Http.ok(Views.record(s, rec));
    }

    private void fillRecord(Store.MedicalRecord rec, Store.Order o, Http.Req r) {
        if (o.status != 3) {
            throw Http.error(400130, "仅咨询中的订单可以书写病历");
        }
        JSONObject f = new JSONObject();
        for (String k : RECORD_FIELDS) {
            f.put(k, r.text(k));
        }
        boolean sign = r.bool("is_sign");
        if (sign) {
            if (f.getString("chief_complaint").isEmpty()) {
                throw Http.error(400100, "请填写主诉");
            }
            if (f.getString("clinical_diagnosis").isEmpty()) {
                throw Http.error(400100, "请选择诊断");
            }
            UserApi.checkCa(r.user, r.text("ca_password"));
        }
        rec.fields.clear();
        rec.fields.putAll(f);
        rec.diagnosisType = r.intv("clinical_diagnosis_type", 11);
        rec.treat = r.bool("is_treat");
        rec.allergy = r.bool("is_allergry");
        if (sign) {
            rec.signed = true;
            rec.signTime = Store.now();
            JSONObject b = orderMessage(o, "电子病历已签署");
            b.put("diagnose", f.getString("clinical_diagnosis"));
            s.addMessage(o.doctorId, 5, "electronic_medical_records", b);
        }
    }

    private List<JSONObject> recordRows(int patientId, int excludeOrderId) {
        List<JSONObject> rows = new ArrayList<>();
        List<Store.MedicalRecord> all = new ArrayList<>(s.records.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.MedicalRecord rec = all.get(i);
            if (rec.patientId == patientId && rec.signed && rec.orderId != excludeOrderId) {
                JSONObject d = Views.obj();
                d.put("id", rec.id);
                d.put("medical_record_id", rec.id);
                d.put("clinical_time", rec.createTime);
                d.put("clinical_diagnosis", Views.nz(rec.fields.getString("clinical_diagnosis")));
                rows.add(d);
            }
        }
        return rows;
    }

    // -------------------------------------------------------------------------- prescriptions

    /** Signed prescriptions of a patient: of one order (related) or of the other orders (history). */
    private List<JSONObject> prescriptionRows(int patientId, int orderId, boolean sameOrder, int excludeId) {
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Prescription> all = new ArrayList<>(s.prescriptions.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Prescription pr = all.get(i);
            if (pr.patientId == patientId && pr.status != 4 && pr.id != excludeId && (pr.orderId == orderId) == sameOrder) {
                rows.add(Views.prescriptionRow(pr));
            }
        }
        return rows;
    }

    private Http.Reply prescriptionList(Http.Req r) {
        Store.Order o = ownOrder(r, r.intv("order_id", -1));
        JSONArray west = new JSONArray();
        JSONArray east = new JSONArray();
        List<Store.Prescription> all = new ArrayList<>(s.prescriptions.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Prescription pr = all.get(i);
            if (pr.orderId == o.id) {
                (pr.category == 2 ? east : west).add(Views.prescriptionRow(pr));
            }
        }
        JSONObject d = Views.obj();
        d.put("west", west);
        d.put("east", east);
        return Http.ok(d);
    }

    private Http.Reply savePrescription(Http.Req r, Store.Prescription existing) {
        requireDoctor(r);
        if (existing != null && existing.status != 4 && existing.status != 3) {
            throw Http.error(400141, "处方审核中或已通过，不可修改");
        }
        int orderId = existing != null ? existing.orderId : r.intv("order_id", -1);
        Store.Order o = ownOrder(r, orderId);
        if (o.status != 3) {
            throw Http.error(400140, "仅咨询中的订单可以开具处方");
        }
        int category = r.intv("prescription_category", existing == null ? 0 : existing.category);
        if (category != 1 && category != 2) {
            throw Http.error(400100, "处方类别错误");
        }
        String diagnosis = r.text("clinical_diagnosis");
        if (diagnosis.isEmpty()) {
            throw Http.error(400100, "请选择诊断");
        }
        JSONArray items = r.arrayField("drugs");
        if (items.isEmpty()) {
            throw Http.error(400100, "请添加药品");
        }
        List<JSONObject> drugs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject drug = s.dicts.find("drugs", "drug_id", it.getString("drug_id"));
            if (drug == null || drug.getIntValue("category") != (category == 1 ? 1 : 3)) {
                throw Http.error(400142, "药品不存在或不属于该处方类别: " + it.getString("drug_id"));
            }
            if (Views.money(it.getString("number")) <= 0 && it.getDoubleValue("dose_total") <= 0) {
                throw Http.error(400100, drug.getString("name") + "的用量不能为0");
            }
            drugs.add(it.clone());
        }
        boolean sign = r.bool("is_sign");
        if (sign) {
            UserApi.checkCa(r.user, r.text("ca_password"));
        }
        Store.Prescription pr = existing;
        if (pr == null) {
            pr = new Store.Prescription();
            pr.id = s.nextId();
            pr.orderId = o.id;
            pr.doctorId = r.user.id;
            pr.patientId = o.patientId;
            pr.createTime = Store.now();
            s.prescriptions.put(pr.id, pr);
        }
        pr.category = category;
        pr.type = r.intv("prescription_type", pr.type);
        pr.diagnosis = diagnosis;
        pr.diagnosisCode = r.text("clinical_diagnosis_code");
        pr.diagnosisType = r.intv("clinical_diagnosis_type", pr.diagnosisType == 0 ? 11 : pr.diagnosisType);
        pr.remark = r.text("remark");
        pr.drugs = drugs;
        if (sign) {
            pr.status = 1;
            pr.unpassReason = "";
            pr.signTime = Store.now();
            Store.Audit a = new Store.Audit();
            a.id = s.nextId();
            a.prescriptionId = pr.id;
            a.createTime = Store.now();
            s.audits.put(a.id, a);
            pr.auditId = a.id;
            for (Store.User u : s.users.values()) {
                if (u.profession == 2) {
                    JSONObject b = orderMessage(o, "新的处方待审核");
                    b.put("diagnose", diagnosis);
                    b.put("doctor_name", r.user.name);
                    s.addMessage(u.id, 5, "electronic_prescription", b);
                }
            }
        } else {
            pr.status = 4;
        }
        JSONObject d = Views.obj();
        d.put("prescription_id", String.valueOf(pr.id));
        d.put("prescription_name", category == 2 ? "中药处方" : "西药/中成药处方");
        d.put("doctor_id", String.valueOf(r.user.id));
        return Http.ok(d);
    }

    private Http.Reply auditList(Http.Req r) {
        requirePharmacist(r);
        String status = r.text("status");
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Audit> all = new ArrayList<>(s.audits.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Audit a = all.get(i);
            if (a.status != 1 && a.pharmacistId != r.user.id) {
                continue;
            }
            boolean keep = status.isEmpty() || status.equals(String.valueOf(a.status))
                    || (status.equals("9") && a.status != 1);
            if (!keep) {
                continue;
            }
            Store.Prescription pr = s.prescriptions.get(a.prescriptionId);
            Store.Patient p = s.patients.get(pr.patientId);
            Store.User doctor = s.users.get(pr.doctorId);
            JSONObject d = Views.obj();
            d.put("audit_id", a.id);
            d.put("prescription_id", pr.id);
            d.put("patient_name", p.name);
            d.put("patient_gender", p.gender);
            d.put("patient_age", Views.age(p.birthDate));
            d.put("patient_portrait", p.portrait);
            d.put("status", a.status);
            d.put("prescription_ctime", a.createTime);
            d.put("clinical_diagnosis", pr.diagnosis);
            d.put("doctor_name", doctor.name);
            d.put("prescription_category", pr.category);
            rows.add(d);
        }
        return Http.page(rows, r, 20);
    }

    private Http.Reply audit(Http.Req r) {
        Store.Audit a = visibleAudit(r);
        if (a.status != 1) {
            throw Http.error(400150, "该处方已审核");
        }
        Store.Prescription pr = s.prescriptions.get(a.prescriptionId);
        int status = r.intv("status", 0);
        if (status == 2) {
            UserApi.checkCa(r.user, r.text("ca_password"));
            pr.unpassReason = "";
        } else if (status == 3) {
            String reason = r.text("unpass_reason");
            if (reason.isEmpty()) {
                throw Http.error(400100, "请填写审核不通过的原因");
            }
            pr.unpassReason = reason;
        } else {
            throw Http.error(400100, "审核结果错误");
        }
        a.status = status;
        a.pharmacistId = r.user.id;
        a.unpassReason = pr.unpassReason;
        a.auditTime = Store.now();
        pr.status = status;
        pr.pharmacistId = r.user.id;
        Store.Order o = s.orders.get(pr.orderId);
        JSONObject b = orderMessage(o, status == 2 ? "处方审核通过" : "处方审核未通过");
        b.put("diagnose", pr.diagnosis);
        b.put("prescription_time", pr.signTime);
        b.put("result", status == 2 ? "审核通过" : "审核不通过");
        b.put("unpass_reason", pr.unpassReason);
        b.put("end", a.auditTime);
        // The app opens the prescription named by this message's order_id.
        b.put("order_id", pr.id);
        s.addMessage(pr.doctorId, 8, status == 2 ? "electronic_prescription_apply_pass" : "electronic_prescription_apply_unpass", b);
        JSONObject d = Views.obj();
        d.put("prescription_status", pr.status);
        d.put("prescription_id", pr.id);
        return Http.ok(d);
    }

    // ---------------------------------------------------------------------- consult instrument

    private Store.Order consultOrder(Http.Req r) {
        requirePharmacist(r);
        Store.Order o = ownOrder(r, r.paramInt("id"));
        if (o.orderType != 4) {
            throw Http.error(400404, "该订单不是用药咨询");
        }
        return o;
    }

    private Http.Reply instrument(Http.Req r) {
        Store.Order o = consultOrder(r);
        JSONObject d = Views.obj();
        d.put("consult_time", o.receiveTime.isEmpty() ? o.createTime : o.receiveTime);
        d.put("pharmacist_advice", o.advice);
        d.put("order_status", o.status);
        d.put("description", o.description);
        d.put("sign_time", o.instrumentSignTime);
        d.put("is_sign", o.instrumentSigned);
        d.put("pictures", new ArrayList<>(o.pictures));
        return Http.ok(d);
    }

    private Http.Reply saveInstrument(Http.Req r, boolean sign) {
        Store.Order o = consultOrder(r);
        if (o.status != 3) {
            throw Http.error(400160, "仅咨询中的订单可以填写咨询文书");
        }
        if (o.instrumentSigned) {
            throw Http.error(400161, "咨询文书已签署，不可修改");
        }
        String advice = r.text("pharmacist_advice");
        if (advice.isEmpty()) {
            throw Http.error(400100, "请填写用药建议");
        }
        if (sign) {
            UserApi.checkCa(r.user, r.text("ca_password"));
        }
        o.advice = advice;
        if (sign) {
            o.instrumentSigned = true;
            o.instrumentSignTime = Store.now();
        }
        return Http.ok();
    }

    // ---------------------------------------------------------------------------- reservations

    private Http.Reply reservations(Http.Req r) {
        String type = r.text("reservation_type");
        Store.User u = r.user;
        JSONObject du = Views.user(s, u);
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Reservation> all = new ArrayList<>(s.reservations.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Reservation rv = all.get(i);
            if (rv.doctorId != u.id || (!type.isEmpty() && !type.equals(String.valueOf(rv.type)))) {
                continue;
            }
            rows.add(reservation(rv, du));
        }
        return Http.page(rows, r, 20);
    }

    JSONObject reservation(Store.Reservation rv, JSONObject doctor) {
        Store.Patient p = s.patients.get(rv.patientId);
        JSONObject d = Views.obj();
        d.put("id", rv.id);
        d.put("reservation_type", rv.type);
        d.put("reservation_type_show", rv.type == 2 ? "专家号" : "普通号");
        d.put("price", rv.price);
        d.put("status", rv.status);
        d.put("status_show", rv.status == 2 ? "已取消" : "已预约");
        d.put("order_no", rv.orderNo);
        d.put("payment_time", rv.paymentTime);
        d.put("create_time", rv.createTime);
        JSONObject pi = Views.obj();
        pi.put("portrait", p.portrait);
        pi.put("patient_name", p.name);
        pi.put("patient_id_card", p.idCard);
        pi.put("gender_show", Views.genderShow(p.gender));
        pi.put("age", Views.age(p.birthDate));
        pi.put("gender", p.gender);
        d.put("patient_info", pi);
        JSONObject di = Views.obj();
        di.put("portrait", doctor.getString("portrait"));
        di.put("hospital_name", doctor.getString("hospital_name"));
        di.put("title_show", doctor.getString("title_show"));
        di.put("clinical_department_show", doctor.getString("clinical_department"));
        di.put("doctor_name", doctor.getString("name"));
        di.put("date", rv.date);
        di.put("start", rv.start);
        di.put("stop", rv.stop);
        d.put("doctor_info", di);
        return d;
    }

    // ------------------------------------------------------------------------------ documents

    private Http.Reply downFile(Http.Req r) {
        int type = r.intv("situation_type", 0);
        int id = r.intv("object_id", -1);
        List<String> lines = new ArrayList<>();
        String name;
        if (type == 2) {
            Store.Prescription pr = readablePrescription(r, id);
            if (pr.status != 2) {
                throw Http.error(400170, "处方尚未审核通过");
            }
            Store.Order o = s.orders.get(pr.orderId);
            lines.addAll(Arrays.asList("Electronic prescription #" + pr.id, "Order: " + o.orderNo,
                    "Patient id: " + pr.patientId, "Doctor id: " + pr.doctorId + "  Pharmacist id: " + pr.pharmacistId,
                    "Diagnosis code: " + pr.diagnosisCode, "Signed: " + pr.signTime, "Drugs:"));
            for (JSONObject it : pr.drugs) {
                lines.add("  drug " + it.getString("drug_id") + " x " + it.getString("number") + "  total "
                        + it.getString("dose_total") + "  days " + Views.nz(it.getString("days_of_medication")));
            }
            name = "prescription-" + pr.id + ".pdf";
        } else if (type == 1) {
            Store.MedicalRecord rec = readableRecord(r, id);
            if (!rec.signed) {
                throw Http.error(400170, "病历尚未签署");
            }
            lines.addAll(Arrays.asList("Medical record #" + rec.id, "Order id: " + rec.orderId, "Patient id: " + rec.patientId,
                    "Doctor id: " + rec.doctorId, "Diagnosis code: " + Views.nz(rec.fields.getString("clinical_diagnosis_code")),
                    "Signed: " + rec.signTime));
            name = "medical-record-" + rec.id + ".pdf";
        } else if (type == 3) {
            Store.Order o = ownOrder(r, id);
            if (!o.instrumentSigned) {
                throw Http.error(400170, "咨询文书尚未签署");
            }
            lines.addAll(Arrays.asList("Consult instrument of order " + o.orderNo, "Patient id: " + o.patientId,
                    "Pharmacist id: " + o.doctorId, "Signed: " + o.instrumentSignTime));
            name = "consult-instrument-" + o.id + ".pdf";
        } else {
            throw Http.error(400100, "文书类型错误");
        }
        Store.Upload up = WorkApi.saveUpload(s, r.user.id, name, "application/pdf", Media.pdf(lines), "document");
        return Http.ok(UserApi.one("file_path", WorkApi.uploadUrl(s, up)));
    }
}
