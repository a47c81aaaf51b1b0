/*
 * Connects AddHospitalActivity's view fields to the layout and wires the back icon to
 * onViewClicked. The constructor looks up every view by id and assigns it to the activity's
 * fields. It fails at once if a required view is missing or has the wrong type. unbind reverses
 * this by clearing the fields and the click listener, and may run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class AddHospitalActivity_ViewBinding implements Unbinder {

    private AddHospitalActivity target;

    /**
     * Kept so unbind can remove the click listener from the back icon.
     */
    private View view2131296619;

    public AddHospitalActivity_ViewBinding(AddHospitalActivity target) {
        // Without an explicit root, lookups search the window's decor view, which holds all of the
        // activity's content.
        this(target, target.getWindow()
                .getDecorView());
    }

    public AddHospitalActivity_ViewBinding(final AddHospitalActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error raised when the id is missing, naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method " + "'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296619 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvHeadRightText =
                Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'",
                        TextView.class);
        target.etSearch =
                Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
        target.llSearch =
                Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddHospitalActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.tvHeadRightText = null;
        target.etSearch = null;
        target.llSearch = null;
        target.tvCity = null;
        target.rlLeft = null;
        target.rvHospital = null;

        // Clearing the listener drops the reference from the back icon to the activity.
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
    }
}
