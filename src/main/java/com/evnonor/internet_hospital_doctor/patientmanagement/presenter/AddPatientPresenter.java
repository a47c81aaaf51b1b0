/*
 * Drives the add-patient flow for two request shapes. Each path shows a loading dialog, calls the
 * model, applies RxUtils.io2Main and routes the HttpSubscriber callbacks into the shared addFail
 * and addSucceed handlers. On success it posts a RefreshPatientGroup event and then closes the
 * activity. On failure it shows a toast, unless the server message is empty.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.AddPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.AddPatientModel;

import org.greenrobot.eventbus.EventBus;

public class AddPatientPresenter extends BasePresenterImpl<AddPatient.View, AddPatientModel> implements AddPatient.Presenter {
    @Override
    protected AddPatientModel createModel() {
        return new AddPatientModel();
    }

    @Override
    public void addPatients(ReqPatientInfo reqPatientInfo) {
        // The loading dialog is shown before the request is built, with 30000 as its timeout
        // argument.
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.addPatients(reqPatientInfo).compose(RxUtils.io2Main()).subscribe(new
               HttpSubscriber<EmptyResponse>(getView(),this) {

                   @Override
                   protected void onFailure(int errorCode, String message) {
                       addFail(errorCode, message);
                   }

                   @Override
                   protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                       addSucceed();
                   }

               });
    }

    /**
     * Error code 400456 gets a fixed toast saying the phone number is invalid, and the server
     * message is ignored. Any other code shows the server message only when it is non-empty, so a
     * null or "" message produces no feedback at all.
     */
    private void addFail(int errorCode, String message) {
        if (errorCode == 400456) {
            getView().showToast("手机号不合法");
            return;
        }
        if (!TextUtils.isEmpty(message)) getView().showToast(message);
    }

    /**
     * The event is posted before finish, so that subscribers can reload the patient groups.
     * Finishing the current activity then returns the user to the previous screen.
     */
    private void addSucceed() {
        EventBus.getDefault().post(new RefreshPatientGroup());
        getView().getActivity().finish();
    }

    /**
     * Follows the same flow as the first overload and differs only in the request type and the
     * model method. Because both share addFail and addSucceed, the error and success handling
     * stays identical.
     */
    @Override
    public void addPatients(ReqPatientInfo2 reqPatientInfo2) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.addPatients2(reqPatientInfo2).compose(RxUtils.io2Main()).subscribe(new
                                                                                         HttpSubscriber<EmptyResponse>(getView(),this) {

                                                                                             @Override
                                                                                             protected void onFailure(int errorCode, String message) {
                                                                                                 addFail(errorCode, message);
                                                                                             }

                                                                                             @Override
                                                                                             protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                                                                                                 addSucceed();
                                                                                             }

                                                                                         });
    }

}
