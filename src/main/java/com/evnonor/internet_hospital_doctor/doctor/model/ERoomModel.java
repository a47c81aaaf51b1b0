/*
 * Backs the e-room page with the hours summary and a paged order list, both delegated to the home
 * service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.ERoomContract;

import io.reactivex.Observable;

public class ERoomModel extends MVPModel implements ERoomContract.Model {
    @Override
    public Observable<ResHoursInfo> getHoursInfo() {
        return getHomeService().getHoursInfo();
    }

    @Override
    public Observable<ResMyOrderBean> getEdoctorOrder(String pageIndex, String pageSize, boolean isToday) {
        // The page index and page size are strings, and isToday narrows the list to today's
        // orders; all three are forwarded unchanged.
        return getHomeService().getEdoctorOrder(pageIndex,pageSize,isToday);
    }
}
