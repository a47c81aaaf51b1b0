/*
 * Backs the change-password page with SMS code, password reset and check-code requests, each
 * returning an Observable from the common service. Only the check-code call builds its own request
 * object.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.doctor.contract.ChangePasswordContract;

import io.reactivex.Observable;

/**
 * @描述: 修改密码
 */
public class ChangePasswordModel extends MVPModel implements ChangePasswordContract.Model {

    @Override
    public Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify reqSmsVerify) {
        return getCommonService().getSmsVerify(reqSmsVerify);
    }

    @Override
    public Observable<ResSmsVerify> passwordReset(ReqPasswordReset reqPasswordReset) {
        // A reset answers with ResSmsVerify, the same response type as the SMS request.
        return getCommonService().passwordReset(reqPasswordReset);
    }

    @Override
    public Observable<ResCheckCode> getCheckCode(String uuid) {
        // The service expects a request bean, so the bare uuid is wrapped in a new ReqCheckCode
        // here.
        ReqCheckCode reqCheckCode = new ReqCheckCode();
        reqCheckCode.setUuid(uuid);
        return getCommonService().getCheckCode(reqCheckCode);
    }
}
