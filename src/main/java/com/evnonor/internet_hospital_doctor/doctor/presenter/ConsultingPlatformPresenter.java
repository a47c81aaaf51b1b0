/*
 * Presenter for the consulting platform screen. It only supplies its model through createModel and
 * defines no requests, so all behaviour comes from the base presenter.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.ConsultingPlatformContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ConsultingPlatformModel;

/**
 * 咨询平台
 */
public class ConsultingPlatformPresenter extends BasePresenterImpl<ConsultingPlatformContract.View, ConsultingPlatformModel> implements ConsultingPlatformContract.Presenter {

    @Override
    protected ConsultingPlatformModel createModel() {
        return new ConsultingPlatformModel();
    }
}
