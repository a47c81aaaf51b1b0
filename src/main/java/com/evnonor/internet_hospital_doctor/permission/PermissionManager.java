/*
 * The entry point for runtime permission requests from a FragmentActivity. The constructor
 * attaches the headless PermissionsFragment. request drops permissions that are already granted
 * and returns an Observable. On subscription, that Observable either emits true at once or hands
 * its emitter to the fragment, which emits after the system answers.
 */
package com.evnonor.internet_hospital_doctor.permission;

import android.os.Build;
import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private final PermissionsFragment mPermissionFragment;


    public PermissionManager(FragmentActivity activity){
        // Reuses the fragment already attached to this activity, if there is one, so repeated
        // managers share one fragment.
        mPermissionFragment = PermissionsFragment.injectIfNeeded(activity);
    }

    /**
     * 权限申请
     * @param permissions 单个权限或权限组。例如：{@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE}
     */
    public Observable<Boolean> request(String... permissions){
        // With nothing to ask for, true is emitted immediately.
        if(permissions == null || permissions.length == 0) return Observable.just(true);
        List<String> requestList = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            // Granted state is checked once, when request is called, not at subscription. For
            // example, if CAMERA is granted and RECORD_AUDIO is not, only RECORD_AUDIO is
            // requested.
            if(!isGranted(permission)){
                requestList.add(permission);
            }
        }
        return Observable.just(0)
                .compose(upstream -> Observable.create(emitter -> {
                    if (requestList.size() == 0) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }else {
                        mPermissionFragment.addRequestGroupTask(emitter, requestList.toArray(new String[0]));
                    }
                }));


    }

    /**
     * 检查权限是否已经授权
     */
    public boolean isGranted(String... permissions){
        // Below API 23 permissions are granted at install time, so every check passes.
        if(!isMarshmallow()){
            return true;
        }
        for (String permission : permissions) {
            if(!mPermissionFragment.isGranted(permission)){
                return false;
            }
        }
        return true;
    }

    private boolean isMarshmallow() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }
}
