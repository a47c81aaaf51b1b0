/*
 * Connects ConsultationHistoricalMedicalRecordActivity to its layout. It finds seven views by id,
 * checks their types and assigns them to the activity's fields. Only the back icon gets a click
 * listener, and that listener calls the no-argument onViewClicked. unbind clears the fields and
 * that listener, and it can run only once.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ConsultationHistoricalMedicalRecordActivity_ViewBinding implements Unbinder {
  private ConsultationHistoricalMedicalRecordActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View ivBackView;

  /**
   * Searches the whole window by using the decor view as the root.
   */
  public ConsultationHistoricalMedicalRecordActivity_ViewBinding(ConsultationHistoricalMedicalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationHistoricalMedicalRecordActivity_ViewBinding(
      final ConsultationHistoricalMedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no back icon, even though the field is
    // otherwise only assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stConcern = Utils.findRequiredViewAsType(source, R.id.st_concern, "field 'stConcern'", StateLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationHistoricalMedicalRecordActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.recyclerView = null;
    target.stConcern = null;
    target.srLayout = null;

    // The listener captures target, so it is removed to keep the view from holding on to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
