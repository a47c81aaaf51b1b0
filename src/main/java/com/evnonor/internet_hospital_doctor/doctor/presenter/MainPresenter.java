/*
 * Serves the main screen with background fetches whose results go into shared managers rather than
 * to the view. Frequency and usage configuration go into DefaultConfigManager, the newest system
 * message into SysMsgCacheManager, and IM contact names and avatars into IMManager. Every
 * onFailure here is empty, so a failed request changes nothing. loginReset only delegates to the
 * model.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;
import com.evnonor.internet_hospital_doctor.doctor.model.MainModel;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.util.Set;

public class MainPresenter extends BasePresenterImpl<MainContract.View, MainContract.Model> implements MainContract.Presenter {
    private static final String TAG = "MainPresenter";

    @Override
    protected MainContract.Model createModel() {
        return new MainModel();
    }

     //医生获取频次
    @Override
    public void getFreq() {
        // A failed request leaves whatever DefaultConfigManager held before.
        mModel.getFreq()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ConfigFreq>(getView(), this) {
                    @Override
                    protected void onSuccess(ConfigFreq result, int resultCode, String errorMsg) {
                        DefaultConfigManager.getInstance().saveFreqConfig(result.getData());
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                    }
                });
    }

    // 医生获取 usage
    @Override
    public void getUsage() {
        mModel.getUsage()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ConfigUsage>(getView(), this) {
                    @Override
                    protected void onSuccess(ConfigUsage result, int resultCode, String errorMsg) {
                        DefaultConfigManager.getInstance().saveUsage(result.getData());
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                    }
                });
    }

    @Override
    public void fetchLastSystemMsg() {
        // Both arguments are 1, and only the first entry of the result is used.
        mModel.getSystemMsgList(1, 1)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSystemMsgListBean>(getView(), this) {
                    @Override
                    protected void onSuccess(ResSystemMsgListBean result, int resultCode, String errorMsg) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            ResSystemMsgListBean.DataBean bean = result.getData().get(0);
                            // message_body holds a JSON string. Title and start are read from it,
                            // and the record's create_time is passed as the third value.
                            JSONObject jsonObject  =  JSON.parseObject(bean.getMessage_body());
                            LastSystemMsgBean body  = new LastSystemMsgBean(
                                    jsonObject.getString("title"),jsonObject.getString("start"),
                                    bean.getCreate_time()
                            );
                            LastSystemMsgBean lastUnReadSystemMsg = SysMsgCacheManager.get().getLastUnReadSystemMsg(getView().getActivity());
                            // The message is recorded when nothing is cached, or when the cached
                            // message's receive date differs from the new one. An equal date is
                            // treated as the same message already being recorded, so the cache is
                            // left as it is.
                            if (lastUnReadSystemMsg != null) {
                                if (!lastUnReadSystemMsg.getRecvDate().equals(body.getRecvDate())) {
                                    SysMsgCacheManager.get().onRestGetSystemMsgRecord(body);
                                }
                            } else {
                                SysMsgCacheManager.get().onRestGetSystemMsgRecord(body);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {

                    }
                });
    }

    @Override
    public void loginReset(){
        mModel.loginReset();
    }


    public void loadIMUserData(){
        // The keys of every local IM conversation are sent as the set of users to look up.
        Set<String> strings = EMClient.getInstance().chatManager().getAllConversations().keySet();
        mModel.loadImUserData(strings)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity<Object>>(getView(),this) {
                    @Override
                    protected void onSuccess(BaseApiEntity<Object> result, int resultCode, String errorMsg) {
                        Object data = result.getData();
                        // The data is expected as a JSON object keyed by IM user, each value
                        // holding nickname and portrait, and any other type ends the callback with
                        // no changes. Example: {"u1":{"nickname":"A","portrait":"p.png"}} calls
                        // setUserMap("u1","A","p.png").
                        if (!(data instanceof JSONObject)) return;
                        JSONObject objects = (JSONObject) data;
                        for(String key : objects.keySet()){
                            JSONObject obj = objects.getJSONObject(key);
                            String name = obj.getString("nickname");
                            String url = obj.getString("portrait");
                            IMManager.getInstance().setUserMap(key,name,url);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {

                    }
                });
    }
}
