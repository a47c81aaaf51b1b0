/*
 * Fetches one page of system messages through the home service and returns the request as an
 * Observable for the presenter to subscribe to.
 */
package com.evnonor.internet_hospital_doctor.im.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.contract.SystemMsgListContract;

import io.reactivex.Observable;

public class SystemMsgListModel extends MVPModel implements SystemMsgListContract.Model {
    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int page) {
        // The page size is fixed at 10 items per request.
        return getHomeService().getSystemMsgList(page, 10);
    }
}
