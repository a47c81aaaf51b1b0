package com.evnonor.internet_hospital_doctor.doctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared helpers of the doctor-area tests (a tall screen, so lists show all their rows). */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class DoctorTest extends AppTest {

    /** A signed-in doctor; a qualified one has a passed verification. */
    protected static Store.User doctor(boolean qualified) {
        Store.User user = signIn(1);
        if (qualified) {
            synchronized (store()) {
                user.qualified = true;
            }
            reload();
        }
        return user;
    }

    /** Stores the user centre record again, as the login chain does. */
    protected static void reload() {
        String json = server.request("GET", "api/v1/user-center/users/1/", null, UserManager.get().getToken());
        UserManager.get().saveUserInfo(JSON.parseObject(json, ResUserCenter.class).getData());
    }

    private static int pictures;

    /** Lets the last replies of this test's screens land before the next test starts. */
    @After
    public void settle() {
        pause(300);
    }

    /** Runs the main looper for a while of real time (for debounced inputs and late replies). */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("pause", () -> System.currentTimeMillis() >= end);
    }

    protected static void set(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void set(Activity activity, int id, String text) {
        set(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The class of the activity the app started last. */
    protected static String started() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Clicks a view, past the app's double-click guards. */
    protected static void tap(View view) {
        allowNextClick();
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the visible text (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Flips the switch inside a row (SuperTextView). */
    protected static void toggle(View row) {
        tap(all(row, Switch.class).get(0));
    }

    /** The visible views of a type under the root, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Answers the image chooser the caller just started: a new picture is written on the device,
     * tapped in the chooser, and the chooser's result is handed back to the caller.
     */
    protected static void pickImage(Activity caller) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "pic" + (++pictures) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(System.currentTimeMillis() + pictures * 1000L);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), started.getComponent().getClassName());
        ImageGridActivity grid = launch(ImageGridActivity.class, started);
        int first = ImagePicker.getInstance().isShowCamera() ? 1 : 0;
        all(grid.getWindow().getDecorView(), GridView.class).get(0).performItemClick(null, first, first);
        idle();
        shadowOf(caller).receiveResult(started, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
    }

    /** Taps row {@code position} of an option picker shown by the fragment under the tag. */
    protected static void choose(Fragment host, String tag, int position) {
        DialogFragment picker = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull("no picker " + tag, picker);
        RecyclerView rows = picker.getDialog().findViewById(R.id.rv_content);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        tap(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Drags the list's end upwards in the refresh layout, as a user asks for the next page. */
    protected static void pullUp(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        float y = refreshLayout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] moves = {y, y - 40, y - 800, y - 800};
        for (int i = 0; i < moves.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, moves[i], 0));
        }
        idle();
    }

    /** The root view of a shown dialog fragment, or null. */
    protected static View dialog(FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
    }
}
