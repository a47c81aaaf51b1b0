/*
 * Loads a prescription's audit detail and submits the pharmacist's decision on it. When status is
 * "2", the user is prompted for a signing password through AuthUtil. Any entered password is
 * encrypted and sent with the audit request; without a prompt the request carries a null
 * ciphertext. After a result, the pending-audit list is told to refresh through a ToExamineEvent
 * on EventBus, except when the server reports the signing-password error code.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.ToExamineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PrescriptionAuditsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PrescriptionAuditsModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PrescriptionAuditsPresenter extends BasePresenterImpl<PrescriptionAuditsContract.View, PrescriptionAuditsModel> implements PrescriptionAuditsContract.Presenter {

    @Override
    protected PrescriptionAuditsModel createModel() {
        return new PrescriptionAuditsModel();
    }

    @Override
    public void getPrescriptionAudits(String mOrdersID) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getPrescriptionAudits(mOrdersID)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(), PrescriptionAuditsPresenter.this) {
                    @Override
                    protected void onFailure(int code, String desc) {
                        // Failures are handed to the view with both code and message, so it can
                        // pick an error layout rather than only a toast.
                        getView().showRequestErrorView(code, desc);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionDetail data, int code, String desc) {
                        if (data != null) {
                            // Only the outer response is checked; getData() may still be null and
                            // is passed on as is.
                            getView().showPrescriptionDet(data.getData());
                        }
                    }
                });
    }

    @Override
    public void auditPrescriptionsRefuseOrAdopt(final String id, final String status, final String reson) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // The chain starts from an empty string. When no password prompt runs, that "" reaches the
        // flatMap unchanged and becomes a null ciphertext.
        Observable
                .just("")
                .compose(RxUtils.io2Main())
                //是否需要验证密码
                .compose((ObservableTransformer<String, String>) upstream -> "2".equals(status) ? upstream.compose(AuthUtil.safeShowInput(PrescriptionAuditsPresenter.this)) : upstream)

                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResAudistAction>>() {
                    @Override
                    public ObservableSource<ResAudistAction> apply(String s) throws Exception {
                        // Example: status "3" never prompts, so s is "", ciphertext is null and
                        // the model sends the audit without a password. Status "2" with input
                        // "abc" sends AuthUtil.encPwd("abc").
                        String ciphertext = TextUtils.isEmpty(s) ? null : AuthUtil.encPwd(s);
                        return mModel.auditPrescriptionsRefuseOrAdopt(id, status, reson, ciphertext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResAudistAction>(getView(), PrescriptionAuditsPresenter.this) {
                    @Override
                    protected void onFailure(int code, String desc) {
                        getView().hideLoadingTextDialog();
                        // This one code opens the password-wrong dialog and returns early. No
                        // toast is shown and no refresh event is posted for it.
                        if (code == 400486) {
                            getView().showCAPasswordWrong();
                            return;
                        }
                        // Every other failure shows the server message and still posts the refresh
                        // event, so the pending list is reloaded even when the audit was rejected
                        // by the server.
                        getView().showToast(desc);
                        //刷新待审核列表
                        EventBus.getDefault().post(new ToExamineEvent());

                    }

                    @Override
                    protected void onSuccess(ResAudistAction data, int code, String desc) {
                        getView().hideLoadingTextDialog();
                        // Only "2" and "3" have a success message. Any other status closes the
                        // screen silently.
                        if ("2".equals(status)) {
                            getView().showToast("签名发送成功");
                        } else if ("3".equals(status)) {
                            getView().showToast("驳回操作成功");
                        }
                        // The audit screen is closed before the refresh event is posted.
                        getView().getActivity().onBackPressed();
                        //刷新待审核列表
                        EventBus.getDefault().post(new ToExamineEvent());

                    }
                });
    }
}
