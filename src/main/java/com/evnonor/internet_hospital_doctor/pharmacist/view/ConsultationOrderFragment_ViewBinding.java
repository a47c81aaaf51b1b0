/*
 * Binds ConsultationOrderFragment's list, refresh layout and state layout by resource id from the
 * fragment's inflated view, throwing if one is missing or has another type. unbind nulls these
 * fields again and throws if it is called a second time.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ConsultationOrderFragment_ViewBinding implements Unbinder {
  private ConsultationOrderFragment target;

  public ConsultationOrderFragment_ViewBinding(ConsultationOrderFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes it the already-unbound marker checked above.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.stDoctorMyOrders = null;
  }
}
