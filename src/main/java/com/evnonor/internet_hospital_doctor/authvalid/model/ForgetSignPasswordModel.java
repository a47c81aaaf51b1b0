/*
 * Builds the identity-check request from a name and an ID card number. It returns the user
 * service's Observable unsubscribed, so the request starts only when the presenter subscribes.
 */
package com.evnonor.internet_hospital_doctor.authvalid.model;

import com.evnonor.internet_hospital_doctor.authvalid.contract.ForgetSignPasswordContract;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;

import io.reactivex.Observable;

public class ForgetSignPasswordModel extends MVPModel implements ForgetSignPasswordContract.Model {

    @Override
    public Observable<ResRoleValidBean> roleValid(String name, String cardId) {
        ReqRoleValidBean bean = new ReqRoleValidBean();
        // The arguments are mapped by name onto the request fields, so callers must pass them in
        // the order name, then cardId.
        bean.setId_card_number(cardId);
        bean.setName(name);
        return getUserService().roleValid(bean);
    }
}
