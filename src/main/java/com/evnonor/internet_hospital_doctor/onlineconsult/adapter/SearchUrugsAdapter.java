/*
 * Shows drug entries by name, reusing the medical dictionary row layout and its name view, so drug
 * and dictionary results look the same; it starts with no data.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;

public class SearchUrugsAdapter extends BaseQuickAdapter<DrugsInfo.DataBean, BaseViewHolder> {

    public SearchUrugsAdapter() {
        super(R.layout.item_search_medical_dict);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsInfo.DataBean item) {
        helper.setText(R.id.tv_medical_name, item.getName());
    }
}
