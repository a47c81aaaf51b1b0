/*
 * Wires a CommonDialogConfirm to its inflated layout. The constructor looks up the title, body,
 * two buttons and background by id, assigns them to the fragment's fields and routes both button
 * clicks to onDialogViewClick. unbind reverses this by clearing the fields and the click
 * listeners, and it may run only once per binding.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class CommonDialogConfirm_ViewBinding implements Unbinder {
  private CommonDialogConfirm target;

  private View positiveClickView;
  private View negativeClickView;

  @UiThread
  public CommonDialogConfirm_ViewBinding(CommonDialogConfirm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain each of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    // The button is kept here so unbind can detach its listener after the fragment's field has
    // been cleared.
    positiveClickView = view;
    // The debouncing listener drops repeat taps that land before its reset runs on the main
    // thread. This keeps a quick double tap from calling onDialogViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialogViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    negativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialogViewClick(clickedView);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialogConfirm target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Listeners are removed so the buttons stop referencing this binding and, through it, the
    // fragment.
    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
    negativeClickView.setOnClickListener(null);
    negativeClickView = null;
  }
}
