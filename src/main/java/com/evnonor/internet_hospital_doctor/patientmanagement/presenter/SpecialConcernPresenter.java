/*
 * Loads one page of a list through the model's getSpacial call and gives it to the special-concern
 * view. Page 1 is shown as a fresh list and later pages as extra rows. Only a null response is
 * reported as an error.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SpecialConcern;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.SpecialConcernModel;

public class SpecialConcernPresenter extends BasePresenterImpl<SpecialConcern.View, SpecialConcernModel>
        implements SpecialConcern.Presenter {

    @Override
    protected SpecialConcernModel createModel() {
        return new SpecialConcernModel();
    }

    @Override
    public void getSpacial( final int page) {
        // Shows the dialog with 30 * 1000 = 30000 as its second argument. page is final so the
        // callback can read it.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getSpacial(page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResSpacial>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResSpacial resSpacial, int code, String msg) {
                        // Only a null response is rejected; getData() is not checked, so a
                        // non-null body with null data still reaches the view.
                        if (resSpacial == null) {
                            getView().showRequestError(code, msg);
                            return;
                        }

                        // page == 1 refreshes the list; 2, 3, and also 0 or negative values, go to
                        // showLoadMoreList.
                        if (page == 1) {
                            getView().showRefreshList(resSpacial);
                        } else {
                            getView().showLoadMoreList(resSpacial);
                        }
                    }
                });
    }
}
