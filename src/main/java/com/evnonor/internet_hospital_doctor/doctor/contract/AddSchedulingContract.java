/*
 * Declares the MVP pieces of the weekly scheduling screen. It covers loading a week's arrangement
 * by date and type, submitting an edited week as ReqWeekInfo, and copying arrangements for a date.
 * All three model calls yield a ResWeekDetail. The view has separate error callbacks for load,
 * submit and copy, plus callbacks for moving to the next, current or previous week.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;

import io.reactivex.Observable;

public interface AddSchedulingContract {

    interface Model extends IBaseModel {

        Observable<ResWeekDetail> getWeekDetail(String date , String type);

        Observable<ResWeekDetail> submitArrangement(ReqWeekInfo weekInfo , String type);

        /**
         * Takes only a date and no type, unlike the other two model calls.
         */
        Observable<ResWeekDetail> copyArrangements(String date);
    }

    interface Presenter extends IBasePresenter {

        void getWeekDetail(String date , String type);

        /**
         * The presenter also receives a date, which the model's submitArrangement does not take.
         */
        void submitArrangement(ReqWeekInfo weekInfo , String date , String type);

        void copyArrangements(String date);
    }

    interface View extends IBaseView {

        void entryNextWeek(ResWeekDetail resWeekDetail);

        void entryCurrentWeek();

        void entryPreviousWeek();

        void requestCopySucceed(ResWeekDetail.DataBean dataBean);

        void submitArrangementError(int code, String msg);

        void copyWeekDetailError(int code, String msg);

        void getWeekDetailError(int code, String msg);

        void showWeekDetail(ResWeekDetail.DataBean dataBean , boolean state);
    }
}
