/*
 * Binds AuditPrescriptionsFragment's list, refresh layout and state layout by resource id from the
 * fragment's inflated view, throwing if any is missing or has the wrong type. unbind nulls these
 * fields again, works once, and throws on a second call.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class AuditPrescriptionsFragment_ViewBinding implements Unbinder {
  private AuditPrescriptionsFragment target;

  public AuditPrescriptionsFragment_ViewBinding(AuditPrescriptionsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stPhOrders = Utils.findRequiredViewAsType(source, R.id.st_ph_orders, "field 'stPhOrders'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AuditPrescriptionsFragment target = this.target;
    // target doubles as the already-unbound flag, which is why it is cleared before the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.stPhOrders = null;
  }
}
