/*
 * Gates a signing action behind the doctor's CA status and provides the password encoding used
 * with it. safeShowInput wraps any stream: each upstream item triggers a sign-status query on an
 * IO thread. Then, on the main thread, it either sends the user to certification, sends them to
 * set a signing password, or shows a password dialog whose entries are emitted downstream. encPwd
 * separately turns a typed password into a user-bound Base64 string. The presenter must have an
 * attached view whose activity is a FragmentActivity, because dialogs are shown through its
 * support fragment manager.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogInputPassword;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AuthUtil {
    // 未实名认证
    public final static int CODE_NOT_CERTIFY = 400476;
    // 未导入数字证书
    public final static int CODE_NOT_IMPORTED = 400475;
    // 未采集手写签名
    public final static int CODE_NOT_COLLECT_SIGN = 400477;

    // 未设置手写签名密码
    public final static int CODE_NOT_SET_PASSWORD = 400485;
    // 手写签名密码错误
    public final static int CODE_PASSWORD_WRONG = 400486;

    // 认证盐值过期
    public final static int CODE_SALT_EXPIRED = 400491;

    /**
     * Upstream values act only as triggers and are discarded; what goes downstream are the
     * password strings typed into the dialog.
     */
    public static <T> ObservableTransformer<T, String> safeShowInput(final IBasePresenter presenter) {
        return new ObservableTransformer<T, String>() {
            // One model per transformer instance, shared by every upstream item passing through
            // it.
            final MVPModel model = new MVPModel();

            @Override
            public ObservableSource<String> apply(Observable<T> upstream) {
                // Switching to the IO scheduler before the first flatMap makes the status query
                // subscribe off the main thread.
                return upstream.observeOn(Schedulers.io())
                        .flatMap(new Function<T, ObservableSource<ResCASignStatusBean>>() {
                            @Override
                            public ObservableSource<ResCASignStatusBean> apply(T t) throws Exception {
                                return model.getUserService().queryCASignStatus();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<ResCASignStatusBean, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(final ResCASignStatusBean resCASignStatusBean) throws Exception {
                                // Because of the observeOn to the main thread just above, this
                                // inner observable is subscribed on the UI thread, so the dialogs
                                // and activity starts below run there. Observable.create lets the
                                // dialog callbacks decide later when to emit or complete.
                                return Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                        // Certification is checked first, then whether a signing
                                        // password exists; the password is asked for only when
                                        // both hold. The first two branches emit nothing and
                                        // complete at once, so downstream gets no value for that
                                        // item.
                                        if (!resCASignStatusBean.getData().isIs_certification()) {
                                            // 未实名认证
                                            new CommonDialogConfirm.Builder().title("尚未认证").content("您未进行CA实名认证\n无法进行签名")
                                                    .negativeMenuText("取消").positiveMenuText("前往认证")
                                                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                                                        @Override
                                                        public void buttonRight(View view) {
                                                            super.buttonRight(view);
                                                            // Only the positive button opens the certification
                                                            // page; the negative button just closes the dialog.
                                                            Intent intent = new Intent(presenter.getView().getContext(), CertifyWebViewActivity.class);
                                                            presenter.getView().getActivity().startActivity(intent);
                                                        }
                                                    }).build().show(((FragmentActivity) presenter.getView().getActivity()).getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
                                            // Completion follows show immediately, so the stream
                                            // does not wait for the dialog and the user has to
                                            // trigger the action again after certifying.
                                            emitter.onComplete();
                                        } else if (!resCASignStatusBean.getData().isIs_ca_password_seted()) {
                                            // 未设置签名密码
                                            Intent intent = new Intent(presenter.getView().getContext(), SetSignWebViewActivity.class);
                                            intent.putExtra("extra_type", false);
                                            presenter.getView().getActivity().startActivity(intent);
                                            emitter.onComplete();
                                        } else {
                                            // 弹出输入密码框
                                            final DialogInputPassword dialogInputPassword = new DialogInputPassword();
                                            // The inner observable completes only through onClose;
                                            // an entered password is emitted and the dialog
                                            // dismissed, but no completion is sent from that path.
                                            dialogInputPassword.setActionCallBack(new DialogInputPassword.ActionCallBack() {
                                                @Override
                                                public void onClose() {
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                public void onInputPassword(String password) {
                                                    emitter.onNext(password);
                                                    dialogInputPassword.dismiss();
                                                }
                                            });
                                            dialogInputPassword.show(((FragmentActivity) presenter.getView().getActivity()).getSupportFragmentManager(), DialogInputPassword.class.getSimpleName());
                                        }
                                    }
                                });
                            }
                        });
            }
        };
    }

    /**
     * Binds the password to the current user. With uniform id "u1" and password "123456", the
     * source is "u1_123456", encoded as "dTFfMTIzNDU2". Base64.DEFAULT also wraps long output and
     * ends it with a line feed, so the result carries a trailing newline. A logged-in user is
     * required because getUserInfo is dereferenced directly.
     */
    public static String encPwd(String pwd) {
        String userID = UserManager.get().getUserInfo().getUniform_id();
        String source = userID + "_" + pwd;
        return new String(Base64.encode(source.getBytes(), Base64.DEFAULT));
    }

}
