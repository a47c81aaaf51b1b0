/*
 * Runs the identity check for the forgotten sign password. It shows a loading dialog, sends the
 * name and ID card number, and hides the dialog on every outcome. On a correct match it opens
 * ModifySignPassActivity with the server's salt and closes this screen. Otherwise it shows a toast
 * and the user stays here to try again.
 */
package com.evnonor.internet_hospital_doctor.authvalid.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ForgetSignPasswordContract;
import com.evnonor.internet_hospital_doctor.authvalid.model.ForgetSignPasswordModel;
import com.evnonor.internet_hospital_doctor.authvalid.view.ModifySignPassActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

public class ForgetSignPasswordPresenter extends BasePresenterImpl<ForgetSignPasswordContract.View, ForgetSignPasswordContract.Model> implements ForgetSignPasswordContract.Presenter {

    @Override
    protected ForgetSignPasswordContract.Model createModel() {
        return new ForgetSignPasswordModel();
    }

    @Override
    public void checkIInfo(String name, String cardId) {
        // The dialog goes up before the request is sent, and both callbacks close it.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.roleValid(name,cardId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRoleValidBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResRoleValidBean resRoleValidBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Only a positive flag moves on. A normal response that reports a mismatch
                        // is handled in the else branch, not in onFailure.
                        if(resRoleValidBean.getData().isIs_correct()){
                            Intent intent = new Intent(getView().getContext(),ModifySignPassActivity.class);
                            // Both extra keys have to match what ModifySignPassActivity reads. The
                            // salt is passed on so the following set-password request can include
                            // it.
                            intent.putExtra("extra_salt",resRoleValidBean.getData().getSalt());
                            intent.putExtra("extra_type",2);
                            getView().startToActivity(intent);
                            // Finishing after the start takes this screen off the back stack, so
                            // Back from the next screen does not return to the check.
                            getView().getActivity().finish();
                        }else{
                            // The dialog is already hidden, so only the toast tells the user that
                            // the check failed.
                            getView().showToast("校验失败，请重试！");
                        }
                    }
                });
    }



}
