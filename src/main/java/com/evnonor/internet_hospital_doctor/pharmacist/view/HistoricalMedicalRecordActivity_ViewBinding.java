/*
 * Looks up, inside a root view, each view that HistoricalMedicalRecordActivity uses and stores it
 * in that activity's package-visible fields. It also sends back-icon clicks to the activity's
 * onViewClicked. unbind undoes this by clearing every field and the click listener, and it refuses
 * to run twice.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;

public class HistoricalMedicalRecordActivity_ViewBinding implements Unbinder {
  private HistoricalMedicalRecordActivity target;

  private View ivBackView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its layout, or the
   * lookups below will fail.
   */
  public HistoricalMedicalRecordActivity_ViewBinding(HistoricalMedicalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalMedicalRecordActivity_ViewBinding(final HistoricalMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the listener from the same view.
    ivBackView = view;
    // The debouncing listener drops a quick repeated tap, so finish is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stPhHistoryMedicalList = Utils.findRequiredViewAsType(source, R.id.st_ph_history_medical_list, "field 'stPhHistoryMedicalList'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalMedicalRecordActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.rvList = null;
    target.cfFooter = null;
    target.srLayout = null;
    target.stPhHistoryMedicalList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
