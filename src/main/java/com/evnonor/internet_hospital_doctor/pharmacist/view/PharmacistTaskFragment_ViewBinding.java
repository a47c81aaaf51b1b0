/*
 * Connects PharmacistTaskFragment's annotated view fields to the views found under a given root,
 * and clears them again on unbind. Only lookups are made and no click listeners are attached, so
 * unbind has only fields to null. The caller supplies the root view and must call unbind exactly
 * once when that view goes away. After unbind the fields are null and must not be used.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class PharmacistTaskFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; nulling it marks the binding as cleared.
     */
    private PharmacistTaskFragment target;

    /**
     * There is only this two-argument constructor, so the caller must always pass the root view to
     * search.
     */
    @UiThread
    public PharmacistTaskFragment_ViewBinding(PharmacistTaskFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id throws and the remaining fields stay unbound, so
        // the layout must contain all of these ids.
        target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvUnprocess = Utils.findRequiredViewAsType(source, R.id.tv_unprocess, "field 'tvUnprocess'", TextView.class);
        target.tvProcessed = Utils.findRequiredViewAsType(source, R.id.tv_processed, "field 'tvProcessed'", TextView.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        // viewPager is bound with the type NoScrollViewPager, so the view with this id must be
        // that class or the cast fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
        target.llyPending = Utils.findRequiredViewAsType(source, R.id.lly_pending, "field 'llyPending'", LinearLayout.class);
        target.llyComplete = Utils.findRequiredViewAsType(source, R.id.lly_complete, "field 'llyComplete'", LinearLayout.class);
        target.llyInquiryUnhandle = Utils.findRequiredViewAsType(source, R.id.lly_inquiry_unhandle, "field 'llyInquiryUnhandle'", LinearLayout.class);
        target.llyInquiryComplete = Utils.findRequiredViewAsType(source, R.id.lly_inquiry_complete, "field 'llyInquiryComplete'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PharmacistTaskFragment target = this.target;
        // Calling unbind twice throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment no longer holds the views; any later use of them sees
        // null.
        target.tvCurrentStatus = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTitleName = null;
        target.tvHospital = null;
        target.tvCount = null;
        target.tvTotal = null;
        target.tvUnprocess = null;
        target.tvProcessed = null;
        target.appbarLayout = null;
        target.viewPager = null;
        target.refreshLayout = null;
        target.slPrescription = null;
        target.llyPending = null;
        target.llyComplete = null;
        target.llyInquiryUnhandle = null;
        target.llyInquiryComplete = null;
    }
}
