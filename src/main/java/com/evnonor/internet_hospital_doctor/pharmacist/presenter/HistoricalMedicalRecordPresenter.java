/*
 * Loads one page of an order's historical medical records and passes it to the view, either as a
 * refresh for page 1 or as an appended page. The isFromDoctor flag picks which of two model
 * requests is used. A plain Observer registers its Disposable with the presenter and closes the
 * loading dialog on error or on completion.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.HistoricalMedicalRecordModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HistoricalMedicalRecordPresenter extends
        BasePresenterImpl<HistoricalMedicalRecordContract.View, HistoricalMedicalRecordModel> implements HistoricalMedicalRecordContract.Presenter {
    @Override
    protected HistoricalMedicalRecordModel createModel() {
        return new HistoricalMedicalRecordModel();
    }

    @Override
    public void getRecordList(String orderId, final int page, boolean isFromDoctor) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        Observable<ResHistMedicalRecord> ob;
        if (isFromDoctor) {
            ob = mModel.getMedicalRecordListFromDoctor(orderId, String.valueOf(page));
        } else {
            ob = mModel.getMedicalRecordList(orderId, String.valueOf(page));
        }
        ob.compose(RxUtils.<ResHistMedicalRecord>io2Main()).subscribe(
                new Observer<ResHistMedicalRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoadingTextDialog();
                        // The null check guards only the view call; the dialog is closed either
                        // way.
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
                    public void onNext(ResHistMedicalRecord resHistMedicalRecord) {
                        // RxJava 2 never delivers null to onNext, so only the data list needs a
                        // null check, not the response.
                        List<ResHistMedicalRecord.DataBean> dataList = resHistMedicalRecord.getData();
                        if (page == 1) {
                            // An empty first page becomes a one-item list whose itemType is 1, the
                            // placeholder row. For example, null data on page 1 yields a list of
                            // size 1.
                            if (dataList == null || dataList.isEmpty()) {
                                dataList = new ArrayList<>();
                                // 空数据占位项
                                ResHistMedicalRecord.DataBean data = new ResHistMedicalRecord.DataBean();
                                data.itemType = 1;
                                dataList.add(data);
                            }
                            getView().showRefreshRecordList(dataList, resHistMedicalRecord.getPagination());
                        } else {
                            // An empty later page becomes an empty list, so the view never
                            // receives null and no placeholder is appended after rows already
                            // shown.
                            if (dataList == null || dataList.isEmpty()) {
                                dataList = new ArrayList<>();
                            }
                            getView().showLoadMoreRecordList(dataList, resHistMedicalRecord.getPagination());
                        }
                    }
                });
    }
}
