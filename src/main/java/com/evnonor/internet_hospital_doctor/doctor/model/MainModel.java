/*
 * Main-screen data layer that exposes frequency, usage, user-config, system-message and IM-user
 * requests from the common, user and home services as Observables. It also keeps the IM
 * credentials and token in UserManager. getUserConfig and saveUserConfig work as a pair: the
 * caller passes the fetched ResUserConfig back in to store the IM account, password and app key.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.ReqImUserDataBean;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;

import io.reactivex.Observable;

import java.util.Set;

import sj.mblog.L;

public class MainModel extends MVPModel implements MainContract.Model {
    @Override
    public Observable<ConfigFreq> getFreq() {
        return getCommonService().getFreq();
    }

    @Override
    public Observable<ConfigUsage> getUsage() {
        return getCommonService().getUsage();
    }

    @Override
    public Observable<ResUserConfig> getUserConfig() {
        return getUserService().getUserConfig();
    }

    /**
     * As in the login model, the log line dereferences getData() first, so missing data throws
     * before any IM value is changed.
     */
    @Override
    public void saveUserConfig(ResUserConfig req) {
        L.d(req.getData().toString());
        ResUserConfig.DataBean dataBean = req.getData();

        //保存云信信息
        UserManager.get().setImAccount(dataBean.getIm_username());
        UserManager.get().setIMPassword(dataBean.getIm_password());
        UserManager.get().setImAppKey(dataBean.getAppkey());
    }

    /**
     * Only the token is cleared; the password and IM values stay stored.
     */
    @Override
    public void loginReset() {
        UserManager.get().clearToken();
    }

    /**
     * index and pageSize are forwarded as given, with no bounds check here.
     */
    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int index, int pageSize) {
        return getHomeService().getSystemMsgList(index, pageSize);
    }

    /**
     * The uid set is wrapped in a ReqImUserDataBean, and the response body is typed only as
     * Object.
     */
    @Override
    public Observable<BaseApiEntity<Object>> loadImUserData(Set<String> uidSet) {
        ReqImUserDataBean bean = new ReqImUserDataBean(uidSet);
        return getUserService().loadImUserData(bean);
    }
}
