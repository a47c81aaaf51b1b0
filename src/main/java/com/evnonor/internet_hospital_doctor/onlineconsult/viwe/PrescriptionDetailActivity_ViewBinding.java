/*
 * Wires the prescription detail screen's views into the fields of a PrescriptionDetailActivity and
 * releases them again. The constructor looks up each view by resource id inside a root view and
 * stores it on the activity, casting it to the type the field expects. Three views, the back icon,
 * the change button and the edit icon, also get click listeners that all call the activity's
 * single onViewClicked(View). unbind must run exactly once after construction; it clears every
 * field it set and detaches those three listeners.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses null
   * as its "already unbound" marker.
   */
  private PrescriptionDetailActivity target;

  /**
   * The clickable views are also kept here, not only on the target, so unbind can still reach them
   * to remove their listeners after the target's fields are cleared.
   */
  private View ivBackView;

  private View btnChangeView;

  private View ivEditView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole activity window can
   * be found by id.
   */
  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionDetailActivity_ViewBinding(final PrescriptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source; the
    // description text is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change in view type fails
    // here at bind time rather than later at a field use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the previous click has been handled, so
    // a rapid double tap reaches the activity once. The anonymous class captures the final target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that the one handler can tell the back, change and
        // edit clicks apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.linePrescriptionStatus = Utils.findRequiredView(source, R.id.line_prescription_status, "field 'linePrescriptionStatus'");
    target.ivPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.iv_prescription_status, "field 'ivPrescriptionStatus'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llPasInfo = Utils.findRequiredViewAsType(source, R.id.ll_pas_info, "field 'llPasInfo'", LinearLayout.class);
    target.tvDe = Utils.findRequiredViewAsType(source, R.id.tv_de, "field 'tvDe'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvSup = Utils.findRequiredViewAsType(source, R.id.tv_sup, "field 'tvSup'", TextView.class);
    target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.ivPhamistSign = Utils.findRequiredViewAsType(source, R.id.iv_phamist_sign, "field 'ivPhamistSign'", ImageView.class);
    target.rlHistoricalPrescription = Utils.findRequiredViewAsType(source, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llPhamist = Utils.findRequiredViewAsType(source, R.id.ll_phamist_signature, "field 'llPhamist'", LinearLayout.class);
    // The change button is looked up, cast and given a listener in the same three steps as the
    // back icon. It is bound as a TextView, so the layout may use any TextView subclass here.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
    target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
    target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
    // Bound without a cast, like the status line above.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The edit icon is the third and last clickable view, handled like the other two.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // StateLayout comes from an external library; a failed cast here throws just like the platform
    // widgets above.
    target.stDoctorPreDetail = Utils.findRequiredViewAsType(source, R.id.st_doctor_pre_detail, "field 'stDoctorPreDetail'", StateLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailActivity target = this.target;
    // A second unbind call fails fast here instead of clearing fields on an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, a repeat call is
    // still rejected.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPrescriptionStatus = null;
    target.linePrescriptionStatus = null;
    target.ivPrescriptionStatus = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llPasInfo = null;
    target.tvDe = null;
    target.tvDept = null;
    target.tvDoctorName = null;
    target.tvCreateTime = null;
    target.tvIllness = null;
    target.tvDisease = null;
    target.tvSup = null;
    target.rlRelevantInformation = null;
    target.ivSign = null;
    target.ivPhamistSign = null;
    target.rlHistoricalPrescription = null;
    target.llLink = null;
    target.llPhamist = null;
    target.btnChange = null;
    target.tvStatusDesc = null;
    target.llSup = null;
    target.rvPrescriptionDrugs = null;
    target.rvPrescriptionEastdrugs = null;
    target.viewLine = null;
    target.ivEdit = null;
    target.rlHead = null;
    target.stDoctorPreDetail = null;
    target.bottomView = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target, so the views no longer keep the activity alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
