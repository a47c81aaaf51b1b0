/*
 * Empty model that meets the privacy-statement contract with only what MVPModel provides.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.PrivacyStatementContract;

public class ProvacyStatementModel extends MVPModel implements PrivacyStatementContract.Model {
}
