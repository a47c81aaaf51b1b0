/*
 * Binds the four views of the media-choice dialog and sends a click on any of them to the
 * fragment's single onViewClicked, passing the clicked view so the fragment can switch on its id.
 * Each clickable view is kept in its own field so unbind can detach its listener and clear it
 * along with the fragment's fields. The only constructor takes an explicit root view, matching the
 * fragment's ButterKnife.bind(this, frView) call.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class SelectMediaDialogFragment_ViewBinding implements Unbinder {
  private SelectMediaDialogFragment target;

  private View saveClickView;
  private View exitClickView;
  private View cancelClickView;
  private View rootClickView;

  public SelectMediaDialogFragment_ViewBinding(final SelectMediaDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so all four ids are required.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is clickable too, and the fragment treats it like cancel, so a tap inside
    // the root but outside the buttons dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMediaDialogFragment target = this.target;
    // Calling unbind twice throws; the fragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvExit = null;
    target.tvCancel = null;
    target.rlRoot = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
