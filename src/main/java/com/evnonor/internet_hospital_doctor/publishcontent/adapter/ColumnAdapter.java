/*
 * Binds each column entry as a checkbox whose label and checked state come from the bean on every
 * bind, so recycled rows drop stale state.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;

public class ColumnAdapter extends BaseQuickAdapter<ResColumnList.DataBean, BaseViewHolder> {

    public ColumnAdapter() {
        super(R.layout.item_column_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResColumnList.DataBean item) {
        CheckBox cb = helper.getView(R.id.cb_column);
        cb.setChecked(item.getIs_selected());
        cb.setText(item.getName_cn());
        // Checkbox taps reach the adapter's item child click listener with the row position.
        helper.addOnClickListener(R.id.cb_column);
    }

}
