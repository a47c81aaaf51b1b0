/*
 * Loads an order's question list when the screen starts. loadData takes the order id from the
 * bundle_key_id extra and requests page 1. Each request shows a loading dialog and runs through
 * io2Main, so the work is off the main thread and the reply lands on it. Every outcome closes the
 * dialog: a failure shows a toast and the error view, a response with data replaces the view's
 * list, and a missing response or data shows the empty view.
 */
package com.evnonor.internet_hospital_doctor.inquiry.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultRecordListContract;
import com.evnonor.internet_hospital_doctor.inquiry.model.ReadyConsultRecordListModel;

import java.util.ArrayList;
import java.util.List;

public class ReadyConsultRecordListPresenter extends BasePresenterImpl<ReadyConsultRecordListContract.View, ReadyConsultRecordListContract.Model> implements ReadyConsultRecordListContract.Presenter {

    /**
     * Read from the intent in loadData and null until then, so every request made earlier passes a
     * null id.
     */
    private String orderId;


    @Override
    protected ReadyConsultRecordListContract.Model createModel() {
        return new ReadyConsultRecordListModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
        orderId = intent.getStringExtra("bundle_key_id");
        getPatientMedicalRecordList(1);

    }

    @Override
    public void getPatientMedicalRecordList(int pageNo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getPatientMedicalRecordList(orderId, pageNo).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResReadyConsultRecordList>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        getView().showErrView();
                    }

                    @Override
                    protected void onSuccess(ResReadyConsultRecordList bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (bean != null && bean.getData() != null) {
                            List<ResReadyConsultRecordList.DataBean.QuestionBean> questionBean = bean.getData().getQuestion();
                            // A null question list is replaced by an empty one, so the view always
                            // gets a non-null list. A response whose data has no questions
                            // therefore shows an empty list rather than the empty view.
                            if (questionBean == null) {
                                questionBean = new ArrayList<>();
                            }
                            getView().showPatientMedicalRecordList(questionBean);

                        } else {
                            getView().showEmpty();
                        }

                    }

                });
    }


}
