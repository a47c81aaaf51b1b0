// Stand-in for the app's backend (replacement server): all state, kept in memory. Tests reach it
// through StubServer.store(); read it inside synchronized (store) { ... } while requests may run.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Store {

    // ------------------------------------------------------------------------------- entities

    /** A doctor (profession 1) or pharmacist (profession 2). */
    public static final class User {
        public int id;
        public String phone;
        /** The password as the app sends it (SHA-256 hex of p + reverse(p) + p), lower case. */
        public String password;
        public String name;
        public int profession;
        public String uniformId;
        public String imPassword;
        public String invitationCode = "";
        public String portrait = "";
        public String description = "";
        public String beAdaptAt = "";
        public String language = "普通话";
        /** Work status set through users/status/ (1 = on duty). */
        public int status = 1;
        public boolean certified;
        public boolean signCollected;
        /** CA signing password in clear; null while not set. */
        public String caPassword;
        public String createTime;
        /** Verified profile fields (copied from a passed verification record). */
        public final JSONObject profile = new JSONObject();
        /** Latest verification record id, 0 when none. */
        public int qualificationId;
        public boolean qualified;
        public final Map<String, Service> services = new LinkedHashMap<>();
        /** Patient groups in the doctor's order (未分组 is implicit, id 0). */
        public final List<Group> groups = new ArrayList<>();
        /** The doctor's patients by patient id, in the order they were added. */
        public final Map<Integer, PatientLink> patients = new LinkedHashMap<>();
        /** Weekly schedules by Monday (yyyy-MM-dd). */
        public final Map<String, Week> weeks = new TreeMap<>();
    }

    public static final class Service {
        public String service;
        public String title;
        public boolean on;
        public String price;
        public String minPrice;
    }

    public static final class Group {
        public int id;
        public String name;
    }

    public static final class PatientLink {
        public int patientId;
        public int groupId;
        public boolean attention;
        public boolean sendSms;
        public String createTime;
    }

    public static final class Patient {
        public int id;
        public String name;
        public String phone;
        public int gender;
        public String birthDate = "";
        public String uniformId;
        public String imPassword;
        public boolean registered;
        public String portrait = "";
        public String idCard = "";
        public String height = "";
        public String weight = "";
        public String allergy = "";
        public String pastHistory = "";
    }

    public static final class Verification {
        public int id;
        public int userId;
        /** 0 draft, 1 pending, 2 passed, 3 rejected. */
        public int status;
        public String unpassReason = "";
        public String submitTime = "";
        public String createTime;
        public final JSONObject fields = new JSONObject();
    }

    public static final class Remark {
        public int id;
        public int doctorId;
        public int patientId;
        public String remark;
        public List<String> pictures = new ArrayList<>();
        public String createTime;
    }

    public static final class Order {
        public int id;
        public String orderNo;
        /** The doctor or pharmacist the order is addressed to. */
        public int doctorId;
        public int patientId;
        /** Mapping.PayType: 1 text, 2 video, 4 medication consultation, 5 renewal. */
        public int orderType;
        /** 1 text, 2 video, 3 chronic renewal. */
        public int inquiryType;
        /** Mapping.ORDER_STATUS. */
        public int status;
        public boolean eOrder;
        public String description = "";
        public List<String> pictures = new ArrayList<>();
        public String height = "";
        public String weight = "";
        public String allergy = "";
        public String pastHistory = "";
        public String continueReason = "";
        public String payment = "0.00";
        public String createTime = "";
        public String paymentTime = "";
        public String receiveTime = "";
        public String finishTime = "";
        public String refuseTime = "";
        public String refuseCause = "";
        public String refundTime = "";
        public String refundCause = "";
        public int medicalRecordId;
        /** The earlier prescription a renewal or medication consultation is about (may be null). */
        public JSONObject prevPrescription;
        /** The patient's pre-consultation answers. */
        public JSONObject preinquiry = new JSONObject();
        public JSONObject treatment = new JSONObject();
        public final List<JSONObject> videoRecords = new ArrayList<>();
        /** Pharmacist's consult instrument (medication consultations). */
        public String advice = "";
        public boolean instrumentSigned;
        public String instrumentSignTime = "";
    }

    public static final class MedicalRecord {
        public int id;
        public int orderId;
        public int doctorId;
        public int patientId;
        /** chief_complaint, history_*, supplementary_examination, clinical_diagnosis(_code), medical_advice. */
        public final JSONObject fields = new JSONObject();
        public int diagnosisType;
        public boolean treat;
        public boolean allergy;
        public boolean signed;
        public String createTime;
        public String signTime = "";
    }

    public static final class Prescription {
        public int id;
        public int orderId;
        public int doctorId;
        public int patientId;
        /** 1 western / patent, 2 herbal. */
        public int category;
        public int type = 1;
        public String diagnosis = "";
        public String diagnosisCode = "";
        public int diagnosisType;
        public String remark = "";
        /** 4 unsigned draft, 1 awaiting audit, 2 passed, 3 rejected. */
        public int status;
        public String unpassReason = "";
        public String createTime;
        public String signTime = "";
        public int pharmacistId;
        public int auditId;
        /** Stored drug lines as sent (AddDrugsItem fields). */
        public List<JSONObject> drugs = new ArrayList<>();
    }

    public static final class Audit {
        public int id;
        public int prescriptionId;
        /** 1 pending, 2 passed, 3 rejected. */
        public int status = 1;
        public int pharmacistId;
        public String unpassReason = "";
        public String createTime;
        public String auditTime = "";
    }

    public static final class Reservation {
        public int id;
        public String orderNo;
        public int doctorId;
        public int patientId;
        /** 1 普通号, 2 专家号. */
        public int type;
        public String price;
        /** 1 已预约, 2 已取消. */
        public int status = 1;
        public String createTime;
        public String paymentTime;
        public String date;
        public String start;
        public String stop;
        public int timeslotId;
    }

    public static final class Week {
        public String monday;
        public boolean commit;
        public boolean draft;
        /** Slots by date (yyyy-MM-dd). */
        public final Map<String, List<Slot>> days = new TreeMap<>();
    }

    public static final class Slot {
        public int id;
        public String start;
        public String end;
        public int sourceNum;
    }

    public static final class Content {
        public String uid;
        public int authorId;
        public int genre;
        public int listStyle;
        public String title = "";
        public String abstractCtn = "";
        public String content = "";
        public String mediaUrl = "";
        public String lengthTime = "0";
        public String coverBig = "";
        public String coverSm = "";
        public List<String> section = new ArrayList<>();
        /** 0 draft, 1 reviewing, 2 published, 3 rejected. */
        public int licenseStatus;
        public String licenseRemark = "";
        public String createTime;
        public String updateTime;
        public String commitTime = "";
        public String publishTime = "";
    }

    public static final class SystemMessage {
        public int id;
        public int userId;
        public int classification;
        public String identify;
        public JSONObject body;
        public String createTime;
    }

    public static final class Upload {
        public String id;
        public int userId;
        public String name;
        public String contentType;
        public String attr = "";
        public byte[] data;
        public String createTime;
    }

    public static final class SmsCode {
        public String phone;
        public String code;
        public long time;
        public boolean used;
    }

    public static final class ImMessage {
        public String msgId;
        public String from;
        public String to;
        public String type;
        public String text = "";
        public String event = "";
        public JSONObject params = new JSONObject();
        public JSONObject attrs = new JSONObject();
        public long time;
    }

    public static final class ImSession {
        public String session;
        public String username;
        public boolean kicked;
    }

    /** An SMS the server "sent" (invitations to patients). */
    public static final class SentSms {
        public String phone;
        public String text;
        public String time;
    }

    // ---------------------------------------------------------------------------------- state

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Patient> patients = new LinkedHashMap<>();
    public final Map<Integer, Verification> verifications = new LinkedHashMap<>();
    public final Map<Integer, Remark> remarks = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, MedicalRecord> records = new LinkedHashMap<>();
    public final Map<Integer, Prescription> prescriptions = new LinkedHashMap<>();
    public final Map<Integer, Audit> audits = new LinkedHashMap<>();
    public final Map<Integer, Reservation> reservations = new LinkedHashMap<>();
    public final Map<String, Content> contents = new LinkedHashMap<>();
    public final List<SystemMessage> messages = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** token -> user id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Tokens ended by logout. */
    public final Set<String> loggedOut = new HashSet<>();
    /** Tokens a test declared expired. */
    public final Set<String> expired = new HashSet<>();
    /** Every SMS code issued, oldest first. */
    public final List<SmsCode> smsCodes = new ArrayList<>();
    /** captcha uuid -> code. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** CA salt -> user id (one-time). */
    public final Map<String, Integer> salts = new HashMap<>();
    public final Map<String, Long> saltTimes = new HashMap<>();
    public final List<ImMessage> imMessages = new ArrayList<>();
    public final Map<String, ImSession> imSessions = new HashMap<>();
    /** IM username -> index into that user's inbox already delivered. */
    public final Map<String, Integer> imDelivered = new HashMap<>();
    public final List<SentSms> sentSms = new ArrayList<>();

    final Dicts dicts;
    String baseUrl = "http://127.0.0.1/";
    private int nextId = 1;
    private final SecureRandom random = new SecureRandom();

    Store(Dicts dicts) {
        this.dicts = dicts;
    }

    synchronized int nextId() {
        return nextId++;
    }

    // ------------------------------------------------------------------------ test helpers

    /** The last SMS code issued for a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            if (smsCodes.get(i).phone.equals(phone)) {
                return smsCodes.get(i).code;
            }
        }
        return null;
    }

    /** The captcha text issued for a uuid, or null. */
    public synchronized String captchaCode(String uuid) {
        return captchas.get(uuid);
    }

    /** The text of the captcha issued last, or null. */
    public synchronized String lastCaptchaCode() {
        String last = null;
        for (String v : captchas.values()) {
            last = v;
        }
        return last;
    }

    /** The password form the app sends: lower-case hex SHA-256 of p + reverse(p) + p. */
    public static String wirePassword(String raw) {
        return sha256Hex(raw + new StringBuilder(raw).reverse() + raw);
    }

    /** Registers a user directly (profession 1 doctor, 2 pharmacist); raw is the typed password. */
    public synchronized User addUser(String phone, String raw, String name, int profession) {
        return createUser(phone, wirePassword(raw), name, profession, "");
    }

    /** Registers a patient directly (as /stub/patients/register does). */
    public synchronized Patient addPatient(String name, String phone, int gender, String birthDate) {
        Patient p = patientByPhone(phone);
        if (p == null) {
            p = newPatient(name, phone, gender, birthDate);
        }
        p.registered = true;
        return p;
    }

    /** Issues a token for a user, as a login would. */
    public synchronized String issueToken(int userId) {
        String token = randomHex(20);
        tokens.put(token, userId);
        return token;
    }

    /** Makes later requests with this token fail with 500003. */
    public synchronized void expireToken(String token) {
        expired.add(token);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized Patient patientByPhone(String phone) {
        for (Patient p : patients.values()) {
            if (p.phone.equals(phone)) {
                return p;
            }
        }
        return null;
    }

    /** The system messages of a user, newest first. */
    public synchronized List<SystemMessage> messagesOf(int userId) {
        List<SystemMessage> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).userId == userId) {
                out.add(messages.get(i));
            }
        }
        return out;
    }

    /** Messages between two IM accounts, oldest first. */
    public synchronized List<ImMessage> imHistory(String a, String b) {
        List<ImMessage> out = new ArrayList<>();
        for (ImMessage m : imMessages) {
            if ((m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a))) {
                out.add(m);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------------- internals

    User createUser(String phone, String password, String name, int profession, String invitation) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password.toLowerCase();
        u.name = name;
        u.profession = profession;
        u.uniformId = (profession == 2 ? "ph" : "dr") + u.id + "_" + phone.substring(phone.length() - 4);
        u.imPassword = randomHex(6);
        u.invitationCode = invitation == null ? "" : invitation;
        u.createTime = now();
        for (JSONObject s : dicts.list("services")) {
            if (s.getIntValue("profession") == profession) {
                Service sv = new Service();
                sv.service = s.getString("service");
                sv.title = s.getString("title");
                sv.minPrice = s.getString("min_price");
                sv.price = s.getString("price");
                sv.on = s.getBooleanValue("is_on");
                u.services.put(sv.service, sv);
            }
        }
        users.put(u.id, u);
        return u;
    }

    Patient newPatient(String name, String phone, int gender, String birthDate) {
        Patient p = new Patient();
        p.id = nextId();
        p.name = name;
        p.phone = phone;
        p.gender = gender;
        p.birthDate = birthDate == null ? "" : birthDate;
        p.uniformId = "pt" + p.id + "_" + phone.substring(Math.max(0, phone.length() - 4));
        p.imPassword = randomHex(6);
        patients.put(p.id, p);
        return p;
    }

    User userByUniform(String uid) {
        for (User u : users.values()) {
            if (u.uniformId.equals(uid)) {
                return u;
            }
        }
        return null;
    }

    Patient patientByUniform(String uid) {
        for (Patient p : patients.values()) {
            if (p.uniformId.equals(uid)) {
                return p;
            }
        }
        return null;
    }

    /** The IM password of any account (user or patient), or null if there is no such account. */
    String imPasswordOf(String username) {
        User u = userByUniform(username);
        if (u != null) {
            return u.imPassword;
        }
        Patient p = patientByUniform(username);
        return p == null ? null : p.imPassword;
    }

    void addMessage(int userId, int classification, String identify, JSONObject body) {
        SystemMessage m = new SystemMessage();
        m.id = nextId();
        m.userId = userId;
        m.classification = classification;
        m.identify = identify;
        m.createTime = now();
        body.put("start", m.createTime);
        m.body = body;
        messages.add(m);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String url(String path) {
        return baseUrl + path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
