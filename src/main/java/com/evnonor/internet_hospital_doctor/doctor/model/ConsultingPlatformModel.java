/*
 * Model for the consulting platform page, which adds no methods to MVPModel.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.ConsultingPlatformContract;

public class ConsultingPlatformModel extends MVPModel implements ConsultingPlatformContract.Model {
}
