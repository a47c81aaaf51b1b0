/*
 * Model for the recent-session contract that adds no members, so all its behavior comes from
 * MVPModel.
 */
package com.evnonor.internet_hospital_doctor.im.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.im.contract.RecentSessionContract;

public class RecentSessionModel extends MVPModel implements RecentSessionContract.Model {

}
