/*
 * Lists past prescriptions, each row showing the clinical diagnosis and the signing time after a
 * Chinese prescribing-time label. It shares its row layout with MedicalRecord2Adapter, which fills
 * the same two views with visit data.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;

public class MedicalPrescription2Adapter extends BaseQuickAdapter<ResHistoricalPrescription.PageData, BaseViewHolder> {
    public MedicalPrescription2Adapter() {
        super(R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistoricalPrescription.PageData item) {
        helper.setText(R.id.tv_diagnostic, item.getClinical_diagnosis());
        helper.setText(R.id.tv_time, "开方时间：" + item.getSign_time());
    }
}
