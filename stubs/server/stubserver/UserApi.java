// Stand-in for the app's backend (replacement server): accounts (SMS code, captcha, register,
// login, password reset, logout), user centre, statistics, services and prices, IM account info,
// CA signing (certification, salt, sign password) and doctor verification records.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Registers the user-centre, CA and doctor-verification routes and implements them against the
 * shared Store. SMS codes go into one list; at most 10 are issued per phone in two hours, and
 * checkSms accepts only that phone's latest code, once and within five minutes. The login,
 * register and reset handlers check their other fields before they consume the code, so a rejected
 * request leaves the code usable, and a captcha is removed on its first use. Service changes are
 * validated in full before any is applied. CA passwords arrive as base64 of the uniform id, an
 * underscore and the password; setting one needs a ten-minute, single-use salt, which comes either
 * from get_salt or from a passed real-name check. Verification records stay drafts until is_submit
 * is 1, which validates the merged fields and makes the record pending. decideVerification takes
 * only a pending record: a pass copies its fields into the user's profile, and either decision
 * queues a message for the user.
 */
final class UserApi {

    /**
     * RSA-1024 public key (X.509, base64). The app's RsaUtils holds the matching PKCS#8 private
     * key and decrypts appkey / im_password with RSA/ECB/PKCS1Padding.
     */
    static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+D9LH4rhupk8dLi1twCe2tLFD1awP6ExQfNL6wWuqIobf"
            + "iPXKdB4nPHHzJrzA9uhXToLFe+QrEbA2kgYnmxLp9Hts4Ym8+mTQg8WHafCDq1Irb0/HS3T8eSrIMmDUKxhWAsjnlWUo+yOM4lkFb6sCHPRcZ2u"
            + "ErMFhvni3L/vFPwIDAQAB";

    /** The IM app key handed (encrypted) to every client. */
    static final String IM_APP_KEY = "stubhospital#doctor";

    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    static final long SALT_TTL_MS = 10 * 60 * 1000L;

    private final Store s;
    private final Random random = new Random();

    UserApi(Store s) {
        this.s = s;
    }

    void register(StubServer srv) {
        String uc = "api/v1/user-center/";
        srv.open("POST", uc + "sms_verify/", this::smsVerify);
        srv.open("POST", uc + "captcha/", this::captcha);
        srv.open("POST", uc + "users/login/verifycodepw/", this::loginPassword);
        srv.open("POST", uc + "users/login/verifycode/", this::loginCode);
        srv.open("POST", uc + "doctor/register/", this::registerUser);
        srv.open("POST", uc + "users/passwordreset/", this::passwordReset);
        srv.on("GET", uc + "users/logout/", this::logout);
        srv.on("GET", uc + "users/{id}", r -> Http.ok(Views.user(s, r.user)));
        srv.on("GET", uc + "configinformation/", this::config);
        srv.on("POST", uc + "update_profile/", this::updateProfile);
        srv.on("GET", uc + "users/{id}/statistics/", this::statistics);
        srv.on("GET", uc + "users/{id}/today_statistics/", this::todayStatistics);
        srv.on("POST", uc + "users/status/", this::status);
        srv.on("POST", uc + "hxim/userinfo/", this::imUserInfo);
        srv.on("POST", uc + "im_patient_infomation/", this::imPatientInfo);
        srv.on("GET", uc + "services/", r -> Http.ok(services(r.user)));
        srv.on("PUT", uc + "services/", this::changeServices);
        String ca = "api/v1/online-inquiry/ca/";
        srv.on("POST", ca + "authentication/", this::caAuthentication);
        srv.on("POST", ca + "real_name_veriry/", r -> Http.ok(url("originalUrl", "stub/ca/certify?user=" + r.user.id)));
        srv.on("POST", ca + "collect_signature/", r -> Http.ok(url("originalUrl", "stub/ca/collect?user=" + r.user.id)));
        srv.on("GET", ca + "veriry_sign_collected_status/", this::caStatus);
        srv.on("GET", ca + "get_salt/", r -> Http.ok(one("salt", issueSalt(r.user))));
        srv.on("POST", ca + "set_ca_password/", this::setCaPassword);
        srv.on("POST", ca + "reset_ca_password/", this::resetCaPassword);
        srv.on("POST", ca + "check_ca_password/", this::checkCaPassword);
        srv.on("GET", uc + "verrify-doctor/", this::verifyList);
        srv.on("POST", uc + "verrify-doctor/", this::verifyCreate);
        srv.on("PUT", uc + "verrify-doctor/{id}/", this::verifyUpdate);
        srv.on("GET", uc + "verrify-doctor/{id}", r -> Http.ok(verification(ownVerification(r))));
    }

