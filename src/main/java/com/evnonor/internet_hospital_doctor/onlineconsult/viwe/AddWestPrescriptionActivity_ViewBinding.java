/*
 * Binds the views of AddWestPrescriptionActivity's layout to the activity's fields and sends
 * clicks on five of them (back, add, save, send and add-dict) to the activity's single
 * onViewClicked(View). The handler receives the clicked view, so the activity has to tell the five
 * apart by view id. The five clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. The constructor expects the layout to be in place
 * already, because every lookup goes through ButterKnife's required-view helpers, which throw when
 * a view is missing or has the wrong type. unbind nulls the activity's fields and may be called
 * only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class AddWestPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a null here is how a
   * second unbind is detected.
   */
  private AddWestPrescriptionActivity target;

  /**
   * Each of these fields holds a clickable view, set when its listener is installed, so that
   * unbind can remove that listener again.
   */
  private View view2131296342;

  private View view2131297234;

  private View view2131296619;

  private View view2131297048;

  private View view2131297049;

  @UiThread
  public AddWestPrescriptionActivity_ViewBinding(AddWestPrescriptionActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWestPrescriptionActivity_ViewBinding(final AddWestPrescriptionActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a click listener.
    View view;
    // The description string only feeds the exception message thrown when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296619 = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every listener here calls the same
    // onViewClicked(View) with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
    // The view with id btn_add is stored in the field btnSendRecord as a SuperTextView.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSendRecord' and method 'onViewClicked'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_add, "field 'btnSendRecord'", SuperTextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_send, "field 'sbSend' and method 'onViewClicked'");
    target.sbSend = Utils.castView(view, R.id.sb_send, "field 'sbSend'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom_layout is cast to ConstraintLayout, so the layout must declare it with that type
    // or the cast check throws.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.tvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'tvDose'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
    target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", SuperTextView.class);
    view2131297234 = view;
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
    AddWestPrescriptionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast on the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvPrescriptionList = null;
    target.etChiefComplaint = null;
    target.tvChiefComplaint = null;
    target.btnSendRecord = null;
    target.llSup = null;
    target.foot = null;
    target.sbSave = null;
    target.sbSend = null;
    target.llBottomLayout = null;
    target.tvDose = null;
    target.tvTips = null;
    target.rvDisease = null;
    target.tvAddDict = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
  }
}
