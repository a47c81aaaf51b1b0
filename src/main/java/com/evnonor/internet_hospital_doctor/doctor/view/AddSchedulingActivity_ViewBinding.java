/*
 * Looks up the views of AddSchedulingActivity's layout, stores them in the activity's fields, and
 * routes clicks on six of them to the activity's single onClick. The unbind method undoes all of
 * that. The constructor must run on the UI thread after the activity's content view exists,
 * because every lookup is required and fails when its id is absent. Each clickable view is also
 * kept in a field of this binding so that unbind can detach its listener. unbind may run only
 * once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class AddSchedulingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddSchedulingActivity target;

  /**
   * Each view field like this one holds a clickable view, so unbind can remove its listener
   * without another lookup.
   */
  private View view2131296619;

  private View view2131297339;

  private View view2131297450;

  private View view2131297542;

  private View view2131297415;

  private View view2131297120;

  @UiThread
  public AddSchedulingActivity_ViewBinding(AddSchedulingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSchedulingActivity_ViewBinding(final AddSchedulingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and the lookup reports it in its
    // error when the id is not in the tree. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296619 = view;
    // The debouncing listener drops a click that arrives right after another one, then forwards to
    // the activity's shared onClick, which tells buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and need no saved reference
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_previous_week, "field 'tvPreviousWeek' and method 'onClick'");
    target.tvPreviousWeek = Utils.castView(view, R.id.tv_previous_week, "field 'tvPreviousWeek'", TextView.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_week, "field 'tvNextWeek' and method 'onClick'");
    target.tvNextWeek = Utils.castView(view, R.id.tv_next_week, "field 'tvNextWeek'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineView and viewLien2 are bound as plain View, so no type check is made on them.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.clWeek = Utils.findRequiredViewAsType(source, R.id.cl_week, "field 'clWeek'", ConstraintLayout.class);
    target.viewLien2 = Utils.findRequiredView(source, R.id.view_lien2, "field 'viewLien2'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.st_copy, "field 'stCopy' and method 'onClick'");
    target.stCopy = Utils.castView(view, R.id.st_copy, "field 'stCopy'", SuperTextView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared, so its view fields
    // can still be nulled below.
    AddSchedulingActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets these views be collected even while the activity itself
    // lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.rlHead = null;
    target.tvPreviousWeek = null;
    target.tvWeek = null;
    target.tvNextWeek = null;
    target.lineView = null;
    target.rvWeek = null;
    target.clWeek = null;
    target.viewLien2 = null;
    target.viewPager = null;
    target.llRoot = null;
    target.stCopy = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
  }
}
