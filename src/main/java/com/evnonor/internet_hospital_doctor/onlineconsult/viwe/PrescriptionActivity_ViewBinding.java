/*
 * Finds the activity's tab strip, back image, title text and view pager by id and assigns them to
 * its fields. It wires a debounced click on the back image to onViewClicked. unbind clears the
 * fields and removes that listener.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout.
   */
  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    // The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so one rapid double
    // tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpPrescription = Utils.findRequiredViewAsType(source, R.id.vp_prescription, "field 'vpPrescription'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slPrescription = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vpPrescription = null;

    // Removing the listener releases its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
