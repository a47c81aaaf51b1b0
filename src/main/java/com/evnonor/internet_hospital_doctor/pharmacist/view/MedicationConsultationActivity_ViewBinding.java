/*
 * Wires a MedicationConsultationActivity to its layout. The constructor looks up each view by id
 * and stores it in the matching field of the activity. Nine of those views are also hooked to the
 * activity's single onViewClicked handler through debounced listeners, and are kept in this
 * object's own fields. unbind is the reverse path: it clears the activity's view fields, removes
 * those listeners and drops every reference this object holds. A binding can be unbound only once,
 * and a lookup throws if the layout lacks a view or holds it as a different type.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class MedicationConsultationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set in the constructor and nulled by unbind, so a
   * null value marks a binding that was already cleared.
   */
  private MedicationConsultationActivity target;

  /**
   * Each *BoundView field keeps the raw view that got a click listener, separate from the
   * activity's typed field, so unbind can still reach the view after the activity's field has been
   * nulled.
   */
  private View ivBackBoundView;

  private View rlAdvisoryInstrumentBoundView;

  private View stRecordOfInquiryBoundView;

  private View sbRefuseBoundView;

  private View sbAcceptBoundView;

  private View sbCompleteBoundView;

  private View sbStartBoundView;

  private View rlPrescriptionBoundView;

  private View stAdvisoryInstrumentBoundView;

  /**
   * Searches the activity's whole window through its decor view, so the activity's content must
   * already be in place when this runs; otherwise the first required lookup throws.
   */
  public MedicationConsultationActivity_ViewBinding(MedicationConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the lookups run in order and the first absent or
   * mistyped view throws, leaving every field after it unassigned.
   */
  public MedicationConsultationActivity_ViewBinding(final MedicationConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description when the id
    // is absent; the view is fetched untyped because it is needed both for the cast below and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackBoundView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views call this one method with the clicked view as argument, so
        // onViewClicked gets no hint of which control was pressed other than the view itself.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step; a view whose class does not
    // match the requested type makes the lookup throw instead of returning null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.rlAcceptTime = Utils.findRequiredViewAsType(source, R.id.rl_accept_time, "field 'rlAcceptTime'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.rlCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'rlCompleteTime'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llPatientInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'llPatientInfo'", LinearLayout.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_advisory_instrument, "field 'rlAdvisoryInstrument' and method 'onViewClicked'");
    target.rlAdvisoryInstrument = Utils.castView(view, R.id.rl_advisory_instrument, "field 'rlAdvisoryInstrument'", RelativeLayout.class);
    rlAdvisoryInstrumentBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdvisoryInstrument = Utils.findRequiredViewAsType(source, R.id.ll_advisory_instrument, "field 'llAdvisoryInstrument'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry' and method 'onViewClicked'");
    target.stRecordOfInquiry = Utils.castView(view, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry'", TextView.class);
    stRecordOfInquiryBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refuse, accept, complete and start controls are cast to TextView, so the layout may use
    // any TextView subclass for them, and all of them share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.sb_refuse, "field 'sbRefuse' and method 'onViewClicked'");
    target.sbRefuse = Utils.castView(view, R.id.sb_refuse, "field 'sbRefuse'", TextView.class);
    sbRefuseBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_accept, "field 'sbAccept' and method 'onViewClicked'");
    target.sbAccept = Utils.castView(view, R.id.sb_accept, "field 'sbAccept'", TextView.class);
    sbAcceptBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottomLayout and llStartOrComplete are fetched as ConstraintLayout, so the layout must
    // declare that class or a subclass for these ids, and the activity's field types must accept
    // it.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.slMedicationConsultation = Utils.findRequiredViewAsType(source, R.id.sl_medication_consultation, "field 'slMedicationConsultation'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_complete, "field 'sbComplete' and method 'onViewClicked'");
    target.sbComplete = Utils.castView(view, R.id.sb_complete, "field 'sbComplete'", TextView.class);
    sbCompleteBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_start, "field 'sbStart' and method 'onViewClicked'");
    target.sbStart = Utils.castView(view, R.id.sb_start, "field 'sbStart'", TextView.class);
    sbStartBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStartOrComplete = Utils.findRequiredViewAsType(source, R.id.ll_start_or_complete, "field 'llStartOrComplete'", ConstraintLayout.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvPrescriptionCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_prescription_create_time, "field 'tvPrescriptionCreateTime'", TextView.class);
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_prescription, "field 'rlPrescription' and method 'onViewClicked'");
    target.rlPrescription = Utils.castView(view, R.id.rl_prescription, "field 'rlPrescription'", RelativeLayout.class);
    rlPrescriptionBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_advisory_instrument, "field 'stAdvisoryInstrument' and method 'onViewClicked'");
    target.stAdvisoryInstrument = Utils.castView(view, R.id.st_advisory_instrument, "field 'stAdvisoryInstrument'", TextView.class);
    stAdvisoryInstrumentBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.llPastIllness = Utils.findRequiredViewAsType(source, R.id.ll_past_illness, "field 'llPastIllness'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicationConsultationActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referencing the activity; the field resets below work
    // through the local copy.
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity no longer holds the view
    // tree; code in the activity that reads these fields after unbinding sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvOrderStatus = null;
    target.tvInterrogationType = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvRefuseTime = null;
    target.rlRefuseTime = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.tvAcceptTime = null;
    target.rlAcceptTime = null;
    target.tvCompleteTime = null;
    target.rlCompleteTime = null;
    target.tvPrice = null;
    target.llOrderInfo = null;
    target.tvCause = null;
    target.llCause = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llPatientInfo = null;
    target.tvProblem = null;
    target.rvOrdersPhoto = null;
    target.llPhotoList = null;
    target.rlAdvisoryInstrument = null;
    target.llAdvisoryInstrument = null;
    target.stRecordOfInquiry = null;
    target.sbRefuse = null;
    target.sbAccept = null;
    target.llBottomLayout = null;
    target.slMedicationConsultation = null;
    target.sbComplete = null;
    target.sbStart = null;
    target.llStartOrComplete = null;
    target.tvDiagnosis = null;
    target.tvPrescriptionCreateTime = null;
    target.llPrescription = null;
    target.rlPrescription = null;
    target.stAdvisoryInstrument = null;
    target.tvHistoryOfPastIllness = null;
    target.llPastIllness = null;
    target.tvRefund = null;
    target.llRefund = null;
    target.tvUser = null;

    // Removing each listener breaks the link from the view back to its anonymous listener, which
    // captured the final target and would otherwise keep the activity reachable through the view;
    // the bound-view field is then nulled as well.
    ivBackBoundView.setOnClickListener(null);
    ivBackBoundView = null;
    rlAdvisoryInstrumentBoundView.setOnClickListener(null);
    rlAdvisoryInstrumentBoundView = null;
    stRecordOfInquiryBoundView.setOnClickListener(null);
    stRecordOfInquiryBoundView = null;
    sbRefuseBoundView.setOnClickListener(null);
    sbRefuseBoundView = null;
    sbAcceptBoundView.setOnClickListener(null);
    sbAcceptBoundView = null;
    sbCompleteBoundView.setOnClickListener(null);
    sbCompleteBoundView = null;
    sbStartBoundView.setOnClickListener(null);
    sbStartBoundView = null;
    rlPrescriptionBoundView.setOnClickListener(null);
    rlPrescriptionBoundView = null;
    stAdvisoryInstrumentBoundView.setOnClickListener(null);
    stAdvisoryInstrumentBoundView = null;
  }
}
