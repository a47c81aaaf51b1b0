/*
 * Loads the e-room screen data: working-hours info and a paged list of the doctor's orders. Both
 * calls go through the model, are composed with RxUtils.io2Main and report back to the view. The
 * order list tells a first-page refresh from a load-more page by the page string alone.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ERoomContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ERoomModel;

import java.util.List;

public class ERoomPresenter extends BasePresenterImpl<ERoomContract.View, ERoomModel> implements ERoomContract.Presenter {
    private static final String TAG = "ERoomPresenter";

    @Override
    protected ERoomModel createModel() {
        return new ERoomModel();
    }

    @Override
    public void getHoursInfo() {
        mModel.getHoursInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResHoursInfo>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // Failure is passed on with its code so the view can react to each error.
                        // Success hands only the data part of the response to showHoursInfo.
                        getView().getHoursError(code,errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResHoursInfo result, int resultCode, String errorMsg) {
                        getView().showHoursInfo(result.getData());
                    }
                });
    }

    @Override
    public void getEdoctorOrder(final String status, final String page) {
        // Shows the loading dialog with a timeout argument of 30 * 1000 before the request is
        // made.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getEdoctorOrder(status, page,true)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        Log.i(TAG, "onError: " + errorMsg);
                        // 处理网络请求出错的情况
                        getView().showLoadError();
                    }

                    @Override
                    protected void onSuccess(ResMyOrderBean result, int resultCode, String errorMsg) {
                        if (result != null) {
                            List<ResMyOrderBean.DataBean> data = result.getData();
                            // An empty page gets one synthetic item with itemType 1, so the list
                            // always receives an entry to render the start-consultation layout.
                            // This applies to any page, so an empty load-more page also gets the
                            // item.
                            if (data.isEmpty()) {
                                //显示发起问诊的布局
                                ResMyOrderBean.DataBean lastItemBean = new ResMyOrderBean.DataBean();
                                lastItemBean.itemType = 1;
                                data.add(lastItemBean);
                            }
                            //列表信息
                            if (page.equals("1")) {//下拉刷新
                                getView().showRefreshOrderList(data, result.getPagination());
                            } else { //上拉加载更多
                                getView().showLoadMoreOrderList(data, result.getPagination());
                            }
                        }
                    }
                });
    }
}
