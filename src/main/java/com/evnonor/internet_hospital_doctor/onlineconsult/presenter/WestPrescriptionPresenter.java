/*
 * Submits a prescription request, either as a new prescription or as a change to an existing one,
 * and loads a saved prescription for display. Both submit paths build one chain. A seed Observable
 * emits an empty string, and that value passes through AuthUtil.safeShowInput only when the
 * request is marked for signing. A flatMap on the io scheduler then stores any non-empty value in
 * the request through AuthUtil.encPwd and hands the request to the model. Results return on the
 * main thread, where the loading dialog is hidden and the view is told of success, a password
 * failure, or another error message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.WestPrescriptionModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WestPrescriptionPresenter extends BasePresenterImpl<WestPrescriptionContract.View, WestPrescriptionContract.Model>
        implements WestPrescriptionContract.Presenter {


    /**
     * Supplies the model that every request below reaches through mModel.
     */
    @Override
    protected WestPrescriptionContract.Model createModel() {
        return new WestPrescriptionModel();
    }


    /**
     * txt is the text toasted on success. generatePrescriptions is changed in place, so after a
     * signed submit the caller's request object also carries the CA password.
     */
    @Override
    public void generatePrescriptions(final String txt, final ReqGeneratePrescriptions generatePrescriptions) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // Observable.just("") emits exactly one empty string. When signing is off, this value
        // reaches the flatMap unchanged and no password is set.
        Observable<String> base = Observable.just("").compose(RxUtils.<String>io2Main());
        // signed prescriptions first ask for the CA password
        if (generatePrescriptions.isIs_sign()) {
            base = base.compose(AuthUtil.<String>safeShowInput(WestPrescriptionPresenter.this));
        }
        // Switching to Schedulers.io() before the flatMap makes the password encoding and the
        // model request start on the io scheduler, whatever thread the previous step emitted on.
        Observable<ResGeneratePrescriptions> result = base.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
            @Override
            public ObservableSource<ResGeneratePrescriptions> apply(String s) throws Exception {
                // Only a non-empty value is encoded, so an unsigned request keeps whatever
                // ca_password it already held.
                if (!TextUtils.isEmpty(s)) {
                    generatePrescriptions.setCa_password(AuthUtil.encPwd(s));
                }
                return mModel.generatePrescriptions(generatePrescriptions);
            }
        });

        // Callbacks return to the main thread because they update the view.
        result.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Only failure code 400486 goes to showCAPasswordWrong. It passes false
                        // here and true from changePrescription. Every other failure shows the
                        // server message as a toast.
                        if (code == 400486) {
                            getView().showCAPasswordWrong(false);
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The success toast shows the caller-supplied txt, not the server msg.
                        getView().showToast(txt);
                        getView().savePrescriptionSucceed();
                    }
                });
    }

    /**
     * Failures are passed raw to requestError with their code and message. Success hands the inner
     * data of the response to showPrescription.
     */
    @Override
    public void getPrescriptionDetail(String mPrescriptionId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getPrescriptionDetail(mPrescriptionId).compose(RxUtils.<ResPrescriptionDetail>io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().requestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionDetail data, int code, String msg) {
                        getView().showPrescription(data.getData());
                    }
                });
    }

    /**
     * Follows the same flow as generatePrescriptions, with two differences. The model call also
     * takes preID to name the prescription being changed, and a password failure passes true to
     * showCAPasswordWrong.
     */
    @Override
    public void changePrescription(final String txt, final ReqGeneratePrescriptions generatePrescriptions, final String preID) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        Observable<String> base = Observable.just("").compose(RxUtils.<String>io2Main());
        // signed prescriptions first ask for the CA password
        if (generatePrescriptions.isIs_sign()) {
            base = base.compose(AuthUtil.<String>safeShowInput(WestPrescriptionPresenter.this));
        }
        Observable<ResGeneratePrescriptions> result = base.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
            @Override
            public ObservableSource<ResGeneratePrescriptions> apply(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    generatePrescriptions.setCa_password(AuthUtil.encPwd(s));
                }
                // preID is declared final so the anonymous Function can read it when the flatMap
                // runs later.
                return mModel.changePrescription(generatePrescriptions, preID);
            }
        });

        result.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {

                        getView().hideLoadingTextDialog();
                        if (code == 400486) {
                            getView().showCAPasswordWrong(true);
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(txt);
                        getView().savePrescriptionSucceed();
                    }
                });
    }
}
