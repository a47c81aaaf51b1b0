/*
 * Registration data layer that sends registration and SMS-code requests through the common service
 * and returns their Observables. It stores the resulting login info, password and token in
 * UserManager.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterContract;

import io.reactivex.Observable;

public class RegisterModel extends MVPModel implements RegisterContract.Model {
    /**
     * The registration response is typed as a login response, so its data can be passed straight
     * into saveUserInfo.
     */
    @Override
    public Observable<ResLoginBean> doctorRegister(ReqRegisterInfo req) {
        return getCommonService().doctorRegister(req);
    }

    @Override
    public Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify req) {
        return getCommonService().getSmsVerify(req);
    }

    /**
     * Unlike the login and welcome models, this version also sets auto-login to true after storing
     * the login info.
     */
    @Override
    public void saveUserInfo(ResLoginBean.DataBean bean) {
        UserManager.get().saveLoginInfo(bean);
        UserManager.get().setAutoLogin(true);
    }

    @Override
    public void savePwd(String pwd) {
        UserManager.get().setPwd(pwd);
    }

    @Override
    public void saveToken(String token) {
        UserManager.get().setToken(token);
    }
}
