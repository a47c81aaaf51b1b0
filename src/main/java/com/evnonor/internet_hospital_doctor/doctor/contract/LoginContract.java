/*
 * Declares the MVP pieces of login. Users can log in by user name and code, or by SMS verification
 * code, with separate requests for a check code and an SMS code. The model extends IRepoModel and
 * adds save methods for the login data, token, password and user config. These let the presenter
 * store what a login returns.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface LoginContract {

    interface Model extends IRepoModel {

        Observable<ResLoginBean> login(String userName, String code, String tag);

        Observable<ResLoginBean> loginVerifyCode(@Body ReqLoginVerifyCode loginVerifyCode);

        Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify resSmsVerify);

        Observable<ResCheckCode> getCheckCode(String apiKey);

        /**
         * These save methods return nothing, unlike the Observable-returning calls above. They
         * take data the caller already holds, such as the DataBean of a ResLoginBean.
         */
        void saveUserInfo(ResLoginBean.DataBean dataBean);

        void saveToken(String token);

        void savePwd(String password);

        void saveUserConfig(ResUserConfig resUserConfig);
    }

    interface Presenter extends IBasePresenter {

        void login(boolean b, String mobile, String pwd, String tag);

        void loginVerifyCode(ReqLoginVerifyCode loginVerifyCode);

        void getSmsVerify(ReqSmsVerify resSmsVerify);

        void getCheckCode();
    }

    interface View extends IBaseView {

        /**
         * A failed login gets only a message, while SMS code errors also carry a code.
         */
        void loginFailure(String msg);

        void handleUserInfo();

        void getSmsVerifyCodeSucceed(String message);

        void showCheckCode(String codeUrl);

        void launcherTouristPage();

        void getSmsCodeError(int code, String msg);
    }
}
