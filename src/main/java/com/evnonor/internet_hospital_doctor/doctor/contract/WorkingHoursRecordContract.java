/*
 * Declares the working hours record contract. The model loads a summary of hours and a list
 * filtered by start and end time, both as Observables. The view gets the summary, or list pages
 * split into refresh and load-more callbacks with pagination data, and has a separate error
 * callback for each request.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;

import io.reactivex.Observable;

import java.util.List;

/**
 * @描述: 工时记录MVP类
 */
public interface WorkingHoursRecordContract {
    interface Model extends IRepoModel {
        Observable<ResHoursInfo> getHoursInfo();

        /**
         * The start, end and page values are all passed as strings.
         */
        Observable<WorkingHourList> getWorkhourList(String startTime, String endTime, String page);
    }

    interface View extends IBaseView {

        void showRefreshList(List<WorkingHourList.DataBean> list, WorkingHourList.PaginationBean pagination);

        void showLoadMoreList(List<WorkingHourList.DataBean> list, WorkingHourList.PaginationBean pagination);

        void getHoursError(int type, String msg);

        void getWorkhourListError(int type, String msg);

        void showHoursInfo(ResHoursInfo.DataBean info);
    }

    interface Presenter extends IBasePresenter {

        void getHoursInfo();

        /**
         * The presenter takes a nextTag string where the model takes a page string, so the
         * presenter decides how one becomes the other.
         */
        void getWorkhourList(String startTime, String endTime, String nextTag);
    }
}
