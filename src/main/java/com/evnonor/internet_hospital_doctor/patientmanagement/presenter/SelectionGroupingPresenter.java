/*
 * Lists the groups a patient can be moved into and moves a patient to a chosen group. The group
 * fetch passes 0 where GroupManagerPresenter passes 1. A move sends the patient id and the
 * ReqChangeGroup to the model; the separate name argument is never sent and only comes back to the
 * view on success.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SelectionGrouping;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.SelectionGroupingModel;

public class SelectionGroupingPresenter extends BasePresenterImpl<SelectionGrouping.View, SelectionGroupingModel>
        implements SelectionGrouping.Presenter {

    @Override
    protected SelectionGroupingModel createModel() {
        return new SelectionGroupingModel();
    }

    @Override
    public void getGroups() {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        // The argument here is 0, where GroupManagerPresenter.getGroups passes 1.
        mModel.getGroups(0).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResGroups>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    // A null body is reported through showRequestError; otherwise the whole
                    // response goes to showGroups.
                    @Override
                    protected void onSuccess(ResGroups response, int code, String msg) {
                        if (response == null) {
                            getView().showRequestError(code, msg);
                        } else {
                            getView().showGroups(response);
                        }
                    }
                });
    }

    /**
     * patientId is a String here, while ids elsewhere in this package are ints. name is final
     * because the success callback reads it.
     */
    @Override
    public void changeGroup(String patientId, final String name, ReqChangeGroup group) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.changeGroup(patientId, group).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // Shows fixed text and ignores the server's msg. No RefreshPatientGroup event
                    // is posted on either path.
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast("修改分组失败");
                    }

                    @Override
                    protected void onSuccess(EmptyResponse response, int code, String msg) {
                        getView().changeGroupSucceed(name);
                    }
                });
    }
}
