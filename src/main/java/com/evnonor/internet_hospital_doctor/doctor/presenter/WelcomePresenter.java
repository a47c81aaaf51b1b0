/*
 * Runs the automatic login chain. It fetches the user center record and stores it in UserManager,
 * then fetches the IM account config and stores the key, username and password. Last, it
 * initialises and logs in to IMManager and starts push. Each step starts only from the success
 * callback of the one before, so the order is fixed. Any failure along the way ends in the view's
 * autoLoginError. Only the final IM success calls handleUserInfo.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.util.RsaUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.WelcomeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.WelcomeModel;
import com.evnonor.internet_hospital_doctor.im.ImNotificationProvider;
import com.evnonor.internet_hospital_doctor.im.PushManager;

import io.reactivex.disposables.Disposable;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.View, WelcomeContract.Model>
        implements WelcomeContract.Presenter {
    /**
     * Log tag for failures in the IM config step.
     */
    private final static String TAG = WelcomePresenter.class.getSimpleName();
    @Override
    protected WelcomeModel createModel() {
        return new WelcomeModel();
    }

    /**
     * 执行登录，获取用户信息
     */
    @Override
    public void login() {
        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        mModel.getUserService()
                .getUserCenterInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserCenter>(getView()) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable lets the base presenter track this request
                        // with its other subscriptions.
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onFailure(int httpCode, String errMsg) {
                        getView().showToast(errMsg);
                        getView().autoLoginError();
                    }

                    @Override
                    protected void onSuccess(ResUserCenter resUserCenter, int code,
                                             String msg) {
                        ResUserCenter.DataBean userCenter = resUserCenter.getData();
                        // A success response with no data is treated as a login failure, so the IM
                        // step is never reached without a stored user.
                        if (userCenter != null) {
                            // The user info must be saved before the IM step, because the IM
                            // success callback reads the name, portrait and user id back from
                            // UserManager.
                            UserManager.get()
                                    .saveUserInfo(userCenter);
                            UserManager.get().setAutoLogin(true);
                            getUserImConfig();//IM账户配置
                        } else {
                            getView().autoLoginError();
                        }
                    }
                });
    }

    /**
     * Second step of the chain: reads the IM account settings and stores them in UserManager
     * before starting the IM login. Either a request failure or a response without data ends the
     * chain with autoLoginError.
     */
    private void getUserImConfig() {
        mModel.getUserService()
                .getUserConfig()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserConfig>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String msg) {
                        Log.e(TAG, "onFailure: " + msg);
                        getView().autoLoginError();
                    }

                    @Override
                    protected void onSuccess(ResUserConfig userConfig, int code, String msg) {
                        if (userConfig != null && userConfig.getData() != null) {
                            // The appkey and password are stored exactly as received; RsaUtils
                            // decoding happens only in handlerImLogin, where they are used.
                            UserManager.get()
                                    .setImAppKey(userConfig.getData()
                                            .getAppkey());
                            UserManager.get()
                                    .setImAccount(userConfig.getData()
                                            .getIm_username());
                            UserManager.get()
                                    .setIMPassword(userConfig.getData()
                                            .getIm_password());
                            handlerImLogin(userConfig);
                        } else {
                            Log.e(TAG, "onFailure: " + msg);
                            getView().autoLoginError();
                        }
                    }
                });
    }

    /**
     * IM 登录
     */
    private void handlerImLogin(ResUserConfig userConfig) {
        // The only caller passes a config whose data was already checked to be non-null, so config
        // is not null here.
        ResUserConfig.DataBean config = userConfig.getData();

        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        // The appkey is turned into the plain key with RsaUtils before IMManager is initialised.
        // Init runs before login and is given the application context rather than the activity.
        String IMKey = RsaUtils.getDecodeStr(config.getAppkey());
        IMManager.getInstance()
                .init(getView().getActivity()
                        .getApplicationContext(), IMKey, ImNotificationProvider.getInstance());
        // Only the password is decoded; the IM username is passed to login as received.
        String IMPwd = RsaUtils.getDecodeStr(config.getIm_password());
        IMManager.getInstance()
                .login(config.getIm_username(), IMPwd, getView().getActivity(),
                        new IMManager.OnImLoginListener() {

                            @Override
                            public void onSuccess() {
                                // The IM user's display name and avatar come from the user info
                                // saved in the first step. setUserMap links the stored IM account
                                // to that same name and portrait.
                                IMManager.getInstance()
                                        .setCurrentUserName(UserManager.get()
                                                .getUserInfo()
                                                .getName());
                                IMManager.getInstance()
                                        .setCurrentUserAvatar(UserManager.get()
                                                .getUserInfo()
                                                .getPortrait());
                                IMManager.getInstance()
                                        .setUserMap(UserManager.get()
                                                        .getIMAccount(),
                                                UserManager.get()
                                                        .getUserInfo()
                                                        .getName(),
                                                UserManager.get()
                                                        .getUserInfo()
                                                        .getPortrait());
                                // Push registration is keyed by the user id converted to a string,
                                // so 1024 becomes "1024".
                                PushManager.startPush(String.valueOf(UserManager.get()
                                        .getUserInfo()
                                        .getUser_id()));
                                // In this file the dialog is hidden only here and in onError, so
                                // it stays up until the IM login result is known.
                                getView().hideLoadingTextDialog();
                                getView().handleUserInfo();
                            }

                            @Override
                            public void onError(int code, String errMsg) {
                                // An IM login failure ends the chain the same way as an HTTP
                                // failure.
                                getView().hideLoadingTextDialog();
                                getView().autoLoginError();
                            }
                        });

    }
}
