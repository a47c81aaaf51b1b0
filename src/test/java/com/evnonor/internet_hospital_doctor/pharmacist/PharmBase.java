package com.evnonor.internet_hospital_doctor.pharmacist;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;

import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the pharmacist tests: a signed-in pharmacist, doctors and patients made through the server. */
abstract class PharmBase extends AppTest {
    protected static final String CA = "123456";

    /** A qualified, CA-certified pharmacist signed in to the app. */
    protected Store.User pharmacist() {
        Store.User u = signIn(2);
        synchronized (store()) {
            u.qualified = true;
            u.certified = true;
            u.caPassword = CA;
        }
        UserManager.setIsQualification(true);
        return u;
    }

    /**
     * Runs the app's start for the signed-in user (auto-login, IM login) and follows it to the
     * pharmacist home.
     */
    protected static PharmacistMainActivity startApp() {
        UserManager.get().setAutoLogin(true);
        UserManager.get().setGuideIsShow(false);
        UserManager.get().setIsShowPrivacyAgreement(false);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil("auto-login", welcome::isFinishing);
        return follow(PharmacistMainActivity.class);
    }

    /** A doctor (1) or pharmacist (2), not signed in to the app, who can sign with {@link #CA}. */
    protected static Store.User signer(int profession) {
        Store.User u = store().addUser(newPhone(), "Abc12345", (profession == 1 ? "医生" : "药师") + newPhone().substring(7), profession);
        synchronized (store()) {
            u.certified = true;
            u.caPassword = CA;
        }
        return u;
    }

    protected static Store.User doctor() {
        return signer(1);
    }

    protected static String token(Store.User u) {
        return store().issueToken(u.id);
    }

    protected static String ca(Store.User u) {
        return Base64.encodeToString((u.uniformId + "_" + CA).getBytes(), Base64.NO_WRAP);
    }

    /** One request to the server; fails unless it answers 200; returns data. */
    protected static Object call(String method, String path, Object body, String token) {
        JSONObject reply = JSON.parseObject(server.request(method, path, body == null ? null : JSON.toJSONString(body), token));
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        return reply.get("data");
    }

    /** A registered patient; returns its id. */
    protected static int patient(String name) {
        return patient(name, "160", "50");
    }

    /** A registered patient with this height and weight ("" when not given); returns its id. */
    protected static int patient(String name, String height, String weight) {
        JSONObject body = new JSONObject();
        body.put("name", name);
        body.put("phone", newPhone());
        body.put("gender", 2);
        body.put("birth_date", "1985-03-04");
        body.put("height", height);
        body.put("weight", weight);
        return ((JSONObject) call("POST", "stub/patients/register", body, null)).getIntValue("patient_id");
    }

    /** The doctor accepts a new text consultation of the patient; returns the order id (status 3). */
    protected static int acceptedOrder(Store.User doctor, int patientId) {
        JSONObject o = new JSONObject();
        o.put("patient_id", patientId);
        o.put("doctor_id", doctor.id);
        o.put("inquiry_type", 1);
        o.put("description", "咳嗽一周");
        int id = ((JSONObject) call("POST", "stub/orders", o, null)).getIntValue("id");
        JSONObject action = new JSONObject();
        action.put("action", "receive");
        call("PUT", "api/v1/online_inquiry/orders/" + id + "/", action, token(doctor));
        return id;
    }

    /** The doctor signs a western prescription for the order; returns the prescription id. */
    protected static int prescribe(Store.User doctor, int orderId, String diagnosis) {
        JSONObject p = prescription(doctor, orderId, diagnosis);
        return Integer.parseInt(((JSONObject) call("POST", "api/v1/online_inquiry/prescriptions/", p, token(doctor))).getString("prescription_id"));
    }

    /** The doctor signs the (rejected) prescription again, unchanged. */
    protected static void resign(Store.User doctor, int prescriptionId) {
        int orderId;
        String diagnosis;
        synchronized (store()) {
            orderId = store().prescriptions.get(prescriptionId).orderId;
            diagnosis = store().prescriptions.get(prescriptionId).diagnosis;
        }
        call("PUT", "api/v1/online_inquiry/prescriptions/" + prescriptionId + "/", prescription(doctor, orderId, diagnosis), token(doctor));
    }

    private static JSONObject prescription(Store.User doctor, int orderId, String diagnosis) {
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
        JSONArray drugs = new JSONArray();
        drugs.add(line);
        JSONObject p = new JSONObject();
        p.put("order_id", orderId);
        p.put("prescription_category", 1);
        p.put("clinical_diagnosis", diagnosis);
        p.put("clinical_diagnosis_code", "J00");
        p.put("drugs", drugs);
        p.put("is_sign", true);
        p.put("ca_password", ca(doctor));
        return p;
    }

    /** The doctor writes and signs the order's medical record with this diagnosis. */
    protected static void signedRecord(Store.User doctor, int orderId, String diagnosis) {
        JSONObject r = new JSONObject();
        r.put("inquiry_order_id", orderId);
        r.put("chief_complaint", "咳嗽");
        r.put("clinical_diagnosis", diagnosis);
        r.put("clinical_diagnosis_code", "J00");
        r.put("is_sign", true);
        r.put("ca_password", ca(doctor));
        call("POST", "api/v1/online_inquiry/medical_records/", r, token(doctor));
    }

