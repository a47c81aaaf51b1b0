package com.evnonor.internet_hospital_doctor.smoke;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ModifySignPassActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SetSignWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SignPassListActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.BridgingActivity;
import com.evnonor.internet_hospital_doctor.common.global.ContentDetailActivity;
import com.evnonor.internet_hospital_doctor.common.global.DoctorSchedulingActivity;
import com.evnonor.internet_hospital_doctor.common.global.VerifyDetailActivity;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.doctor.view.AddHospitalActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AddSchedulingActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationInformationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.CertificatesDetailActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ChangePasswordActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DetailsOfTheTimePeriodActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorSettingsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.EConsultationRoomActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.GuideActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ImprovingDataActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.PrivacyStatementActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.VerifyEmptyActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.VerifyListActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.WorkingHoursDetailsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.WorkingHoursRecordActivity;
import com.evnonor.internet_hospital_doctor.im.SystemMsgListActivity;
import com.evnonor.internet_hospital_doctor.inquiry.view.ReadyConsultMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.inquiry.view.ReadyConsultRecordListActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.AddChineseMedicineActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.AddChinesePrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.AddWestMedicineActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.AddWestPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ConsultationPrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.DoctorOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ElectronicMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ReservationActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ReservationDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.SearchDrugsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.SearchMedicalActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.AddPatientActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ConsultationHistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ConsultationHistoricalPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.EditorialNotesActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.GroupManagerActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientManagementActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SearchPatientActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SelectionGroupingActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SpecialConcernActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.PharmacistMainActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.AdvisoryInstrumentActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ConsultationOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.MedicationConsultationActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistServerActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.DraftListActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.PublishBaseActivity;
import com.evnonor.internet_hospital_doctor.tourist.TouristActivity;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.ui.im.ChatActivity;
import com.hyphenate.easeui.ui.im.VideoCallActivity;
import com.hyphenate.easeui.ui.im.VoiceCallActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Throwaway smoke test: opens every screen of the manifest, records failures, saves screenshots. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SmokeTest extends AppTest {
    private static final File DIR = new File("/work/build/screens");
    private static final File REPORT = new File(DIR, "smoke-report.txt");
    private final List<String> failures = new ArrayList<>();
    private Activity host;
    private String token;

    private static String api(String method, String path, Object body) {
        String reply = server.request(method, path, body == null ? null : body instanceof String ? (String) body : JSON.toJSONString(body), UserManager.get().getToken());
        JSONObject o = JSON.parseObject(reply);
        if (o.getIntValue("code") != 200) {
            System.out.println("SMOKE setup " + path + ": " + reply);
        }
        return reply;
    }

    private static JSONObject data(String reply) {
        return JSON.parseObject(reply).getJSONObject("data");
    }

    private static int patient() {
        return data(server.request("POST", "stub/patients/register",
                "{\"name\":\"张三\",\"phone\":\"" + newPhone() + "\",\"gender\":1,\"birth_date\":\"1990-01-01\",\"height\":\"170\",\"weight\":\"60\"}", null)).getIntValue("patient_id");
    }

    private static int book(int pid, int doctorId) {
        return data(server.request("POST", "stub/orders", "{\"patient_id\":" + pid + ",\"doctor_id\":" + doctorId
                + ",\"inquiry_type\":1,\"description\":\"头痛三天\"}", null)).getIntValue("id");
    }

    private static String ca(Store.User u) {
        return android.util.Base64.encodeToString((u.uniformId + "_123456").getBytes(), android.util.Base64.NO_WRAP);
    }

    private static JSONObject drugLine() {
        JSONObject line = new JSONObject();
        line.put("group_id", 1);
        line.put("drug_id", "10001");
        line.put("number", "1");
        line.put("usage", "口服");
        line.put("dose_onetime", "2");
        line.put("freq", "3");
        line.put("days_of_medication", "3");
        line.put("single_unit_type", 1);
        line.put("total_unit_type", 3);
        line.put("dose_total", 1);
        return line;
    }

    private static int prescribe(Store.User doctor, int orderId) {
        JSONArray drugs = new JSONArray();
        drugs.add(drugLine());
        JSONObject p = new JSONObject();
        p.put("order_id", orderId);
        p.put("prescription_category", 1);
        p.put("clinical_diagnosis", "上呼吸道感染");
        p.put("clinical_diagnosis_code", "J00");
        p.put("drugs", drugs);
        p.put("is_sign", true);
        p.put("ca_password", ca(doctor));
        String reply = server.request("POST", "api/v1/online_inquiry/prescriptions/", p.toJSONString(), store().issueToken(doctor.id));
        System.out.println("SMOKE prescribe: " + reply);
        return Integer.parseInt(data(reply).getString("prescription_id"));
    }

    private static void signRecord(Store.User doctor, int orderId) {
        JSONObject r = new JSONObject();
        r.put("inquiry_order_id", orderId);
        r.put("chief_complaint", "咳嗽");
        r.put("clinical_diagnosis", "上呼吸道感染");
        r.put("clinical_diagnosis_code", "J00");
        r.put("is_sign", true);
        r.put("ca_password", ca(doctor));
        System.out.println("SMOKE record: " + server.request("POST", "api/v1/online_inquiry/medical_records/", r.toJSONString(), store().issueToken(doctor.id)));
    }

    private static void receive(Store.User doctor, int orderId) {
        server.request("PUT", "api/v1/online_inquiry/orders/" + orderId + "/", "{\"action\":\"receive\"}", store().issueToken(doctor.id));
    }

    private Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private void setupHost() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        DIR.mkdirs();
    }

    /** Launches the activity the launcher just started (or the given intent). */
    private void open(String name, Intent intent) {
        if (intent == null) {
            failures.add(name + ": launcher started nothing");
            return;
        }
        while (next() != null) {
            // drop
        }
        ShadowLog.clear();
        ActivityController<? extends Activity> c = null;
        String stage = "setup";
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            c = Robolectric.buildActivity(cls, intent).setup();
            stage = "idle";
            for (int i = 0; i < 30; i++) {
                idle();
                Thread.sleep(30);
            }
            stage = "draw";
            shot(c.get(), name);
        } catch (Throwable t) {
            record(name + " [" + stage + "]", t);
        }
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            if (l.type >= Log.WARN && !l.tag.contains("Robolectric") && (l.msg == null || !l.msg.contains("mHiddenApi"))) {
                log("   log " + name + " " + l.tag + ": " + l.msg + (l.throwable != null ? " " + l.throwable : ""));
            }
        }
        try {
            if (c != null) {
                c.pause().stop().destroy();
                idle();
            }
        } catch (Throwable t) {
            record(name + " [close]", t);
        }
        while (next() != null) {
            // drop
        }
    }

    private void record(String what, Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        String trace = w.toString();
        StringBuilder shortTrace = new StringBuilder();
        int n = 0;
        for (String line : trace.split("\n")) {
            if (n < 3 || line.contains("internet_hospital_doctor") || line.startsWith("Caused by") || line.contains("hyphenate") || line.contains("com.lzy") || line.contains("com.luck")) {
                shortTrace.append(line.replace("\tat ", "  @ ")).append('\n');
                if (++n > 40) {
                    break;
                }
            }
        }
        failures.add(what + ": " + t);
        log("FAIL " + what + "\n" + shortTrace);
    }

    private static void log(String s) {
        System.out.println("SMOKE " + s);
        try {
            Files.write(REPORT.toPath(), (s + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        log("screen " + name + ": " + texts(root));
        save(root, name);
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    log("   dialog " + f.getClass().getSimpleName() + ": " + texts(d.getWindow().getDecorView()));
                    save(d.getWindow().getDecorView(), name + "-" + f.getClass().getSimpleName());
                }
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getOwnerActivity() == a) {
            log("   plain dialog: " + texts(d.getWindow().getDecorView()));
            save(d.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void save(View root, String name) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1440;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void done() {
        log("== " + failures.size() + " failures");
        for (String f : failures) {
            log("  " + f);
        }
    }

    @Test
    public void doctorScreens() throws Exception {
        Store.User doctor = signIn(1);
        synchronized (store()) {
            doctor.certified = true;
            doctor.caPassword = "123456";
        }
        token = UserManager.get().getToken();
        setupHost();
        int pid = patient();
        int booked = book(pid, doctor.id);
        int accepted = book(pid, doctor.id);
        receive(doctor, accepted);
        int prescription = prescribe(doctor, accepted);
        int finished = book(pid, doctor.id);
        receive(doctor, finished);
        signRecord(doctor, finished);
        api("PUT", "api/v1/online_inquiry/orders/" + finished + "/", "{\"action\":\"finish\"}");
        int recordId;
        synchronized (store()) {
            recordId = store().orders.get(finished).medicalRecordId;
        }
        JSONObject renewalBody = new JSONObject();
        renewalBody.put("patient_id", pid);
        renewalBody.put("doctor_id", doctor.id);
        renewalBody.put("continue_prescription_reason", "高血压续药");
        JSONArray drugs = new JSONArray();
        drugs.add(drugLine());
        renewalBody.put("drugs", drugs);
        renewalBody.put("clinical_diagnosis", "高血压");
        String renewalReply = server.request("POST", "stub/renewals", renewalBody.toJSONString(), null);
        System.out.println("SMOKE renewal: " + renewalReply);
        int renewal = data(renewalReply).getIntValue("id");

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        api("POST", "api/v1/user-center/doctor/arrangements/", "{\"first_date\":\"" + today + "\",\"is_draft\":false,\"arrange_list\":[{\"arrange_date\":\""
                + today + "\",\"time_slot\":[{\"start\":\"09:00\",\"end\":\"10:00\",\"source_num\":5}]}]}");
        WorkingHourList hours = JSON.parseObject(api("GET", "api/v1/user-center/doctor/workhours/?start=" + today + "&end=" + today + "&page=1", null), WorkingHourList.class);
        WorkingHourList.DataBean day = hours.getData() == null || hours.getData().isEmpty() ? new WorkingHourList.DataBean() : hours.getData().get(0);
        String slotId = day.getTime_slot() == null || day.getTime_slot().isEmpty() ? "1" : day.getTime_slot().get(0).getTimeslot_id();
        System.out.println("SMOKE reservation: " + server.request("POST", "stub/reservations", "{\"patient_id\":" + pid + ",\"doctor_id\":" + doctor.id
                + ",\"reservation_type\":1,\"timeslot_id\":" + slotId + "}", null));
        ResReservationList reservations = JSON.parseObject(api("GET", "api/v1/reservation/reservations?reservation_type=1&page=1", null), ResReservationList.class);
        ResReservationList.PageData reservation = reservations.getData() == null || reservations.getData().isEmpty() ? new ResReservationList.PageData() : reservations.getData().get(0);

        String contentId = data(api("POST", "api/v1/content/contents/", "{\"title\":\"春季养生\",\"genre\":3,\"license_status\":0,\"abstract_ctn\":\"摘要\"}")).getString("uid");
        String verifyId = data(api("POST", "api/v1/user-center/verrify-doctor/", "{\"name\":\"王医生\",\"gender\":1,\"is_submit\":0}")).getString("id");
        String remarkReply = api("POST", "api/v1/patient/remarks/", "{\"patient_id\":" + pid + ",\"remark\":\"备注一\"}");
        JSONObject remark = data(remarkReply);
        int remarkId = remark == null ? 0 : remark.getIntValue("id");

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "smoke.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        open("Welcome", new Intent(app(), WelcomeActivity.class));
        open("Main", new Intent(app(), MainActivity.class));
        open("CertifyWebView", new Intent(host, CertifyWebViewActivity.class));
        open("ForgetSignPassword", new Intent(host, ForgetSignPasswordActivity.class));
        open("ModifySignPass", new Intent(host, ModifySignPassActivity.class).putExtra("extra_type", 1));
        open("SetSignWebView", new Intent(host, SetSignWebViewActivity.class).putExtra("extra_type", true));
        open("SignPassList", new Intent(host, SignPassListActivity.class));
        open("Bridging", new Intent(host, BridgingActivity.class));
        com.evnonor.internet_hospital_doctor.common.global.ConsultingPlatformActivity.launcher(host);
        open("global.ConsultingPlatform", next());
        ContentDetailActivity.launcher(host, contentId, 3);
        open("ContentDetail", next());
        DoctorSchedulingActivity.launcher(host);
        open("DoctorScheduling", next());
        VerifyDetailActivity.launcher(host, verifyId, true);
        open("VerifyDetail", next());
        open("WebView", new Intent(host, WebViewActivity.class).putExtra("title", "协议").putExtra("url", server.baseUrl() + "media/none.html"));
        open("AddHospital", new Intent(host, AddHospitalActivity.class).putExtra("hospital", "").putExtra("city", "北京"));
        AddSchedulingActivity.launcher(host, today, true);
        open("AddScheduling-new", next());
        AddSchedulingActivity.launcher(host, today, false);
        open("AddScheduling-detail", next());
        AuthenticationInformationActivity.launcher(host, false, verifyId, false);
        open("AuthenticationInformation", next());
        CertificatesDetailActivity.launcher(host);
        open("CertificatesDetail", next());
        ChangePasswordActivity.launcher(host, doctor.phone, false);
        open("ChangePassword", next());
        com.evnonor.internet_hospital_doctor.doctor.view.ConsultingPlatformActivity.launcher(host);
        open("doctor.ConsultingPlatform", next());
        DetailsOfTheTimePeriodActivity.launcher(host, slotId);
        open("DetailsOfTheTimePeriod", next());
        DoctorServerActivity.launcher(host);
        open("DoctorServer", next());
        DoctorSettingsActivity.launcher(host);
        open("DoctorSettings", next());
        EConsultationRoomActivity.launcher(host);
        open("EConsultationRoom", next());
        GuideActivity.launcher(host);
        open("Guide", next());
        ImprovingDataActivity.launcherShowInfo(host, 0, false);
        open("ImprovingData", next());
        LoginActivity.launcher(host);
        open("Login", next());
        PrivacyStatementActivity.start(host);
        open("PrivacyStatement", next());
        open("QRCode", new Intent(host, QRCodeActivity.class));
        RegisterActivity.launcher(host, false);
        open("Register", next());
        VerifyEmptyActivity.launcher(host);
        open("VerifyEmpty", next());
        VerifyListActivity.launcher(host);
        open("VerifyList", next());
        WorkingHoursDetailsActivity.launcher(host, day);
        open("WorkingHoursDetails", next());
        WorkingHoursRecordActivity.launcher(host);
        open("WorkingHoursRecord", next());
        open("SystemMsgList", new Intent(host, SystemMsgListActivity.class));
        ReadyConsultMedicalRecordActivity.start(host, String.valueOf(accepted));
        open("ReadyConsultMedicalRecord", next());
        ReadyConsultRecordListActivity.start(host, String.valueOf(accepted));
        open("ReadyConsultRecordList", next());
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        open("ImagePreview", new Intent(host, ImagePreviewActivity.class).putExtra("extra_image_items", items)
                .putExtra("selected_image_position", 0).putExtra("extra_from_items", true));
        AddChineseMedicineActivity.launcher(host, 1);
        open("AddChineseMedicine", next());
        AddChinesePrescriptionActivity.launcher(host, String.valueOf(accepted), null);
        open("AddChinesePrescription", next());
        SerializableMap map = new SerializableMap();
        map.setMap(new HashMap<>());
        AddWestMedicineActivity.launcher(host, 1, map);
        open("AddWestMedicine", next());
        AddWestPrescriptionActivity.launcher(host, String.valueOf(accepted), null);
        open("AddWestPrescription", next());
        ConsultationPrescriptionDetailActivity.launcher(host, String.valueOf(prescription));
        open("ConsultationPrescriptionDetail", next());
        DoctorOrderActivity.launcher(host);
        open("DoctorOrder", next());
        ElectronicMedicalRecordActivity.launcher(host, accepted, false, 1);
        open("ElectronicMedicalRecord", next());
        MissionDetailsActivity.launcher(host, String.valueOf(booked));
        open("MissionDetails-booked", next());
        MissionDetailsActivity.launcher(host, String.valueOf(accepted));
        open("MissionDetails-accepted", next());
        MissionDetailsActivity.launcher(host, String.valueOf(finished));
        open("MissionDetails-finished", next());
        PrescriptionActivity.launcher(host, String.valueOf(accepted));
        open("Prescription", next());
        PrescriptionDetailActivity.launcher(host, String.valueOf(prescription), 1);
        open("PrescriptionDetail", next());
        open("RecordDetail", new Intent(host, RecordDetailActivity.class).putExtra("id", recordId).putExtra("media_type", "media_id").putExtra("title", "历史病历详情"));
        ReservationActivity.launcher(host);
        open("Reservation", next());
        ReservationDetailsActivity.launcher(host, reservation);
        open("ReservationDetails", next());
        SearchDrugsActivity.launcherSearchWest(host, 1);
        open("SearchDrugs", next());
        SearchMedicalActivity.launcher(host, 1, 1);
        open("SearchMedical", next());
        AddPatientActivity.launcher(host);
        open("AddPatient", next());
        ConsultationHistoricalMedicalRecordActivity.launcher(host, String.valueOf(pid));
        open("ConsultationHistoricalMedicalRecord", next());
        ConsultationHistoricalPrescriptionActivity.launcher(host, String.valueOf(pid));
        open("ConsultationHistoricalPrescription", next());
        EditorialNotesActivity.launcher(host, pid, false, 0);
        open("EditorialNotes-new", next());
        EditorialNotesActivity.launcher(host, pid, true, remarkId);
        open("EditorialNotes-edit", next());
        GroupManagerActivity.launcher(host);
        open("GroupManager", next());
        PatientDetailActivity.launcher(host, pid);
        open("PatientDetail", next());
        PatientManagementActivity.launcher(host);
        open("PatientManagement", next());
        SearchPatientActivity.launcher(host);
        open("SearchPatient", next());
        SelectionGroupingActivity.launcher(host, 1, "", pid);
        open("SelectionGrouping", next());
        SpecialConcernActivity.launcher(host);
        open("SpecialConcern", next());
        ExtendedOrderActivity.launcher(host, renewal);
        open("ExtendedOrder", next());
        HistoricalMedicalRecordActivity.launcher(host, String.valueOf(renewal), true);
        open("HistoricalMedicalRecord-doctor", next());
        HistoricalPrescriptionActivity.launcher(host, String.valueOf(renewal), 2, true);
        open("HistoricalPrescription-doctor", next());
        DraftListActivity.launcher(host);
        open("DraftList", next());
        HealthKnowledgeActivity.launcher(host);
        open("HealthKnowledge", next());
        PublishBaseActivity.launcher(host, null, null);
        open("PublishBase-new", next());
        PublishBaseActivity.launcher(host, contentId, PublishBaseActivity.KEY_DRAFT);
        open("PublishBase-draft", next());
        open("Tourist", new Intent(host, TouristActivity.class).putExtra("phone", doctor.phone));
        String patientIm;
        synchronized (store()) {
            patientIm = store().patients.get(pid).uniformId;
        }
        IMManager.getInstance().startChat(host, patientIm, true, true, accepted, false);
        open("Chat", next());
        open("VideoCall", new Intent(host, VideoCallActivity.class).putExtra("username", patientIm));
        open("VoiceCall", new Intent(host, VoiceCallActivity.class).putExtra("username", patientIm));
        open("PictureSelector", new Intent(host, PictureSelectorActivity.class));
        open("ImageGrid", new Intent(host, ImageGridActivity.class));
        done();
    }

    @Test
    public void pharmacistScreens() throws Exception {
        Store.User ph = signIn(2);
        synchronized (store()) {
            ph.qualified = true;
            ph.certified = true;
            ph.caPassword = "123456";
        }
        UserManager.setIsQualification(true);
        setupHost();
        Store.User doctor = store().addUser(newPhone(), "Abc12345", "医生甲", 1);
        synchronized (store()) {
            doctor.certified = true;
            doctor.caPassword = "123456";
        }
        int pid = patient();
        int order = book(pid, doctor.id);
        receive(doctor, order);
        signRecord(doctor, order);
        int prescription = prescribe(doctor, order);
        String auditId;
        synchronized (store()) {
            auditId = String.valueOf(store().prescriptions.get(prescription).auditId);
        }
        JSONObject mc = new JSONObject();
        mc.put("patient_id", pid);
        mc.put("pharmacist_id", ph.id);
        mc.put("description", "这个药怎么吃");
        mc.put("prescription_id", prescription);
        String mcReply = server.request("POST", "stub/medication_consultations", mc.toJSONString(), null);
        System.out.println("SMOKE medication consultation: " + mcReply);
        if (JSON.parseObject(mcReply).getIntValue("code") != 200) {
            mc.remove("prescription_id");
            JSONArray drugs = new JSONArray();
            drugs.add(drugLine());
            mc.put("drugs", drugs);
            mcReply = server.request("POST", "stub/medication_consultations", mc.toJSONString(), null);
        }
        int consult = data(mcReply).getIntValue("id");
        int accepted = data(server.request("POST", "stub/medication_consultations", mc.toJSONString(), null)).getIntValue("id");
        api("PUT", "api/v1/online_inquiry/orders/" + accepted + "/", "{\"action\":\"receive\"}");

        PharmacistMainActivity.launcher(host);
        open("ph-PharmacistMain", next());
        PrescriptionAuditsActivity.launcher(host, auditId);
        open("ph-PrescriptionAudits", next());
        HistoricalMedicalRecordActivity.launcher(host, auditId, false);
        open("ph-HistoricalMedicalRecord", next());
        HistoricalPrescriptionActivity.launcher(host, auditId, 1, false);
        open("ph-HistoricalPrescription", next());
        MedicationConsultationActivity.launcher(host, consult);
        open("ph-MedicationConsultation-new", next());
        MedicationConsultationActivity.launcher(host, accepted);
        open("ph-MedicationConsultation-accepted", next());
        AdvisoryInstrumentActivity.launcher(host, accepted);
        open("ph-AdvisoryInstrument", next());
        ConsultationOrderActivity.launcher(host);
        open("ph-ConsultationOrder", next());
        PharmacistOrderActivity.launcher(host);
        open("ph-PharmacistOrder", next());
        PharmacistServerActivity.launcher(host);
        open("ph-PharmacistServer", next());
        PrescriptionDetailActivity.launcher(host, String.valueOf(prescription), 3);
        open("ph-PrescriptionDetail", next());
        open("ph-QRCode", new Intent(host, QRCodeActivity.class));
        ImprovingDataActivity.launcherShowInfo(host, 0, false);
        open("ph-ImprovingData", next());
        DoctorSettingsActivity.launcher(host);
        open("ph-DoctorSettings", next());
        done();
    }
}
