/*
 * Loads one page of the doctor's orders of a given type. Page "1" goes to the refresh callback so
 * the view can replace its list, and later pages go to the load-more callback. An empty page is
 * padded with a single placeholder item whose itemType is 1. A failure logs the message, hides the
 * dialog and shows the load error view.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MyOrderModel;

import java.util.List;

public class MyOrderPresenter extends BasePresenterImpl<MyOrderContract.View,MyOrderContract.Model> implements MyOrderContract.Presenter{

    /**
     * Log tag used by the failure branch below.
     */
    private static final String TAG = "MyOrderPresenter";


    @Override
    protected MyOrderContract.Model createModel() {
        return new MyOrderModel();
    }

    /**
     * 显示订单列表
     *
     * @param page
     */
    @Override
    public void getOrderList(String type,final String page) {
        //显示loading
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getMyOrder(type,page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        //显示醉错误页面   是否重新加载
                        Log.i(TAG, "onError: " + msg);
                        getView().hideLoadingTextDialog();
                        getView().showLoadError();
                    }


                    @Override
                    protected void onSuccess(ResMyOrderBean resMyOrderBean, int code, String msg) {
                            // A null response returns at once, and nothing is passed to the view.
                            List<ResMyOrderBean.DataBean> data = null;
                            if(resMyOrderBean!=null){
                                data = resMyOrderBean.getData();
                            }else
                                return;
                        // An empty page gets one placeholder row with itemType 1. For example,
                        // page "3" returning no orders passes a one-item list to
                        // showLoadMoreOrderList.
                        if(data.isEmpty()){
                            ResMyOrderBean.DataBean dataBean = new ResMyOrderBean.DataBean();
                            dataBean.itemType = 1;
                            data.add(dataBean);
                        }
                        // The page is compared as text, so only the exact string "1" counts as a
                        // refresh. For example, "01" is handled as load more.
                        if(page.equals("1")){
                            getView().showRefreshOrderList(data,resMyOrderBean.getPagination());
                        }else
                            getView().showLoadMoreOrderList(data,resMyOrderBean.getPagination());
                    }
                });
    }
}
