/*
 * Connects the views of fragment_pharmacist_mine to PharmacistMineFragment's fields and sends
 * their clicks to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each id in the given root view and stops with the given description if a required view is
 * missing or has the wrong type. For each clickable view it also keeps its own reference in a
 * numbered View field, so that unbind can later remove the listener. The fragment creates this
 * object in onCreateView and calls unbind once from onDestroyView.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

@UiThread
public class PharmacistMineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and a null here marks the bindings as
     * already cleared.
     */
    private PharmacistMineFragment target;

    /**
     * Views that got a click listener. They are held here because ll_user_info, rl_server and
     * rl_order have no field on the fragment, and unbind must reach every one of them.
     */
    private View view2131296943;
    private View view2131296952;
    private View view2131296678;
    private View view2131296795;
    private View view2131297457;
    private View view2131296797;
    private View view2131296788;
    private View view2131296989;
    private View view2131296966;

    @UiThread
    public PharmacistMineFragment_ViewBinding(final PharmacistMineFragment target, View source) {
        this.target = target;

        View view;
        // Plain lookups: find the id under source and cast it to the field's type, failing if
        // either step does not fit.
        target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.ivMyPre = Utils.findRequiredViewAsType(source, R.id.iv_my_pre, "field 'ivMyPre'", ImageView.class);
        // The rl_audit row is stored in the field rlSs. Its click passes the view itself, so
        // onViewClicked tells it apart by its id.
        view = Utils.findRequiredView(source, R.id.rl_audit, "field 'rlSs' and method 'onViewClicked'");
        target.rlSs = Utils.castView(view, R.id.rl_audit, "field 'rlSs'", RelativeLayout.class);
        view2131296943 = view;
        // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks before
        // they reach the fragment's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onViewClicked'");
        target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
        view2131296952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.stPhMine = Utils.findRequiredViewAsType(source, R.id.st_ph_mine, "field 'stPhMine'", StateLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_qualification_tips, "field 'tvQualificationTips' and method 'onViewClicked'");
        target.tvQualificationTips = Utils.castView(view, R.id.tv_qualification_tips, "field 'tvQualificationTips'", TextView.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lly_left and lly_right are kept as plain View fields, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.lly_left, "field 'llyLeft' and method 'onViewClicked'");
        target.llyLeft = view;
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_right, "field 'llyRight' and method 'onViewClicked'");
        target.llyRight = view;
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three views only get a click listener, with no fragment field, which is why
        // their description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_server, "method 'onViewClicked'");
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once; it clears the fragment fields first, then the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        PharmacistMineFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment with no references to the destroyed view tree.
        target.tvMineTitle = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTitleName = null;
        target.tvCount = null;
        target.tvTotal = null;
        target.ivMyPre = null;
        target.rlSs = null;
        target.ivExit = null;
        target.rlExit = null;
        target.tvHospital = null;
        target.smartLayout = null;
        target.stPhMine = null;
        target.tvQualificationTips = null;
        target.tvVerify = null;
        target.ivQrCode = null;
        target.llyLeft = null;
        target.llyRight = null;

        // Each anonymous listener captured the fragment, so removing the listeners drops the
        // views' references back to it.
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131296952.setOnClickListener(null);
        view2131296952 = null;
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
    }
}
