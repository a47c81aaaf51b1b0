/*
 * Connects DialogSelectorInputDialog's view fields to the views of its inflated layout and sends
 * both button clicks to onDialogViewClick. The constructor looks up each id in source and fails if
 * a required view is missing or has the wrong type. It keeps the two button views so unbind can
 * detach their listeners. unbind clears the target's fields and listeners exactly once.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogSelectorInputDialog_ViewBinding implements Unbinder {
  private DialogSelectorInputDialog target;

  private View positiveView;

  private View negativeView;

  public DialogSelectorInputDialog_ViewBinding(final DialogSelectorInputDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The EditText field is bound to the view with id tv_content.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    positiveView = view;
    // The listener is debounced, so rapid repeated taps are not all forwarded; both buttons share
    // onDialogViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_selector_dialog, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DialogSelectorInputDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;
    target.radioGroup = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
