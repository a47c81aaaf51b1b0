package com.evnonor.internet_hospital_doctor.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.SearchDrugsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.SearchMedicalActivity;

import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the consultation tests: a signed-in doctor and orders booked by a patient. */
public abstract class ConsultBase extends AppTest {
    protected Store.User doctor;

    protected void doctor() {
        doctor = signIn(1);
    }

    /** The doctor passes the CA set-up: certified, with signing password 123456. */
    protected void caReady() {
        synchronized (store()) {
            doctor.certified = true;
            doctor.caPassword = "123456";
        }
    }

    /** A new registered patient; returns the patient id. */
    protected static int patient() {
        return JSON.parseObject(stub("stub/patients/register",
                "{\"name\":\"张三\",\"phone\":\"" + newPhone() + "\",\"gender\":1,\"birth_date\":\"1990-01-01\",\"height\":\"170\",\"weight\":\"60\"}"))
                .getIntValue("patient_id");
    }

    /** A new patient books a consultation with the doctor; extra fields are merged into the order. */
    protected int book(String extraJson) {
        return book(patient(), extraJson);
    }

    protected int book(int patientId, String extraJson) {
        JSONObject order = new JSONObject();
        order.put("patient_id", patientId);
        order.put("doctor_id", doctor.id);
        order.put("inquiry_type", 1);
        order.put("description", "头痛三天");
        if (extraJson != null) {
            order.putAll(JSON.parseObject(extraJson));
        }
        return JSON.parseObject(stub("stub/orders", order.toJSONString())).getIntValue("id");
    }

    /** An order the doctor has already accepted (status 3). */
    protected int accepted(String extraJson) {
        return accepted(patient(), extraJson);
    }

    protected int accepted(int patientId, String extraJson) {
        int id = book(patientId, extraJson);
        api("PUT", "api/v1/online_inquiry/orders/" + id + "/", "{\"action\":\"receive\"}");
        return id;
    }

    /** A finished order (status 5) whose signed record has the complaint and a West diagnosis. */
    protected int finished(int patientId, String complaint) {
        caReady();
        int id = accepted(patientId, null);
        JSONObject rec = new JSONObject();
        rec.put("inquiry_order_id", String.valueOf(id));
        rec.put("is_treat", "false");
        rec.put("is_allergry", "False");
        rec.put("chief_complaint", complaint);
        rec.put("clinical_diagnosis", "胃炎");
        rec.put("clinical_diagnosis_code", "K29.700");
        rec.put("clinical_diagnosis_type", 11);
        rec.put("is_sign", true);
        rec.put("ca_password", caPassword());
        api("POST", "api/v1/online_inquiry/medical_records/", rec.toJSONString());
        api("PUT", "api/v1/online_inquiry/orders/" + id + "/", "{\"action\":\"finish\"}");
        return id;
    }

    /** Signs and sends a Western prescription for the order through the API; returns its id. */
    protected int sendWestern(int orderId) {
        JSONObject drug = new JSONObject();
        drug.put("group_id", 0);
        drug.put("drug_id", "10001");
        drug.put("number", "2");
        drug.put("dose_onetime", "2");
        drug.put("usage", "口服");
        drug.put("freq", "每日三次");
        drug.put("days_of_medication", "7");
        drug.put("dose_total", 42);
        drug.put("single_unit_type", 1);
        drug.put("total_unit_type", 1);
        JSONObject body = new JSONObject();
        body.put("order_id", orderId);
        body.put("prescription_type", 1);
        body.put("prescription_category", 1);
        body.put("clinical_diagnosis", "急性上呼吸道感染");
        body.put("clinical_diagnosis_code", "J06.900");
        body.put("clinical_diagnosis_type", 11);
        body.put("is_sign", true);
        body.put("ca_password", caPassword());
        body.put("drugs", java.util.Collections.singletonList(drug));
        api("POST", "api/v1/online_inquiry/prescriptions/", body.toJSONString());
        return prescription(orderId).id;
    }

