/*
 * Connects BottomDialogFragment2 to its inflated view. The constructor looks up four views by id,
 * stores them in the fragment's package-visible fields and gives each a click listener that
 * forwards to onViewClicked. It keeps its own references to those views so that unbind can strip
 * the listeners after the fragment's fields are nulled. unbind works only once: afterwards target
 * is null and a second call throws IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class  BottomDialogFragment2_ViewBinding implements Unbinder {
  private BottomDialogFragment2 target;

  private View tvSaveView;
  private View tvExitView;
  private View tvCancelView;
  private View rlRootView;

  public BottomDialogFragment2_ViewBinding(BottomDialogFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field and method if the layout lacks the
    // id, so a renamed id in dialog_fr_bottom2 must be matched here.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in rapid succession before calling
    // doClick, on top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field marks the binding as cleared first,
    // while the method can still reach the fragment to null its fields.
    BottomDialogFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvExit = null;
    target.tvCancel = null;
    target.rlRoot = null;

    // Removing each listener stops the views from holding anonymous classes that reference the
    // fragment after unbinding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
