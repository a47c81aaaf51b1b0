package com.evnonor.internet_hospital_doctor.pharmacist;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.evnonor.internet_hospital_doctor.R;

/**
 *  工作室
 */

public class PharmacistStudioFragment_ViewBinding implements Unbinder {
  private PharmacistStudioFragment target;

  private View rlKnowledgeView;
  private View clOpenPatientView;
  private View rlPlatView;
  private View flMedicationConsultationView;
  private View rlPrescriptionView;

  /**
   * Views with a field are cast and stored; rl_plat, fl_medication_consultation and
   * rl_prescription only get click handlers. All five call onViewClicked through
   * DebouncingOnClickListener.
   */
  public PharmacistStudioFragment_ViewBinding(final PharmacistStudioFragment target, View source) {
    this.target = target;

    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", MZBannerView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.llLayoutNotE = Utils.findRequiredViewAsType(source, R.id.ll_layout_not_e, "field 'llLayoutNotE'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_knowledge, "field 'rlKnowledge' and method 'onViewClicked'");
    target.rlKnowledge = Utils.castView(view, R.id.rl_knowledge, "field 'rlKnowledge'", RelativeLayout.class);
    rlKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_open_patient, "field 'clOpenPatient' and method 'onViewClicked'");
    target.clOpenPatient = Utils.castView(view, R.id.cl_open_patient, "field 'clOpenPatient'", ConstraintLayout.class);
    clOpenPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No fragment field for this view, so only the binding holds it, in order to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_plat, "method 'onViewClicked'");
    rlPlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_medication_consultation, "method 'onViewClicked'");
    flMedicationConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prescription, "method 'onViewClicked'");
    rlPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacistStudioFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.slContent = null;
    target.llLayoutNotE = null;
    target.tvTitle = null;
    target.rlKnowledge = null;
    target.clOpenPatient = null;

    // Removing the listeners drops their reference to the fragment once its view is gone.
    rlKnowledgeView.setOnClickListener(null);
    rlKnowledgeView = null;
    clOpenPatientView.setOnClickListener(null);
    clOpenPatientView = null;
    rlPlatView.setOnClickListener(null);
    rlPlatView = null;
    flMedicationConsultationView.setOnClickListener(null);
    flMedicationConsultationView = null;
    rlPrescriptionView.setOnClickListener(null);
    rlPrescriptionView = null;
  }
}
