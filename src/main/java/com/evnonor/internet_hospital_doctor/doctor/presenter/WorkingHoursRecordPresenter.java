/*
 * Fetches a working-hours summary, and a list of working-hour records for a date range, and passes
 * each to the view. Both requests run through RxUtils.io2Main and report failures to view methods
 * that receive the code and message. The list request also shows a loading dialog and treats a
 * first page differently from later pages.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.model.WorkingHoursRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkingHoursRecordPresenter extends
        BasePresenterImpl<WorkingHoursRecordContract.View, WorkingHoursRecordModel>
        implements WorkingHoursRecordContract.Presenter {
    @Override
    protected WorkingHoursRecordModel createModel() {
        return new WorkingHoursRecordModel();
    }
    
    @Override
    public void getHoursInfo() {
        // No loading dialog is shown for the summary; its subscription is added to the base
        // presenter in onSubscribe.
        mModel.getHoursInfo().compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResHoursInfo>(getView()) {
            @Override
            protected void onFailure(int code, String errMsg) {
                getView().getHoursError(code, errMsg);
            }
    
            @Override
            protected void onSuccess(ResHoursInfo resHoursInfo, int code, String msg) {
                getView().showHoursInfo(resHoursInfo.getData());
            }
    
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }
        });
    }
    
    @Override
    public void getWorkhourList(String start, String end, final String page) {
        // page also decides below whether the result replaces the list or is appended.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getWorkhourList(start, end, page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<WorkingHourList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errMsg) {
                        getView().getWorkhourListError(code, errMsg);
                    }

            @Override
            protected void onSuccess(WorkingHourList workingHourList, int code, String msg) {
                // A null body shows nothing and reports no error to the view.
                if (workingHourList != null) {
                    List<WorkingHourList.DataBean> list = workingHourList.getData();
                    // The string "1" marks the first page, so the list and its pagination replace
                    // what the view holds; any other value, such as "2", is appended.
                    if (page.equals("1")) {
                        getView().showRefreshList(list,workingHourList.getPagination());
                    } else {
                        getView().showLoadMoreList(list,workingHourList.getPagination());
                    }
                }
            }
        });
    }
}
