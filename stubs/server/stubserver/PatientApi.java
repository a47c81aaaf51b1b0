// Stand-in for the app's backend (replacement server): the doctor's patients, patient groups
// (ordered, 未分组 implicit), special attention, invitations by SMS, notes (remarks) and the
// patient-centric prescription / medical-record histories.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class PatientApi {

    static final String UNGROUPED = "未分组";

    private final Store s;

    PatientApi(Store s) {
        this.s = s;
    }

    void register(StubServer srv) {
        String pa = "api/v1/patient/";
        srv.on("GET", pa + "patients/", this::groupedPatients);
        srv.on("POST", pa + "patients/", this::addPatient);
        srv.on("GET", pa + "patients/no_group/", this::search);
        srv.on("GET", pa + "patients/attention/", this::attention);
        srv.on("GET", pa + "patients/{id}/", this::patientInfo);
        srv.on("PUT", pa + "patients/{id}/change_attention/", r -> {
            link(r, r.paramInt("id")).attention = r.bool("is_attention");
            return Http.ok();
        });
        srv.on("PUT", pa + "patients/{id}/change_group/", r -> {
            Store.PatientLink l = link(r, r.paramInt("id"));
            l.groupId = checkGroup(r.user, r.intv("group_id", 0));
            return Http.ok();
        });
        srv.on("POST", pa + "patients/{id}/send_sms/", this::invite);
        srv.on("GET", pa + "patients/{id}/platrp/", this::prescriptionHistory);
        srv.on("GET", pa + "patients/{id}/platemr/", this::recordHistory);

        srv.on("GET", pa + "groups/", this::groups);
        srv.on("POST", pa + "groups/", this::addGroup);
        srv.on("PUT", pa + "groups/{id}/", this::editGroup);
        srv.on("DELETE", pa + "groups/{id}/", this::deleteGroup);
        srv.on("POST", pa + "groups/adjust_order/", this::adjustOrder);

        srv.on("GET", pa + "remarks/", this::remarks);
        srv.on("POST", pa + "remarks/", this::addRemark);
        srv.on("GET", pa + "remarks/{id}/", r -> Http.ok(remark(ownRemark(r))));
        srv.on("PUT", pa + "remarks/{id}/", this::editRemark);
        srv.on("DELETE", pa + "remarks/{id}/", r -> {
            s.remarks.remove(ownRemark(r).id);
            return Http.ok();
        });
    }

    private Store.PatientLink link(Http.Req r, int patientId) {
        Store.PatientLink l = r.user.patients.get(patientId);
        if (l == null) {
            throw Http.error(400404, "患者不存在");
        }
        return l;
    }

    /** Adds a patient to a doctor's list (used when a patient books with the doctor too). */
    static Store.PatientLink ensureLink(Store.User doctor, Store.Patient p) {
        Store.PatientLink l = doctor.patients.get(p.id);
        if (l == null) {
            l = new Store.PatientLink();
            l.patientId = p.id;
            l.createTime = Store.now();
            doctor.patients.put(p.id, l);
        }
        return l;
    }

    private static int checkGroup(Store.User u, int groupId) {
        if (groupId == 0) {
            return 0;
        }
        for (Store.Group g : u.groups) {
            if (g.id == groupId) {
                return groupId;
            }
        }
        throw Http.error(400404, "分组不存在");
    }

    // ------------------------------------------------------------------------------- patients

    private Http.Reply groupedPatients(Http.Req r) {
        JSONArray out = new JSONArray();
        out.add(groupBlock(r.user, 0, UNGROUPED));
        for (Store.Group g : r.user.groups) {
            out.add(groupBlock(r.user, g.id, g.name));
        }
        return Http.ok(out);
    }

    private JSONObject groupBlock(Store.User u, int groupId, String name) {
        JSONArray list = new JSONArray();
        for (Store.PatientLink l : u.patients.values()) {
            if (l.groupId == groupId) {
                list.add(Views.patientRow(s, u, l));
            }
        }
        JSONObject d = Views.obj();
        d.put("group_id", groupId);
        d.put("group_name", name);
        d.put("patient_list", list);
        return d;
    }

    private Http.Reply addPatient(Http.Req r) {
        String name = r.need("name", "姓名");
        String phone = r.text("phone_num");
        if (!UserApi.PHONE.matcher(phone).matches()) {
            throw Http.error(400456, "请输入正确的手机号");
        }
        int gender = r.intv("gender", 0);
        if (gender != 1 && gender != 2) {
            throw Http.error(400100, "请选择性别");
        }
        String birth = r.text("birth_date");
        if (!birth.isEmpty()) {
            Views.checkDate(birth);
        }
        int groupId = checkGroup(r.user, r.intv("group_id", 0));
        Store.Patient p = s.patientByPhone(phone);
        if (p != null && r.user.patients.containsKey(p.id)) {
            throw Http.error(400457, "该患者已在您的患者列表中");
        }
        if (p == null) {
            p = s.newPatient(name, phone, gender, birth);
        }
        Store.PatientLink l = ensureLink(r.user, p);
        l.groupId = groupId;
        l.attention = r.bool("is_attention");
        return Http.ok();
    }

    private Http.Reply search(Http.Req r) {
        String q = r.text("patient_name");
        JSONArray out = new JSONArray();
        for (Store.PatientLink l : r.user.patients.values()) {
            Store.Patient p = s.patients.get(l.patientId);
            if (q.isEmpty() || p.name.contains(q) || p.phone.contains(q)) {
                out.add(Views.patientRow(s, r.user, l));
            }
        }
        return Http.ok(out);
    }

    private Http.Reply attention(Http.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.PatientLink l : r.user.patients.values()) {
            if (l.attention) {
                rows.add(Views.patientRow(s, r.user, l));
            }
        }
        return Http.page(rows, r, 20);
    }

    private Http.Reply patientInfo(Http.Req r) {
        Store.PatientLink l = link(r, r.paramInt("id"));
        Store.Patient p = s.patients.get(l.patientId);
        JSONObject d = Views.patientRow(s, r.user, l);
        d.put("name", p.name);
        d.put("gender", p.gender);
        d.put("gender_display", Views.genderShow(p.gender));
        d.put("birth_date", p.birthDate);
        d.put("phone_num", p.phone);
        JSONObject g = Views.obj();
        g.put("group_id", l.groupId);
        g.put("group_name", Views.groupName(r.user, l.groupId));
        d.put("group_info", g);
        return Http.ok(d);
    }

    private Http.Reply invite(Http.Req r) {
        Store.PatientLink l = link(r, r.paramInt("id"));
        Store.Patient p = s.patients.get(l.patientId);
        if (p.registered) {
            throw Http.error(400458, "该患者已注册，无需邀请");
        }
        Store.SentSms sms = new Store.SentSms();
        sms.phone = p.phone;
        sms.text = r.user.name + "医生邀请您注册互联网医院，方便在线复诊。";
        sms.time = Store.now();
        s.sentSms.add(sms);
        l.sendSms = true;
        return Http.ok();
    }

    private Http.Reply prescriptionHistory(Http.Req r) {
        Store.PatientLink l = link(r, r.paramInt("id"));
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Prescription> all = new ArrayList<>(s.prescriptions.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Prescription pr = all.get(i);
            if (pr.patientId == l.patientId && pr.status != 4) {
                rows.add(Views.prescriptionRow(pr));
            }
        }
        return Http.page(rows, r, 20);
    }

    private Http.Reply recordHistory(Http.Req r) {
        Store.PatientLink l = link(r, r.paramInt("id"));
        List<JSONObject> rows = new ArrayList<>();
        List<Store.MedicalRecord> all = new ArrayList<>(s.records.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.MedicalRecord rec = all.get(i);
            if (rec.patientId == l.patientId && rec.signed) {
                JSONObject d = Views.obj();
                d.put("id", rec.id);
                d.put("medical_record_id", rec.id);
                d.put("clinical_time", rec.createTime);
                d.put("clinical_diagnosis", Views.nz(rec.fields.getString("clinical_diagnosis")));
                rows.add(d);
            }
        }
        return Http.page(rows, r, 20);
    }

    // --------------------------------------------------------------------------------- groups

    private Http.Reply groups(Http.Req r) {
        JSONArray out = new JSONArray();
        if (r.intv("is_group_manage", 0) != 1) {
            out.add(group(r.user, 0, UNGROUPED));
        }
        for (Store.Group g : r.user.groups) {
            out.add(group(r.user, g.id, g.name));
        }
        return Http.ok(out);
    }

    private static JSONObject group(Store.User u, int id, String name) {
        int count = 0;
        for (Store.PatientLink l : u.patients.values()) {
            if (l.groupId == id) {
                count++;
            }
        }
        JSONObject d = Views.obj();
        d.put("group_id", id);
        d.put("name", name);
        d.put("patient_count", count);
        return d;
    }

    private String checkName(Http.Req r, int exceptId) {
        String name = r.text("name");
        if (name.isEmpty()) {
            throw Http.error(400100, "组名不能为空");
        }
        if (name.equals(UNGROUPED)) {
            throw Http.error(400180, "组名不能为未分组");
        }
        for (Store.Group g : r.user.groups) {
            if (g.id != exceptId && g.name.equals(name)) {
                throw Http.error(400181, "已存在同名分组");
            }
        }
        return name;
    }

    private Store.Group ownGroup(Http.Req r) {
        int id = r.paramInt("id");
        for (Store.Group g : r.user.groups) {
            if (g.id == id) {
                return g;
            }
        }
        throw Http.error(400404, "分组不存在");
    }

    private Http.Reply addGroup(Http.Req r) {
        Store.Group g = new Store.Group();
        g.name = checkName(r, -1);
        g.id = s.nextId();
        r.user.groups.add(g);
        return Http.ok(group(r.user, g.id, g.name));
    }

    private Http.Reply editGroup(Http.Req r) {
        Store.Group g = ownGroup(r);
        g.name = checkName(r, g.id);
        return Http.ok(group(r.user, g.id, g.name));
    }

    private Http.Reply deleteGroup(Http.Req r) {
        Store.Group g = ownGroup(r);
        r.user.groups.remove(g);
        for (Store.PatientLink l : r.user.patients.values()) {
            if (l.groupId == g.id) {
                l.groupId = 0;
            }
        }
        return Http.ok();
    }

    private Http.Reply adjustOrder(Http.Req r) {
        JSONArray ids = r.array();
        List<Store.Group> ordered = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (Object o : ids) {
            int id;
            try {
                id = Integer.parseInt(String.valueOf(o).trim());
            } catch (NumberFormatException e) {
                throw Http.error(400100, "分组编号错误: " + o);
            }
            if (id == 0) {
                continue;
            }
            Store.Group found = null;
            for (Store.Group g : r.user.groups) {
                if (g.id == id) {
                    found = g;
                }
            }
            if (found == null || !seen.add(id)) {
                throw Http.error(400404, "分组不存在: " + id);
            }
            ordered.add(found);
        }
        if (ordered.size() != r.user.groups.size()) {
            throw Http.error(400100, "排序须包含全部分组");
        }
        r.user.groups.clear();
        r.user.groups.addAll(ordered);
        return Http.ok();
    }

    // -------------------------------------------------------------------------------- remarks

    private JSONObject remark(Store.Remark m) {
        JSONObject d = Views.obj();
        d.put("id", m.id);
        d.put("patient_id", m.patientId);
        d.put("remark", m.remark);
        d.put("pictures", new ArrayList<>(m.pictures));
        d.put("create_time", m.createTime);
        return d;
    }

    private Store.Remark ownRemark(Http.Req r) {
        Store.Remark m = s.remarks.get(r.paramInt("id"));
        if (m == null || m.doctorId != r.user.id) {
            throw Http.error(400404, "备注不存在");
        }
        return m;
    }

    private Http.Reply remarks(Http.Req r) {
        int pid = r.intv("patient_id", -1);
        link(r, pid);
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Remark> all = new ArrayList<>(s.remarks.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).doctorId == r.user.id && all.get(i).patientId == pid) {
                rows.add(remark(all.get(i)));
            }
        }
        return Http.page(rows, r, 20);
    }

    private void fillRemark(Store.Remark m, Http.Req r) {
        List<String> pictures = new ArrayList<>();
        for (Object o : r.arrayField("pictures")) {
            pictures.add(String.valueOf(o));
        }
        String text = r.text("remark");
        if (text.isEmpty() && pictures.isEmpty()) {
            throw Http.error(400100, "备注内容不能为空");
        }
        m.remark = text;
        m.pictures = pictures;
    }

    private Http.Reply addRemark(Http.Req r) {
        int pid = r.intv("patient_id", -1);
        link(r, pid);
        Store.Remark m = new Store.Remark();
        fillRemark(m, r);
        m.id = s.nextId();
        m.doctorId = r.user.id;
        m.patientId = pid;
        m.createTime = Store.now();
        s.remarks.put(m.id, m);
        return Http.ok(remark(m));
    }

    private Http.Reply editRemark(Http.Req r) {
        Store.Remark m = ownRemark(r);
        fillRemark(m, r);
        return Http.ok(remark(m));
    }
}
