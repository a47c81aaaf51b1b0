/*
 * Presenter for the recent-session contract whose only own code supplies a new RecentSessionModel.
 * All view and lifecycle handling is inherited from BasePresenterImpl.
 */
package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.im.contract.RecentSessionContract;
import com.evnonor.internet_hospital_doctor.im.model.RecentSessionModel;

public class RecentSessionPresenter extends BasePresenterImpl<RecentSessionContract.View, RecentSessionContract.Model> implements RecentSessionContract.Presenter {

    @Override
    protected RecentSessionContract.Model createModel() {
        return new RecentSessionModel();
    }

}