    static JSONObject one(String k, Object v) {
        JSONObject o = Views.obj();
        o.put(k, v);
        return o;
    }

    private JSONObject url(String k, String path) {
        return one(k, s.url(path));
    }

    // --------------------------------------------------------------------- codes & accounts

    private Http.Reply smsVerify(Http.Req r) {
        String phone = r.text("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw Http.error(400006, "手机号格式错误");
        }
        long now = System.currentTimeMillis();
        int recent = 0;
        for (Store.SmsCode c : s.smsCodes) {
            if (c.phone.equals(phone) && now - c.time < 2 * 3600 * 1000L) {
                recent++;
            }
        }
        if (recent >= 10) {
            throw Http.error(503, "2小时内仅能请求10次");
        }
        Store.SmsCode c = new Store.SmsCode();
        c.phone = phone;
        c.code = s.randomDigits(6);
        c.time = now;
        s.smsCodes.add(c);
        return Http.ok(one("sms_code", c.code));
    }

    /** Consumes the phone's latest SMS code: 400004 wrong / none, 400003 expired or used. */
    private void checkSms(String phone, String code) {
        Store.SmsCode last = null;
        for (Store.SmsCode c : s.smsCodes) {
            if (c.phone.equals(phone)) {
                last = c;
            }
        }
        if (code == null || code.isEmpty() || last == null || !last.code.equals(code.trim())) {
            throw Http.error(400004, "验证码错误");
        }
        if (last.used || System.currentTimeMillis() - last.time > SMS_TTL_MS) {
            throw Http.error(400003, "验证码已过期，请重新获取");
        }
        last.used = true;
    }

    private Http.Reply captcha(Http.Req r) {
        String uuid = r.need("uuid", "uuid");
        String code = s.randomDigits(4);
        s.captchas.put(uuid, code);
        JSONObject d = one("base64_image", Base64.getEncoder().encodeToString(Media.captcha(code, random)));
        d.put("uuid", uuid);
        return Http.ok(d);
    }

    private JSONObject loginData(Store.User u) {
        JSONObject d = Views.user(s, u);
        d.put("token", s.issueToken(u.id));
        return d;
    }

    private Http.Reply loginPassword(Http.Req r) {
        String phone = r.text("phone_number");
        if (!PHONE.matcher(phone).matches()) {
            throw Http.error(400006, "手机号格式错误");
        }
        Store.User u = s.userByPhone(phone);
        if (u == null) {
            throw Http.error(400001, "该手机号未注册");
        }
        if (!u.password.equalsIgnoreCase(r.text("password"))) {
            throw Http.error(400002, "账号或密码错误");
        }
        checkSms(phone, r.text("verify_code"));
        return Http.ok(loginData(u));
    }

    private Http.Reply loginCode(Http.Req r) {
        String phone = r.text("phone_number");
        Store.User u = s.userByPhone(phone);
        if (u == null) {
            throw Http.error(400001, "该手机号未注册");
        }
        checkSms(phone, r.text("verify_code"));
        return Http.ok(loginData(u));
    }

