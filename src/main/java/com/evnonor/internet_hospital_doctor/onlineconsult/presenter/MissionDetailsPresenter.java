/*
 * Drives the task detail screen: it loads a task and, when the order status is 3, also loads its
 * medical record before showing the detail. It also creates or edits and signs that record,
 * fetches refusal reasons, and runs order actions. Requests come from the model, its home service
 * or its Java API service, switched with io2Main or with explicit schedulers. Record writes post a
 * mission-detail refresh. A successful order action posts task-list, mine and mission-detail
 * refreshes, and for finish or receive it sends an IM business message to the patient.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingMissionDetails;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.javaapi.BaseJavaApiEntity;
import com.evnonor.internet_hospital_doctor.common.javaapi.JavaApiHttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MissionDetailsContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MissionDetailsModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MissionDetailsPresenter extends BasePresenterImpl<MissionDetailsContract.View,MissionDetailsModel> implements MissionDetailsContract.Presenter{


    @Override
    protected MissionDetailsModel createModel() {
        return new MissionDetailsModel();
    }

    /**
     * 获取任务详情
     */
    @Override
    public void getMissionDetail(String taskId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getMissionDetail(taskId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        //显示醉错误页面   是否重新加载
                        getView().getMissionError(msg);
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail resMissionDetail, int code, String msg) {
                        // A missing response or missing data is reported through getMissionError
                        // with the server message, the same callback used for a network failure.
                        if(resMissionDetail==null || resMissionDetail.getData()==null){
                            getView().getMissionError(msg);
                            return;
                        }
                        ResMissionDetail.DataBean dataBean = resMissionDetail.getData();

                        // Only order status 3 triggers the second request for the record. Any
                        // other status shows the detail at once, and showRecordView is never
                        // called.
                        boolean isGetMedicalRecord = dataBean.getOrder_status()==3?true:false;//只有3状态下才会去请求病例接口
                        if(isGetMedicalRecord){
                            getRecordInfo(resMissionDetail.getData());
                        }
                        else {
                            getView().showDetail(dataBean);
                        }
                    }

                });
    }

    /**
     * The task's id is used as the key for the record lookup. A failure here calls getMissionError
     * and never reaches showDetail.
     */
    private void getRecordInfo(final ResMissionDetail.DataBean medicalRecord){
        mModel.getHomeService().getMedicalRecord(String.valueOf(medicalRecord.getId()))
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        //显示错误页面 是否重新加载
                        getView().getMissionError(msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        // isGenerateRecord is true when there is no response, no data, or an
                        // unsigned record. For example, an unsigned draft yields true and a signed
                        // record yields false.
                        boolean isGenerateRecord = resMedicalRecord == null
                                ||resMedicalRecord.getData() ==null
                                ||!resMedicalRecord.getData().isIs_sign();
                        // The record passed may be null. The third argument is the task's is_treat
                        // flag, not a value from the record.
                        getView().showRecordView(isGenerateRecord,resMedicalRecord != null?resMedicalRecord.getData():null,medicalRecord.isIs_treat());
                        // Called after showRecordView, so the record section is set before the
                        // detail is drawn.
                        getView().showDetail(medicalRecord);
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
        // Same seed-and-prompt pipeline as the record screen. Signing requests pass the value
        // emitted by AuthUtil.safeShowInput on as the password.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        if(reqCreateMedicalRecord.isIs_sign()) observable = observable.compose(AuthUtil.safeShowInput(this));
        observable.observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResMedicalRecord>>() {
                    @Override
                    public ObservableSource<ResMedicalRecord> apply(String pwd) throws Exception {
                        if(!TextUtils.isEmpty(pwd)) reqCreateMedicalRecord.setCa_password(AuthUtil.encPwd(pwd));
                        // The call goes through the model's home service rather than through a
                        // method on the model itself.
                        return mModel.getHomeService().createMedicalRecord(reqCreateMedicalRecord);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A 400486 code is sent to showCAPasswordWrong(false), and any other code
                        // shows its message as a toast.
                        if(code == 400486) getView().showCAPasswordWrong(false);
                        else getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // On success this presenter reports no status to the view. It only posts
                        // the refresh event, and a null body skips even that.
                        if(resMedicalRecord==null) return;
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
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        if(reqCreateMedicalRecord.isIs_sign()) observable = observable.compose(AuthUtil.safeShowInput(this));
        observable.observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResMedicalRecord>>() {
                    @Override
                    public ObservableSource<ResMedicalRecord> apply(String pwd) throws Exception {
                        if(!TextUtils.isEmpty(pwd)) reqCreateMedicalRecord.setCa_password(AuthUtil.encPwd(pwd));
                        // The edit goes to the home service with recordId. Its result handling
                        // mirrors createMedicalRecord above.
                        return mModel.getHomeService().changeMedicalRecord(recordId, reqCreateMedicalRecord);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMedicalRecord>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        if(code == 400486)  getView().showCAPasswordWrong(false);
                        else getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResMedicalRecord resMedicalRecord, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if(resMedicalRecord==null) return;
                        // As with create, only the RefreshingMissionDetails event reports the
                        // change.
                        sendEvent();
                    }
                });
    }


    /**
     * 拒绝接单原因列表
     */
    @Override
    public void getRefuseData() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // Refusal reasons come from the Java API service. Its subscriber is built without the view
        // and presenter arguments that the HttpSubscriber calls receive.
        mModel.getJavaApiServices().getRefuseCauseList()
                .compose(RxUtils.io2Main())
                .subscribe(new JavaApiHttpSubscriber<BaseJavaApiEntity<List<JSONObject>>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A failure still opens the refusal view, with an empty list, after hiding
                        // the dialog.
                        getView().showRefuseView(new ArrayList<>());
                    }

                    @Override
                    protected void onSuccess(BaseJavaApiEntity<List<JSONObject>> listBaseJavaApiEntity, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        List<String> refuseCause = new ArrayList<>();
                        // Only entries that have a non-empty "cause" string are kept, in server
                        // order. For example, [{cause:"A"},{cause:""},{other:1}] becomes ["A"].
                        for(JSONObject jsonObject:listBaseJavaApiEntity.getResult()){
                            if(jsonObject.containsKey("cause")){
                                String cause = jsonObject.getString("cause");
                                if(!TextUtils.isEmpty(cause)) refuseCause.add(cause);
                            }

                        }
                        getView().showRefuseView(refuseCause);
                    }
                });
    }

    private void sendEvent(){
        EventBus.getDefault().post(new RefreshingMissionDetails());
    }


    /**
     * 订单操作
     *
     * @param orderId
     * @param type
     * @param reason
     */
    @Override
    public void orderOperation(final String orderId, final String type, String reason) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.orderOperation(orderId, type, reason)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Three specific failure codes each open their own dialog with the server
                        // message. Any other code falls through to a toast.
                        switch (code) {
                            case 400114:
                                getView().showModifiedDialog(msg);
                                break;
                            case 400115:
                                getView().showTemporarilyUnableToEndDialog(msg);
                                break;
                            case 400840:
                                getView().showNoSignRecordDialog(msg);
                                break;
                            default:
                                //不做具体处理，统一提示
                                getView().showToast(msg);
                                break;
                        }
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail resInfo, int code, String msg) {
                        // Everything here, including hiding the dialog, runs only when the body is
                        // non-null.
                        if(resInfo!=null) {
                            getView().hideLoadingTextDialog();
                            // Three events go out in this order: task list, mine page, then
                            // mission details through sendEvent.
                            EventBus.getDefault().post(new RefreshingTaskList());
                            EventBus.getDefault().post(new RefreshMineEvent());
                            sendEvent();
                            // For type "finish" a fixed business message is sent to the patient's
                            // uniform id. Types other than finish and receive send nothing.
                            if("finish".equals(type)) IMManager.getInstance().sendBusinessMsg(resInfo.getData().getPatient_info().getUniform_id(),"本次问诊已结束");
                            else if("receive".equals(type)){
                                // For type "receive" the patient's uniform id is stored in the IM
                                // user map with the submitter nickname and the patient portrait.
                                // The start message is sent after that.
                                String uuid = resInfo.getData().getPatient_info().getUniform_id();
                                String doctor_name = resInfo.getData().getSubmitter_nickname();
                                String head_photo = resInfo.getData().getPatient_info().getPortrait();
                                IMManager.getInstance().setUserMap(uuid,doctor_name,head_photo);
                                IMManager.getInstance().sendBusinessMsg(resInfo.getData().getPatient_info().getUniform_id(), "本次问诊开始");
                            }
                        }
                    }
                });
    }
}
