/*
 * Lists medical dictionary search results, showing only each entry's name in
 * item_search_medical_dict rows; the adapter starts empty, and data is supplied later through the
 * base adapter.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

public class SearchMedicalDictAdapter extends BaseQuickAdapter<ResSearchMedicalDict.DataBean, BaseViewHolder> {
    public SearchMedicalDictAdapter() {
        super(R.layout.item_search_medical_dict);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchMedicalDict.DataBean item) {
        helper.setText(R.id.tv_medical_name, item.getName());
    }
}
