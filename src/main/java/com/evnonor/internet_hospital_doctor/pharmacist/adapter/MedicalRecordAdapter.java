/*
 * Lists past medical records in the same shape as the historical-prescription list. Type 1 gets a
 * centred empty layout. Type 0 gets the diagnosis plus the visit time, run through
 * DateFormatUtils.dealDefaultDate.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

import java.util.List;

/**
 * 历史病历适配器
 */
public class MedicalRecordAdapter extends BaseMultiItemQuickAdapter<ResHistMedicalRecord.DataBean, BaseViewHolder> {
    public MedicalRecordAdapter(List<ResHistMedicalRecord.DataBean> data) {
        super(data);
        addItemType(1, R.layout.layout_hist_medi_empty_center);
        addItemType(0, R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistMedicalRecord.DataBean bean){
        if (bean.getItemType() == 0) {
            helper.setText(R.id.tv_diagnostic, bean.getClinical_diagnosis());
            // The time comes from getClinical_time, where the prescription list uses getIssue_time
            // under a different label.
            helper.setText(R.id.tv_time,"就诊时间："+ DateFormatUtils.dealDefaultDate(bean.getClinical_time()));
        }
    }
}
