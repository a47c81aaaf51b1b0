/*
 * Builds the pharmacist "mine" page and signs the user out. getUserCenterInfo fires the
 * user-center request and the statistics request for the given accid together and merges both
 * replies into one PharmacistMineInfo for the view. logout calls the logout endpoint and only
 * clears the local login state once the server reports success. Each call first shows a loading
 * dialog, and the view is reached through getView() on every callback.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PharmacistMineInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistMineContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PharmacistMineModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PharmacistMinePresenter extends BasePresenterImpl<PharmacistMineContract.View, PharmacistMineModel> implements PharmacistMineContract.Presenter {

    @Override
    protected PharmacistMineModel createModel() {
        return new PharmacistMineModel();
    }

    @Override
    public void getUserCenterInfo(String accid) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // zip waits for one reply from each request and emits them as a pair. If either request
        // fails, onError runs once and no merged object is produced.
        Observable.zip(
                mModel.getUserCenterInfo(),
                mModel.getPharmacistStatistics(accid),
                (resUserCenter, resPharmacistInfo) -> new PharmacistMineInfo(resPharmacistInfo, resUserCenter))
                .compose(RxUtils.io2Main())
                .subscribe(new Observer<PharmacistMineInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to addSubscription, so the request is tracked with
                        // the presenter's other subscriptions rather than left unreferenced.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PharmacistMineInfo pharmacistMineInfo) {
                        if (pharmacistMineInfo != null) {
                            getView().showUserInfo(pharmacistMineInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext does not close the dialog, so it is hidden in both terminal
                        // callbacks. Exactly one of onError and onComplete runs.
                        getView().hideLoadingTextDialog();
                        getView().getUserInfoFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }
                });
    }

    @Override
    public void logout() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.userLogout()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLogout>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().logoutFailure(message);
                    }

                    @Override
                    protected void onSuccess(ResLogout data, int code, String desc) {
                        // Auto-login is turned off and the token cleared before logoutSuccess is
                        // called, so the view already sees the signed-out state. On failure
                        // neither is touched and the user stays logged in.
                        UserManager.get().setAutoLogin(false);
                        UserManager.get().clearToken();
                        getView().logoutSuccess();
                    }
                });
    }
}
