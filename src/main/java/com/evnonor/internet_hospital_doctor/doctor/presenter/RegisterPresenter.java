/*
 * Handles doctor sign-up and SMS code requests. A successful registration resets the
 * system-message cache and saves the returned user info and password through the model. It then
 * fetches the IM configuration, stores it in UserManager and logs into IM, and only after that
 * login succeeds and push has started does the view get registerSucceed. A failure at the
 * registration or IM-login step reaches the view as showRegisterError, while a configuration
 * failure only shows a toast.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.util.RsaUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterContract;
import com.evnonor.internet_hospital_doctor.doctor.model.RegisterModel;
import com.evnonor.internet_hospital_doctor.im.ImNotificationProvider;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View, RegisterModel> implements RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";

    @Override
    protected RegisterModel createModel() {
        return new RegisterModel();
    }

    @Override
    public void register(ReqRegisterInfo info, String pwd) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.doctorRegister(info)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLoginBean>(getView(), this) {
                    @Override
                    protected void onSuccess(ResLoginBean data, int code, String msg) {
                        // Cached system messages are reset on every successful response, even one
                        // whose payload turns out to be empty.
                        SysMsgCacheManager.get().resetSystemMessage();
                        // Without user data the registration counts as failed, and the server code
                        // and message go to the view.
                        if (data != null && data.getData() != null) {
                            mModel.saveUserInfo(data.getData());
                            mModel.savePwd(pwd);
                            // Continues with the IM setup; the IM login callback later reads the
                            // user's name, portrait and id from UserManager.get().getUserInfo().
                            getUserImConfig();
                        } else {
                            getView().showRegisterError(code, msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().showRegisterError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 登录后获取自己的IM相关信息
     */
    private void getUserImConfig() {

        mModel.getUserService().getUserConfig()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserConfig>(getView(), this) {
                    @Override
                    protected void onSuccess(ResUserConfig data, int code, String msg) {
                        // A missing configuration stops the chain with a toast, so neither the IM
                        // login nor registerSucceed happens.
                        if (data == null || data.getData() == null) {
                            getView().showToast("登陆失败");
                            Log.e(TAG, "onFailure: " + msg);
                            return;
                        }
                        // The app key and IM password are stored as received; RsaUtils decoding is
                        // applied only to the copies handed to IMManager below.
                        UserManager.get().setImAppKey(data.getData().getAppkey());
                        UserManager.get().setImAccount(data.getData().getIm_username());
                        UserManager.get().setIMPassword(data.getData().getIm_password());
                        handlerImLogin(data);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().showToast("登陆失败");
                        Log.e(TAG, "onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * Initialises IMManager with the decoded app key and ImNotificationProvider, then logs in with
     * the IM username and the decoded password from the same configuration.
     */
    private void handlerImLogin(ResUserConfig data) {
        ResUserConfig.DataBean userConfig = data.getData();
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        String appKey = RsaUtils.getDecodeStr(userConfig.getAppkey());
        IMManager.getInstance().init(getView().getActivity().getApplicationContext(), appKey, ImNotificationProvider.getInstance());
        String pwd = RsaUtils.getDecodeStr(userConfig.getIm_password());
        IMManager.getInstance().login(userConfig.getIm_username(), pwd, getView().getActivity(), new IMManager.OnImLoginListener() {

            @Override
            public void onSuccess() {
                // After IM login the current user's name, avatar and own account mapping are set
                // from UserManager and push starts under the numeric user id; only then is the
                // dialog closed and success reported.
                IMManager.getInstance().setCurrentUserName(UserManager.get().getUserInfo().getName());
                IMManager.getInstance().setCurrentUserAvatar(UserManager.get().getUserInfo().getPortrait());
                IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(), UserManager.get().getUserInfo().getName(), UserManager.get().getUserInfo().getPortrait());
                PushManager.startPush(String.valueOf(UserManager.get().getUserInfo().getUser_id()));
                getView().hideLoadingTextDialog();
                getView().registerSucceed();
            }

            @Override
            public void onError(int code, String desc) {
                // IM login errors keep the SDK code but replace its description with a fixed
                // login-failed text.
                getView().hideLoadingTextDialog();
                getView().showRegisterError(code, "登陆失败");
            }
        });
    }


    @Override
    public void getSmsVerify(ReqSmsVerify verifyType) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getSmsVerify(verifyType)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSmsVerify>(getView(), this) {
                    @Override
                    protected void onSuccess(ResSmsVerify data, int code, String msg) {
                        // The SMS code returned by the server is passed to the view; an empty
                        // payload is silently ignored.
                        if (data != null && data.getData() != null) {
                            getView().getSmsVerifyCodeSucceed(data.getData().sms_code);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // Error code 503 gets a fixed rate-limit message (at most 10 requests in 2
                        // hours) instead of the server text; other codes keep the server message.
                        String msg = errorCode == 503 ? "2小时内仅能请求10次" : errorMsg;
                        getView().getSmsCodeError(errorCode, msg);
                    }
                });
    }
}
