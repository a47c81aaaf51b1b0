/*
 * Lists past medical visits, each row showing the clinical diagnosis and the visit time after a
 * Chinese visit-time label, in the same row layout MedicalPrescription2Adapter uses for
 * prescriptions.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;

public class MedicalRecord2Adapter extends BaseQuickAdapter<ResHistoricalMedical.PageData, BaseViewHolder> {
    public MedicalRecord2Adapter() {
        super(R.layout.item_medical_recore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHistoricalMedical.PageData item) {
        helper.setText(R.id.tv_diagnostic, item.getClinical_diagnosis());
        helper.setText(R.id.tv_time, "就诊时间：" + item.getClinical_time());
    }
}
