package com.evnonor.internet_hospital_doctor.pharmacist;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

/**
 * 药师
 */

public class PharmacistMainActivity_ViewBinding implements Unbinder {
    private PharmacistMainActivity target;

    public PharmacistMainActivity_ViewBinding(PharmacistMainActivity target) {
        // Binds against the window's decor view, so the ids must be in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PharmacistMainActivity_ViewBinding(PharmacistMainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // layout changes must keep these ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PharmacistMainActivity target = this.target;
        // Calling unbind twice throws; the first call clears target so that a second call can be
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.container = null;
    }
}
