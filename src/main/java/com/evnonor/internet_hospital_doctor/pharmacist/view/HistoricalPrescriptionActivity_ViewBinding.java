/*
 * Looks up, inside a root view, each view that HistoricalPrescriptionActivity uses, stores it in
 * the activity's fields and sends back-icon clicks to onViewClicked. unbind clears those fields
 * and the listener, and it throws if it has already been run.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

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

public class HistoricalPrescriptionActivity_ViewBinding implements Unbinder {
  private HistoricalPrescriptionActivity target;

  private View ivBackView;

  public HistoricalPrescriptionActivity_ViewBinding(HistoricalPrescriptionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalPrescriptionActivity_ViewBinding(final HistoricalPrescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can later remove this view's listener.
    ivBackView = view;
    // The debouncing listener ignores a quick repeated tap, so one double tap cannot call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stPhHistoryPrescription = Utils.findRequiredViewAsType(source, R.id.st_ph_history_prescription, "field 'stPhHistoryPrescription'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalPrescriptionActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.rvList = null;
    target.srLayout = null;
    target.stPhHistoryPrescription = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
