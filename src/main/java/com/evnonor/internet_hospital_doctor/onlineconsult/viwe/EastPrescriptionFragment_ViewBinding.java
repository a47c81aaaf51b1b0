/*
 * Butter Knife binding for the east prescription fragment. It finds the list, both add buttons,
 * the add icon, the hint text and the state layout in the fragment's view, then stores them in the
 * fragment's fields. Clicks on either add button go to onViewClicked with the clicked view, so the
 * fragment can switch on its id. unbind reverses all of this.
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

public class EastPrescriptionFragment_ViewBinding implements Unbinder {
  private EastPrescriptionFragment target;

  private View stAddView;

  private View stAddCenterView;

  public EastPrescriptionFragment_ViewBinding(final EastPrescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, so the fragment's layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.st_add, "field 'stAdd' and method 'onViewClicked'");
    target.stAdd = Utils.castView(view, R.id.st_add, "field 'stAdd'", SuperTextView.class);
    // The view is kept here as well because unbind still needs it to remove the listener after the
    // fragment's field is cleared.
    stAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_add_center, "field 'stAddCenter' and method 'onViewClicked'");
    target.stAddCenter = Utils.castView(view, R.id.st_add_center, "field 'stAddCenter'", SuperTextView.class);
    stAddCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.stDoctorWestPrescription = Utils.findRequiredViewAsType(source, R.id.st_doctor_west_prescription, "field 'stDoctorWestPrescription'", StateLayout.class);
  }

  @Override
  public void unbind() {
    EastPrescriptionFragment target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrescriptionList = null;
    target.stAdd = null;
    target.stAddCenter = null;
    target.ivAdd = null;
    target.tvTemp = null;
    target.stDoctorWestPrescription = null;

    stAddView.setOnClickListener(null);
    stAddView = null;
    stAddCenterView.setOnClickListener(null);
    stAddCenterView = null;
  }
}
