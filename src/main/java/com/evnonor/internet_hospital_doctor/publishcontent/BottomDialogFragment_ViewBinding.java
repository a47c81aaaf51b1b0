/*
 * Connects BottomDialogFragment to its inflated view. The constructor finds the save, exit, cancel
 * and root views by id, assigns them to the fragment's fields and sets on each a click listener
 * that calls onViewClicked with the tapped view. The view references kept here let unbind detach
 * those listeners. unbind may run only once: it nulls target first, so a repeat call throws
 * IllegalStateException.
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

public class BottomDialogFragment_ViewBinding implements Unbinder {
  private BottomDialogFragment target;

  private View tvSaveView;
  private View tvExitView;
  private View tvCancelView;
  private View rlRootView;

  public BottomDialogFragment_ViewBinding(BottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with a message naming this field and method, so the
    // ids in dialog_fr_bottom and here must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops clicks that come in quick succession before calling doClick,
    // on top of CheckDoubleClick in the fragment.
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
    // target is copied to a local so the field can be nulled at once and the fragment's view
    // fields can still be cleared.
    BottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvExit = null;
    target.tvCancel = null;
    target.rlRoot = null;

    // Detaching the listeners keeps the views from holding anonymous classes that reference the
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