    private Http.Reply registerUser(Http.Req r) {
        String phone = r.text("phone_num");
        if (!PHONE.matcher(phone).matches()) {
            throw Http.error(400006, "手机号格式错误");
        }
        String name = r.need("name", "姓名");
        int profession = r.intv("profession", 0);
        if (profession != 1 && profession != 2) {
            throw Http.error(400100, "请选择职业（医生或药师）");
        }
        String p1 = r.need("password1", "密码");
        if (!p1.equalsIgnoreCase(r.text("password2"))) {
            throw Http.error(400100, "两次输入的密码不一致");
        }
        if (s.userByPhone(phone) != null) {
            throw Http.error(400010, "该手机号已注册");
        }
        checkSms(phone, r.text("verification_code"));
        Store.User u = s.createUser(phone, p1, name, profession, r.text("invitation_code"));
        return Http.ok(loginData(u));
    }

    private Http.Reply passwordReset(Http.Req r) {
        String phone = r.text("phone");
        String uuid = r.text("uuid");
        String expected = s.captchas.remove(uuid);
        if (expected == null || !expected.equalsIgnoreCase(r.text("pic_verify_code"))) {
            throw Http.error(400005, "图形验证码错误");
        }
        Store.User u = s.userByPhone(phone);
        if (u == null) {
            throw Http.error(400001, "该手机号未注册");
        }
        String password = r.need("password", "密码");
        checkSms(phone, r.text("sms_code"));
        u.password = password.toLowerCase();
        return Http.ok(one("sms_code", ""));
    }

    private Http.Reply logout(Http.Req r) {
        s.loggedOut.add(r.param("$token"));
        return Http.ok(one("res", "ok"));
    }

    /** {appkey, im_username, im_password}; appkey and password RSA-encrypted for the app's RsaUtils. */
    private Http.Reply config(Http.Req r) {
        JSONObject d = Views.obj();
        d.put("appkey", encrypt(IM_APP_KEY));
        d.put("im_username", r.user.uniformId);
        d.put("im_password", encrypt(r.user.imPassword));
        return Http.ok(d);
    }

