/*
 * Assigns the fragment's list, refresh and state-layout fields from a given root view, and throws
 * if an id is missing or has another type. unbind nulls the same three fields and throws if it is
 * called a second time.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class MedicationConsultationFragment_ViewBinding implements Unbinder {
  private MedicationConsultationFragment target;

  /**
   * Unlike the activity binding, the root must be passed in, and no click listeners are set, so
   * unbind has only the fields to clear.
   */
  public MedicationConsultationFragment_ViewBinding(MedicationConsultationFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stPhOrders = Utils.findRequiredViewAsType(source, R.id.st_ph_orders, "field 'stPhOrders'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MedicationConsultationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.stPhOrders = null;
  }
}
