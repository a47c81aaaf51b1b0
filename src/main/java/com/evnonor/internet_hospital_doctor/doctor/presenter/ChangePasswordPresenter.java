/*
 * Runs the password-reset flow: requesting an SMS code, fetching an image check code and
 * submitting the new password. getCheckCode creates a random UUID, stores it in key and sends it
 * with the check-code request. passwordReset then copies that same key into the reset request, so
 * getCheckCode has to run before passwordReset for the uuid to be set.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ChangePasswordContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ChangePasswordModel;

import java.util.UUID;

/**
 * 修改密码
 */
public class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordContract.View, ChangePasswordContract.Model> implements ChangePasswordContract.Presenter {

    /**
     * UUID string that ties the displayed check code to the next reset request. It is null until
     * getCheckCode runs and is replaced on every call.
     */
    private String key;

    @Override
    protected ChangePasswordModel createModel() {
        return new ChangePasswordModel();
    }

    @Override
    public void getSmsVerify(ReqSmsVerify req) {
        mModel.getSmsVerify(req)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSmsVerify>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().getSmsCodeError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResSmsVerify resSmsVerify, int code, String msg) {
                        // If the response or its data is null, nothing is reported to the view.
                        if (null != resSmsVerify && null != resSmsVerify.getData()) {
                            getView().getSmsVerifyCodeSucceed(resSmsVerify.getData().sms_code);
                        }
                    }
                });
    }

    @Override
    public void passwordReset(ReqPasswordReset reqPasswordReset) {
        reqPasswordReset.setUuid(key);
        mModel.passwordReset(reqPasswordReset)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSmsVerify>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().passwordResetError(code, msg);
                        // A failed reset fetches a fresh check code, which also replaces key, so
                        // the next attempt is submitted with the new uuid.
                        getCheckCode();
                    }

                    @Override
                    protected void onSuccess(ResSmsVerify resSmsVerify, int code, String msg) {
                        getView().passwordResetSucceed();
                    }
                });
    }

    @Override
    public void getCheckCode() {
        key = UUID.randomUUID().toString();
        // Unlike the other requests in this file, this one hides the loading dialog itself in both
        // callbacks.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        mModel.getCheckCode(key)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCheckCode>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResCheckCode resCheckCode, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The check code image is passed on as the base64 string from the
                        // response. A null response or null data only hides the dialog.
                        if (null != resCheckCode && null != resCheckCode.getData()) {
                            getView().showCheckCode(resCheckCode.getData().getBase64_image());
                        }
                    }
                });
    }
}
