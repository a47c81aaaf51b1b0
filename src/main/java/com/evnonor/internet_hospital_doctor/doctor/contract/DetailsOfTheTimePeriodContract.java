/*
 * Declares the MVP pieces for showing one time slot. The presenter and model take a time slot id,
 * and the model returns a ResTimeSlot. The view receives either the slot's DataBean or an error
 * code and message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;

import io.reactivex.Observable;

public interface DetailsOfTheTimePeriodContract {

    interface Model extends IBaseModel {

        Observable<ResTimeSlot> getResTimeSlot(String timeSlotId);
    }

    interface Presenter extends IBasePresenter {
        void getResTimeSlot(String timeSlotId);
    }

    interface View extends IBaseView {

        void showTimeSlotDetail(ResTimeSlot.DataBean dataBean);

        void getTimeSlotDetailError(int code , String msg);
    }
}
