/*
 * Fetches the detail of one time slot by id and passes its data to the view, or passes the error
 * code and message to getTimeSlotDetailError.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DetailsOfTheTimePeriodModel;

/**
 * 时段详情
 */
public class DetailsOfTheTimePeriodPresenter extends BasePresenterImpl<DetailsOfTheTimePeriodContract.View, DetailsOfTheTimePeriodModel> implements DetailsOfTheTimePeriodContract.Presenter {

    @Override
    protected DetailsOfTheTimePeriodModel createModel() {
        return new DetailsOfTheTimePeriodModel();
    }

    @Override
    public void getResTimeSlot(String slotId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getResTimeSlot(slotId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResTimeSlot>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().getTimeSlotDetailError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResTimeSlot resTimeSlot, int code, String msg) {
                        // The data is handed over without a null check, so showTimeSlotDetail
                        // receives whatever getData returns.
                        getView().showTimeSlotDetail(resTimeSlot.getData());
                    }
                });
    }
}
