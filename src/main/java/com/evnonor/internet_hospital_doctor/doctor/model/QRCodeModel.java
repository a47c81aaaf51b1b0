/*
 * Empty model that meets the QR-code contract with only what MVPModel provides.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.QRCodeContract;

public class QRCodeModel extends MVPModel implements QRCodeContract.Model{
}
