/*
 * Fetches the prescriptions for one registration and hands the view either the western or the
 * eastern list, chosen by drugsType. The loading dialog is shown before the request and hidden
 * first in both callbacks, so it is gone before a list or an error appears.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PrescriptionModel;

public class PrescriptionPresenter extends BasePresenterImpl<PrescriptionContract.View, PrescriptionContract.Model> implements PrescriptionContract.Presenter {

    @Override
    protected PrescriptionContract.Model createModel() {
        return new PrescriptionModel();
    }

    @Override
    public void getPrescriptionList(String registid, String drugsType) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getPrescriptionList(registid, drugsType).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionBean>(getView(), this) {

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showRequestErrorView(errorCode, msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionBean data, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // "1" 为西药处方
                        if ("1".equals(drugsType)){
                            getView().showWestPrescriptionList(data.getData().getWest());
                        }else{
                            // Every drugsType other than "1", null included, lands here, because
                            // equals is called on the literal. For example, "2" shows getEast().
                            // Only the matching half of the response reaches the view.
                            getView().showEastPrescriptionList(data.getData().getEast());
                        }

                    }

                });
    }


}
