/*
 * Presenter for the empty sign-password list contract. Its only work is creating SignPassListModel
 * for the base class.
 */
package com.evnonor.internet_hospital_doctor.authvalid.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.authvalid.contract.SignPassListContract;
import com.evnonor.internet_hospital_doctor.authvalid.model.SignPassListModel;

public class SignPassListPresenter extends BasePresenterImpl<SignPassListContract.View, SignPassListContract.Model> implements SignPassListContract.Presenter {

    @Override
    protected SignPassListContract.Model createModel() {
        // A new model instance is created each time the base class asks for one.
        return new SignPassListModel();
    }

}
