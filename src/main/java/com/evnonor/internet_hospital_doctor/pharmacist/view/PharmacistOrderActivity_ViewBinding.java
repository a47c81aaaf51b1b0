/*
 * Connects the back icon, title, tab strip and pager of activity_pharmacist_order to
 * PharmacistOrderActivity's fields, and makes a click on the back icon call onViewClicked. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root and stops with the given description if a required view is missing or has the wrong
 * type. unbind clears the fields and the listener and may run only once.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

@UiThread
public class PharmacistOrderActivity_ViewBinding implements Unbinder {
    private PharmacistOrderActivity target;

    private View view2131296619;

    /**
     * Uses the activity's window decor view as the root, so the activity's content view must be
     * set before this runs.
     */
    @UiThread
    public PharmacistOrderActivity_ViewBinding(PharmacistOrderActivity source) {
        this(source, source.getWindow().getDecorView());
    }

    @UiThread
    public PharmacistOrderActivity_ViewBinding(final PharmacistOrderActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is both a field and a click source, and its listener calls onViewClicked
        // with no argument.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296619 = view;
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

    /**
     * A second call throws, because target is already null after the first one.
     */
    @Override
    @CallSuper
    public void unbind() {
        PharmacistOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.slPrescription = null;
        target.viewPager = null;

        // The listener captured the activity, so removing it drops the icon's reference back to
        // it.
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
    }
}
