/*
 * Presenter for the audit records screen. It only supplies its model to the base presenter and
 * adds no requests of its own.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuditRecordsContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AuditRecordsModel;

/**
 * 审核记录
 */
public class AuditRecordsPresenter extends BasePresenterImpl<AuditRecordsContract.View, AuditRecordsModel> implements AuditRecordsContract.Presenter {

    @Override
    protected AuditRecordsModel createModel() {
        return new AuditRecordsModel();
    }
}
