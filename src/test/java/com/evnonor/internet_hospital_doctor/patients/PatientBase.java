package com.evnonor.internet_hospital_doctor.patients;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the patient and publishing tests: a qualified doctor and server-side fixtures.
 * The screen is phone-sized, so the detail screens' lists get room below their headers.
 */
@Config(qualifiers = "w360dp-h780dp")
abstract class PatientBase extends AppTest {
    protected Store.User doctor;
    protected String token;

    @Before
    public void signInDoctor() {
        doctor = signIn(1);
        token = UserManager.get().getToken();
        UserManager.setIsQualification(true);
    }

    /** One request to the server as the doctor (fixtures); returns its data. */
    protected Object call(String method, String path, Object body) {
        JSONObject reply = JSON.parseObject(server.request(method, path, body == null ? null : JSON.toJSONString(body), token));
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        return reply.get("data");
    }

    protected int addGroup(String name) {
        JSONObject body = new JSONObject();
        body.put("name", name);
        return ((JSONObject) call("POST", "api/v1/patient/groups/", body)).getIntValue("group_id");
    }

    /** Adds a patient to the doctor's list (unregistered unless registered); returns the patient. */
    protected Store.Patient addPatient(String name, int groupId, boolean registered) {
        String phone = newPhone();
        if (registered) {
            store().addPatient(name, phone, 1, "1980-05-06");
        }
        JSONObject body = new JSONObject();
        body.put("name", name);
        body.put("phone_num", phone);
        body.put("gender", 1);
        body.put("birth_date", "1980-05-06");
        if (groupId != 0) {
            body.put("group_id", groupId);
        }
        call("POST", "api/v1/patient/patients/", body);
        return store().patientByPhone(phone);
    }

    protected Store.PatientLink link(Store.Patient p) {
        synchronized (store()) {
            return doctor.patients.get(p.id);
        }
    }

    /** Opens the doctor's home, and from the studio tab the entry with this id. */
    protected static void fromStudio(int entryId) {
        MainActivity main = launch(MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudioFragment) {
                tap(f.getView().findViewById(entryId));
                return;
            }
        }
        fail("no studio tab");
    }

    /** The shown row of the list that holds this text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            for (String t : texts(child)) {
                if (t.contains(text)) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The visible view under root whose text is exactly this. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void clickText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        idle();
    }

    /** The switch of a SuperTextView row. */
    protected static Switch switchIn(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof Switch) {
                return (Switch) row.getChildAt(i);
            }
        }
        throw new AssertionError("no switch");
    }

    /** Drags the list inside a refresh layout up from its end, as a finger pulling for more. */
    protected static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() - 10;
        float[] path = {y, y - 30, y - 200, y - 400};
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, path[0], 0));
        for (int i = 1; i < path.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, path[i], 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, path[3], 0));
        idle();
    }

    /** A note of the doctor's on the patient, written through the server. */
    protected void addRemark(Store.Patient p, String text) {
        JSONObject body = new JSONObject();
        body.put("patient_id", p.id);
        body.put("remark", text);
        body.put("pictures", new JSONArray());
        call("POST", "api/v1/patient/remarks/", body);
    }

    protected static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static DialogFragment dialog(AppCompatActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks the view with this id in the shown dialog with this tag. */
    protected static void clickInDialog(AppCompatActivity activity, String tag, int id) {
        tap(dialog(activity, tag).getDialog().findViewById(id));
    }

    /** Small image files in the device's Pictures folder, for the pickers to list. */
    protected static void putImages(String... names) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** In the image picker the caller opened, taps these grid cells (and confirms in multi mode). */
    protected static void pickImages(Activity caller, int... cells) {
        Activity picker = follow(ImageGridActivity.class);
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
        for (int cell : cells) {
            grid.performItemClick(null, cell, cell);
        }
        idle();
        if (ImagePicker.getInstance().isMultiMode()) {
            View ok = withText(picker.getWindow().getDecorView(), "完成(" + cells.length + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
            assertNotNull(ok);
            ok.performClick();
            idle();
        }
        returnResult(caller, picker);
    }

    protected static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper for this long in real time (for debounced input). */
    protected static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Clicks past the app's double-click guard. */
    protected static void tap(View view) {
        allowNextClick();
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Hands the finished callee's result to the caller that started it for a result. */
    protected static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    protected static void waitToast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }
}
