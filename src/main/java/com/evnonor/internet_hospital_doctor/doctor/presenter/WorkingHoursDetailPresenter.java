/*
 * Presenter for the working-hours detail screen; it only supplies a new WorkingHoursDetailModel to
 * the base presenter and defines no requests of its own.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursDetailContract;
import com.evnonor.internet_hospital_doctor.doctor.model.WorkingHoursDetailModel;

public class WorkingHoursDetailPresenter extends
        BasePresenterImpl<WorkingHoursDetailContract.View, WorkingHoursDetailModel>
        implements WorkingHoursDetailContract.Presenter{
    @Override
    protected WorkingHoursDetailModel createModel() {
        return new WorkingHoursDetailModel();
    }
}
