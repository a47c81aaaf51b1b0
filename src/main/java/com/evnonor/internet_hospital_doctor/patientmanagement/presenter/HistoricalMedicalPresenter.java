/*
 * Loads one page of a patient's past medical records, keyed by patient name and page number, for
 * the historical-medical view. The page number decides whether the result refreshes the list or is
 * added as more rows. A missing response or missing data is reported as a request error.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalMedical;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.HistoricalMedicalModel;

public class HistoricalMedicalPresenter extends BasePresenterImpl<HistoricalMedical.View, HistoricalMedicalModel>
        implements HistoricalMedical.Presenter {


    @Override
    protected HistoricalMedicalModel createModel() {
        return new HistoricalMedicalModel();
    }

    /**
     * page is final because the anonymous subscriber reads it after the response arrives.
     */
    @Override
    public void getHistoricalMedical(final String patientName, final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getHistoricalMedical(patientName, page).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResHistoricalMedical>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    // Page 1 goes to showRefreshList; any other value, such as 2, or even 0, goes
                    // to showLoadMoreList. A null response and a null getData() both end in
                    // showRequestError.
                    @Override
                    protected void onSuccess(ResHistoricalMedical resHistoricalMedical, int code, String msg) {
                        if (resHistoricalMedical != null && resHistoricalMedical.getData() != null) {
                            if (1 == page) {
                                getView().showRefreshList(resHistoricalMedical);
                            } else {
                                getView().showLoadMoreList(resHistoricalMedical);
                            }
                        } else {
                            getView().showRequestError(code, msg);
                        }
                    }
                });
    }
}
