/*
 * Binds the doctor service-settings screen's views to DoctorServerActivity's fields and wires its
 * back and save views to the activity's onViewClicked handler. The constructor does every lookup
 * at once, and unbind() reverses it. Only the two clickable views are kept in fields of their own,
 * because unbind() has to detach their listeners later. Call unbind() once only; a second call
 * throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Ties one DoctorServerActivity to its views from construction until unbind(); target becomes null
 * after unbind(), and that null is what the double-unbind check tests.
 */
public class DoctorServerActivity_ViewBinding implements Unbinder {
  private DoctorServerActivity target;

  /**
   * Kept apart from target.ivBack so that unbind() can still reach the view after it has nulled
   * the activity's fields.
   */
  private View viewIvBack;

  private View viewStSaveServer;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's layout can be
   * found; call it only after the content view is set.
   */
  public DoctorServerActivity_ViewBinding(DoctorServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorServerActivity_ViewBinding(final DoctorServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // iv_back fails here and not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; onViewClicked adds
    // its own guard on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, and throws if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
    target.rlPriceText = Utils.findRequiredViewAsType(source, R.id.rl_price_text, "field 'rlPriceText'", RelativeLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.etVideoInput = Utils.findRequiredViewAsType(source, R.id.et_video_input, "field 'etVideoInput'", EditText.class);
    target.rlPriceVideo = Utils.findRequiredViewAsType(source, R.id.rl_price_video, "field 'rlPriceVideo'", RelativeLayout.class);
    // The save button shares onViewClicked with the back button, so that method has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.st_save_server, "field 'stSaveServer' and method 'onViewClicked'");
    target.stSaveServer = Utils.castView(view, R.id.st_save_server, "field 'stSaveServer'", SuperTextView.class);
    viewStSaveServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stText = Utils.findRequiredViewAsType(source, R.id.st_text, "field 'stText'", SuperTextView.class);
    target.stVideo = Utils.findRequiredViewAsType(source, R.id.st_video, "field 'stVideo'", SuperTextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.stDoctorServer = Utils.findRequiredViewAsType(source, R.id.st_doctor_server, "field 'stDoctorServer'", StateLayout.class);
    target.stPrescription = Utils.findRequiredViewAsType(source, R.id.st_prescription, "field 'stPrescription'", SuperTextView.class);
    target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
    target.etPrescriptionInput = Utils.findRequiredViewAsType(source, R.id.et_prescription_input, "field 'etPrescriptionInput'", EditText.class);
    target.rlPricePrescription = Utils.findRequiredViewAsType(source, R.id.rl_price_prescription, "field 'rlPricePrescription'", RelativeLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorServerActivity target = this.target;
    // A second unbind() lands here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after the binding is
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvText = null;
    target.etInputText = null;
    target.rlPriceText = null;
    target.tvVideo = null;
    target.etVideoInput = null;
    target.rlPriceVideo = null;
    target.stSaveServer = null;
    target.stText = null;
    target.stVideo = null;
    target.ivEdit = null;
    target.stDoctorServer = null;
    target.stPrescription = null;
    target.tvPrescription = null;
    target.etPrescriptionInput = null;
    target.rlPricePrescription = null;
    target.llPhoto = null;
    target.llVideo = null;
    target.llPrescription = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStSaveServer.setOnClickListener(null);
    viewStSaveServer = null;
  }
}
