/*
 * Binds WestPrescriptionFragment's views from its inflated layout and sends clicks on the two add
 * buttons to onViewClicked through debounced listeners. Each add button is stored both in its
 * fragment field and in a private view field, so unbind can detach its listener after nulling the
 * fragment's fields. unbind may be called only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class WestPrescriptionFragment_ViewBinding implements Unbinder {
  private WestPrescriptionFragment target;

  private View view2131297110;

  private View view2131297111;

  /**
   * There is only a source-view constructor, so binding needs the fragment's inflated view, which
   * ButterKnife.bind in onCreateView supplies.
   */
  public WestPrescriptionFragment_ViewBinding(final WestPrescriptionFragment target, View source) {
    this.target = target;

    View view;
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    // Both add buttons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.st_add, "field 'stAdd' and method 'onViewClicked'");
    target.stAdd = Utils.castView(view, R.id.st_add, "field 'stAdd'", SuperTextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_add_center, "field 'stAddCenter' and method 'onViewClicked'");
    target.stAddCenter = Utils.castView(view, R.id.st_add_center, "field 'stAddCenter'", SuperTextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    // Required lookups throw when an id is missing, so the layout must contain every one of these
    // views.
    target.stDoctorWestPrescription = Utils.findRequiredViewAsType(source, R.id.st_doctor_west_prescription, "field 'stDoctorWestPrescription'", StateLayout.class);
  }

  @Override
  public void unbind() {
    WestPrescriptionFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrescriptionList = null;
    target.stAdd = null;
    target.stAddCenter = null;
    target.ivAdd = null;
    target.tvTemp = null;
    target.stDoctorWestPrescription = null;

    // Clearing the listeners drops the debounced listeners, which hold the fragment as their
    // target.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
  }
}
