/*
 * Binds the order screen's views for Butter Knife. The constructor finds the back icon, title,
 * sliding tab strip and view pager in the given root view and stores them in the activity's
 * fields. It also routes back-icon clicks to onViewClicked, and unbind clears everything again.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class DoctorOrderActivity_ViewBinding implements Unbinder {
  private DoctorOrderActivity target;

  private View ivBackView;

  /**
   * With no explicit root, views are looked up in the activity window's decor view, so this must
   * run after the activity's content view is set.
   */
  public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorOrderActivity_ViewBinding(final DoctorOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DoctorOrderActivity target = this.target;
    // unbind may run only once; the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.slPrescription = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
