/*
 * Empty model that meets the working-hours detail contract using only MVPModel.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursDetailContract;

public class WorkingHoursDetailModel extends MVPModel implements WorkingHoursDetailContract.Model {
}
