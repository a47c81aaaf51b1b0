/*
 * Shows one row per ResSpacial.PageData patient with avatar, name, gender icon and age. The avatar
 * loader also receives the gender, and the gender icon comes from GlideUtils.setGender rather than
 * a local helper like the other patient adapters use.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class SpecialConcernAdapter extends BaseQuickAdapter<ResSpacial.PageData, BaseViewHolder> {
    public SpecialConcernAdapter() {
        super(R.layout.item_special_concern_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResSpacial.PageData item) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadPatientImage(avatar.getContext(), item
                        .getPatient_partrait(), avatar,
                item.getPatient_gender());
        helper.setText(R.id.tv_name, item.getPatient_name());
        GlideUtils.setGender((ImageView) helper.getView(R.id.iv_gender), item.getPatient_gender());
        helper.setText(R.id.tv_age, item.getPatient_age());
    }
}
