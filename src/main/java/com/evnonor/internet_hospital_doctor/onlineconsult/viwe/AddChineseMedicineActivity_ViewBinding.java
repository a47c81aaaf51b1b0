/*
 * Finds each widget of AddChineseMedicineActivity in a root view, stores it in the activity's
 * matching field, and wires four clickable views to the activity's handlers. The back button and
 * the add-drug row both call onViewClicked, which tells them apart by id. The unit row calls
 * onViewClickedSingle, and the save button calls onViewClickedSave. The clickable views are kept
 * in fields so unbind can remove their listeners after it clears every activity field it set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AddChineseMedicineActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks this binding as used up.
     */
    private AddChineseMedicineActivity target;

    /**
     * Back button view, kept only so unbind can detach its click listener. The three fields below
     * do the same for the add row, the save button and the unit row.
     */
    private View view2131296619;

    private View view2131296938;

    private View view2131297152;

    private View view2131296990;

    public AddChineseMedicineActivity_ViewBinding(AddChineseMedicineActivity target) {
        // Binds against the activity window's decor view, so every id is looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AddChineseMedicineActivity_ViewBinding(final AddChineseMedicineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without one of these views stops binding at once.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296619 = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a click that
        // follows another too closely. This comes before the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_drugs_name, "field 'tvDrugsName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_drugs, "field 'rlAddDrugs' and method 'onViewClicked'");
        target.rlAddDrugs = Utils.castView(view, R.id.rl_add_drugs, "field 'rlAddDrugs'", RelativeLayout.class);
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCountSingle = Utils.findRequiredViewAsType(source, R.id.tv_count_single, "field 'tvCountSingle'", TextView.class);
        target.etSingle = Utils.findRequiredViewAsType(source, R.id.et_single, "field 'etSingle'", EditText.class);
        target.ivDownSingle = Utils.findRequiredViewAsType(source, R.id.iv_down_single, "field 'ivDownSingle'", ImageView.class);
        target.tvSingleUnit = Utils.findRequiredViewAsType(source, R.id.tv_single_unit, "field 'tvSingleUnit'", TextView.class);
        // viewSingle is stored as a plain View, with no cast.
        target.viewSingle = Utils.findRequiredView(source, R.id.view_single, "field 'viewSingle'");
        view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClickedSingle'");
        target.rlSingle = Utils.castView(view, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedSingle();
            }
        });
        target.tvSpecRequirements = Utils.findRequiredViewAsType(source, R.id.tv_spec_requirements, "field 'tvSpecRequirements'", TextView.class);
        target.etSpecRequirements = Utils.findRequiredViewAsType(source, R.id.et_spec_requirements, "field 'etSpecRequirements'", EditText.class);
        view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClickedSave'");
        target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", TextView.class);
        view2131297152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedSave();
            }
        });
    }

    @Override
    public void unbind() {
        AddChineseMedicineActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvDrugsName = null;
        target.rlAddDrugs = null;
        target.tvCountSingle = null;
        target.etSingle = null;
        target.ivDownSingle = null;
        target.tvSingleUnit = null;
        target.viewSingle = null;
        target.rlSingle = null;
        target.tvSpecRequirements = null;
        target.etSpecRequirements = null;
        target.stSave = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        view2131297152.setOnClickListener(null);
        view2131297152 = null;
    }
}
