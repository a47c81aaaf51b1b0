/*
 * Welcome-screen persistence that writes login info, password and token into UserManager without
 * any network call. It uses the same three setters as the login model, without the auto-login flag
 * that the registration model sets.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.WelcomeContract;

public class WelcomeModel extends MVPModel implements WelcomeContract.Model {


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
}
