/*
 * Drives the profile screen: logout, plus a combined load of user-centre data and doctor
 * statistics. getUserInfo zips the two requests so the view gets one MineData with a single status
 * code and description, taken from whichever response failed. The user-centre data is saved to
 * UserManager before the view sees it. Logout clears auto-login and the token only after the
 * server confirms.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.HttpStatusUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.MeInfoModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import sj.mblog.L;

public class MinePresenter extends BasePresenterImpl<MeContract.View, MeContract.Model> implements MeContract.Presenter {

    @Override
    protected MeContract.Model createModel() {
        return new MeInfoModel();
    }

    /**
     * 退出登陆
     */
    @Override
    public void logout() {
        //退出登陆请求
        mModel.userLogout()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLogout>() {
                    // Auto-login is switched off and the token cleared only on a successful
                    // response; on failure the session stays and the view gets the error text.
                    @Override
                    protected void onSuccess(ResLogout data, int code, String msg) {
                        UserManager.get().setAutoLogin(false);
                        getView().hideLoadingTextDialog();
                        UserManager.get().clearToken();
                        getView().logoutSuccess();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().logoutFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getUserInfo(String tag) {
        // zip waits for both responses and emits once; if either request errors, the stream goes
        // to onError and this function is never called.
        Observable.zip(mModel.getUserCenterInfo(), mModel.getDoctorStatistics(tag), new BiFunction<ResUserCenter, ResDoctorStatistics, MineData>() {
            @Override
            public MineData apply(ResUserCenter resUserCenter, ResDoctorStatistics resDoctorStatistics) throws Exception {
                MineData mineData = new MineData(resUserCenter, resDoctorStatistics);
                //两个请求都成功
                boolean isSuccess = false;
                // Code choice traced: if both succeed, the statistics code and desc are used; if
                // only the user centre fails, its code and desc are used; if the statistics
                // request fails, its code and desc are used, overwriting the user-centre values
                // even when both failed.
                boolean centerSuccess = true;
                String descCenter = null;
                int codeCenter = 0;
                if (!HttpStatusUtils.requestSucceed(resUserCenter.getCode() + "")) {
                    centerSuccess = false;
                    codeCenter = resUserCenter.getCode();
                    descCenter = resUserCenter.getDesc();
                }

                if (!HttpStatusUtils.requestSucceed(resDoctorStatistics.getCode() + "")) {
                    codeCenter = resDoctorStatistics.getCode();
                    descCenter = resDoctorStatistics.getDesc();
                } else {
                    isSuccess = centerSuccess;
                }
                // This runs whatever the codes say, so user-centre data is saved even when one of
                // the responses reported failure.
                UserManager.get().saveUserInfo(resUserCenter.getData());
                mineData.setCode(isSuccess ? resDoctorStatistics.getCode() : codeCenter);
                mineData.setDesc(isSuccess ? resDoctorStatistics.getDesc() : descCenter);
                return mineData;
            }
        }).compose(RxUtils.<MineData>io2Main()).subscribe(new Observer<MineData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is handed to addSubscription so it is tracked by the presenter.
                addSubscription(d);
            }

            @Override
            public void onNext(MineData mineData) {
                // A failed combined code shows the description both as a toast and in the error
                // view and skips the data; the loading dialog is still hidden in onComplete.
                if (!HttpStatusUtils.requestSucceed(mineData.code + "")) {
                    getView().showToast(mineData.desc + "");
                    getView().showErrorView(mineData.code, mineData.desc);
                    return;
                }
                // Each part is shown only when its response object is present.
                if (mineData.doctorStatistics != null) {
                    getView().showDoctorStatistics(mineData.doctorStatistics.getData());
                }
                if (mineData.userCenter != null) {
                    getView().showUserInfo(mineData.userCenter.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors report code 0 with the exception message, or a fixed network-error
                // text when no throwable is given.
                getView().hideLoadingTextDialog();
                if (e != null) {
                    L.i(e.toString());
                }
                getView().showErrorView(0, "" + (e == null ? "网络错误" : e.getMessage()));
            }

            @Override
            public void onComplete() {
                getView().hideLoadingTextDialog();
            }
        });

    }


    /**
     * Carries both raw responses plus the single code and description chosen in getUserInfo's zip
     * function; onNext reads the public fields directly.
     */
    public static class MineData {
        public ResUserCenter userCenter;
        public ResDoctorStatistics doctorStatistics;
        public int code;
        public String desc;

        public MineData(ResUserCenter userCenter, ResDoctorStatistics doctorStatistics) {
            this.userCenter = userCenter;
            this.doctorStatistics = doctorStatistics;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

}
