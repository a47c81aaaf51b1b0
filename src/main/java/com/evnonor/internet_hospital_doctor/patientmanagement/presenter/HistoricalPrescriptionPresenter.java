/*
 * Loads one page of a patient's past prescriptions, keyed by patient name and page number, and
 * hands it to the view. The page number chooses between refreshing the list and adding more rows.
 * The view is told of a failure, a null response or null data through showRequestError.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalPrescription;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.HistoricalPrescriptionModel;

public class HistoricalPrescriptionPresenter extends BasePresenterImpl<HistoricalPrescription.View, HistoricalPrescriptionModel>
        implements HistoricalPrescription.Presenter {


    @Override
    protected HistoricalPrescriptionModel createModel() {
        return new HistoricalPrescriptionModel();
    }

    /**
     * A loading dialog is shown with 30 * 1000 = 30000 as its second argument before the request.
     * page stays final so the callback can compare it.
     */
    @Override
    public void getHistoricalPrescription(final String patientName, final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getHistoricalPrescription(patientName, page).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResHistoricalPrescription>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    // When data is present, the check is 1 == page: page 1 refreshes the list, and
                    // every other page, including 3 or 0, is shown as a load-more result.
                    @Override
                    protected void onSuccess(ResHistoricalPrescription resHistoricalPrescription, int code, String msg) {
                        if (resHistoricalPrescription != null && resHistoricalPrescription.getData() != null) {
                            if (1 == page) {
                                getView().showRefreshList(resHistoricalPrescription);
                            } else {
                                getView().showLoadMoreList(resHistoricalPrescription);
                            }
                        } else {
                            getView().showRequestError(code, msg);
                        }
                    }
                });
    }
}
