/*
 * Lists a patient's past prescriptions. Type 1 items show a centred empty-state layout. Type 0
 * items show the clinical diagnosis and the issue time, which is formatted by
 * DateFormatUtils.dealDefaultDate and prefixed with a label.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

import java.util.List;

/**
 * 历史处方适配器
 */
public class HistoricalPrescriptionAdapter  extends BaseMultiItemQuickAdapter<ResHistoricalPres.DataBean, BaseViewHolder> {
    public HistoricalPrescriptionAdapter(List<ResHistoricalPres.DataBean> data) {
        super(data);
        addItemType(1, R.layout.layout_hist_pre_empty_center);
        // Shares its row layout with MedicalRecordAdapter; only the time label and the date field
        // differ.
        addItemType(0, R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistoricalPres.DataBean bean){
        if (bean.getItemType() == 0) {
            helper.setText(R.id.tv_diagnostic, bean.getClinical_diagnosis());
            helper.setText(R.id.tv_time,"开方时间："+ DateFormatUtils.dealDefaultDate(bean.getIssue_time()));
        }
    }

}
