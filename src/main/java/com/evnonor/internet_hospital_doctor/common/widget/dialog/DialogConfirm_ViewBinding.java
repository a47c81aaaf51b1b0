/*
 * Connects a DialogConfirm to its inflated layout. The constructor finds the title, body, both
 * buttons and the background by id, stores them in the fragment's fields and sends both button
 * clicks to onDialogViewClick. unbind undoes this by nulling the fields and removing the
 * listeners, and it can be called only once per binding.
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

public class DialogConfirm_ViewBinding implements Unbinder {
  private DialogConfirm target;

  private View positiveClickView;
  private View negativeClickView;

  @UiThread
  public DialogConfirm_ViewBinding(DialogConfirm target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // contain all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    // The button is held so unbind can still reach it after the fragment's field is nulled.
    positiveClickView = view;
    // The debouncing listener ignores repeat taps that arrive before its reset runs on the main
    // thread. This stops a fast double tap from reaching onDialogViewClick twice in a row.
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
    DialogConfirm target = this.target;
    // Calling unbind again throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Removing the listeners drops the buttons' references to this binding and, through it, to the
    // fragment.
    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
    negativeClickView.setOnClickListener(null);
    negativeClickView = null;
  }
}
