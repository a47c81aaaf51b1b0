/*
 * Connects DialogEditConfirm's annotated fields to views under a given root and routes both button
 * clicks to onDialogViewClick, keeping the button views so unbind can detach their listeners. The
 * constructor fills the target's fields; unbind clears them and the listeners and may run only
 * once per binding.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogEditConfirm_ViewBinding implements Unbinder {
  private DialogEditConfirm target;

  private View btnPositiveView;
  private View btnNegativeView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw rather
   * than leave a null field.
   */
  public DialogEditConfirm_ViewBinding(DialogEditConfirm target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'etContent'", EditText.class);
    View view;
    // Each button is found once and used both for the field and for the click listener; the
    // debouncing listener filters out rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEditConfirm target = this.target;
    // target doubles as the bound flag: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Listeners are removed so the buttons no longer call into the fragment after unbinding.
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
  }
}
