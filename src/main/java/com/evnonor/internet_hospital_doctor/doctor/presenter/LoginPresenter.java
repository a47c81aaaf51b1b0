/*
 * Runs the doctor login as a chain of three steps: account login, fetching the IM configuration,
 * and IM login. Each step starts the next one only on success, and failures after the first
 * request are reported to the view as loginFailure. After account login, the user info and
 * password are saved through the model before the IM config is requested. The IM step decodes the
 * app key and IM password with RsaUtils, initialises IMManager, logs in, then sets the IM profile
 * and starts push. The presenter also requests SMS verification codes.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.util.RsaUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.LoginContract;
import com.evnonor.internet_hospital_doctor.doctor.model.LoginModel;
import com.evnonor.internet_hospital_doctor.im.ImNotificationProvider;
import com.evnonor.internet_hospital_doctor.im.PushManager;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View,
        LoginContract.Model> implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private String uuid;

    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void getCheckCode() {

    }

    @Override
    public void loginVerifyCode(ReqLoginVerifyCode reqLoginVerifyCode) {

    }

    @Override
    public void login(final boolean isAutoLogin, final String account, final String password, final String uuid) {
        getView().showLoadingTextDialog(R.string.text_loading,15000 * 1000);
        mModel.login(account, password, uuid)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLoginBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().loginFailure(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResLoginBean result, int resultCode, String errorMsg) {
                        ResLoginBean.DataBean bean = result.getData();
                        if (bean != null) {
                            // User data is stored before getUserImConfig runs, because the IM
                            // login callback later reads the name, portrait, IM account and user
                            // id back from UserManager.
                            UserManager.get().setAutoLogin(true);
                            UserManager.get().setGuideIsShow(false);
                            mModel.saveUserInfo(bean);
                            mModel.savePwd(password);
                            getUserImConfig();
                        }
                    }
                });
    }

    /**
     * 获取用户IM配置信息
     */
    private void getUserImConfig() {
        mModel.getUserService().getUserConfig()
        .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserConfig>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().loginFailure("登陆失败");
                        Log.e(TAG, "onFailure: "+errorMsg );
                    }

                    @Override
                    protected void onSuccess(ResUserConfig result, int resultCode, String errorMsg) {
                        // The config is saved through the model before IM login starts. A missing
                        // body or data part is treated as a login failure, and the server message
                        // is only logged.
                        if(result!=null&&result.getData()!=null){
                            mModel.saveUserConfig(result);
                            handlerImLogin(result);
                        }else{
                            getView().loginFailure("登陆失败");
                            Log.e(TAG, "onFailure: "+errorMsg );
                        }
                    }
                });
    }

    /**
     * IM登陆
     */
    private void handlerImLogin(ResUserConfig result) {
        ResUserConfig.DataBean resData = result.getData();
        getView().showLoadingTextDialog(R.string.text_loading, 15000 * 1000);
        // The app key and IM password arrive encoded and are decoded with RsaUtils before use.
        // IMManager is initialised with the key before login is called on it.
        String appkey = RsaUtils.getDecodeStr(resData.getAppkey());
        //初始化IM配置
        IMManager
                .getInstance()
                .init(getView().getActivity().getApplicationContext(), appkey, ImNotificationProvider.getInstance());
        String password = RsaUtils.getDecodeStr(resData.getIm_password());
        IMManager.getInstance().login((resData.getIm_username()), password,getView().getActivity(), new IMManager.OnImLoginListener() {
            @Override
            public void onSuccess() {
                // The IM profile and the push start depend on the stored user info. When it is
                // null, IM login still counts as success and the view still gets handleUserInfo.
                if (UserManager.get().getUserInfo() != null) {
                    IMManager.getInstance().setCurrentUserName(UserManager.get().getUserInfo().getName());
                    IMManager.getInstance().setCurrentUserAvatar(UserManager.get().getUserInfo().getPortrait());
                    IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(), UserManager.get().getUserInfo().getName(), UserManager.get().getUserInfo().getPortrait());

                    // Push is registered under the numeric user id converted to a string.
                    PushManager.startPush(String.valueOf(UserManager.get().getUserInfo().getUser_id()));
                }
                getView().hideLoadingTextDialog();
                getView().handleUserInfo();
            }

            @Override
            public void onError(int code, String error) {
                // An IM failure hides the dialog and reports a generic login failure. The account
                // data saved in the earlier steps is left in place.
                getView().hideLoadingTextDialog();
                getView().loginFailure("登陆失败");
            }
        });
    }

    @Override
    public void getSmsVerify(ReqSmsVerify reqSmsVerify) {
        mModel.getSmsVerify(reqSmsVerify)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSmsVerify>(getView(),this) {

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // Code 503 has its message replaced with a rate-limit message (at most 10
                        // requests in 2 hours) before it reaches the view. Other codes keep the
                        // server's message.
                        if (code == 503) {//次数用尽
                            errorMsg = "2小时内仅能请求10次";
                        }
                        getView().getSmsCodeError(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResSmsVerify result, int resultCode, String errorMsg) {
                        // A missing body or data part ends the callback with no call to the view.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        getView().getSmsVerifyCodeSucceed(result.getData().sms_code);
                    }
                });
    }
}
