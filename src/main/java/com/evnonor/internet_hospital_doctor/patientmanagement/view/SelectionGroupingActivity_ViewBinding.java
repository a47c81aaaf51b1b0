/*
 * Connects SelectionGroupingActivity's annotated view fields and its onViewClicked handler to the
 * views under a given root. Each required id is looked up and cast, and the lookup fails with the
 * quoted description if the view is missing or of the wrong type. The back arrow and the save
 * button get click listeners that forward to onViewClicked. unbind undoes this exactly once.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class SelectionGroupingActivity_ViewBinding implements Unbinder {
  private SelectionGroupingActivity target;

  /**
   * Held separately so unbind can still remove the listeners after the target's fields are set to
   * null.
   */
  private View ivBackView;

  private View stSaveView;

  @UiThread
  public SelectionGroupingActivity_ViewBinding(SelectionGroupingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionGroupingActivity_ViewBinding(final SelectionGroupingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.stDraft = Utils.findRequiredViewAsType(source, R.id.st_draft, "field 'stDraft'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveView = view;
    // Like the back arrow, save uses DebouncingOnClickListener, so a rapid double tap reaches
    // onViewClicked once, before the activity's own CheckDoubleClick guard.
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
    SelectionGroupingActivity target = this.target;
    // Calling unbind a second time fails here rather than working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.rvGroup = null;
    target.stDraft = null;
    target.stSave = null;

    // Removing the listeners drops the references they hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
  }
}
