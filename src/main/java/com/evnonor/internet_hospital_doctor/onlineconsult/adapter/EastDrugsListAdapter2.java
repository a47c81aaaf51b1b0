/*
 * Binds each prescription drug into a compact row with the trimmed name, the per-dose amount with
 * its unit and the special requirements, and registers the edit and delete icons for the adapter's
 * child-click callback.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

public class EastDrugsListAdapter2 extends BaseQuickAdapter<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean, BaseViewHolder> {

    public EastDrugsListAdapter2( ) {
        super(R.layout.item_east_drugs_layout2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean) {

        helper.setText(R.id.tv_name,drugsBean.getName().trim());
        // The amount and unit are joined as plain text with no separator.
        helper.setText(R.id.tv_usage_count,drugsBean.getNumber()+drugsBean.getOnetime_unit());
        // Null or empty special requirements show as 无 (none) instead of a blank field.
        String trim = TextUtils.isEmpty(drugsBean.getSpecial_requirements()) ? "无" : drugsBean.getSpecial_requirements();
        helper.setText(R.id.tv_spec_requirements, trim);

        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);


    }
}
