/*
 * Presenter for the QR code screen with no requests of its own; its only job is to create the
 * QRCodeModel the base presenter holds.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.QRCodeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.QRCodeModel;

public class QRCodePresenter extends BasePresenterImpl<QRCodeContract.View,QRCodeContract.Model> implements QRCodeContract.Presenter{

    @Override
    protected QRCodeContract.Model createModel() {
        return new QRCodeModel();
    }
}
