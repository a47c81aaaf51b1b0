/*
 * Finds the detail screen's views under the given root, assigns them to
 * ConsultationPrescriptionDetailActivity's fields, and routes taps on the back icon to its
 * argument-free onViewClicked(). Only iv_back gets a listener, so it is the only view this object
 * keeps in a field for unbind. unbind nulls every bound field, detaches that listener, and may run
 * only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ConsultationPrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and a null here is how a repeated unbind
   * is detected.
   */
  private ConsultationPrescriptionDetailActivity target;

  /**
   * Holds the back icon so unbind can clear its click listener.
   */
  private View view2131296619;

  @UiThread
  public ConsultationPrescriptionDetailActivity_ViewBinding(
      ConsultationPrescriptionDetailActivity target) {
    // Searches the whole window from the decor view; the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationPrescriptionDetailActivity_ViewBinding(
      final ConsultationPrescriptionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296619 = view;
    // A debounced listener, so rapid double taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinical_diagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
    target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
    target.tvSup = Utils.findRequiredViewAsType(source, R.id.tv_sup, "field 'tvSup'", TextView.class);
    target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
    target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.rlHistoricalPrescription = Utils.findRequiredViewAsType(source, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.stDoctorPreDetail = Utils.findRequiredViewAsType(source, R.id.st_doctor_pre_detail, "field 'stDoctorPreDetail'", StateLayout.class);
    target.llDrugsList = Utils.findRequiredViewAsType(source, R.id.ll_drugs_list, "field 'llDrugsList'", LinearLayout.class);
    // view_line_info is bound as a plain View, so any view type in the layout is accepted there.
    target.viewLineInfo = Utils.findRequiredView(source, R.id.view_line_info, "field 'viewLineInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationPrescriptionDetailActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvClinicalDiagnosis = null;
    target.rvPrescriptionDrugs = null;
    target.rvPrescriptionEastdrugs = null;
    target.tvSup = null;
    target.llSup = null;
    target.rlRelevantInformation = null;
    target.ivSign = null;
    target.rlHistoricalPrescription = null;
    target.llLink = null;
    target.stDoctorPreDetail = null;
    target.llDrugsList = null;
    target.viewLineInfo = null;

    // Detaching the listener releases the anonymous listener that captures the activity.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
