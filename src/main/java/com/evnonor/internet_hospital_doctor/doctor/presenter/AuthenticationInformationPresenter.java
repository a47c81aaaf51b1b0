/*
 * Loads, creates and submits a doctor's verification details, converting server responses into the
 * request bean the view works with. getVerifyDetail either builds that bean locally from the
 * cached user info or fetches it from the server. submitVerifyInfo and createVerifyInfo send the
 * bean, and on success both post ExitEmptyVerifyEvent and then RefreshVerifyListEvent on the
 * default EventBus. All requests switch threads with RxUtils.io2Main and report back through view
 * callbacks.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitEmptyVerifyEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshVerifyListEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriberX;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AuthenticationInformationModel;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证信息
 */
public class AuthenticationInformationPresenter extends BasePresenterImpl<AuthenticationInformationContract.View, AuthenticationInformationContract.Model> implements AuthenticationInformationContract.Presenter {

    @Override
    protected AuthenticationInformationContract.Model createModel() {
        return new AuthenticationInformationModel();
    }

    //提交认证信息
    @Override
    public void submitVerifyInfo(ReqDoctorVerifyBean reqVerifyBean, String qualifications, boolean isVerify) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.submitVerifyInfo(reqVerifyBean, qualifications)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriberX<ResDoctorVerifyBean>(getView()) {

                    @Override
                    public void onSubscribe(final Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().submitError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResDoctorVerifyBean result, int code, String msg) {
                        // isVerify from the caller is passed unchanged to submitSucceed, and the
                        // exit event is always posted before the refresh event.
                        getView().submitSucceed(isVerify);
                        EventBus.getDefault().post(new ExitEmptyVerifyEvent());
                        EventBus.getDefault().post(new RefreshVerifyListEvent());
                    }
                });
    }

    @Override
    public void getVerifyDetail(String qualifications) {
        // No request is made when qualifications is empty, or when the cached qualification id is
        // empty and isIsQualification is false. For example, an empty qualifications string shows
        // the bean converted from the current user info, together with that user's certification
        // flag.
        if (TextUtils.isEmpty(qualifications) ||
                (TextUtils.isEmpty(UserManager.getQualificationId()) && !UserManager.isIsQualification())) {
            getView().showVerifyDetail(mModel.convertToRequestBean(UserManager.get().getUserInfo()), UserManager.get().getUserInfo().isIs_certification());
            return;
        }
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getVerifyDetail(qualifications)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorVerifyBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().getVerifyDetailError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResDoctorVerifyBean resDoctorVerifyBean, int code, String msg) {
                        // The response data goes through the same convertToRequestBean used for
                        // the cached user info, so the view receives one bean type on both paths.
                        ReqDoctorVerifyBean resVerifyBean = mModel.convertToRequestBean(resDoctorVerifyBean.getData());
                        getView().showVerifyDetail(resVerifyBean, resDoctorVerifyBean.getData().isIs_certification());
                    }
                });
    }

    @Override
    public void createVerifyInfo(ReqDoctorVerifyBean mNewReqBean) {
        mModel.createVerifyInfo(mNewReqBean)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorVerifyBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().submitError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResDoctorVerifyBean resDoctorVerifyBean, int code, String msg) {
                        getView().submitSucceed(true);
                        EventBus.getDefault().post(new ExitEmptyVerifyEvent());
                        EventBus.getDefault().post(new RefreshVerifyListEvent());
                    }
                });
    }
}
