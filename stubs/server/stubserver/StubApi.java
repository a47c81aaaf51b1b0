// Stand-in for the app's backend (replacement server): the endpoints under /stub/ that do what the
// doctor's app cannot - patients register and book (consultation, medication consultation,
// renewal, reservation), an administrator decides verifications and content reviews, the CA pages
// certify - and the IM relay the chat SDK stand-in talks to (login, send, poll, history).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class StubApi {

    private final Store s;

    StubApi(Store s) {
        this.s = s;
    }

    void register(StubServer srv) {
        srv.open("POST", "stub/patients/register", this::registerPatient);
        srv.open("GET", "stub/doctors", this::doctors);
        srv.open("POST", "stub/orders", this::bookConsultation);
        srv.open("POST", "stub/medication_consultations", this::bookMedicationConsultation);
        srv.open("POST", "stub/renewals", this::bookRenewal);
        srv.open("POST", "stub/orders/{id}/refund", this::refund);
        srv.open("POST", "stub/reservations", this::reserve);
        srv.open("POST", "stub/admin/verifications/{id}", this::decideVerification);
        srv.open("POST", "stub/admin/contents/{id}", this::reviewContent);
        srv.open("GET", "stub/ca/certify", r -> {
            caUser(r).certified = true;
            return Http.Reply.redirect("https://www.baidu.com/?result=1");
        });
        srv.open("GET", "stub/ca/collect", r -> {
            caUser(r).signCollected = true;
            return Http.Reply.redirect("http://www.sign-redirect.example/?result=1");
        });
        srv.open("POST", "stub/im/login", this::imLogin);
        srv.open("POST", "stub/im/send", this::imSend);
        srv.open("GET", "stub/im/poll", this::imPoll);
        srv.open("GET", "stub/im/history", r -> {
            JSONArray a = new JSONArray();
            for (Store.ImMessage m : s.imHistory(r.need("user", "user"), r.need("peer", "peer"))) {
                a.add(message(m));
            }
            return Http.ok(a);
        });
    }

    // -------------------------------------------------------------------------------- patients

    private Http.Reply registerPatient(Http.Req r) {
        String phone = r.text("phone");
        if (!UserApi.PHONE.matcher(phone).matches()) {
            throw Http.error(400006, "手机号格式错误");
        }
        String name = r.need("name", "姓名");
        Store.Patient p = s.patientByPhone(phone);
        if (p != null && p.registered) {
            throw Http.error(400010, "该手机号已注册");
        }
        int gender = r.intv("gender", 0);
        if (gender != 1 && gender != 2) {
            throw Http.error(400100, "请选择性别");
        }
        String birth = r.text("birth_date");
        if (!birth.isEmpty()) {
            Views.checkDate(birth);
        }
        if (p == null) {
            p = s.newPatient(name, phone, gender, birth);
        }
        p.name = name;
        p.gender = gender;
        p.birthDate = birth;
        p.registered = true;
        p.idCard = r.text("id_card");
        p.height = r.text("height");
        p.weight = r.text("weight");
        p.allergy = r.text("history_of_allergry");
        p.pastHistory = r.text("past_history");
        p.portrait = r.text("portrait");
        return Http.ok(patient(p));
    }

    private static JSONObject patient(Store.Patient p) {
        JSONObject d = Views.obj();
        d.put("patient_id", p.id);
        d.put("name", p.name);
        d.put("phone", p.phone);
        d.put("gender", p.gender);
        d.put("birth_date", p.birthDate);
        d.put("uniform_id", p.uniformId);
        d.put("im_password", p.imPassword);
        return d;
    }

    private Http.Reply doctors(Http.Req r) {
        JSONArray a = new JSONArray();
        for (Store.User u : s.users.values()) {
            JSONObject d = Views.obj();
            d.put("id", u.id);
            d.put("name", u.name);
            d.put("profession", u.profession);
            d.put("uniform_id", u.uniformId);
            d.put("is_qualification", u.qualified);
            JSONArray services = new JSONArray();
            for (Store.Service sv : u.services.values()) {
                JSONObject o = Views.obj();
                o.put("service", sv.service);
                o.put("is_on", sv.on);
                o.put("price", sv.price);
                services.add(o);
            }
            d.put("services", services);
            a.add(d);
        }
        return Http.ok(a);
    }

    private Store.Patient registeredPatient(Http.Req r) {
        Store.Patient p = s.patients.get(r.intv("patient_id", -1));
        if (p == null || !p.registered) {
            throw Http.error(400404, "患者不存在或未注册");
        }
        return p;
    }

    private Store.User provider(Http.Req r, String field, int profession) {
        Store.User u = s.users.get(r.intv(field, -1));
        if (u == null || u.profession != profession) {
            throw Http.error(400404, profession == 2 ? "药师不存在" : "医生不存在");
        }
        return u;
    }

    private Store.Order newOrder(Http.Req r, Store.User doctor, Store.Patient p, String service, int orderType, int inquiryType) {
        Store.Service sv = doctor.services.get(service);
        if (sv == null || !sv.on) {
            throw Http.error(400210, doctor.name + "未开通" + (sv == null ? service : sv.title) + "服务");
        }
        Store.Order o = new Store.Order();
        o.id = s.nextId();
        o.orderNo = "IO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.doctorId = doctor.id;
        o.patientId = p.id;
        o.orderType = orderType;
        o.inquiryType = inquiryType;
        o.status = 2;
        o.eOrder = r.bool("is_e_order");
        o.payment = sv.price;
        o.createTime = Store.now();
        o.paymentTime = o.createTime;
        o.description = r.text("description");
        for (Object pic : r.arrayField("pictures")) {
            o.pictures.add(String.valueOf(pic));
        }
        o.height = r.text("height").isEmpty() ? p.height : r.text("height");
        o.weight = r.text("weight").isEmpty() ? p.weight : r.text("weight");
        o.allergy = r.has("history_of_allergry") ? r.text("history_of_allergry") : p.allergy;
        o.pastHistory = r.has("past_history") ? r.text("past_history") : p.pastHistory;
        JSONObject pre = r.obj().getJSONObject("preinquiry");
        if (pre != null) {
            o.preinquiry = pre;
        }
        for (String k : new String[]{"last_treatment", "hospital_name", "clinical_department", "diagnose"}) {
            o.treatment.put(k, r.text(k));
        }
        s.orders.put(o.id, o);
        PatientApi.ensureLink(doctor, p);
        return o;
    }

    private void notifyNewOrder(Store.Order o, int classification, String identify, String title) {
        JSONObject b = new ClinicApi(s).orderMessage(o, title);
        s.addMessage(o.doctorId, classification, identify, b);
    }

    private Http.Reply bookConsultation(Http.Req r) {
        Store.Patient p = registeredPatient(r);
        Store.User doctor = provider(r, "doctor_id", 1);
        int inquiry = r.intv("inquiry_type", 1);
        if (inquiry != 1 && inquiry != 2) {
            throw Http.error(400100, "问诊类型错误");
        }
        if (r.text("description").isEmpty()) {
            throw Http.error(400100, "请描述病情");
        }
        Store.Order o = newOrder(r, doctor, p, inquiry == 2 ? "video_diagnose" : "text_diagnose", inquiry, inquiry);
        notifyNewOrder(o, 3, "inquiry_order_create", "您有新的" + Views.payTypeShow(o.orderType) + "订单");
        return Http.ok(Views.order(s, o));
    }

    private Http.Reply bookMedicationConsultation(Http.Req r) {
        Store.Patient p = registeredPatient(r);
        Store.User pharmacist = provider(r, "pharmacist_id", 2);
        if (r.text("description").isEmpty()) {
            throw Http.error(400100, "请描述用药问题");
        }
        JSONObject prev = previousPrescription(r, p, false);
        Store.Order o = newOrder(r, pharmacist, p, "medi_consult", 4, 1);
        o.prevPrescription = prev;
        notifyNewOrder(o, 4, "consult_create", "您有新的用药咨询订单");
        return Http.ok(Views.order(s, o));
    }

    private Http.Reply bookRenewal(Http.Req r) {
        Store.Patient p = registeredPatient(r);
        Store.User doctor = provider(r, "doctor_id", 1);
        JSONObject prev = previousPrescription(r, p, true);
        Store.Order o = newOrder(r, doctor, p, "chronic_prescription", 5, 3);
        o.prevPrescription = prev;
        o.continueReason = r.text("continue_prescription_reason");
        if (o.description.isEmpty()) {
            o.description = o.continueReason;
        }
        notifyNewOrder(o, 3, "inquiry_order_create", "您有新的慢病续方订单");
        return Http.ok(Views.order(s, o));
    }

    /** The prescription a renewal or consultation is about: a stored one, or drug lines the patient lists. */
    private JSONObject previousPrescription(Http.Req r, Store.Patient p, boolean required) {
        int id = r.intv("prescription_id", 0);
        if (id != 0) {
            Store.Prescription pr = s.prescriptions.get(id);
            if (pr == null || pr.patientId != p.id || pr.status != 2) {
                throw Http.error(400404, "处方不存在或未审核通过");
            }
            return Views.prescriptionSummary(s, pr);
        }
        JSONArray drugs = r.arrayField("drugs");
        if (drugs.isEmpty()) {
            if (required) {
                throw Http.error(400100, "请选择需要续方的处方或药品");
            }
            return null;
        }
        JSONArray lines = new JSONArray();
        int category = 1;
        for (int i = 0; i < drugs.size(); i++) {
            JSONObject it = drugs.getJSONObject(i);
            JSONObject drug = s.dicts.find("drugs", "drug_id", it.getString("drug_id"));
            if (drug == null) {
                throw Http.error(400142, "药品不存在: " + it.getString("drug_id"));
            }
            category = drug.getIntValue("category") == 3 ? 2 : 1;
            lines.add(Views.summaryLine(s, it, category));
        }
        JSONObject d = Views.emptyPrevPrescription();
        d.put("clinical_diagnosis", r.text("clinical_diagnosis"));
        d.put("clinical_department", r.text("clinical_department"));
        d.put("doctor_name", r.text("doctor_name"));
        d.put("create_time", r.text("prescription_time"));
        d.put("drugs_type", String.valueOf(category));
        d.put("types", category);
        d.put("prescription_info", lines);
        return d;
    }

    private Http.Reply refund(Http.Req r) {
        Store.Order o = s.orders.get(r.paramInt("id"));
        if (o == null) {
            throw Http.error(400404, "订单不存在");
        }
        if (o.status != 2) {
            throw Http.error(400116, "当前订单状态不可退款");
        }
        o.status = 6;
        o.refundTime = Store.now();
        o.refundCause = r.text("refund_cause").isEmpty() ? "患者申请退款" : r.text("refund_cause");
        return Http.ok(Views.order(s, o));
    }

    private Http.Reply reserve(Http.Req r) {
        Store.Patient p = registeredPatient(r);
        Store.User doctor = provider(r, "doctor_id", 1);
        int type = r.intv("reservation_type", 1);
        if (type != 1 && type != 2) {
            throw Http.error(400100, "号别错误");
        }
        Store.Reservation rv = new Store.Reservation();
        int slotId = r.intv("timeslot_id", 0);
        if (slotId != 0) {
            Object[] found = findSlot(doctor, slotId);
            Store.Slot sl = (Store.Slot) found[1];
            int taken = 0;
            for (Store.Reservation other : s.reservations.values()) {
                if (other.timeslotId == slotId && other.status == 1) {
                    taken++;
                }
            }
            if (taken >= sl.sourceNum) {
                throw Http.error(400220, "该时段号源已约满");
            }
            rv.timeslotId = slotId;
            rv.date = (String) found[0];
            rv.start = sl.start;
            rv.stop = sl.end;
        } else {
            rv.date = r.need("date", "预约日期");
            Views.checkDate(rv.date);
            rv.start = r.need("start", "开始时间");
            rv.stop = r.need("stop", "结束时间");
        }
        rv.id = s.nextId();
        rv.orderNo = "RS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + rv.id;
        rv.doctorId = doctor.id;
        rv.patientId = p.id;
        rv.type = type;
        rv.price = r.text("price").isEmpty() ? (type == 2 ? "30.00" : "10.00") : Views.money(Views.money(r.text("price")));
        rv.createTime = Store.now();
        rv.paymentTime = rv.createTime;
        s.reservations.put(rv.id, rv);
        PatientApi.ensureLink(doctor, p);
        JSONObject b = Views.obj();
        b.put("title", "您有新的预约挂号");
        b.put("end", "");
        b.put("service_type", 3);
        b.put("order_id", rv.id);
        b.put("order_no", rv.orderNo);
        b.put("patient_name", p.name);
        b.put("doctor_name", doctor.name);
        b.put("payment", rv.price);
        b.put("source_time_slot", rv.date + " " + rv.start + "-" + rv.stop);
        b.put("cancel_cause", "");
        s.addMessage(doctor.id, 2, "reservation_create", b);
        return Http.ok(new ClinicApi(s).reservation(rv, Views.user(s, doctor)));
    }

    /** {date, slot} of a slot in the doctor's committed schedule. */
    private static Object[] findSlot(Store.User doctor, int slotId) {
        for (Store.Week w : doctor.weeks.values()) {
            if (!w.commit) {
                continue;
            }
            for (Map.Entry<String, List<Store.Slot>> e : w.days.entrySet()) {
                for (Store.Slot sl : e.getValue()) {
                    if (sl.id == slotId) {
                        return new Object[]{e.getKey(), sl};
                    }
                }
            }
        }
        throw Http.error(400404, "该时段不存在或未开放预约");
    }

    // ----------------------------------------------------------------------------------- admin

    private Http.Reply decideVerification(Http.Req r) {
        Store.Verification v = s.verifications.get(r.paramInt("id"));
        if (v == null) {
            throw Http.error(400404, "认证资料不存在");
        }
        boolean pass = r.bool("pass");
        String reason = r.text("unpass_reason");
        if (!pass && reason.isEmpty()) {
            throw Http.error(400100, "请填写不通过原因");
        }
        UserApi api = new UserApi(s);
        api.decideVerification(v, pass, reason);
        return Http.ok(api.verification(v));
    }

    private Http.Reply reviewContent(Http.Req r) {
        Store.Content c = s.contents.get(r.param("id"));
        if (c == null) {
            throw Http.error(400404, "内容不存在");
        }
        boolean pass = r.bool("pass");
        String reason = r.text("unpass_reason");
        if (!pass && reason.isEmpty()) {
            throw Http.error(400100, "请填写不通过原因");
        }
        WorkApi api = new WorkApi(s);
        api.review(c, pass, reason);
        return Http.ok(api.content(c, true));
    }

    private Store.User caUser(Http.Req r) {
        Store.User u = s.users.get(r.intv("user", -1));
        if (u == null) {
            throw Http.error(400404, "用户不存在");
        }
        return u;
    }

    // -------------------------------------------------------------------------------------- IM

    static JSONObject message(Store.ImMessage m) {
        JSONObject d = Views.obj();
        d.put("msgId", m.msgId);
        d.put("from", m.from);
        d.put("to", m.to);
        d.put("type", m.type);
        d.put("text", m.text);
        d.put("event", m.event);
        d.put("params", m.params);
        d.put("attrs", m.attrs);
        d.put("time", m.time);
        return d;
    }

    private Http.Reply imLogin(Http.Req r) {
        String username = r.need("username", "username");
        String expected = s.imPasswordOf(username);
        if (expected == null || !expected.equals(r.text("password"))) {
            throw Http.error(400300, "IM账号或密码错误");
        }
        for (Store.ImSession old : s.imSessions.values()) {
            if (old.username.equals(username)) {
                old.kicked = true;
            }
        }
        Store.ImSession ses = new Store.ImSession();
        ses.session = s.randomHex(16);
        ses.username = username;
        s.imSessions.put(ses.session, ses);
        JSONObject d = UserApi.one("session", ses.session);
        d.put("username", username);
        return Http.ok(d);
    }

    private Http.Reply imSend(Http.Req r) {
        String from;
        String session = r.text("session");
        if (!session.isEmpty()) {
            Store.ImSession ses = s.imSessions.get(session);
            if (ses == null || ses.kicked) {
                throw Http.error(400301, "IM会话已失效，请重新登录");
            }
            from = ses.username;
        } else {
            from = r.text("from");
            if (s.patientByUniform(from) == null) {
                throw Http.error(400302, "缺少IM会话");
            }
        }
        String to = r.need("to", "接收方");
        if (s.imPasswordOf(to) == null) {
            throw Http.error(400303, "接收方不存在: " + to);
        }
        String type = r.text("type").isEmpty() ? "txt" : r.text("type");
        if (!type.equals("txt") && !type.equals("custom") && !type.equals("cmd")) {
            throw Http.error(400100, "消息类型错误: " + type);
        }
        Store.ImMessage m = new Store.ImMessage();
        m.msgId = "msg" + s.nextId();
        m.from = from;
        m.to = to;
        m.type = type;
        m.text = r.text("text");
        m.event = r.text("event");
        JSONObject params = r.obj().getJSONObject("params");
        JSONObject attrs = r.obj().getJSONObject("attrs");
        m.params = params == null ? new JSONObject() : params;
        m.attrs = attrs == null ? new JSONObject() : attrs;
        m.time = System.currentTimeMillis();
        s.imMessages.add(m);
        JSONObject d = UserApi.one("msgId", m.msgId);
        d.put("time", m.time);
        return Http.ok(d);
    }

    private Http.Reply imPoll(Http.Req r) {
        Store.ImSession ses = s.imSessions.get(r.need("session", "session"));
        if (ses == null) {
            throw Http.error(400301, "IM会话已失效，请重新登录");
        }
        JSONObject d = Views.obj();
        d.put("kicked", ses.kicked);
        JSONArray out = new JSONArray();
        if (!ses.kicked) {
            List<Store.ImMessage> inbox = new ArrayList<>();
            for (Store.ImMessage m : s.imMessages) {
                if (m.to.equals(ses.username)) {
                    inbox.add(m);
                }
            }
            Integer done = s.imDelivered.get(ses.username);
            for (int i = done == null ? 0 : done; i < inbox.size(); i++) {
                out.add(message(inbox.get(i)));
            }
            s.imDelivered.put(ses.username, inbox.size());
        }
        d.put("messages", out);
        return Http.ok(d);
    }
}
