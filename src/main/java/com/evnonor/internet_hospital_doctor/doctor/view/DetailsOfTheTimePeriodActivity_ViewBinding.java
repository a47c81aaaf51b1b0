/*
 * Binds the time-slot detail screen's views onto the activity's fields and wires the back icon to
 * the activity's no-argument onClick. The constructor looks up each required view by id and
 * assigns it. unbind nulls the fields and removes the one click listener, and it can run only
 * once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class DetailsOfTheTimePeriodActivity_ViewBinding implements Unbinder {
  private DetailsOfTheTimePeriodActivity target;
  /**
   * Only the back view gets a click listener, so it is the only view kept for unbind to detach.
   */
  private View ivBackView;

  /**
   * The decor view of the activity's window is the lookup root, so the content view must be set
   * before this runs.
   */
  public DetailsOfTheTimePeriodActivity_ViewBinding(DetailsOfTheTimePeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsOfTheTimePeriodActivity_ViewBinding(DetailsOfTheTimePeriodActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced, and the clicked view is not passed on because the activity's handler
    // takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.rvTimePeriod = Utils.findRequiredViewAsType(source, R.id.rv_time_period, "field 'rvTimePeriod'", RecyclerView.class);
    target.stTimePeriod = Utils.findRequiredViewAsType(source, R.id.st_time_period, "field 'stTimePeriod'", StateLayout.class);
    target.tvHeadInfo = Utils.findRequiredViewAsType(source, R.id.tv_head_info, "field 'tvHeadInfo'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailsOfTheTimePeriodActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.rvTimePeriod = null;
    target.stTimePeriod = null;
    target.tvHeadInfo = null;
    target.flEmpty = null;

    // The listener is removed after the fields are cleared, which releases the anonymous
    // listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
