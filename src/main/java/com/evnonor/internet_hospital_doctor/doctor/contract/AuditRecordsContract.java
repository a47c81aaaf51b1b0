/*
 * Declares empty model, presenter and view interfaces for the audit records screen. Each one only
 * inherits the base MVP interfaces.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface AuditRecordsContract {

    interface Model extends IBaseModel {

    }

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {

    }
}
