// Stand-in for the app's backend (replacement server): schedules and working hours, health
// contents and drafts, system messages, uploads (stored and served back), the dictionaries and
// the files the server serves under /media/.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class WorkApi {

    static final Pattern HHMM = Pattern.compile("^([01]\\d|2[0-3]):[0-5]\\d$");

    private final Store s;

    WorkApi(Store s) {
        this.s = s;
    }

    void register(StubServer srv) {
        String dr = "api/v1/user-center/doctor/";
        srv.on("GET", dr + "arrangements/{id}/week_detail/", r -> Http.ok(Views.week(doctor(r), Views.mondayOf(r.need("first_date", "日期")))));
        srv.on("POST", dr + "arrangements/", this::submitWeek);
        srv.on("POST", dr + "arrangements/copy/", this::copyWeek);
        srv.on("GET", dr + "workhours/static/", this::hoursStatic);
        srv.on("GET", dr + "workhours/", this::workhours);
        srv.on("GET", dr + "workhours/{id}/", this::timeslot);

        srv.on("GET", "api/v1/content/contents/", this::contents);
        srv.on("POST", "api/v1/content/contents/", r -> saveContent(r, null));
        srv.on("PUT", "api/v1/content/contents/{id}/", r -> saveContent(r, ownContent(r, r.param("id"))));
        srv.on("DELETE", "api/v1/content/contents/", this::deleteContents);
        srv.on("GET", "api/v1/content/contents/{id}/", r -> Http.ok(content(ownContent(r, r.param("id")), true)));
        srv.on("GET", "api/v1/publish/sections/navigation/", this::sections);
        srv.on("GET", "api/v1/hospital/carousel-figures/", this::carousel);

        srv.on("GET", "api/v1/message_push/push_contents/", this::pushContents);

        srv.on("POST", "api/v1/common/file-upload/", this::fileUpload);
        srv.on("POST", "api/v1/common/upload-file/", this::uploadFile);
        srv.open("GET", "media/{id}/{name}", this::media);
        srv.open("GET", "media/signature/{file}", r -> Http.Reply.bytes(Media.signature(fileId(r.param("file"))), "image/png"));
        srv.open("GET", "media/carousel/{file}", this::carouselPicture);

        srv.on("GET", "api/v1/user-center/clinical-departments/", r -> Http.ok(UserApi.one("department_list", s.dicts.list("departments"))));
        srv.on("GET", "api/v1/user-center/users/titles/", this::titles);
        srv.on("GET", "api/v1/dict/hospital_list/", this::hospitals);
        srv.on("GET", "api/v1/dict/standard_dept_list/", r -> Http.ok(s.dicts.list("practising_scopes")));
        srv.on("GET", "api/v1/electronic_prescription/freq/", r -> Http.ok(s.dicts.list("freqs")));
        srv.on("GET", "api/v1/electronic_prescription/usage/", r -> Http.ok(s.dicts.list("usages")));
        srv.on("GET", "api/v1/electronic_prescription/drugsinfo", this::drugs);
        srv.on("GET", "api/v1/medical_dict/icd10s/", this::diagnoses);
        srv.java("GET", "apis/refuseRegistrationCause/getRefuseCauseList", r -> Http.javaOk(s.dicts.list("refuse_causes")));
    }

    private static Store.User doctor(Http.Req r) {
        if (r.user.profession != 1) {
            throw Http.error(400403, "仅医生可以排班");
        }
        return r.user;
    }

    // ------------------------------------------------------------------------------ schedules

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    private Http.Reply submitWeek(Http.Req r) {
        Store.User u = doctor(r);
        JSONArray days = r.arrayField("arrange_list");
        String first = r.text("first_date");
        if (first.isEmpty() && !days.isEmpty()) {
            first = days.getJSONObject(0).getString("arrange_date");
        }
        if (first == null || first.isEmpty()) {
            throw Http.error(400100, "日期不能为空");
        }
        String monday = Views.mondayOf(first);
        Store.Week w = u.weeks.get(monday);
        if (w != null && w.commit) {
            throw Http.error(400190, "本周排班已提交，不可修改");
        }
        List<String> dates = Views.weekDates(monday);
        Map<String, List<Store.Slot>> parsed = new HashMap<>();
        for (int i = 0; i < days.size(); i++) {
            JSONObject day = days.getJSONObject(i);
            String date = Views.nz(day.getString("arrange_date"));
            if (!dates.contains(date)) {
                throw Http.error(400191, "日期不在本周内: " + date);
            }
            List<Store.Slot> slots = new ArrayList<>();
            JSONArray ts = day.getJSONArray("time_slot");
            for (int j = 0; ts != null && j < ts.size(); j++) {
                JSONObject t = ts.getJSONObject(j);
                String start = Views.nz(t.getString("start"));
                String end = Views.nz(t.getString("end"));
                if (!HHMM.matcher(start).matches() || !HHMM.matcher(end).matches() || minutes(start) >= minutes(end)) {
                    throw Http.error(400192, date + " 时段时间错误: " + start + "-" + end);
                }
                int num = t.getIntValue("source_num");
                if (num <= 0) {
                    throw Http.error(400193, date + " 号源数量须大于0");
                }
                for (Store.Slot other : slots) {
                    if (minutes(start) < minutes(other.end) && minutes(other.start) < minutes(end)) {
                        throw Http.error(400194, date + " 时段重叠: " + start + "-" + end);
                    }
                }
                Store.Slot sl = new Store.Slot();
                sl.start = start;
                sl.end = end;
                sl.sourceNum = num;
                slots.add(sl);
            }
            parsed.put(date, slots);
        }
        if (w == null) {
            w = new Store.Week();
            w.monday = monday;
            u.weeks.put(monday, w);
        }
        for (Map.Entry<String, List<Store.Slot>> e : parsed.entrySet()) {
            List<Store.Slot> old = w.days.get(e.getKey());
            for (Store.Slot sl : e.getValue()) {
                sl.id = keepId(old, sl);
            }
            w.days.put(e.getKey(), e.getValue());
        }
        boolean draft = r.bool("is_draft");
        w.draft = draft;
        w.commit = !draft;
        return Http.ok(Views.week(u, monday));
    }

    /** A slot that keeps its time keeps its id (reservations refer to it). */
    private int keepId(List<Store.Slot> old, Store.Slot sl) {
        if (old != null) {
            for (Store.Slot o : old) {
                if (o.start.equals(sl.start) && o.end.equals(sl.end)) {
                    return o.id;
                }
            }
        }
        return s.nextId();
    }

    private Http.Reply copyWeek(Http.Req r) {
        Store.User u = doctor(r);
        String monday = Views.mondayOf(r.need("first_date", "日期"));
        Store.Week w = u.weeks.get(monday);
        if (w != null && w.commit) {
            throw Http.error(400190, "本周排班已提交，不可修改");
        }
        Store.Week prev = u.weeks.get(Views.shiftDays(monday, -7));
        if (prev == null || !Views.hasSlots(prev)) {
            throw Http.error(400195, "上周没有可复制的排班");
        }
        if (w == null) {
            w = new Store.Week();
            w.monday = monday;
            u.weeks.put(monday, w);
        }
        w.days.clear();
        for (Map.Entry<String, List<Store.Slot>> e : prev.days.entrySet()) {
            List<Store.Slot> copy = new ArrayList<>();
            for (Store.Slot sl : e.getValue()) {
                Store.Slot c = new Store.Slot();
                c.id = s.nextId();
                c.start = sl.start;
                c.end = sl.end;
                c.sourceNum = sl.sourceNum;
                copy.add(c);
            }
            w.days.put(Views.shiftDays(e.getKey(), 7), copy);
        }
        w.draft = true;
        w.commit = false;
        return Http.ok(Views.week(u, monday));
    }

    /** Orders the doctor received inside a slot, with the hours they waited beyond 30 minutes. */
    private List<JSONObject> slotOrders(Store.User u, String date, Store.Slot sl) {
        List<JSONObject> out = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            if (o.doctorId != u.id || o.receiveTime.isEmpty() || !o.receiveTime.startsWith(date)) {
                continue;
            }
            int at = minutes(o.receiveTime.substring(11, 16));
            if (at < minutes(sl.start) || at >= minutes(sl.end)) {
                continue;
            }
            Date created = Views.parseTime(o.createTime);
            Date received = Views.parseTime(o.receiveTime);
            double late = created == null || received == null ? 0
                    : Math.max(0, (received.getTime() - created.getTime()) / 3600000.0 - 0.5);
            Store.Patient p = s.patients.get(o.patientId);
            JSONObject d = Views.obj();
            d.put("order_id", o.id);
            d.put("patient_name", p.name);
            d.put("gender", p.gender);
            d.put("age", Views.age(p.birthDate));
            d.put("receive_time", o.receiveTime);
            d.put("finish_time", o.finishTime);
            d.put("time_out_hours", hoursText(late));
            out.add(d);
        }
        return out;
    }

    /** Late or deducted hours: "0" when there are none, as the app tells "not timed out" by it. */
    private static String hoursText(double hours) {
        String text = String.format("%.1f", hours);
        return "0.0".equals(text) ? "0" : text;
    }

    private static double sum(List<JSONObject> rows, String key) {
        double t = 0;
        for (JSONObject o : rows) {
            t += Views.money(o.getString(key));
        }
        return t;
    }

    /** Committed days between two dates (inclusive) as WorkingHourList rows. */
    private List<JSONObject> dayRows(Store.User u, String from, String to) {
        List<JSONObject> rows = new ArrayList<>();
        String today = Store.today();
        for (Store.Week w : u.weeks.values()) {
            if (!w.commit) {
                continue;
            }
            for (Map.Entry<String, List<Store.Slot>> e : w.days.entrySet()) {
                String date = e.getKey();
                if (e.getValue().isEmpty() || (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
                    continue;
                }
                JSONArray slots = new JSONArray();
                double hours = 0;
                double deduction = 0;
                int sources = 0;
                for (Store.Slot sl : e.getValue()) {
                    double h = (minutes(sl.end) - minutes(sl.start)) / 60.0;
                    double late = sum(slotOrders(u, date, sl), "time_out_hours");
                    hours += h;
                    deduction += late;
                    sources += sl.sourceNum;
                    JSONObject so = Views.obj();
                    so.put("timeslot_id", String.valueOf(sl.id));
                    so.put("start", sl.start);
                    so.put("end", sl.end);
                    so.put("source_num", String.valueOf(sl.sourceNum));
                    so.put("time_out_hours", hoursText(late));
                    slots.add(so);
                }
                JSONObject d = Views.obj();
                d.put("arrange_date", date);
                d.put("working_hours", String.format("%.1f", hours));
                d.put("deduction_hours", hoursText(deduction));
                d.put("plan_id", w.monday);
                d.put("is_confirm", date.compareTo(today) < 0);
                d.put("total_number_source", sources);
                d.put("time_slot", slots);
                rows.add(d);
            }
        }
        rows.sort((a, b) -> b.getString("arrange_date").compareTo(a.getString("arrange_date")));
        return rows;
    }

    private Http.Reply workhours(Http.Req r) {
        Store.User u = doctor(r);
        List<JSONObject> rows = dayRows(u, r.text("start"), r.text("end"));
        return Http.page(rows, r, 20);
    }

    private Http.Reply hoursStatic(Http.Req r) {
        Store.User u = doctor(r);
        String month = Store.today().substring(0, 7);
        double[] m = new double[2];
        double[] t = new double[2];
        for (JSONObject d : dayRows(u, "", "")) {
            double net = Math.max(0, Views.money(d.getString("working_hours")) - Views.money(d.getString("deduction_hours")));
            int k = d.getBooleanValue("is_confirm") ? 1 : 0;
            t[k] += net;
            if (d.getString("arrange_date").startsWith(month)) {
                m[k] += net;
            }
        }
        JSONObject d = Views.obj();
        d.put("month", hours(m));
        d.put("total", hours(t));
        return Http.ok(d);
    }

    private static JSONObject hours(double[] v) {
        JSONObject o = Views.obj();
        o.put("be_confirm_hour", String.format("%.1f", v[0]));
        o.put("confirmed_hour", String.format("%.1f", v[1]));
        return o;
    }

    private Http.Reply timeslot(Http.Req r) {
        Store.User u = doctor(r);
        int id = r.paramInt("id");
        for (Store.Week w : u.weeks.values()) {
            for (Map.Entry<String, List<Store.Slot>> e : w.days.entrySet()) {
                for (Store.Slot sl : e.getValue()) {
                    if (sl.id == id) {
                        List<JSONObject> orders = slotOrders(u, e.getKey(), sl);
                        JSONObject d = Views.obj();
                        d.put("timeslot_id", String.valueOf(sl.id));
                        d.put("arrange_date", e.getKey());
                        d.put("start", sl.start);
                        d.put("end", sl.end);
                        d.put("source_num", String.valueOf(sl.sourceNum));
                        d.put("time_out_hours", hoursText(sum(orders, "time_out_hours")));
                        d.put("order_list", orders);
                        return Http.ok(d);
                    }
                }
            }
        }
        throw Http.error(400404, "时段不存在");
    }

    // ------------------------------------------------------------------------------- contents

    static final String[] LICENSE_STATUS = {"草稿", "审核中", "已发布", "未通过"};

    private Store.Content ownContent(Http.Req r, String uid) {
        Store.Content c = s.contents.get(uid);
        if (c == null || c.authorId != r.user.id) {
            throw Http.error(400404, "内容不存在");
        }
        return c;
    }

    JSONObject content(Store.Content c, boolean detail) {
        Store.User author = s.users.get(c.authorId);
        JSONObject d = Views.obj();
        d.put("uid", c.uid);
        d.put("genre", c.genre);
        d.put("genre_display", c.genre == 3 ? "视频" : c.genre == 2 ? "音频" : "图文");
        d.put("list_style", c.listStyle);
        d.put("list_style_display", c.listStyle == 1 ? "大图" : "小图");
        d.put("type", c.listStyle);
        d.put("title", c.title);
        d.put("abstract_ctn", c.abstractCtn);
        d.put("content", c.content);
        d.put("length_time", (int) Views.money(c.lengthTime));
        d.put("media_url", c.mediaUrl);
        d.put("cover_big_img_url", c.coverBig);
        d.put("cover_sm_img_url", c.coverSm);
        d.put("author_id", String.valueOf(c.authorId));
        d.put("author_avatar_url", author.portrait);
        d.put("author_name", author.name);
        d.put("is_original", "1");
        d.put("source", "");
        d.put("source_url", "");
        d.put("license_status", c.licenseStatus);
        d.put("license_status_display", LICENSE_STATUS[c.licenseStatus]);
        d.put("license_remark", c.licenseRemark);
        d.put("comments_count", 0);
        d.put("like_count", 0);
        d.put("read_count", 0);
        d.put("last_edit_time", c.updateTime);
        d.put("update_time", c.updateTime);
        d.put("create_time", c.createTime);
        d.put("content_plat_source", "doctor_app");
        if (detail) {
            d.put("section", sectionList(c));
        }
        return d;
    }

    private JSONArray sectionList(Store.Content c) {
        JSONArray a = new JSONArray();
        for (JSONObject sec : s.dicts.list("sections")) {
            sec.put("is_selected", c != null && c.section.contains(sec.getString("uid")));
            a.add(sec);
        }
        return a;
    }

    private Http.Reply contents(Http.Req r) {
        String status = r.text("license_status");
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Content> all = new ArrayList<>(s.contents.values());
        all.sort((a, b) -> b.updateTime.compareTo(a.updateTime));
        for (Store.Content c : all) {
            if (c.authorId == r.user.id && (status.isEmpty() || status.equals(String.valueOf(c.licenseStatus)))) {
                rows.add(content(c, false));
            }
        }
        return Http.page(rows, r, 15);
    }

    private Http.Reply saveContent(Http.Req r, Store.Content existing) {
        if (existing != null && existing.licenseStatus == 1) {
            throw Http.error(400200, "内容审核中，不可修改");
        }
        int status = r.intv("license_status", 0);
        if (status != 0 && status != 1) {
            throw Http.error(400100, "内容状态错误");
        }
        String title = r.text("title");
        if (title.isEmpty()) {
            throw Http.error(400100, "请输入标题");
        }
        List<String> section = new ArrayList<>();
        for (Object o : r.arrayField("section")) {
            String uid = String.valueOf(o);
            if (s.dicts.find("sections", "uid", uid) == null) {
                throw Http.error(400100, "栏目不存在: " + uid);
            }
            section.add(uid);
        }
        if (status == 1) {
            if (r.text("content").isEmpty() && r.text("media_url").isEmpty()) {
                throw Http.error(400100, "请上传内容");
            }
            if (section.isEmpty()) {
                throw Http.error(400100, "请选择栏目");
            }
        }
        Store.Content c = existing;
        if (c == null) {
            c = new Store.Content();
            c.uid = "ct" + s.randomHex(8);
            c.authorId = r.user.id;
            c.createTime = Store.now();
            s.contents.put(c.uid, c);
        }
        c.genre = r.intv("genre", 3);
        c.listStyle = r.intv("list_style", 0);
        c.title = title;
        c.abstractCtn = r.text("abstract_ctn");
        c.content = r.text("content");
        c.mediaUrl = r.text("media_url");
        c.lengthTime = r.text("length_time").isEmpty() ? "0" : r.text("length_time");
        c.coverBig = r.text("cover_big_img_url");
        c.coverSm = r.text("cover_sm_img_url");
        c.section = section;
        c.licenseStatus = status;
        c.licenseRemark = "";
        c.updateTime = Store.now();
        if (status == 1) {
            c.commitTime = c.updateTime;
        }
        return Http.ok(content(c, true));
    }

    private Http.Reply deleteContents(Http.Req r) {
        List<Store.Content> doomed = new ArrayList<>();
        for (String uid : r.text("ids").split(",")) {
            if (!uid.trim().isEmpty()) {
                doomed.add(ownContent(r, uid.trim()));
            }
        }
        if (doomed.isEmpty()) {
            throw Http.error(400100, "请选择要删除的内容");
        }
        for (Store.Content c : doomed) {
            s.contents.remove(c.uid);
        }
        return Http.ok();
    }

    /** An administrator's review of submitted content (used by /stub/admin). */
    void review(Store.Content c, boolean pass, String reason) {
        if (c.licenseStatus != 1) {
            throw Http.error(400201, "该内容不在审核中");
        }
        c.licenseStatus = pass ? 2 : 3;
        c.licenseRemark = pass ? "" : reason;
        c.publishTime = pass ? Store.now() : "";
        JSONObject b = Views.obj();
        b.put("title", pass ? "您的内容已审核通过" : "您的内容未通过审核");
        b.put("end", Store.now());
        b.put("content_title", c.title);
        b.put("commit_time", c.commitTime);
        b.put("pubnish_time", c.publishTime);
        b.put("unpass_reason", c.licenseRemark);
        b.put("content_id", c.uid);
        b.put("content_genre", c.genre);
        s.addMessage(c.authorId, 6, pass ? "content_pass" : "content_unpass", b);
    }

    private Http.Reply sections(Http.Req r) {
        String id = r.text("content_id");
        Store.Content c = id.isEmpty() ? null : s.contents.get(id);
        return Http.ok(sectionList(c));
    }

    private Http.Reply carousel(Http.Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject c : s.dicts.list("carousel")) {
            c.put("picture_url", s.url("media/carousel/" + c.getString("id") + ".png"));
            a.add(c);
        }
        return Http.ok(a);
    }

    private Http.Reply carouselPicture(Http.Req r) {
        JSONObject c = s.dicts.find("carousel", "id", String.valueOf(fileId(r.param("file"))));
        if (c == null) {
            return Http.Reply.bytes("not found".getBytes(), "text/plain");
        }
        return Http.Reply.bytes(Media.banner(Integer.parseInt(c.getString("color"), 16)), "image/png");
    }

    private static int fileId(String file) {
        try {
            return Integer.parseInt(file.replaceAll("\\..*$", ""));
        } catch (NumberFormatException e) {
            throw Http.error(400404, "文件不存在");
        }
    }

    // ------------------------------------------------------------------------------- messages

    private Http.Reply pushContents(Http.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.SystemMessage m : s.messagesOf(r.user.id)) {
            JSONObject d = Views.obj();
            d.put("id", m.id);
            d.put("create_time", m.createTime);
            d.put("message_body", Http.toJson(m.body));
            d.put("identify", m.identify);
            d.put("message_type", m.classification);
            d.put("classification", m.classification);
            rows.add(d);
        }
        return Http.page(rows, r, 10);
    }

    // -------------------------------------------------------------------------------- uploads

    static Store.Upload saveUpload(Store s, int userId, String name, String contentType, byte[] data, String attr) {
        Store.Upload up = new Store.Upload();
        up.id = s.randomHex(8);
        up.userId = userId;
        up.name = name == null || name.trim().isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        up.contentType = contentType == null ? "application/octet-stream" : contentType;
        up.data = data;
        up.attr = attr == null ? "" : attr;
        up.createTime = Store.now();
        s.uploads.put(up.id, up);
        return up;
    }

    static String uploadUrl(Store s, Store.Upload up) {
        return s.url("media/" + up.id + "/" + up.name);
    }

    private Store.Upload receive(Http.Req r, String field) {
        Http.Part p = r.part(field);
        if (p == null || p.filename == null) {
            throw Http.error(400100, "请选择要上传的文件");
        }
        if (p.data.length == 0) {
            throw Http.error(400100, "上传的文件为空");
        }
        Http.Part attr = r.part("attr");
        return saveUpload(s, r.user.id, p.filename, p.contentType, p.data, attr == null ? "" : attr.text());
    }

    private Http.Reply fileUpload(Http.Req r) {
        Store.Upload up = receive(r, "file");
        JSONObject d = Views.obj();
        d.put("file", uploadUrl(s, up));
        d.put("attr", up.attr);
        d.put("user_id", r.user.id);
        return Http.ok(d);
    }

    private Http.Reply uploadFile(Http.Req r) {
        Store.Upload up = receive(r, r.part("form_file") != null ? "form_file" : "file");
        String type = up.contentType.startsWith("video") || up.name.endsWith(".mp4") ? "video"
                : up.contentType.startsWith("image") ? "image" : "file";
        JSONObject d = Views.obj();
        d.put("id", up.id);
        d.put("classify", up.attr);
        d.put("src_name", up.name);
        d.put("dst_name", up.id + "_" + up.name);
        d.put("url_path", uploadUrl(s, up));
        d.put("small_url_path", uploadUrl(s, up));
        d.put("size", String.valueOf(up.data.length));
        d.put("type", type);
        d.put("is_encrypt", "0");
        d.put("is_file_save", "1");
        return Http.ok(d);
    }

    private Http.Reply media(Http.Req r) {
        Store.Upload up = s.uploads.get(r.param("id"));
        if (up == null) {
            Http.Reply miss = Http.Reply.bytes("not found".getBytes(), "text/plain");
            miss.status = 404;
            return miss;
        }
        return Http.Reply.bytes(up.data, up.contentType);
    }

    // ---------------------------------------------------------------------------- dictionaries

    private Http.Reply titles(Http.Req r) {
        String profession = r.text("profession");
        JSONArray list = new JSONArray();
        for (JSONObject t : s.dicts.list("titles")) {
            if (profession.isEmpty() || profession.equals(t.getString("profession"))) {
                JSONObject o = Views.obj();
                o.put("title_type", t.getString("title_type"));
                o.put("title_name", t.getString("title_name"));
                o.put("category", t.getIntValue("category"));
                list.add(o);
            }
        }
        return Http.ok(UserApi.one("title_list", list));
    }

    private Http.Reply hospitals(Http.Req r) {
        String city = r.text("city");
        JSONArray a = new JSONArray();
        for (JSONObject h : s.dicts.list("hospitals")) {
            if (city.isEmpty() || city.equals(h.getString("city")) || city.equals(h.getString("province"))) {
                a.add(h);
            }
        }
        return Http.ok(a);
    }

    private Http.Reply drugs(Http.Req r) {
        String search = r.text("search");
        String category = r.text("category");
        JSONArray a = new JSONArray();
        for (JSONObject d : s.dicts.list("drugs")) {
            if ((!category.isEmpty() && !category.equals(d.getString("category")))
                    || (!search.isEmpty() && !d.getString("name").contains(search))) {
                continue;
            }
            JSONObject freq = s.dicts.find("freqs", "id", d.getString("freq_id"));
            d.put("type", d.getIntValue("category"));
            d.put("freq", freq);
            d.put("usage_show", d.getString("usage"));
            JSONObject single = d.getJSONArray("singel_unit").getJSONObject(0);
            d.put("onetime_unit", single.getString("unit"));
            d.put("onetime_unit_type", single);
            a.add(d);
        }
        return Http.ok(a);
    }

    private Http.Reply diagnoses(Http.Req r) {
        int type = r.intv("type", 11);
        String search = r.text("search");
        JSONArray a = new JSONArray();
        for (JSONObject d : s.dicts.list(type == 21 ? "tcm_diagnoses" : "icd10")) {
            if (search.isEmpty() || d.getString("name").contains(search) || d.getString("code").toUpperCase().contains(search.toUpperCase())) {
                d.put("id", d.getString("code"));
                a.add(d);
            }
        }
        return Http.ok(a);
    }
}