    protected static int auditOf(int prescriptionId) {
        synchronized (store()) {
            return store().prescriptions.get(prescriptionId).auditId;
        }
    }

    /** The pharmacist passes (2, signed) or rejects (3) the audit through the server. */
    protected static void decide(Store.User pharmacist, int auditId, int status) {
        JSONObject b = new JSONObject();
        b.put("status", status);
        b.put("unpass_reason", status == 3 ? "剂量不当" : "");
        b.put("ca_password", ca(pharmacist));
        call("PUT", "api/v1/online_inquiry/prescription_audits/" + auditId + "/", b, token(pharmacist));
    }

    /**
     * A new patient asks the pharmacist about a prescription a doctor wrote and another pharmacist
     * passed; returns the medication-consultation order id (status 2).
     */
    protected static int consultation(Store.User pharmacist, String patientName, String diagnosis) {
        Store.User dr = doctor();
        int patient = patient(patientName);
        int pr = prescribe(dr, acceptedOrder(dr, patient), diagnosis);
        decide(signer(2), auditOf(pr), 2);
        JSONObject b = new JSONObject();
        b.put("patient_id", patient);
        b.put("pharmacist_id", pharmacist.id);
        b.put("description", patientName + "的用药问题");
        b.put("prescription_id", pr);
        JSONArray pictures = new JSONArray();
        pictures.add(server.baseUrl() + "media/pictures/" + patient + ".jpg");
        b.put("pictures", pictures);
        return ((JSONObject) call("POST", "stub/medication_consultations", b, null)).getIntValue("id");
    }

    /**
     * A new patient whose earlier prescription (of an earlier order with this doctor, with a signed
     * record) passed asks the doctor for a renewal; returns the renewal order id (status 2).
     */
    protected static int renewal(Store.User doctor, String patientName, String diagnosis) {
        int patient = patient(patientName);
        int earlier = acceptedOrder(doctor, patient);
        signedRecord(doctor, earlier, "旧病历" + diagnosis);
        int pr = prescribe(doctor, earlier, diagnosis);
        decide(signer(2), auditOf(pr), 2);
        JSONObject b = new JSONObject();
        b.put("patient_id", patient);
        b.put("doctor_id", doctor.id);
        b.put("continue_prescription_reason", patientName + "药快吃完了");
        b.put("prescription_id", pr);
        return ((JSONObject) call("POST", "stub/renewals", b, null)).getIntValue("id");
    }

    /** The order's owner changes its state through the server (receive / refuse / finish). */
    protected static void act(Store.User owner, int orderId, String action) {
        JSONObject b = new JSONObject();
        b.put("action", action);
        b.put("refuse_cause", "不在服务范围");
        call("PUT", "api/v1/online_inquiry/orders/" + orderId + "/", b, token(owner));
    }

    /** A new patient's signed prescription waiting for audit; returns the audit id. */
    protected static int pendingAudit(Store.User doctor, String patientName, String diagnosis) {
        return auditOf(prescribe(doctor, acceptedOrder(doctor, patient(patientName)), diagnosis));
    }

    protected static Store.Audit audit(int id) {
        synchronized (store()) {
            return store().audits.get(id);
        }
    }

    protected static Store.Order order(int id) {
        synchronized (store()) {
            return store().orders.get(id);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks the view with this id in the shown dialog fragment with this tag. */
    protected static void clickInDialog(FragmentActivity activity, String tag, int id) {
        DialogFragment d = dialog(activity, tag);
        if (d == null) {
            fail("no dialog " + tag);
        }
        d.getDialog().findViewById(id).performClick();
        idle();
    }

    /** The row of the list that shows this text, after laying the list out. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) {
                if (t.contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return (F) c;
                }
            }
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** Taps the bottom tab at this position of the pharmacist home. */
    protected static void tab(PharmacistMainActivity main, int position) {
        ((android.view.ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(position).performClick();
        idle();
    }

    /** Clicks as a later tap: the screens drop taps within 500 ms (wall clock) of the last one. */
    protected static void tap(View v) {
        allowNextClick();
        v.performClick();
        idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static boolean dialogShows(FragmentActivity a, String tag, String text) {
        DialogFragment f = dialog(a, tag);
        return f != null && f.getDialog() != null && f.getDialog().isShowing()
                && texts(f.getDialog().getWindow().getDecorView()).toString().contains(text);
    }

    /** Types into the edit dialog (DialogEditConfirm) on screen and confirms it. */
    protected static void answerEditDialog(FragmentActivity a, String text) {
        ((EditText) dialog(a, "DialogEditConfirm").getDialog().findViewById(R.id.tv_content)).setText(text);
        clickInDialog(a, "DialogEditConfirm", R.id.btn_positive);
    }

    /** Types the CA signing password into the password dialog once it shows. */
    protected static void signWith(FragmentActivity a, String pwd) {
        waitUntil("password dialog", () -> dialog(a, "DialogInputPassword") != null && dialog(a, "DialogInputPassword").getDialog() != null);
        ((EditText) dialog(a, "DialogInputPassword").getDialog().findViewById(R.id.password_view)).setText(pwd);
        idle();
    }
}
