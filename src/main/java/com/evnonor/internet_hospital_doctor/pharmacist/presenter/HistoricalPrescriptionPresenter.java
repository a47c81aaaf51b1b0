/*
 * Loads one page of an order's prescriptions of one of two kinds, history (type 1) or related
 * (type 2). isFromDoctor decides whether the pharmacist or the doctor variant of the request is
 * used. Once the model call is chosen, the page reaches the view as a refresh on page 1 or as an
 * append on later pages. An empty first page is shown as a single placeholder row.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalPrescriptionContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.HistoricalPrescriptionModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class HistoricalPrescriptionPresenter extends
        BasePresenterImpl<HistoricalPrescriptionContract.View, HistoricalPrescriptionModel> implements HistoricalPrescriptionContract.Presenter {

    @Override
    protected HistoricalPrescriptionModel createModel() {
        return new HistoricalPrescriptionModel();
    }

    @Override
    public void getHistoryPrescriptions(int type, String orderId, final int page, boolean isFromDoctor) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        Observable<ResHistoricalPres> ob;
        if (!isFromDoctor && type == 1) {
            // page + "" gives the decimal string, so 3 becomes "3".
            ob = mModel.getHistoryPrescriptions(orderId, page + "");
        } else if (!isFromDoctor && type == 2) {
            ob = mModel.getRelationPrescriptions(orderId, page + "");
        } else if (isFromDoctor && type == 2) {
            ob = mModel.getRelationPrescriptionsFromDoctor(orderId, page + "");
        } else if (isFromDoctor && type == 1) {
            ob = mModel.getHistoryPrescriptionsFromDoctor(orderId, page + "");
        } else {
            // Any type other than 1 or 2 ends here: only the log line runs and no request is
            // subscribed.
            L.e("不匹配的请求类型");
            return;
        }
        ob.compose(RxUtils.<ResHistoricalPres>io2Main()).subscribe(
                new Observer<ResHistoricalPres>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoadingTextDialog();
                        // The null check guards only the view call; the dialog is closed on both
                        // error and completion.
                        if (e != null) getView().showError(e);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the presenter through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResHistoricalPres resHistoricalPres) {
                        // RxJava 2 never delivers null to onNext, so only the list inside the
                        // response is null-checked.
                        List<ResHistoricalPres.DataBean> dataBeans = resHistoricalPres.getData();
                        if (page == 1) {
                            // An empty first page becomes one item with itemType 1, the
                            // placeholder row. For example, null data on page 1 yields a list of
                            // size 1.
                            if (dataBeans == null || dataBeans.isEmpty()) {
                                dataBeans = new ArrayList<>();
                                // 空数据占位项
                                ResHistoricalPres.DataBean emptyData = new ResHistoricalPres.DataBean();
                                emptyData.itemType = 1;
                                dataBeans.add(emptyData);
                            }
                            getView().showRefreshRecordList(dataBeans, resHistoricalPres.getPagination());
                        } else {
                            // An empty later page becomes an empty list, so the view never gets
                            // null and no placeholder is added below rows already shown.
                            if (dataBeans == null || dataBeans.isEmpty()) {
                                dataBeans = new ArrayList<>();
                            }
                            getView().showLoadMoreRecordList(dataBeans, resHistoricalPres.getPagination());
                        }
                    }
                });
    }
}