    /** The signing password 123456 as the app sends it. */
    protected String caPassword() {
        return java.util.Base64.getEncoder().encodeToString((doctor.uniformId + "_123456").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A request of the signed-in doctor; returns data, failing on an error code. */
    protected static String api(String method, String path, String body) {
        JSONObject reply = JSON.parseObject(server.request(method, path, body, UserManager.get().getToken()));
        if (reply.getIntValue("code") != 200) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply.getString("data");
    }

    protected static String stub(String path, String body) {
        JSONObject reply = JSON.parseObject(server.request("POST", path, body, null));
        if (reply.getIntValue("code") != 200) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply.getString("data");
    }

    protected static Store.Order order(int id) {
        synchronized (store()) {
            return store().orders.get(id);
        }
    }

    protected static Store.MedicalRecord record(int orderId) {
        synchronized (store()) {
            return store().records.get(store().orders.get(orderId).medicalRecordId);
        }
    }

    protected MissionDetailsActivity openOrder(int id) {
        Intent intent = new Intent(app(), MissionDetailsActivity.class).putExtra("EXTRA_ORDER_ID", String.valueOf(id));
        MissionDetailsActivity a = launch(MissionDetailsActivity.class, intent);
        String orderNo = order(id).orderNo;
        waitUntil("order detail", () -> shows(a, orderNo));
        return a;
    }

    /** The dialog fragment shown under the tag, once it is there. */
    protected static DialogFragment dialog(AppCompatActivity a, String tag) {
        waitUntil("dialog " + tag, () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks as a later tap: the screens drop taps within 500 ms (wall clock) of the last one. */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        allowNextClick();
        v.performClick();
        idle();
    }

    /** The text of the dialog on screen under the tag. */
    protected static boolean dialogShows(AppCompatActivity a, String tag, String text) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null || !((DialogFragment) f).getDialog().isShowing()) {
            return false;
        }
        return texts(((DialogFragment) f).getDialog().getWindow().getDecorView()).toString().contains(text);
    }

    protected static void press(DialogFragment d, int id) {
        d.getDialog().findViewById(id).performClick();
        idle();
    }

    /** Confirms the CommonDialogConfirm on screen. */
    protected static void confirm(AppCompatActivity a) {
        confirm(a, "CommonDialogConfirm");
    }

    protected static void confirm(AppCompatActivity a, String tag) {
        press(dialog(a, tag), com.evnonor.internet_hospital_doctor.R.id.btn_positive);
    }

    /** Types the CA signing password into the password dialog. */
    protected static void signWith(AppCompatActivity a, String pwd) {
        DialogFragment d = dialog(a, "DialogInputPassword");
        ((EditText) d.getDialog().findViewById(com.evnonor.internet_hospital_doctor.R.id.password_view)).setText(pwd);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean visible(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** Returns the started activity's result to the caller, as the system would. */
    protected static void answer(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** Adds a diagnosis through the dictionary search screen: the first row found for the query. */
    protected static void addDiagnosis(Activity caller, String query, String expected) {
        tap(caller, com.evnonor.internet_hospital_doctor.R.id.tv_add_dict);
        SearchMedicalActivity search = follow(SearchMedicalActivity.class);
        type(search, com.evnonor.internet_hospital_doctor.R.id.et_search, query);
        firstResult(search, expected).performClick();
        answer(caller, search);
    }

    /** The main screen loads the frequency and usage dictionaries the prescription editors use. */
    protected static void mainScreen() {
        launch(com.evnonor.internet_hospital_doctor.MainActivity.class);
        waitUntil("prescription dictionaries", () -> com.evnonor.framework.util.SharedPreUtil.getString(app(), "key_usage", "").length() > 0
                && com.evnonor.framework.util.SharedPreUtil.getString(app(), "config_req", "").length() > 0);
    }

    /** Chooses the option of the picker dialog shown under the tag. */
    protected static void pick(AppCompatActivity a, String tag, String option) {
        DialogFragment d = dialog(a, tag);
        android.support.v7.widget.RecyclerView rv = d.getDialog().findViewById(com.evnonor.internet_hospital_doctor.R.id.rv_content);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(option)) {
                rv.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(option + " not in " + texts(rv));
    }

    /** Picks the first drug found for the query on the drug search screen started by the caller. */
    protected static void searchDrug(Activity caller, String query, String name) {
        SearchDrugsActivity search = follow(SearchDrugsActivity.class);
        type(search, com.evnonor.internet_hospital_doctor.R.id.et_search, query);
        firstResult(search, name).performClick();
        answer(caller, search);
    }

    /** A pharmacist decides the audit of the prescription: pass (signed) or reject with the reason. */
    protected static void audit(int prescriptionId, String unpassReason) {
        Store.User ph = store().addUser(newPhone(), "Abc12345", "药师", 2);
        int auditId;
        synchronized (store()) {
            ph.certified = true;
            ph.caPassword = "123456";
            auditId = store().prescriptions.get(prescriptionId).auditId;
        }
        JSONObject body = new JSONObject();
        if (unpassReason == null) {
            body.put("status", 2);
            body.put("ca_password", java.util.Base64.getEncoder().encodeToString((ph.uniformId + "_123456").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } else {
            body.put("status", 3);
            body.put("unpass_reason", unpassReason);
        }
        JSONObject reply = JSON.parseObject(server.request("PUT", "api/v1/online_inquiry/prescription_audits/" + auditId + "/", body.toJSONString(), store().issueToken(ph.id)));
        if (reply.getIntValue("code") != 200) {
            throw new AssertionError(reply.toJSONString());
        }
    }

    protected static Store.Prescription prescription(int orderId) {
        synchronized (store()) {
            for (Store.Prescription p : store().prescriptions.values()) {
                if (p.orderId == orderId) {
                    return p;
                }
            }
            return null;
        }
    }

    /** A finger drag on the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void drag(View v, int dy) {
        float x = v.getWidth() / 2f;
        float y = dy > 0 ? v.getHeight() / 4f : v.getHeight() * 3 / 4f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** The first row of the search results, once it shows the text. */
    protected static View firstResult(Activity search, String text) {
        android.support.v7.widget.RecyclerView rv = search.findViewById(com.evnonor.internet_hospital_doctor.R.id.rv_search_result);
        waitUntil("result " + text, () -> rv.getChildCount() > 0 && texts(rv.getChildAt(0)).toString().contains(text));
        return rv.getChildAt(0);
    }
}
