/*
 * Model for the sign password. It delegates encoding to AuthUtil and turns each check, set and
 * reset into a request bean for the user service. Each method returns the service's Observable and
 * sends nothing until it is subscribed.
 */
package com.evnonor.internet_hospital_doctor.authvalid.model;

import com.evnonor.internet_hospital_doctor.authvalid.contract.ModifySignPassContract;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqResetSignPassword;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;

import io.reactivex.Observable;

public class ModifySignPassModel extends MVPModel implements ModifySignPassContract.Model {

    @Override
    public String encPwd(String pwd) {
        // Encoding lives in AuthUtil, so the presenter never calls it directly and every request
        // gets the same encoding.
        return AuthUtil.encPwd(pwd);
    }

    @Override
    public Observable<ResCheckSignPassBean> checkSignPass(String pwd) {
        ReqCheckSignPasswordBean bean = new ReqCheckSignPasswordBean();
        // The string is sent as given. ModifySignPassPresenter passes it already encoded.
        bean.setCa_password(pwd);
        return getUserService().checkSignPassword(bean);
    }

    @Override
    public Observable<ResSetSignPasswordBean> setSignPass(String pwd, String salt) {
        ReqSetSignPasswordBean bean = new ReqSetSignPasswordBean();
        // The salt comes from the caller. In the forgotten-password flow it is the salt returned
        // by the identity check.
        bean.setSalt(salt);
        bean.setCa_password(pwd);
        return getUserService().setSignPassword(bean);
    }

    @Override
    public Observable<ResSetSignPasswordBean> resetSignPass(String oldPwd, String newPwd) {
        ReqResetSignPassword pass = new ReqResetSignPassword();
        // New and old values go to separate fields, and this method encodes neither of them.
        pass.setNew_ca_password(newPwd);
        pass.setOld_ca_password(oldPwd);
        return getUserService().resetSignPassword(pass);
    }
}
