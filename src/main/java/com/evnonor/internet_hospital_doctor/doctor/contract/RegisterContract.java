/*
 * Declares the contract for doctor registration. The model requests an SMS verification code and
 * submits registration as Observables, and it has separate methods to store the token, the
 * returned login data and the password. The presenter's two calls mirror those requests, and the
 * view gets a success and an error callback for each, with errors carrying a type code and a
 * message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;

import io.reactivex.Observable;

public interface RegisterContract {
    /**
     * Registration answers with ResLoginBean, the same response type the save methods below accept
     * parts of, so a successful registration can be stored like a login.
     */
    interface Model extends IBaseModel {
        /**
         * 获取短信验证码
         * @param reqSmsVerify
         * @return
         */
        Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify reqSmsVerify);

        /**
         * 注册
         * @param reqRegisterInfo
         * @return
         */
        Observable<ResLoginBean> doctorRegister(ReqRegisterInfo reqRegisterInfo);

        /**
         * 保存token
         * @param token
         */
        void saveToken(String token);

        /**
         * 保存用户登录信息
         * @param userInfo
         */
        void saveUserInfo(ResLoginBean.DataBean userInfo);

        /**
         * 保存用户密码
         * @param password
         */
        void savePwd(String password);
    }

    /**
     * Each request has its own success and error pair, so the view can tell an SMS failure apart
     * from a registration failure.
     */
    interface View extends IBaseView {
        /**
         * 发送短信验证码成功
         * @param msg
         */
        void getSmsVerifyCodeSucceed(String msg);

        /**
         * 发送注册短信验证码错误
         * @param type
         * @param msg
         */
        void getSmsCodeError(int type, String msg);

        /**
         * 注册成功
         */
        void registerSucceed();

        /**
         * 注册失败
         *  @param type
         * @param msg
         */
        void showRegisterError(int type, String msg);
    }

    /**
     * register takes the SMS code as its own argument, apart from the ReqRegisterInfo bean.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取短信验证码
         */
        void getSmsVerify(ReqSmsVerify reqSmsVerify);

        /**
         * 注册
         * @param reqRegisterInfo
         * @param smsCode
         */
        void register(ReqRegisterInfo reqRegisterInfo, String smsCode);
    }
}
