package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuditRecordsContract;

/**
 * @描述: 审核记录
 */
public class AuditRecordsModel extends MVPModel implements AuditRecordsContract.Model {
}
