/*
 * Backs the scheduling page with three week-arrangement calls, each delegated unchanged to the
 * home service. All three return ResWeekDetail, so fetching, submitting and copying are handled
 * with the same response type.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;

import io.reactivex.Observable;

public class AddSchedulingMode extends MVPModel implements AddSchedulingContract.Model {

    @Override
    public Observable<ResWeekDetail> getWeekDetail(String startTime, String endTime) {
        return getHomeService().getWeekDetail(startTime,endTime);
    }

    @Override
    public Observable<ResWeekDetail> submitArrangement(ReqWeekInfo reqWeekInfo, String buss_type) {
        // buss_type is forwarded with the week info unchanged; this model does not check it.
        return getHomeService().submitArrangement(reqWeekInfo,buss_type);
    }

    @Override
    public Observable<ResWeekDetail> copyArrangements(String copy_from) {
        // Only the copy_from value is sent, naming the source arrangement for the copy.
        return getHomeService().copyArrangements(copy_from);
    }
}
