/*
 * Binds each prescription drug into a row showing the trimmed name, the per-dose amount with its
 * unit, a computed total count, the usage and any special requirements. The edit and delete icons
 * are registered for the adapter's child-click callback.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

public class EastDrugsListAdapter extends BaseQuickAdapter<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean, BaseViewHolder> {

    public EastDrugsListAdapter( ) {
        super(R.layout.item_east_drugs_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean) {

        helper.setText(R.id.tv_name,drugsBean.getName().trim());
        // The number and the unit are joined as plain text with no separator, for example 2 and a
        // unit of 片 give "2片".
        helper.setText(R.id.tv_usage_count,drugsBean.getNumber()+drugsBean.getOnetime_unit());

        String freq_num = drugsBean.getFreq_num();//频次
        String days_of_medication = drugsBean.getDays_of_medication();//天数
        // An empty or null frequency or day count is treated as 0, while non-numeric text throws
        // NumberFormatException.
        double times = TextUtils.isEmpty(freq_num) ? 0d : Double.valueOf(freq_num);
        double days = TextUtils.isEmpty(days_of_medication) ? 0d : Double.valueOf(days_of_medication);
        // The total is frequency times days as a double and prints with a decimal part: frequency
        // "3" and days "7" show "21.0剂", and a missing value on either side shows "0.0剂".
        double total = times * days;
        helper.setText(R.id.tv_count, total + "剂");

        helper.setText(R.id.tv_usage, drugsBean.getUsage_format());
        helper.setText(R.id.tv_spec_requirements, drugsBean.getSpecial_requirements());

        // Both icons report through the adapter's child-click listener, where the host tells edit
        // from delete by view id.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);


    }
}
