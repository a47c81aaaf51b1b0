/*
 * Connects GroupManagerActivity's annotated fields to the views with matching ids under a root
 * view, and sends clicks on the back, add and save views to its onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. Required lookups fail at once if an id is
 * missing or its view has the wrong type. unbind reverses everything and may run only once.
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

public class GroupManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and also uses it to detect a second call.
   */
  private GroupManagerActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09016b;

  private View view7f090182;

  private View view7f090380;

  @UiThread
  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09016b = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked, which applies its
    // own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stConcern = Utils.findRequiredViewAsType(source, R.id.st_concern, "field 'stConcern'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    view7f090380 = view;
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
    GroupManagerActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.recyclerView = null;
    target.stConcern = null;
    target.stSave = null;

    // Clearing listeners stops these views from keeping a reference to the activity through the
    // click callbacks.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
  }
}
