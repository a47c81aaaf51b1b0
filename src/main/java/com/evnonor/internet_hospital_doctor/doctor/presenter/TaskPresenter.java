/*
 * Supplies the task home screen with paged lists of today's orders, combined daily statistics and
 * user info, and doctor status updates. Order pages use HttpPageSubscriber and split on page
 * number: page 1 refreshes the list, and later pages append to it. getDoctorTodayStatistics zips
 * two requests into one HomeInfo whose code and description come from whichever response failed.
 * Every failure path still calls the view, passing null or the error text.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.HomeInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.util.HttpStatusUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.TaskContract;
import com.evnonor.internet_hospital_doctor.doctor.model.TaskModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter extends BasePresenterImpl<TaskContract.View,TaskContract.Model> implements TaskContract.Presenter {
    private static final String TAG = "TaskPresenter";

    @Override
    protected TaskContract.Model createModel() {
        return new TaskModel();
    }

    @Override
    public void getOrders(final int page) {
        // The page number is sent as a string.
        mModel
                .getOrdersToday(String.valueOf(page))
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResOrdersToday>(getView(), this) {
                    @Override
                    protected void onSuccess(ResOrdersToday data, int code, String msg) {
                        List<ResOrdersToday.DataBean> dataBeanList = data.getData();
                        // Page 1 is a refresh: a null or empty result becomes a one-item list
                        // holding a DataBean with itemType 1, so showRefreshOrders always receives
                        // at least one entry.
                        if(1 == page) {
                            if (dataBeanList == null || dataBeanList.isEmpty()) {
                                dataBeanList = new ArrayList<>();
                                ResOrdersToday.DataBean dataBean = new ResOrdersToday.DataBean();
                                dataBean.itemType = 1;
                                dataBeanList.add(dataBean);
                            }
                            getView().showRefreshOrders(dataBeanList,data.getPagination());
                        }else{
                            // Later pages replace a null or empty result with an empty list, so
                            // showLoadMoreOrders never gets null; for example, page 3 with no data
                            // appends nothing.
                            if (dataBeanList == null || dataBeanList.isEmpty()) {
                                dataBeanList = new ArrayList<>();
                            }
                            getView().showLoadMoreOrders(dataBeanList,data.getPagination());
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // The error detail is not passed on; the view only learns that loading
                        // failed.
                        getView().getOrdersError(null);
                    }
                });
    }

    @Override
    public void getDoctorTodayStatistics(String tag) {
        // Both requests must emit before this combiner runs; an error in either ends the zipped
        // stream without calling it.
        Observable.zip(mModel.getTodayStatistics(tag), mModel.getTodayUserInfo(), (resTodayStatistics, resTodayUserInfo) -> {
            Log.e(TAG, "call: zip 成功 ");
            HomeInfo homeInfo=new HomeInfo(resTodayStatistics,resTodayUserInfo);
            //两个请求都成功
            boolean isSuccess = false;
            // Code choice traced: if both succeed, the statistics code is used; if only statistics
            // fails, isSuccess stays false and its code and desc are used; a user-info failure
            // overrides with the user-info code and desc.
            boolean centerSuccess = true;
            String descCenter = null;
            int codeCenter = 0;
            if (!HttpStatusUtils.requestSucceed(resTodayStatistics.getCode() + "")) {
                centerSuccess = false;
                codeCenter = resTodayStatistics.getCode();
                descCenter = resTodayStatistics.getDesc();
            }
            if (!HttpStatusUtils.requestSucceed(resTodayUserInfo.getCode() + "")) {
                codeCenter = resTodayUserInfo.getCode();
                descCenter = resTodayUserInfo.getDesc();
            } else {
                isSuccess = centerSuccess;
            }
            homeInfo.setCode(isSuccess?resTodayStatistics.getCode():codeCenter);
            homeInfo.setDesc(isSuccess?resTodayStatistics.getDesc():descCenter);
            return homeInfo;
        }).compose(RxUtils.io2Main()).
                subscribe(new HttpSubscriber<HomeInfo>(getView()) {
                    @Override
                    protected void onSuccess(HomeInfo data, int code, String msg) {
                        getView().showHomeInfo(data);
                    }

                    // A failure reaches the view as showHomeInfo(null), so the view must handle
                    // missing data itself.
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().showHomeInfo(null);
                    }
                });
    }

    @Override
    public void updateStatus(ReqDoctorStatus statusParams) {
        mModel.updateStatus(statusParams)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorStatus>(getView(),this) {
                    @Override
                    protected void onSuccess(ResDoctorStatus data, int code, String msg) {
                        // The view is updated from the status the server returns, not from the
                        // requested one; an empty response changes nothing.
                        if(data!=null&&data.getData()!=null){
                            getView().showDoctorStatus(data.getData().getStatus());
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // Failures only show the error text as a toast.
                        getView().showToast(errorMsg);
                    }
                });
    }

}
