/*
 * Shows drug search results by name. Unlike the dictionary adapter, the caller hands in the
 * starting list here, and the base adapter uses that list as its data set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;

import java.util.List;

public class SearchMedicineAdapter extends BaseQuickAdapter<DrugsInfo.DataBean, BaseViewHolder> {

    public SearchMedicineAdapter(List<DrugsInfo.DataBean> drugsInfos) {
        super(R.layout.item_seach_medicine, drugsInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsInfo.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
