/*
 * Searches patients by a phone-or-name string and sends a registration message to one patient. The
 * search result goes back to the view together with the query it answers. The search's
 * subscription is handed to the view through addDisposable. Sending the message follows the same
 * steps as PatientManagementPresenter but calls sendMsgSucceed on success.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SearchPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.SearchPatientModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPatientPresenter extends BasePresenterImpl<SearchPatient.View, SearchPatientModel>
        implements SearchPatient.Presenter {


    @Override
    protected SearchPatientModel createModel() {
        return new SearchPatientModel();
    }

    /**
     * No loading dialog is shown for a search; phoneOrName is final so the success callback can
     * pass it back.
     */
    @Override
    public void searchPatient(final String phoneOrName) {
        mModel.searchPatient(phoneOrName).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSearchPatient>(getView(), this) {

                    // Overrides HttpSubscriber's onSubscribe without calling super, so the view's
                    // addDisposable is the only thing done with the Disposable here.
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().addDisposable(d);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    // The query is returned with the results, and getData() is cast to a raw List.
                    // A null body or null data goes to showRequestError instead.
                    @Override
                    protected void onSuccess(ResSearchPatient resSearchPatient, int code, String msg) {
                        if (resSearchPatient != null && resSearchPatient.getData() != null) {
                            getView().searchSucceed(phoneOrName, (List) resSearchPatient.getData());
                        } else {
                            getView().showRequestError(code, msg);
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog with 30000 as its second argument, then asks the model to send the
     * message for patientId.
     */
    @Override
    public void sendRegisterMsg(int patientId, final int index) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.sendRegisterMsg(patientId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // Fixed text is shown whatever code or msg the server returned.
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast("消息发送失败");
                    }

                    // The toast comes before sendMsgSucceed, which receives index exactly as
                    // passed in.
                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().showToast("消息发送成功");
                        getView().sendMsgSucceed(index);
                    }
                });
    }
}
