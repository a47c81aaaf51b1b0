package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新用药分析列表
 */
public class RefreshMedicationConsultation {
}
