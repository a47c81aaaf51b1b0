/*
 * Backs the message screen with two independent requests, each run through RxUtils.io2Main and an
 * HttpSubscriber given the view and this presenter. One fetches the newest system message and
 * turns its JSON body into a LastSystemMsgBean. It records that bean in SysMsgCacheManager when it
 * differs from the cached unread one, then hands it to the view. The other turns an IM
 * conversation id into patient and order details, stores the order id in ImVideoRecordManager and
 * the patient's name and portrait in IMManager, then asks the view to open the chat.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MessageContract;
import com.evnonor.internet_hospital_doctor.doctor.model.MessageModel;
import com.evnonor.internet_hospital_doctor.im.ImVideoRecordManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.util.List;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View,MessageContract.Model> implements MessageContract.Presenter{
    private static final String TAG = "MainPresenter";


    /**
     * Supplies the MessageModel that both requests below call through mModel.
     */
    @Override
    protected MessageContract.Model createModel() {
        return new MessageModel();
    }

    @Override
    public void fetchLastSystemMsg() {
        mModel.getSystemMsgList(1,1)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSystemMsgListBean>(getView(),this) {
                    @Override
                    protected void onSuccess(ResSystemMsgListBean data, int code, String msg) {
                        // A null or empty list leaves the view untouched; only the first entry is
                        // used.
                        if(data.getData()!=null && data.getData().size()>0){
                            ResSystemMsgListBean.DataBean msgDataBean = data.getData().get(0);
                            // The message body is a JSON string; its title and start fields plus
                            // the entry's create time make up the bean that is shown and cached.
                            JSONObject jsonObject = JSON.parseObject(msgDataBean.getMessage_body());
                            LastSystemMsgBean msg1 = new LastSystemMsgBean(jsonObject.getString("title"),jsonObject.getString("start"),msgDataBean.getCreate_time());
                            //保存一份到缓存
                            LastSystemMsgBean lastUnReadSystemMsg = SysMsgCacheManager.get().getLastUnReadSystemMsg(getView().getActivity());
                            // The cache is written when nothing is cached yet or when the cached
                            // receive date differs from the new one, so fetching the same message
                            // again does not record it twice; the view is updated in every case.
                            if(lastUnReadSystemMsg!=null){
                                if(!lastUnReadSystemMsg.getRecvDate().equals(msg1.getRecvDate())){
                                    SysMsgCacheManager.get().onRestGetSystemMsgRecord(msg1);
                                }
                            }else{
                                SysMsgCacheManager.get().onRestGetSystemMsgRecord(msg1);
                            }
                            getView().setSystemMsg(msg1 );
                        }
                    }

                    // Failures are ignored, leaving the view as it was.
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }

    //加载Im患者的基本信息
    @Override
    public void loadIMPatientInfo(final String conversationId) {
        mModel
                .loadImPatientInfo(conversationId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResImPatientInfo>(getView(),this) {
                    @Override
                    protected void onSuccess(ResImPatientInfo data, int code, String msg) {
                        // The view may have detached while the request ran, in which case nothing
                        // is done.
                        if (getView() == null) {
                            return;
                        }
                        if(data != null && data.getData()!=null && data.getData().size()!=0){
                            List<ResImPatientInfo> dataList = data.getData();
                            ResImPatientInfo info = dataList.get(0);
                            if(info==null){
                                return;
                            }
                            // Only the first patient entry is used, and its order id is stored
                            // before the chat opens.
                            ImVideoRecordManager.getInstance().setCurrentOrderId(info.getOrder_id());
                            // Status and inquiry type are compared with Mapping codes to tell the
                            // chat whether an interrogation is in progress and whether it is a
                            // video consultation.
                            boolean isInterroCation = info.getStatus() == Mapping.ORDER_STATUS.INTERROGATION.getCode();
                            boolean isVideo = info.getInquiry_type() == Mapping.INQUIRY_TYPE.VIDEO_DIAGNOSE.getCode();
                            String uniform_id = info.getUniform_id();
                            String name = info.getName();
                            String portrait = info.getPortrait();
                            // Maps the patient's uniform id to name and portrait in IMManager
                            // before the chat is opened with that same id.
                            IMManager.getInstance().setUserMap(uniform_id,name,portrait);
                            getView().jumpToChat(uniform_id,isInterroCation,isVideo,info.getOrder_id(),info.isHave_ep());
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // On failure the chat still opens, using the raw conversation id, both
                        // flags false, order id -1 and the ep flag false.
                        if (getView() == null) return;
                        getView().jumpToChat(conversationId,false,false,-1,false);
                    }

                });
    }
}
