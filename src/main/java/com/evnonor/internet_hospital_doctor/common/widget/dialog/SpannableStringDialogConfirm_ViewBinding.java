/*
 * Fills SpannableStringDialogConfirm's view fields with views found under a given root view and
 * routes both button clicks to its onDialogViewClick. Each lookup is required, so a missing id or
 * a wrong type fails with an error that names the field. The button views are kept so unbind can
 * remove their listeners after nulling the target's fields. unbind may run only once.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class SpannableStringDialogConfirm_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private SpannableStringDialogConfirm target;

  private View positiveView;
  private View negativeView;

  @UiThread
  public SpannableStringDialogConfirm_ViewBinding(final SpannableStringDialogConfirm target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button is looked up as a plain View first, so the same reference can get the click
    // listener and be stored for unbind.
    View btn_confirm = Utils.findRequiredView(source, R.id.btn_positive,
            "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(btn_confirm, R.id.btn_positive,
            "field 'btnPositive'", Button.class);
    positiveView = btn_confirm;
    // The debouncing listener drops taps that arrive while a previous tap is still pending, then
    // forwards to the dialog.
    btn_confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    View btn_cancel = Utils.findRequiredView(source, R.id.btn_negative,
            "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(btn_cancel, R.id.btn_negative,
            "field 'btnNegative'", Button.class);
    negativeView = btn_cancel;
    btn_cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg,
            "field 'ctlBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpannableStringDialogConfirm target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;

  }
}
