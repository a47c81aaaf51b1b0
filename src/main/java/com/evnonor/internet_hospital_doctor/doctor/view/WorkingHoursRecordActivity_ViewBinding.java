/*
 * Connects WorkingHoursRecordActivity's annotated fields to views found by id. It routes taps on
 * the back button, search button and both date texts to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view. The two-argument constructor does
 * every lookup, and each one throws if a view is missing or has the wrong type. unbind clears the
 * fields and detaches the four listeners, and it may run only once.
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

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class WorkingHoursRecordActivity_ViewBinding implements Unbinder {
  private WorkingHoursRecordActivity target;

  /**
   * The four click views are held only so unbind can detach their listeners.
   */
  private View ivBackClickView;

  private View stSearchClickView;

  private View tvStartDateClickView;

  private View tvEndDateClickView;

  @UiThread
  public WorkingHoursRecordActivity_ViewBinding(WorkingHoursRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkingHoursRecordActivity_ViewBinding(final WorkingHoursRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method, so a failed lookup reports which
    // of them needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Every clickable view passes itself to onViewClicked, whose switch on the view id picks the
    // action. The debouncing listener also ignores repeat clicks until the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvBeConfirmHour = Utils.findRequiredViewAsType(source, R.id.tv_be_confirm_hour, "field 'tvBeConfirmHour'", TextView.class);
    target.tvConfirmedHour = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_hour, "field 'tvConfirmedHour'", TextView.class);
    // Same pattern for the search button: it is both a bound field and a click target that
    // triggers a page-1 request.
    view = Utils.findRequiredView(source, R.id.st_search, "field 'stSearch' and method 'onViewClicked'");
    target.stSearch = Utils.castView(view, R.id.st_search, "field 'stSearch'", SuperTextView.class);
    stSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEroomOrders = Utils.findRequiredViewAsType(source, R.id.rv_eroom_orders, "field 'rvEroomOrders'", RecyclerView.class);
    target.refreshLayoutOrders = Utils.findRequiredViewAsType(source, R.id.refreshLayout_orders, "field 'refreshLayoutOrders'", SmartRefreshLayout.class);
    target.stEroomLayout = Utils.findRequiredViewAsType(source, R.id.st_eroom_layout, "field 'stEroomLayout'", StateLayout.class);
    // Both date texts are click targets that open the pickers and also fields the activity reads
    // dates from.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state text is a plain field with no click handler.
    target.tvEmptyTxt = Utils.findRequiredViewAsType(source, R.id.tv_empty_txt, "field 'tvEmptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingHoursRecordActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvBeConfirmHour = null;
    target.tvConfirmedHour = null;
    target.stSearch = null;
    target.rvEroomOrders = null;
    target.refreshLayoutOrders = null;
    target.stEroomLayout = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEmptyTxt = null;

    // Detaching each listener drops its reference to the target activity, and nulling the view
    // fields keeps this binding from holding the views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stSearchClickView.setOnClickListener(null);
    stSearchClickView = null;
    tvStartDateClickView.setOnClickListener(null);
    tvStartDateClickView = null;
    tvEndDateClickView.setOnClickListener(null);
    tvEndDateClickView = null;
  }
}
