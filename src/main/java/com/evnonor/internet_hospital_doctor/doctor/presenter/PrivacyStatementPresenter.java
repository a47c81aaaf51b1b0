/*
 * Presenter for the privacy statement screen that makes no requests of its own; it only supplies a
 * ProvacyStatementModel as its model to the base presenter.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.PrivacyStatementContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ProvacyStatementModel;

public class PrivacyStatementPresenter extends BasePresenterImpl<PrivacyStatementContract.View, PrivacyStatementContract.Model> implements PrivacyStatementContract.Presenter {

    @Override
    protected PrivacyStatementContract.Model createModel() {
        return new ProvacyStatementModel();
    }
}
