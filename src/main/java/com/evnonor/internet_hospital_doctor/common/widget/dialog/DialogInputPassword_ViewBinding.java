/*
 * Connects DialogInputPassword to its layout: it assigns the passwordView field and routes clicks
 * on the close icon to onViewClick. unbind reverses this and may run only once.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;

public class DialogInputPassword_ViewBinding implements Unbinder {
  private DialogInputPassword target;

  private View ivCloseView;

  public DialogInputPassword_ViewBinding(DialogInputPassword target, View source) {
    this.target = target;

    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps triggers a single
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogInputPassword target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView = null;

    // Detaches the listener so that the view no longer references the dialog after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
