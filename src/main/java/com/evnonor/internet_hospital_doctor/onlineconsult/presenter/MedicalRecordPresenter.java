/*
 * Loads, creates and edits the medical record of one task for the record screen, and reports each
 * result through view callbacks. Every request first shows the loading text dialog. A read shows
 * the stored record or switches the view into edit mode. Create and change share one pipeline: an
 * empty seed string, an optional password prompt when the request is flagged for signing, the
 * model call on the io scheduler, and delivery on the main thread. A successful write reports a
 * status number and the record id to the view, then posts a RefreshingMissionDetails event.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingMissionDetails;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MedicalRecordContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MedicalRecordModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MedicalRecordPresenter extends BasePresenterImpl<MedicalRecordContract.View,MedicalRecordContract.Model>implements MedicalRecordContract.Presenter{



    @Override
    protected MedicalRecordContract.Model createModel() {
        return new MedicalRecordModel();
    }

    /**
     * 获取电子病例
     *
     * @param task_id
     */
    @Override
    public void getMedicalRecord(String task_id) {
        //显示loading
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // A failure goes to showRequestErrorView with both code and message instead of a toast.
        // That leaves the screen able to offer a reload.
        mModel.getMedicalRecord(task_id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        //显示错误页面 是否重新加载
                        getView().showRequestErrorView(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        // A null response and a response with null data are treated the same. For
                        // example, a task that has never had a record goes straight to
                        // entryEditStatus.
                        if(resMedicalRecord!=null&&resMedicalRecord.getData()!=null) {
                            //显示病例详情
                            getView().showMedicalRecord(resMedicalRecord.getData());
                        }
                        else{
                            //如果没有生成过病例 进入编辑状态
                            getView().entryEditStatus();
                        }
                    }
                });

    }


    /**
     * 生成电子病例
     */
    @Override
    public void createMedicalRecord(final ReqCreateMedicalRecord reqCreateMedicalRecord) {
        //显示loading
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // The seed is a single empty string, so unsigned saves still pass through the same
        // flatMap. An empty value there means no password is attached.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        // For a signing request the seed stage is replaced by whatever AuthUtil.safeShowInput
        // emits, and the flatMap below receives that emission as the password.
        if(reqCreateMedicalRecord.isIs_sign()) observable = observable.compose(AuthUtil.safeShowInput(this));
        // The pipeline switches to io here, so encryption and the model call run off the main
        // thread. The earlier stages were moved to the main thread by io2Main.
        observable.observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResMedicalRecord>>() {
                    @Override
                    public ObservableSource<ResMedicalRecord> apply(String pwd) throws Exception {
                        // Only a non-empty value is encrypted into the request's ca_password. The
                        // same request object is then sent, so the caller's instance is modified.
                        if(!TextUtils.isEmpty(pwd)) reqCreateMedicalRecord.setCa_password(AuthUtil.encPwd(pwd));
                        return mModel.createMedicalRecord(reqCreateMedicalRecord);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Failure code 400486 is routed to showCAPasswordWrong(false). Every other
                        // failure only shows its message as a toast.
                        if(code == 400486) getView().showCAPasswordWrong(false);
                        else getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A null body returns right after the dialog is hidden. No status change
                        // is reported and no refresh event is posted.
                        if(resMedicalRecord==null) return;
                        //签章提交时状态为3，否则为2
                        if(reqCreateMedicalRecord.isIs_sign())
                            getView().changeRecordStatus(3,resMedicalRecord.getData().getId());
                        else
                            getView().changeRecordStatus(2,resMedicalRecord.getData().getId());
                        // The event is posted after the view has been updated, so listeners reload
                        // once the new status is already on screen.
                        sendEvent();
                    }
                });
    }

    /**
     * 电子病例修改
     */
    @Override
    public void changeMedicalRecord(final String recordId, final ReqCreateMedicalRecord reqCreateMedicalRecord) {
        //显示loading
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // Works the same as createMedicalRecord, except that the model call targets an existing
        // record through recordId.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        if(reqCreateMedicalRecord.isIs_sign()) observable = observable.compose(AuthUtil.safeShowInput(this));
        observable.observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResMedicalRecord>>() {
                    @Override
                    public ObservableSource<ResMedicalRecord> apply(String pwd) throws Exception {
                        if(!TextUtils.isEmpty(pwd)) reqCreateMedicalRecord.setCa_password(AuthUtil.encPwd(pwd));
                        return mModel.changeMedicalRecord(recordId, reqCreateMedicalRecord);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if(code == 400486) getView().showCAPasswordWrong(false);
                        else getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if(resMedicalRecord==null) return;
                        //签章提交时状态为3，否则为2
                        if(reqCreateMedicalRecord.isIs_sign())
                            getView().changeRecordStatus(3,resMedicalRecord.getData().getId());
                        else
                            getView().changeRecordStatus(2,resMedicalRecord.getData().getId());
                        // The view callbacks and the refresh event match the create path, so the
                        // screen gets the same result whether a record is new or edited.
                        sendEvent();
                    }
                });
    }

    private void sendEvent(){
        // Each call posts a new RefreshingMissionDetails instance on the default EventBus.
        EventBus.getDefault().post(new RefreshingMissionDetails());
    }
}
