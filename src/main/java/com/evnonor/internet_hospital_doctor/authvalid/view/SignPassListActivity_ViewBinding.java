/*
 * Wires three views of SignPassListActivity (back plus two menu rows) to its onViewClicked through
 * debouncing click listeners, and binds no fields. unbind removes all three listeners and must run
 * at most once, because a second call throws once target is null.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class SignPassListActivity_ViewBinding implements Unbinder {
  private SignPassListActivity target;

  /**
   * These three view fields exist only so that unbind can reach the views and clear their
   * listeners.
   */
  private View view7f080484;

  private View view7f0805d6;

  private View view7f0805d7;

  public SignPassListActivity_ViewBinding(SignPassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignPassListActivity_ViewBinding(final SignPassListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080484 = view;
    // All three listeners call the same method, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_modify_hand_writer, "method 'onViewClicked'");
    view7f0805d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_modify_password, "method 'onViewClicked'");
    view7f0805d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This checks the field itself rather than a local copy, with the same effect: a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops its captured reference to the activity.
    view7f080484.setOnClickListener(null);
    view7f080484 = null;
    view7f0805d6.setOnClickListener(null);
    view7f0805d6 = null;
    view7f0805d7.setOnClickListener(null);
    view7f0805d7 = null;
  }
}
