/*
 * Loads one order's record when the screen starts. loadData reads the order id from the
 * bundle_key_id extra and calls getPatientMedicalRecord. That method shows a loading dialog and
 * fetches through io2Main, so the request runs off the main thread and the reply returns on it.
 * Every outcome closes the dialog: data is shown, a null response or null data shows the empty
 * view, and a failure shows a toast and the error view.
 */
package com.evnonor.internet_hospital_doctor.inquiry.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.inquiry.model.ReadyConsultMedicalRecordModel;

public class ReadyConsultMedicalRecordPresenter extends BasePresenterImpl<ReadyConsultMedicalRecordContract.View, ReadyConsultMedicalRecordContract.Model> implements ReadyConsultMedicalRecordContract.Presenter {

    /**
     * Set only in loadData, so calling getPatientMedicalRecord before loadData passes null to the
     * model.
     */
    private String orderId;


    @Override
    protected ReadyConsultMedicalRecordContract.Model createModel() {
        return new ReadyConsultMedicalRecordModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
        orderId = intent.getStringExtra("bundle_key_id");
        getPatientMedicalRecord();

    }

    @Override
    public void getPatientMedicalRecord() {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getPatientMedicalRecord(orderId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResReadyConsultMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        getView().showErrView();
                    }

                    @Override
                    protected void onSuccess(ResReadyConsultMedicalRecord bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (bean != null && bean.getData() != null) {
                            getView().showPatientMedicalRecord(bean);
                        } else {
                            getView().showEmpty();
                        }

                    }

                });
    }


}
