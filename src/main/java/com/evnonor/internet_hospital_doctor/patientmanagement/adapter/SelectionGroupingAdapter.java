/*
 * Shows each patient group as a checkbox labelled with its name and ticked from the item's
 * isSelect flag; taps on the checkbox reach the base adapter's child-click listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

public class SelectionGroupingAdapter extends BaseQuickAdapter<ResGroups.DataBean, BaseViewHolder> {
    public SelectionGroupingAdapter() {
        super(R.layout.item_selection_grouping_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResGroups.DataBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_group_name);
        checkBox.setText(item.getName());
        helper.addOnClickListener(R.id.cb_group_name);
        // The tick is reset from the model on every bind so a recycled row does not keep another
        // group's state.
        checkBox.setChecked(item.isSelect());
    }
}
