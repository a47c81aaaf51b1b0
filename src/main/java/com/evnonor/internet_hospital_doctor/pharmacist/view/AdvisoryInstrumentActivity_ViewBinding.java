/*
 * Binds an AdvisoryInstrumentActivity's views. Each field is looked up by resource id under a
 * source view, checked for type and assigned to the activity. The back, save and send views get
 * click listeners that all forward to the activity's onViewClicked(View), which can tell them
 * apart by the view passed in. The binding keeps its own references to those three clickable views
 * so that unbind can detach their listeners after the activity's fields have been nulled. unbind
 * works once, and a second call throws.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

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

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class AdvisoryInstrumentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AdvisoryInstrumentActivity target;

  /**
   * Kept separately from target.ivBack because unbind clears the activity field before it removes
   * this view's listener.
   */
  private View ivBackView;

  private View sbSaveView;

  private View sbSendView;

  public AdvisoryInstrumentActivity_ViewBinding(AdvisoryInstrumentActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AdvisoryInstrumentActivity_ViewBinding(final AdvisoryInstrumentActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    target.etProposal = Utils.findRequiredViewAsType(source, R.id.et_proposal, "field 'etProposal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
    sbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_send, "field 'sbSend' and method 'onViewClicked'");
    target.sbSend = Utils.castView(view, R.id.sb_send, "field 'sbSend'", TextView.class);
    sbSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.stInstrument = Utils.findRequiredViewAsType(source, R.id.st_instrument, "field 'stInstrument'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AdvisoryInstrumentActivity target = this.target;
    // Guards against a second unbind, when target is already null and the views below have already
    // been detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvConsultTime = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvDescription = null;
    target.rvOrdersPhoto = null;
    target.llPhotoList = null;
    target.etProposal = null;
    target.sbSave = null;
    target.sbSend = null;
    target.llBottomLayout = null;
    target.stInstrument = null;

    // Removing the listener drops the listener's reference to the activity, which the view would
    // otherwise keep alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sbSaveView.setOnClickListener(null);
    sbSaveView = null;
    sbSendView.setOnClickListener(null);
    sbSendView = null;
  }
}
