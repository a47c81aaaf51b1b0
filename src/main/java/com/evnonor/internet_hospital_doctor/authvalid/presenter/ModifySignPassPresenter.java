/*
 * Presenter for the sign-password screens. Each action encodes the passwords through the model,
 * shows a loading dialog, sends the request on the io-to-main schedulers from RxUtils, and hides
 * the dialog in both callbacks. checkOldPwd only moves the view to new-password entry or to an
 * error. setPwd and resetPwd close the activity when they succeed. Only checkOldPwd requires a
 * logged-in user.
 */
package com.evnonor.internet_hospital_doctor.authvalid.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ModifySignPassContract;
import com.evnonor.internet_hospital_doctor.authvalid.model.ModifySignPassModel;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

public class ModifySignPassPresenter extends BasePresenterImpl<ModifySignPassContract.View, ModifySignPassContract.Model> implements ModifySignPassContract.Presenter {

    @Override
    protected ModifySignPassContract.Model createModel() {
        return new ModifySignPassModel();
    }

    @Override
    public void checkOldPwd(String pwd) {
        // With no user info it returns before any dialog or request, so the view gets no feedback
        // at all.
        if(UserManager.get().getUserInfo()==null) return;
        // The raw password is encoded here, because the model's checkSignPass sends its argument
        // unchanged.
        String encPwd = mModel.encPwd(pwd);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.checkSignPass(encPwd)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCheckSignPassBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResCheckSignPassBean resCheckSignPassBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A correct old password moves to new-password entry. A wrong one stays on
                        // the old-password step through showOldPwdError.
                        if(resCheckSignPassBean.getData().isIs_correct()){
                            getView().showEnterNewPwdView();
                        }else{
                            getView().showOldPwdError();
                        }
                    }
                });
    }

    @Override
    public void setPwd(String pwd, String salt) {
        // Unlike checkOldPwd, this method does not check for a logged-in user. The salt is passed
        // through unchanged.
        String encPwd = mModel.encPwd(pwd);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.setSignPass(encPwd,salt)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSetSignPasswordBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // For every other failure code the screen stays open, so the user can try
                        // again after the toast.
                        getView().showToast(msg);
                        // password was already set
                        if(code == 400491)
                            getView().getActivity().finish();
                    }

                    @Override
                    protected void onSuccess(ResSetSignPasswordBean resSetSignPasswordBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("密码设置成功");
                        // The activity closes after a set succeeds, so the toast is the only
                        // confirmation the user sees.
                        getView().getActivity().finish();
                    }
                });

    }

    @Override
    public void resetPwd(String oldPwd, String newPwd) {
        // Both passwords are encoded the same way before they are sent. This method does not
        // require checkOldPwd to have been called first.
        String encOldPwd = mModel.encPwd(oldPwd);
        String encNewPwd = mModel.encPwd(newPwd);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.resetSignPass(encOldPwd,encNewPwd)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSetSignPasswordBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResSetSignPasswordBean resSetSignPasswordBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("密码设置成功");
                        // A reset that succeeds closes the activity, the same as setPwd.
                        getView().getActivity().finish();
                    }
                });
    }
}
