/*
 * Login-screen data layer that sends login, SMS-code and check-code requests through the user and
 * common services. Each request returns its Observable for the caller to subscribe to. The model
 * also writes login info, password, token and IM credentials into UserManager. The save methods
 * are plain setters, so the caller decides when to call them after a response; nothing here
 * enforces an order.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.doctor.contract.LoginContract;

import io.reactivex.Observable;

import sj.mblog.L;

public class LoginModel extends MVPModel implements LoginContract.Model {
    @Override
    public void saveUserInfo(ResLoginBean.DataBean bean) {
        UserManager.get().saveLoginInfo(bean);
    }

    @Override
    public void savePwd(String pwd) {
        UserManager.get().setPwd(pwd);
    }

    @Override
    public void saveToken(String token) {
        UserManager.get().setToken(token);
    }

    @Override
    public Observable<ResLoginBean> loginVerifyCode(ReqLoginVerifyCode req) {
        return getUserService().loginVerifyCode(req);
    }

    @Override
    public Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify req) {
        return getCommonService().getSmsVerify(req);
    }

    /**
     * Wraps the bare uuid in a new ReqCheckCode, so callers do not build the request object
     * themselves.
     */
    @Override
    public Observable<ResCheckCode> getCheckCode(String uuid) {
        ReqCheckCode reqCheckCode = new ReqCheckCode();
        reqCheckCode.setUuid(uuid);
        return getCommonService().getCheckCode(reqCheckCode);
    }

    /**
     * The log line calls getData() before anything is saved, so a response without data throws and
     * no IM value is stored; otherwise username, password and app key are copied in that order.
     */
    @Override
    public void saveUserConfig(ResUserConfig req) {
        L.d(req.getData().toString());
        ResUserConfig.DataBean dataBean = req.getData();
        //保存云信信息
        UserManager.get().setImAccount(dataBean.getIm_username());
        UserManager.get().setIMPassword(dataBean.getIm_password());
        UserManager.get().setImAppKey(dataBean.getAppkey());
    }

    @Override
    public Observable<ResLoginBean> login(String phone, String pwd, String smsCode) {
        ReqLoginBean user = new ReqLoginBean();
        user.setPhone_number(phone);
        // The password becomes itself, then its reverse, then itself again before hashing: "ab"
        // becomes "abbaab", which is passed to Sha256.getSHA256; phone and SMS code go into the
        // request unchanged.
        pwd = pwd + new StringBuilder().append(pwd).reverse() + pwd;
        user.setPassword(Sha256.getSHA256(pwd));
        user.setVerify_code(smsCode);
        return getUserService().login(user);
    }
}
