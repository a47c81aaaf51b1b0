/*
 * Empty model for the sign-password list contract.
 */
package com.evnonor.internet_hospital_doctor.authvalid.model;

import com.evnonor.internet_hospital_doctor.authvalid.contract.SignPassListContract;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;

public class SignPassListModel extends MVPModel implements SignPassListContract.Model {

}
