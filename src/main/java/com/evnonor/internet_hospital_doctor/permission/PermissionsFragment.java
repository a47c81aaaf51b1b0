/*
 * A headless fragment that runs the system permission request and turns the answer into an
 * emission on an RxJava emitter. addRequestGroupTask stores the emitter and permissions, then asks
 * the system. onRequestPermissionsResult emits true if everything was granted, and otherwise opens
 * PermissionDeniedDialog. From that dialog, cancel emits false, while a trip to the app's settings
 * screen repeats the stored request on return, so the cycle continues until all are granted or the
 * user cancels.
 */
package com.evnonor.internet_hospital_doctor.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.evnonor.internet_hospital_doctor.R;

import io.reactivex.ObservableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;

public class PermissionsFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the stored emitter and permissions across configuration
        // changes, so a late result still reaches the same emitter.
        setRetainInstance(true);
    }

    /**
     * Used to find an already-added instance, so each activity gets only one of these fragments.
     */
    private static final String INJECT_FRAGMENT_TAG = "com.evnonor.internet_hospital_doctor.permission.PermissionsFragment";
    /**
     * These request codes keep the permission callback apart from the settings-screen result.
     */
    private static final int REQ_CODE_GROUP_PERMISSIONS = 0x01F4;
    private static final int REQ_CODE_SETTIING = 0xC8;
    private static final int REQ_CODE_SINGLE_PERMISSIONS = 0x01F5;

    /**
     * This field and the two below hold the single pending request, and a later
     * addRequestGroupTask call overwrites them.
     */
    private String[] permissions;
    private ObservableEmitter<Boolean> subscriber;
    private Map<String, Subscriber<? super Boolean>> mSubjects;

    static PermissionsFragment injectIfNeeded(FragmentActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(INJECT_FRAGMENT_TAG);
        if(fragment == null){
            fragment = new PermissionsFragment();
            // executePendingTransactions applies the add right away, so the fragment is attached
            // before the caller uses it and the next lookup finds it.
            fm.beginTransaction().add(fragment, INJECT_FRAGMENT_TAG).commit();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    void addRequestGroupTask(ObservableEmitter<Boolean> subscriber, String[] permissions){
        this.subscriber = subscriber;
        this.permissions = permissions;
        requestPermissions(permissions, REQ_CODE_GROUP_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQ_CODE_GROUP_PERMISSIONS){
            onGroupPermissionResponse(permissions, grantResults);
        }

    }

    private void onGroupPermissionResponse(String[] permissions, int[] grantResults) {
        int length = permissions.length;
        // Empty result arrays mean the system cancelled a non-empty request.
        boolean isAllGranted = length > 0 || this.permissions == null || this.permissions.length == 0;
        for (int i = 0; i < length; i++) {
            // isAllGranted is assigned inside the condition. The loop stops at the first refused
            // permission with it left false, and the settings dialog is shown only in that case.
            if(!(isAllGranted = (grantResults[i] == PackageManager.PERMISSION_GRANTED))){
                shouldShowRequestPermissionRationale(permissions[i]);
                showJumpToSettingDialog();
                break;
            }
        }
        // On a refusal nothing is emitted here, and the dialog's buttons decide the outcome later.
        // A disposed emitter is skipped.
        if(this.subscriber != null && !subscriber.isDisposed()){
            if(isAllGranted){
                subscriber.onNext(true);
                subscriber.onComplete();
            } else if(length == 0){
                subscriber.onNext(false);
                subscriber.onComplete();
            }
        }
    }

    private void showJumpToSettingDialog() {
        PermissionDeniedDialog dialog = new PermissionDeniedDialog(getContext(), R.style.ACP_Permission_Dialog);
        dialog.setOnDialogClick(new OnDialogClickListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI opens this app's own details page in system settings.
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                // Started for a result so that onActivityResult can retry once the user comes
                // back.
                startActivityForResult(intent, REQ_CODE_SETTIING);
            }

            @Override
            public void onCancel() {
                // Cancel ends the request with false.
                if(subscriber!=null && !subscriber.isDisposed()){
                    subscriber.onNext(false);
                    subscriber.onComplete();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_CODE_SETTIING){
            if(subscriber != null){
                // On return from settings, the stored request is repeated. Permissions granted
                // there come back granted, and one that is still refused shows the dialog again.
                addRequestGroupTask(subscriber, permissions);
            }
        }
    }

    boolean isGranted(String permission){
        // PermissionManager calls this only after its API 23 check, which this call needs. It also
        // needs the fragment to be attached to an activity.
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
