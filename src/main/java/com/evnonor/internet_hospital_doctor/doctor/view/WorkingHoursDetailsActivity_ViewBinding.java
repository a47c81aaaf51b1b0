/*
 * Connects WorkingHoursDetailsActivity's annotated fields to views found by id and routes
 * back-button taps to the activity's onClick. The one-argument constructor searches the window's
 * decor view. The two-argument constructor does the lookups, and each one fails with an exception
 * if the view is missing or has the wrong type. unbind later clears every field and listener so
 * the binding stops referring to the views.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class WorkingHoursDetailsActivity_ViewBinding implements Unbinder {
  private WorkingHoursDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener it sets.
   */
  private View ivBackClickView;

  @UiThread
  public WorkingHoursDetailsActivity_ViewBinding(WorkingHoursDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkingHoursDetailsActivity_ViewBinding(final WorkingHoursDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvWorkingSourceNum = Utils.findRequiredViewAsType(source, R.id.tv_working_source_num, "field 'tvWorkingSourceNum'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.rvWorkingHours = Utils.findRequiredViewAsType(source, R.id.rv_working_hours, "field 'rvWorkingHours'", RecyclerView.class);
    target.stTimePeriod = Utils.findRequiredViewAsType(source, R.id.st_time_period, "field 'stTimePeriod'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingHoursDetailsActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvCurrentDate = null;
    target.tvWorkingSourceNum = null;
    target.tvTimeOut = null;
    target.rvWorkingHours = null;
    target.stTimePeriod = null;

    // Detaching the listener drops its reference to the target activity, which would otherwise
    // stay reachable from the view.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
