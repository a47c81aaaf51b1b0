/*
 * Drives the settings screen's two server actions: logging the doctor out and routing by
 * electronic-signature status. Each request comes from the model, is composed with RxUtils.io2Main
 * and is answered through an HttpSubscriber whose callbacks update the view. A successful logout
 * clears the local session state, push and IM before telling the view. A successful sign-status
 * check picks one of three activities and starts it through the view's startToActivity.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SetSignWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SignPassListActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorSettingsContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorSettingsModel;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

public class DoctorSettingsPresenter extends BasePresenterImpl<DoctorSettingsContract.View, DoctorSettingsModel> implements DoctorSettingsContract.Presenter {
    @Override
    protected DoctorSettingsModel createModel() {
        return new DoctorSettingsModel();
    }

    @Override
    public void logout() {
        // Both callbacks hide the loading dialog before reporting the outcome through
        // logoutFailure or logoutSuccess, so the dialog is closed whichever way the request ends.
        mModel.userLogout()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLogout>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().logoutFailure(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResLogout result, int resultCode, String errorMsg) {
                        //清除token
                        UserManager.get().clearToken();
                        // Local session state is cleared before push and IM are stopped, and the
                        // user type is set to -1, so anything reading the user type after this
                        // sees -1 rather than the previous account's type.
                        UserManager.get().setAutoLogin(false);
                        UserManager.get().setUserType(-1);
                        //重置系统消息缓存
                        SysMsgCacheManager.get().resetSystemMessage();
                        //停止推送
                        PushManager.stopPush();
                        //登出 IM
                        IMManager.getInstance().logout();
                        getView().hideLoadingTextDialog();
                        // The view is told of success only after the token, cache, push and IM
                        // steps above have all run.
                        getView().logoutSuccess();
                    }
                });
    }

    @Override
    public void getSignStatus() {
        mModel.getSignStatus().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCASignStatusBean>() {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResCASignStatusBean result, int resultCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        ResCASignStatusBean.DataBean dataBean = result.getData();
                        // Routing: not certified opens the certification page. Certified without a
                        // CA password opens the set-signature page. Certified with one opens the
                        // signature list. For example, is_certification=true and
                        // is_ca_password_seted=false lead to SetSignWebViewActivity.
                        if(!dataBean.isIs_certification()){
                            //未认证
                            jumpToCertify();
                        }else{
                            //已认证
                            //判断是否存在签名证书
                            if(!dataBean.isIs_ca_password_seted()){
                                //不存在 设置签名证书
                                jumpToSetSign(result.getData().isIs_ca_password_seted());
                            }else{
                                //存在签名证书 进入证书列表
                                jumpToCAList();
                            }
                        }
                    }
                });
    }

    //跳转未认证
    private void jumpToCertify(){
        // Each jump helper builds an explicit Intent from the view's context and hands it to the
        // view to start, so the presenter itself never calls startActivity.
        Intent intent = new Intent(getView().getContext(), CertifyWebViewActivity.class);
        getView().startToActivity(intent);
    }

    //跳转签名证书列表
    private void jumpToCAList(){
        Intent intent = new Intent(getView().getContext(), SignPassListActivity.class);
        getView().startToActivity(intent);
    }

    //跳转设置电子签名
    private void jumpToSetSign(boolean ca_password_seted){
        Intent intent = new Intent(getView().getContext(), SetSignWebViewActivity.class);
        // The flag is stored under the key "extra_type", and the receiving activity has to read
        // that same key to get it.
        intent.putExtra("extra_type", ca_password_seted);
        getView().startToActivity(intent);
    }
}
