/*
 * Feeds the pharmacist task page. getUserCenterInfo zips the user-center reply with today's
 * statistics for the logged-in doctor into one PharmacistTaskHead header. updateStatus sends a
 * status change and passes the status returned by the server back to the view. Only the header
 * load shows a loading dialog; the status update runs without one.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.PharmacistTaskHead;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistTaskContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PharmacistTaskMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PharmacistTaskPresenter extends BasePresenterImpl<PharmacistTaskContract.View, PharmacistTaskMode> implements PharmacistTaskContract.Presenter {

    @Override
    protected PharmacistTaskMode createModel() {
        return new PharmacistTaskMode();
    }

    @Override
    public void getUserCenterInfo() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        Observable.zip(
                mModel.getUserCenterInfo(),
                mModel.getTodayStatistics(UserManager.get().getDoctorId()),
                (resUserCenter, resPharmacistInfo) -> new PharmacistTaskHead(resUserCenter, resPharmacistInfo))
                .compose(RxUtils.io2Main())
                .subscribe(new Observer<PharmacistTaskHead>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PharmacistTaskHead pharmacistTaskHead) {
                        // RxJava 2 does not allow null items, so the zipped header arrives here
                        // non-null and needs no check.
                        getView().showUserInfo(pharmacistTaskHead);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed in both terminal callbacks because onNext leaves it
                        // open. Errors go to the view's generic showError.
                        getView().hideLoadingTextDialog();
                        getView().showError(e);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }
                });
    }

    @Override
    public void updateStatus(ReqDoctorStatus reqDoctorStatus) {
        mModel.updateStatus(reqDoctorStatus)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorStatus>(getView(), PharmacistTaskPresenter.this) {
                    @Override
                    protected void onFailure(int code, String desc) {
                        // A failed status update only shows the server's message. The view keeps
                        // whatever status it was displaying.
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResDoctorStatus data, int code, String desc) {
                        // Both the response and its inner data are checked, so a reply without a
                        // data body changes nothing on screen.
                        if (data != null && data.getData() != null) {
                            getView().showDoctorStatus(data.getData().getStatus());
                        }
                    }
                });
    }
}
