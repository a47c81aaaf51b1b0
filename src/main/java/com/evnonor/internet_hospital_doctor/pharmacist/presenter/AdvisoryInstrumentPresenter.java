/*
 * Drives the advisory instrument screen. Each public method shows a loading dialog, builds a
 * request through the model and reports the outcome to the view through HttpSubscriber callbacks.
 * Saving and loading are single requests. Signing first takes the string emitted by
 * AuthUtil.safeShowInput as the CA password, encrypts it, and attaches it to the request. The view
 * and mModel are inherited from BasePresenterImpl.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AdvisoryInstrument;
import com.evnonor.internet_hospital_doctor.pharmacist.model.AdvisoryInstrumentModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AdvisoryInstrumentPresenter extends BasePresenterImpl<AdvisoryInstrument.View,AdvisoryInstrumentModel>
        implements AdvisoryInstrument.Presenter {

    /**
     * Returns a new model that holds no state of its own.
     */
    @Override
    protected AdvisoryInstrumentModel createModel() {
        return new AdvisoryInstrumentModel();
    }

    @Override
    public void httpSaveConsultInstrument(int medicationConsultId,String advice) {
        // Every request in this presenter shows the same loading text resource with the same 30000
        // value.
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        ReqInstrument instrument = new ReqInstrument();
        // Only the advice is set and the CA password is left unset, which is what separates a save
        // from a sign.
        instrument.setPharmacist_advice(advice);
        mModel.saveConsultInstrument(medicationConsultId,instrument).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(),this) {
                    @Override
                    protected void onFailure(int errCode, String errInfo) {
                        getView().displayRequestError(errCode, errInfo);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse res, int code, String msg) {
                        // A success callback with no response or no data is still reported as a
                        // request error, using the code and message from the callback.
                        if (null == res || null == res.getData()) {
                            getView().displayRequestError(code, msg);
                        } else {
                            getView().showToast("保存成功");
                        }
                    }
                });

    }

    @Override
    public void httpGetConsultInstrument(int medicationConsultId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getConsultInstrument(medicationConsultId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResInstrument>(getView(),this) {
                    @Override
                    protected void onFailure(int errCode, String errInfo) {
                        // Load failures go to displayNetWorkError with only the message, whereas
                        // save and sign failures go to displayRequestError with the code.
                        getView().displayNetWorkError(errInfo);
                    }

                    @Override
                    protected void onSuccess(ResInstrument res, int code, String msg) {
                        if (null == res || null == res.getData()) {
                            getView().displayNetWorkError(msg);
                        } else {
                            getView().displayInstrument(res.getData());
                        }
                    }
                });

    }

    @Override
    public void httpSignConsultInstrument(int medicationConsultId, final String advice) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // The seed item only starts the chain; the flatMap below receives whatever string
        // AuthUtil.safeShowInput emits and uses it as the CA password.
        Observable.just("")
                .compose(RxUtils.io2Main())
                .compose(AuthUtil.safeShowInput(this))
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, Observable<EmptyResponse>>() {
                    @Override
                    public Observable<EmptyResponse> apply(String caPwd) throws Exception {
                        ReqInstrument instrument = new ReqInstrument();
                        instrument.setPharmacist_advice(advice);
                        // The password goes through AuthUtil.encPwd before it is placed in the
                        // request.
                        instrument.setCa_password(AuthUtil.encPwd(caPwd));
                        return mModel.signConsultInstrument(medicationConsultId,instrument);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int errCode, String errInfo) {
                        // Both sign callbacks hide the loading dialog themselves before updating
                        // the view.
                        getView().hideLoadingTextDialog();
                        // Error code 400486 is handled as a wrong CA password and sent to
                        // showCAPasswordWrong; every other code falls back to the generic request
                        // error.
                        if (400486 == errCode) {
                            getView().showCAPasswordWrong();
                        } else {
                            getView().displayRequestError(errCode, errInfo);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse res, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The response body is not inspected here, unlike in the save flow.
                        getView().signSucceed();

                    }
                });
    }
}
