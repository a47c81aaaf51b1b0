/*
 * Binds AddSchedulingFragment's seven view fields from its inflated layout and sends clicks on the
 * add-hours frame to the fragment's onClick. unbind clears those fields and that listener. The
 * fragment creates this binding through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView, which must happen only once per binding.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AddSchedulingFragment_ViewBinding implements Unbinder {
  private AddSchedulingFragment target;

  /**
   * Kept so unbind can remove the add-hours click listener.
   */
  private View view2131296939;

  @UiThread
  public AddSchedulingFragment_ViewBinding(final AddSchedulingFragment target, View source) {
    this.target = target;

    View view;
    target.llHours = Utils.findRequiredViewAsType(source, R.id.ll_hours, "field 'llHours'", LinearLayout.class);
    target.rvHours = Utils.findRequiredViewAsType(source, R.id.rv_hours, "field 'rvHours'", RecyclerView.class);
    // Required lookup. The description names both the field and the onClick method, for use in the
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_add_hours, "field 'rlAddHours' and method 'onClick'");
    target.rlAddHours = Utils.castView(view, R.id.rl_add_hours, "field 'rlAddHours'", FrameLayout.class);
    view2131296939 = view;
    // Repeated quick clicks are dropped before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddHours = Utils.findRequiredViewAsType(source, R.id.ll_add_hours, "field 'llAddHours'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.nsContent = Utils.findRequiredViewAsType(source, R.id.ns_content, "field 'nsContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AddSchedulingFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHours = null;
    target.rvHours = null;
    target.rlAddHours = null;
    target.llAddHours = null;
    target.llRoot = null;
    target.flEmpty = null;
    target.nsContent = null;

    // Dropping the listener releases its captured reference to the fragment.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
