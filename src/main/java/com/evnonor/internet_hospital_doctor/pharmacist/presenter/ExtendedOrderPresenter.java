/*
 * Loads one order's detail and drives what a pharmacist does with it: fetching the order, creating
 * or editing its medical record, and changing the order's state. When the order status is 3, the
 * detail is held back until the record has also been fetched, so the view gets showRecordView
 * before showDetail. Other statuses show the detail at once. Record saves can first run a password
 * prompt from AuthUtil when the record is to be signed. A successful save or operation that
 * returns a body posts RefreshingMissionDetails on the default EventBus. Each request goes through
 * mModel, is switched with RxUtils.io2Main and reports through an HttpSubscriber bound to the view
 * and this presenter.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import android.text.TextUtils;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingMissionDetails;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.ExtendedOrderContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.ExtendedOrderModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

public class ExtendedOrderPresenter extends BasePresenterImpl<ExtendedOrderContract.View, ExtendedOrderModel> implements ExtendedOrderContract.Presenter {
    @Override
    protected ExtendedOrderModel createModel() {
        return new ExtendedOrderModel();
    }

    @Override
    public void httpGetOrderDetail(int orderNo) {
        L.d("TokenClient","慢病续方");
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getExtendedOrder(orderNo).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResExtendedOrder>(getView(),this) {
                    @Override
                    protected void onFailure(int statusCode, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResExtendedOrder resExtendedOrder, int statusCode, String message) {
                        getView().hideLoadingTextDialog();
                        // A success with no body or no data is still reported as a request error,
                        // using the status and message passed to onSuccess.
                        if (resExtendedOrder == null || resExtendedOrder.getData() == null) {
                            getView().showRequestError(statusCode, message);
                        } else {
                            // Only status 3 needs the medical record; for any other status the
                            // detail goes straight to the view and no record request is made.
                            if (resExtendedOrder.getData().getOrder_status() == 3) {
                                // 如果是正在接诊，请求结果若回待签名则动态显示签名框
                                getRecordInfo(resExtendedOrder.getData());
                            }else {
                                getView().showDetail(resExtendedOrder.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the medical record keyed by the order's id as a string, then calls showRecordView
     * and showDetail in that order. On failure only showRequestError runs, so in that case the
     * detail of a status 3 order is not shown.
     */
    private void getRecordInfo(ResExtendedOrder.DataBean detail) {
        mModel.getHomeService().getMedicalRecord(String.valueOf(detail.getId()))
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(), this) {
                    @Override
                    protected void onFailure(int statusCode, String message) {
                        getView().showRequestError(statusCode,message);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int statusCode, String message) {
                        // A missing response, missing data or is_sign false all count as unsigned.
                        // For example, a null response gives isNotSign true and passes a null
                        // record, while data with is_sign true gives false. The order's is_treat
                        // flag is passed through unchanged.
                        boolean isNotSign = resMedicalRecord == null || resMedicalRecord.getData() == null || !resMedicalRecord.getData().isIs_sign();
                        getView().showRecordView(isNotSign, resMedicalRecord != null ? resMedicalRecord.getData() : null, detail.isIs_treat());

                        getView().showDetail(detail);
                    }
                });
    }

    @Override
    public void createMedicalRecord(ReqCreateMedicalRecord record) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // The chain starts from a single empty string so that the signed and unsigned paths feed
        // one flatMap. Without a prompt, that empty string reaches apply and ca_password is left
        // as it was.
        Observable<String> ob1 = Observable.just("").compose(RxUtils.io2Main());
        if (record.isIs_sign()) {
            // When the record is to be signed, the AuthUtil transformer is inserted before the
            // request; any non-empty string it lets through becomes the encrypted ca_password
            // below.
            ob1 = ob1.compose(AuthUtil.<String>safeShowInput(this));
        }
        // observeOn io moves encPwd and the request call off the main thread; the later observeOn
        // brings results back to the main thread for the view calls.
        ob1.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ResMedicalRecord>>() {
            @Override
            public ObservableSource<ResMedicalRecord> apply(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    // Writes onto the caller's request object, so the encrypted password stays set
                    // on it after this call.
                    record.setCa_password(AuthUtil.encPwd(s));
                }
                return mModel.getHomeService().createMedicalRecord(record);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
            @Override
            protected void onFailure(int statusCode, String message) {
                getView().hideLoadingTextDialog();
                // Status 400486 gets the dedicated showCAPasswordWrong(false) call instead of a
                // toast; every other failure shows the server message.
                if(statusCode == 400486){
                    getView().showCAPasswordWrong(false);
                }else {
                    getView().showToast(message);
                }
            }

            @Override
            protected void onSuccess(ResMedicalRecord resMedicalRecord, int statusCode, String message) {
                getView().hideLoadingTextDialog();
                // With no response body the dialog still closes, but no refresh event is posted.
                if (resMedicalRecord == null) return;

                sendEvent();
            }
        });
    }

    @Override
    public void changeMedicalRecord(final String medicalRecordId, final ReqCreateMedicalRecord medicalRecord) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        Observable<String> ob1 = Observable.just("").compose(RxUtils.io2Main());
        if (medicalRecord.isIs_sign()) {
            ob1 = ob1.compose(AuthUtil.<String>safeShowInput(this));
        }
        ob1.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ResMedicalRecord>>() {
            @Override
            public ObservableSource<ResMedicalRecord> apply(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    medicalRecord.setCa_password(AuthUtil.encPwd(s));
                }
                return mModel.getHomeService().changeMedicalRecord(medicalRecordId, medicalRecord);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
            @Override
            protected void onFailure(int statusCode, String message) {
                getView().hideLoadingTextDialog();
                if(statusCode == 400486){
                    getView().showCAPasswordWrong(false);
                }else {
                    getView().showToast(message);
                }
            }

            @Override
            protected void onSuccess(ResMedicalRecord resMedicalRecord, int statusCode, String message) {
                getView().hideLoadingTextDialog();
                if (resMedicalRecord == null) return;

                sendEvent();
            }
        });
    }

    /**
     * Posts RefreshingMissionDetails on the default EventBus after a successful record save or
     * order operation that returned a body.
     */
    private void sendEvent() {
        EventBus.getDefault().post(new RefreshingMissionDetails());
    }

    @Override
    public void orderOperation(final String id, final String operation, String remark) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.orderOperation(id, operation, remark).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResExtendedOrder>(getView(),this) {
                    @Override
                    protected void onFailure(int statusCode, String message) {
                        getView().hideLoadingTextDialog();
                        // Statuses 400114, 400840 and 400115 each open their own dialog with the
                        // server message; -2 and any other status fall back to a toast.
                        switch (statusCode) {
                            case 400114:
                                getView().displayModifiedDialog(message);
                                break;
                            case 400840:
                                getView().showNoSignRecordDialog(message);
                                break;
                            case 400115:
                                getView().showTemporarilyUnableToEndDialog(message);
                                break;
                            case -2:
                                getView().showToast(message);
                                break;
                            default:
                                getView().showToast(message);
                                break;
                        }
                    }

                    @Override
                    protected void onSuccess(ResExtendedOrder resExtendedOrder, int statusCode, String message) {
                        getView().hideLoadingTextDialog();
                        if (resExtendedOrder == null) return;

                        // RefreshingTaskList, RefreshMineEvent and RefreshingMissionDetails are
                        // posted for every operation, before any IM message is sent.
                        EventBus.getDefault().post(new RefreshingTaskList());
                        EventBus.getDefault().post(new RefreshMineEvent());
                        sendEvent();
                        // Only the exact strings "finish" and "receive" send an IM message. For
                        // "receive", setUserMap first maps the patient's uniform id to the
                        // submitter nickname and portrait, then the start message is sent. Other
                        // operations only post the events.
                        if ("finish".equals(operation)) {
                            // 结束 发送消息
                            IMManager.getInstance().sendBusinessMsg(resExtendedOrder.getData().getPatient_info().getUniform_id(), "本次问诊已结束");
                        } else if ("receive".equals(operation)) {
                            // 接收 设置用户信息并发消息
                            IMManager.getInstance().setUserMap(resExtendedOrder.getData().getPatient_info().getUniform_id(),
                                    resExtendedOrder.getData().getSubmitter_nickname(), resExtendedOrder.getData().getPatient_info().getPortrait());
                            IMManager.getInstance().sendBusinessMsg(resExtendedOrder.getData().getPatient_info().getUniform_id(), "本次问诊开始");
                        }
                    }
                });
    }
}
