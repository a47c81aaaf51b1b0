/*
 * Wires ForgetSignPasswordActivity's ButterKnife fields and click handlers to views found under a
 * root view, and releases them on unbind. The activity-only constructor uses the window's decor
 * view as that root.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ForgetSignPasswordActivity_ViewBinding implements Unbinder {
  private ForgetSignPasswordActivity target;

  private View view7f09016b;

  private View view7f0903ef;

  @UiThread
  public ForgetSignPasswordActivity_ViewBinding(ForgetSignPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSignPasswordActivity_ViewBinding(final ForgetSignPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent from the layout, so a missing view fails at bind
    // time rather than later.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09016b = view;
    // Both buttons route to onViewClicked through debouncing listeners, which drop a click that
    // arrives before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetSignPasswordActivity target = this.target;
    // A second unbind throws. The first clears the activity's fields and detaches the listeners,
    // so the held views stop calling back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtCardNo = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
  }
}
