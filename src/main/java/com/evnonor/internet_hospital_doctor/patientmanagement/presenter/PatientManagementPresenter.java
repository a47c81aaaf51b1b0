/*
 * Loads the grouped patient list for the patient-management screen and sends a registration
 * message to a single patient. The group list goes straight to the view, and a null body is
 * treated as an error. The message send shows fixed-text toasts and, on success, hands the
 * caller's index back to the view.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.PatientManagementModel;

import sj.mblog.L;

public class PatientManagementPresenter extends BasePresenterImpl<PatientManagement.View, PatientManagementModel>
        implements PatientManagement.Presenter {

    @Override
    protected PatientManagementModel createModel() {
        return new PatientManagementModel();
    }

    @Override
    public void getPatientsGroupList() {
        // 30 * 1000 = 30000 is passed as the loading dialog's second argument.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getPatientsGroupList().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPatientsGroupList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResPatientsGroupList resPatientsGroupList, int code, String msg) {
                        // A successful reply with a null body is treated as an error, using the
                        // reply's code and message.
                        if (resPatientsGroupList == null) {
                            getView().showRequestError(code, msg);
                        } else {
                            getView().showPatientsGroupList(resPatientsGroupList);
                        }
                    }
                });
    }

    @Override
    public void sendRegisterMsg(int id, final int index) {
        // Logs the id and index under the tag "ExpandableItemAdapter" before the dialog is shown.
        L.d("ExpandableItemAdapter",id+" ,"+index);
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.sendRegisterMsg(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // Fixed text only; the server's code and msg are not used.
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast("消息发送失败");
                    }

                    // The success toast comes first; then sendMessageSucceed receives the caller's
                    // index unchanged.
                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().showToast("消息发送成功");
                        getView().sendMessageSucceed(index);
                    }
                });
    }


}