    static String encrypt(String plain) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(RSA_PUBLIC_KEY)));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------- user centre

    private Http.Reply updateProfile(Http.Req r) {
        Store.User u = r.user;
        String portrait = r.text("portrait");
        if (!portrait.isEmpty()) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(portrait);
            } catch (IllegalArgumentException e) {
                throw Http.error(400100, "头像数据格式错误");
            }
            String type = r.text("image_type").isEmpty() ? "jpg" : r.text("image_type").replace(".", "");
            Store.Upload up = WorkApi.saveUpload(s, u.id, "portrait." + type, "image/" + (type.equals("jpg") ? "jpeg" : type), data, "portrait");
            u.portrait = WorkApi.uploadUrl(s, up);
        }
        if (r.has("description")) {
            u.description = r.text("description");
        }
        if (r.has("be_adapt_at")) {
            u.beAdaptAt = r.text("be_adapt_at");
        }
        if (r.has("language")) {
            String lang = r.text("language");
            for (String l : lang.split(";")) {
                if (!l.isEmpty() && s.dicts.find("languages", "name", l) == null) {
                    throw Http.error(400100, "不支持的语言: " + l);
                }
            }
            u.language = lang;
        }
        return Http.ok(Views.user(s, u));
    }

    private Store.User self(Http.Req r) {
        if (!String.valueOf(r.user.id).equals(r.param("id"))) {
            throw Http.error(400403, "无权查看其他用户的统计");
        }
        return r.user;
    }

    private Http.Reply statistics(Http.Req r) {
        Store.User u = self(r);
        int inquiries = 0;
        int unprocessed = 0;
        int processed = 0;
        int drugAdvice = 0;
        double income = 0;
        for (Store.Order o : s.orders.values()) {
            if (o.doctorId != u.id) {
                continue;
            }
            if (o.status == 3 || o.status == 5) {
                inquiries++;
            }
            if (o.status == 2) {
                unprocessed++;
            }
            if (o.status == 5) {
                processed++;
                income += Views.money(o.payment);
                if (o.orderType == 4) {
                    drugAdvice++;
                }
            }
        }
        int reservations = 0;
        for (Store.Reservation rv : s.reservations.values()) {
            if (rv.doctorId == u.id) {
                reservations++;
            }
        }
        int audited = 0;
        for (Store.Audit a : s.audits.values()) {
            if (a.pharmacistId == u.id && a.status != 1) {
                audited++;
            }
        }
        JSONObject d = Views.obj();
        d.put("num_of_inquiry_order", String.valueOf(inquiries));
        d.put("income", Views.money(income));
        d.put("num_of_reservation", String.valueOf(reservations));
        d.put("num_of_unprocess", unprocessed);
        d.put("num_of_processed", processed);
        d.put("num_of_precriptions", audited);
        d.put("num_of_drugadvise", drugAdvice);
        return Http.ok(d);
    }

    private Http.Reply todayStatistics(Http.Req r) {
        Store.User u = self(r);
        String today = Store.today();
        int newReservations = 0;
        for (Store.Reservation rv : s.reservations.values()) {
            if (rv.doctorId == u.id && rv.createTime.startsWith(today)) {
                newReservations++;
            }
        }
        int inProcess = 0;
        int processed = 0;
        int unprocessed = 0;
        int adviceUndo = 0;
        int adviceDone = 0;
        for (Store.Order o : s.orders.values()) {
            if (o.doctorId != u.id) {
                continue;
            }
            boolean doneToday = o.status == 5 && o.finishTime.startsWith(today);
            if (o.status == 3) {
                inProcess++;
            }
            if (o.status == 2) {
                unprocessed++;
            }
            if (doneToday) {
                processed++;
            }
            if (o.orderType == 4 && (o.status == 2 || o.status == 3)) {
                adviceUndo++;
            }
            if (o.orderType == 4 && doneToday) {
                adviceDone++;
            }
        }
        if (u.profession == 2) {
            // A pharmacist's 待审方 / 已审方 count prescriptions: pending in the shared pool, and
            // audited by this pharmacist today (consultations have their own two counters).
            unprocessed = 0;
            processed = 0;
            for (Store.Audit a : s.audits.values()) {
                if (a.status == 1) {
                    unprocessed++;
                } else if (a.pharmacistId == u.id && a.auditTime.startsWith(today)) {
                    processed++;
                }
            }
        }
        JSONObject d = Views.obj();
        d.put("num_of_new_reservation", String.valueOf(newReservations));
        d.put("num_of_in_processed", String.valueOf(inProcess));
        d.put("num_of_processed", String.valueOf(processed));
        d.put("num_of_unprocess", String.valueOf(unprocessed));
        d.put("num_of_drugadvise_undo", String.valueOf(adviceUndo));
        d.put("num_of_drugadvise_done", String.valueOf(adviceDone));
        return Http.ok(d);
    }

    private Http.Reply status(Http.Req r) {
        if (!r.has("status")) {
            throw Http.error(400100, "状态不能为空");
        }
        r.user.status = r.intv("status", r.user.status);
        JSONObject u = Views.user(s, r.user);
        JSONObject d = Views.obj();
        for (String k : new String[]{"id", "name", "title", "hospital_name", "clinical_department", "title_show", "portrait",
                "be_adapt_at", "description", "is_complete", "is_certification", "status", "gender"}) {
            d.put(k, u.get(k));
        }
        return Http.ok(d);
    }

    private Http.Reply imUserInfo(Http.Req r) {
        JSONObject d = Views.obj();
        for (Object o : r.arrayField("uniform_ids")) {
            String uid = String.valueOf(o);
            Store.Patient p = s.patientByUniform(uid);
            Store.User u = s.userByUniform(uid);
            if (p != null) {
                d.put(uid, nick(p.name, p.portrait));
            } else if (u != null) {
                d.put(uid, nick(u.name, u.portrait));
            }
        }
        return Http.ok(d);
    }

    private static JSONObject nick(String name, String portrait) {
        JSONObject o = Views.obj();
        o.put("nickname", name);
        o.put("portrait", portrait);
        return o;
    }

    private Http.Reply imPatientInfo(Http.Req r) {
        JSONArray out = new JSONArray();
        Object body = r.json;
        JSONArray ids = body instanceof JSONArray ? (JSONArray) body : r.arrayField("uniform_ids");
        for (Object o : ids) {
            Store.Patient p = s.patientByUniform(String.valueOf(o));
            if (p == null) {
                continue;
            }
            Store.Order latest = null;
            for (Store.Order ord : s.orders.values()) {
                if (ord.patientId == p.id && ord.doctorId == r.user.id) {
                    latest = ord;
                }
            }
            boolean ep = false;
            for (Store.Prescription pr : s.prescriptions.values()) {
                if (latest != null && pr.orderId == latest.id && pr.status != 4) {
                    ep = true;
                }
            }
            JSONObject d = Views.obj();
            d.put("order_id", latest == null ? -1 : latest.id);
            d.put("status", latest == null ? 0 : latest.status);
            d.put("inquiry_type", latest == null ? 0 : latest.inquiryType);
            d.put("uniform_id", p.uniformId);
            d.put("name", p.name);
            d.put("portrait", p.portrait);
            d.put("have_ep", ep);
            out.add(d);
        }
        if (out.isEmpty()) {
            throw Http.error(400404, "未找到患者信息");
        }
        return Http.ok(out);
    }

    // ------------------------------------------------------------------------------ services

    private JSONArray services(Store.User u) {
        JSONArray a = new JSONArray();
        for (Store.Service sv : u.services.values()) {
            JSONObject o = Views.obj();
            o.put("service", sv.service);
            o.put("title", sv.title);
            o.put("is_on", sv.on);
            o.put("price", sv.price);
            o.put("min_price", sv.minPrice);
            a.add(o);
        }
        return a;
    }

    private Http.Reply changeServices(Http.Req r) {
        JSONArray items = r.array();
        List<Object[]> changes = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            Store.Service sv = r.user.services.get(it.getString("service"));
            if (sv == null) {
                throw Http.error(400100, "未知的服务: " + it.getString("service"));
            }
            boolean on = it.getBooleanValue("is_on");
            String priceText = it.getString("price") == null ? sv.price : it.getString("price").trim();
            double price;
            try {
                price = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                throw Http.error(400100, sv.title + "价格格式错误");
            }
            if (on && (price <= 0 || price < Views.money(sv.minPrice) || price > 999.99)) {
                throw Http.error(400101, sv.title + "价格需在" + sv.minPrice + "至999.99元之间");
            }
            changes.add(new Object[]{sv, on, Views.money(price)});
        }
        for (Object[] c : changes) {
            Store.Service sv = (Store.Service) c[0];
            sv.on = (Boolean) c[1];
            sv.price = (String) c[2];
        }
        return Http.ok(services(r.user));
    }

    // ------------------------------------------------------------------------------------ CA

    /** Checks a CA sign password as AuthUtil.encPwd sends it: base64(uniform_id + "_" + pwd). */
    static void checkCa(Store.User u, String encoded) {
        if (!u.certified) {
            throw Http.error(400476, "尚未完成CA实名认证");
        }
        if (u.caPassword == null) {
            throw Http.error(400485, "尚未设置签名密码");
        }
        String pwd = decodeCa(u, encoded);
        if (pwd == null || !pwd.equals(u.caPassword)) {
            throw Http.error(400486, "签名密码错误");
        }
    }

    /** The clear password inside an encPwd value, or null when it is not one of this user's. */
    static String decodeCa(Store.User u, String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            String text = new String(Base64.getMimeDecoder().decode(encoded.replaceAll("\\s", "")), StandardCharsets.UTF_8);
            String prefix = u.uniformId + "_";
            return text.startsWith(prefix) ? text.substring(prefix.length()) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Http.Reply caStatus(Http.Req r) {
        JSONObject d = Views.obj();
        d.put("is_certification", r.user.certified);
        d.put("is_sign_collected", r.user.signCollected);
        d.put("is_ca_password_seted", r.user.caPassword != null);
        return Http.ok(d);
    }

    private String issueSalt(Store.User u) {
        String salt = s.randomHex(12);
        s.salts.put(salt, u.id);
        s.saltTimes.put(salt, System.currentTimeMillis());
        return salt;
    }

    private Http.Reply setCaPassword(Http.Req r) {
        String salt = r.text("salt");
        Integer owner = s.salts.remove(salt);
        Long time = s.saltTimes.remove(salt);
        if (owner == null || owner != r.user.id || System.currentTimeMillis() - time > SALT_TTL_MS) {
            throw Http.error(400491, "操作已过期，请重新设置");
        }
        if (!r.user.certified) {
            throw Http.error(400476, "尚未完成CA实名认证");
        }
        String pwd = decodeCa(r.user, r.text("ca_password"));
        if (pwd == null || pwd.isEmpty()) {
            throw Http.error(400100, "签名密码格式错误");
        }
        r.user.caPassword = pwd;
        return Http.ok();
    }

    private Http.Reply resetCaPassword(Http.Req r) {
        checkCa(r.user, r.text("old_ca_password"));
        String pwd = decodeCa(r.user, r.text("new_ca_password"));
        if (pwd == null || pwd.isEmpty()) {
            throw Http.error(400100, "签名密码格式错误");
        }
        r.user.caPassword = pwd;
        return Http.ok();
    }

    private Http.Reply checkCaPassword(Http.Req r) {
        String pwd = decodeCa(r.user, r.text("ca_password"));
        return Http.ok(one("is_correct", r.user.caPassword != null && r.user.caPassword.equals(pwd)));
    }

    private Http.Reply caAuthentication(Http.Req r) {
        Store.User u = r.user;
        String name = Views.nz(u.profile.getString("name")).isEmpty() ? u.name : u.profile.getString("name");
        String idCard = Views.nz(u.profile.getString("id_card_number"));
        boolean ok = !idCard.isEmpty() && name.equals(r.text("name")) && idCard.equalsIgnoreCase(r.text("id_card_number"));
        JSONObject d = one("is_correct", ok);
        d.put("salt", ok ? issueSalt(u) : "");
        return Http.ok(d);
    }

    // -------------------------------------------------------------------------- verification

    static final String[] VERIFY_FIELDS = {"name", "gender", "province", "city", "hospital_name", "clinical_department_id",
            "profession", "title", "title_type", "licence_or_badge_url", "medical_qualification_certificate_num",
            "licence_certificate_num", "id_card_number", "main_institution_code", "main_institution_id",
            "is_general_practitioner", "qualification_date", "qualification_url", "practicing_certificate_date",
            "practicing_place", "practicing_range_id", "start_work_date", "portrait", "birth_date"};

    static final String[] VERIFY_STATUS = {"草稿", "待审核", "已通过", "未通过"};

    JSONObject verification(Store.Verification v) {
        Store.User u = s.users.get(v.userId);
        JSONObject f = v.fields;
        JSONObject d = Views.obj();
        d.put("id", v.id);
        d.put("status", v.status);
        d.put("status_display", VERIFY_STATUS[v.status]);
        d.put("unpass_reason", v.unpassReason);
        d.put("submit_time", v.submitTime);
        d.put("create_time", v.createTime);
        for (String k : VERIFY_FIELDS) {
            if (f.containsKey(k)) {
                d.put(k, f.get(k));
            }
        }
        d.put("profession", f.containsKey("profession") ? f.getIntValue("profession") : u.profession);
        d.put("profession_display", d.getIntValue("profession") == 2 ? "药师" : "医生");
        d.put("gender_display", Views.genderShow(f.getIntValue("gender")));
        d.put("title_display", Views.titleName(s, f.getString("title")));
        int tt = f.getIntValue("title_type");
        d.put("title_type_display", tt > 0 && tt < Views.TITLE_CATEGORY.length ? Views.TITLE_CATEGORY[tt] : "");
        JSONObject dept = s.dicts.find("departments", "id", f.getString("clinical_department_id"));
        d.put("clinical_department_name", dept == null ? "" : dept.getString("name"));
        d.put("is_certification", u.certified);
        return d;
    }

    private Store.Verification ownVerification(Http.Req r) {
        Store.Verification v = s.verifications.get(r.paramInt("id"));
        if (v == null || v.userId != r.user.id) {
            throw Http.error(400404, "认证资料不存在");
        }
        return v;
    }

    private Http.Reply verifyList(Http.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Verification> all = new ArrayList<>(s.verifications.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).userId == r.user.id) {
                rows.add(verification(all.get(i)));
            }
        }
        return Http.page(rows, r, 20);
    }

    private Http.Reply verifyCreate(Http.Req r) {
        for (Store.Verification v : s.verifications.values()) {
            if (v.userId == r.user.id && v.status == 1) {
                throw Http.error(400120, "认证资料审核中，请勿重复提交");
            }
        }
        Store.Verification v = new Store.Verification();
        v.id = s.nextId();
        v.userId = r.user.id;
        v.createTime = Store.now();
        fillVerification(v, r);
        s.verifications.put(v.id, v);
        r.user.qualificationId = v.id;
        return Http.ok(verification(v));
    }

    private Http.Reply verifyUpdate(Http.Req r) {
        Store.Verification v = ownVerification(r);
        if (v.status == 1) {
            throw Http.error(400120, "认证资料审核中，请勿重复提交");
        }
        fillVerification(v, r);
        r.user.qualificationId = v.id;
        return Http.ok(verification(v));
    }

    private void fillVerification(Store.Verification v, Http.Req r) {
        JSONObject body = r.obj();
        JSONObject f = v.fields.clone();
        for (String k : VERIFY_FIELDS) {
            if (body.containsKey(k) && body.get(k) != null) {
                f.put(k, body.get(k));
            }
        }
        boolean submit = r.intv("is_submit", 0) == 1;
        if (submit) {
            int profession = r.user.profession;
            if (Views.nz(f.getString("name")).trim().isEmpty()) {
                throw Http.error(400100, "请输入名字");
            }
            int gender = f.getIntValue("gender");
            if (gender != 1 && gender != 2) {
                throw Http.error(400100, "请选择性别");
            }
            if (!ID_CARD.matcher(Views.nz(f.getString("id_card_number"))).matches()) {
                throw Http.error(400100, "请输入正确的身份证号");
            }
            if (Views.nz(f.getString("hospital_name")).trim().isEmpty()) {
                throw Http.error(400100, "请选择医院");
            }
            if (s.dicts.find("departments", "id", f.getString("clinical_department_id")) == null) {
                throw Http.error(400100, "请选择科室");
            }
            JSONObject title = s.dicts.find("titles", "title_type", f.getString("title"));
            if (title == null || title.getIntValue("profession") != profession) {
                throw Http.error(400100, "请选择职称");
            }
            v.status = 1;
            v.submitTime = Store.now();
            v.unpassReason = "";
        } else {
            v.status = 0;
        }
        v.fields.clear();
        v.fields.putAll(f);
    }

    /** An administrator's decision on a pending verification record (used by /stub/admin). */
    void decideVerification(Store.Verification v, boolean pass, String reason) {
        if (v.status != 1) {
            throw Http.error(400121, "该认证资料不在待审核状态");
        }
        Store.User u = s.users.get(v.userId);
        v.status = pass ? 2 : 3;
        v.unpassReason = pass ? "" : reason;
        if (pass) {
            u.qualified = true;
            u.profile.clear();
            u.profile.putAll(v.fields);
            if (!Views.nz(v.fields.getString("name")).isEmpty()) {
                u.name = v.fields.getString("name");
            }
            if (!Views.nz(v.fields.getString("portrait")).isEmpty()) {
                u.portrait = v.fields.getString("portrait");
            }
        }
        JSONObject body = Views.obj();
        body.put("title", pass ? "资质认证已通过" : "资质认证未通过");
        body.put("doctor_name", u.name);
        body.put("doctor_title", Views.titleName(s, v.fields.getString("title")));
        body.put("licence_result", pass ? "通过" : "未通过");
        body.put("licence_remark", v.unpassReason);
        body.put("id", String.valueOf(v.id));
        s.addMessage(u.id, 7, pass ? "qualification_pass" : "qualification_refuse", body);
    }
}
