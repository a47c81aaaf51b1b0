/*
 * Loads paged audit lists through AuditPrescriptionsModel and routes each result to a refresh or a
 * load-more view call. It subscribes with a plain Observer rather than HttpSubscriber, so it
 * registers the disposable itself and hides the loading dialog itself on completion or error.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AuditPrescriptionsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.AuditPrescriptionsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class AuditPrescriptionsPresenter extends BasePresenterImpl<AuditPrescriptionsContract.View, AuditPrescriptionsModel>
        implements AuditPrescriptionsContract.Presenter {
    @Override
    protected AuditPrescriptionsModel createModel() {
        return new AuditPrescriptionsModel();
    }

    @Override
    public void getAduitList(String id ,String page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getAudistList(id,page).compose(RxUtils.io2Main())
                .subscribe(new Observer<ResAditListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the inherited addSubscription; without this line
                        // the presenter would hold no handle to the request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResAditListBean trancationCommon) {
                        if (trancationCommon != null) {
                            // Code 400112 is only logged, and processing continues, so the
                            // response is still judged by its data below.
                            if (400112 == trancationCommon.getCode()) {
                                L.i("数据查询失败");
                            }
                        }
                        // Page "1" refreshes the list and any other page appends to it. For
                        // example, an empty result on page "1" shows the placeholder, while an
                        // empty result on page "2" calls showNoMoreData.
                        if ("1".equals(page)) {
                            if (trancationCommon == null
                                    || trancationCommon.getData() == null
                                    || trancationCommon.getData().isEmpty()) {

                                // placeholder item so the list shows its empty state
                                List<ResAditListBean.DataBean> list = new ArrayList<ResAditListBean.DataBean>() ;
                                ResAditListBean.DataBean emp = new ResAditListBean.DataBean() ;
                                // itemType 1 marks the placeholder, and pagination is passed as
                                // null because there is nothing to page.
                                emp.itemType = 1 ;
                                list.add(emp);
                                getView().showRefreshList(list, null);
                            } else {
                                getView().showRefreshList(trancationCommon.getData(), trancationCommon.getPagination());
                            }
                        } else {
                            if (trancationCommon == null
                                    || trancationCommon.getData() == null
                                    || trancationCommon.getData().isEmpty()) {
                                // A null response, null data and an empty list all end paging the
                                // same way.
                                getView().showNoMoreData();
                            } else {
                                getView().showLoadMoreList(trancationCommon.getData(), trancationCommon.getPagination());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden here as well because Rx never calls onComplete
                        // after onError.
                        getView().hideLoadingTextDialog();
                        getView().getAduitListError(e);
                    }

                    @Override
                    public void onComplete() {
                        // This runs after onNext has already updated the list.
                        getView().hideLoadingTextDialog();
                    }
                });


    }
}
