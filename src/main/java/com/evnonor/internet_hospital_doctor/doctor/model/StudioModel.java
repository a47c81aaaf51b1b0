/*
 * Studio-screen data layer that fetches carousel figures from the common service and returns the
 * Observable for the caller to subscribe to; it holds no state.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;

import io.reactivex.Observable;

public class StudioModel extends MVPModel implements StudioContract.Model {
    @Override
    public Observable<ResCarouselFigures> getCarouselFigures() {
        return getCommonService().getCarouselFigures();
    }
}
