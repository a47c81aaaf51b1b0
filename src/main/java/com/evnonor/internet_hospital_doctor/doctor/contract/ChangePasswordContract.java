/*
 * Declares the MVP pieces for resetting a password with SMS verification. The steps are fetching a
 * check code, requesting an SMS code, and submitting the reset as ReqPasswordReset. The view gets
 * a success and an error callback for the SMS and reset steps, and a URL for showing the check
 * code.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;

import io.reactivex.Observable;

public interface ChangePasswordContract {

    interface Presenter extends IBasePresenter {

        void passwordReset(ReqPasswordReset resetBean);

        void getSmsVerify(ReqSmsVerify resSmsVerify);

        /**
         * Takes no argument, while the model's getCheckCode needs an apiKey, so the presenter has
         * to supply that key itself.
         */
        void getCheckCode();
    }

    interface Model extends IBaseModel {

        /**
         * The reset response is typed as ResSmsVerify, the same type the SMS request returns.
         */
        Observable<ResSmsVerify> passwordReset(ReqPasswordReset resetBean);

        Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify smsVerify);

        Observable<ResCheckCode> getCheckCode(String apiKey);
    }

    interface View extends IBaseView {

        void getSmsVerifyCodeSucceed(String message);

        void showCheckCode(String codeUrl);

        void passwordResetSucceed();

        void getSmsCodeError(int code, String msg);

        void passwordResetError(int code, String msg);
    }
}
