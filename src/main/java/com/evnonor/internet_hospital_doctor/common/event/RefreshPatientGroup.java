package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新患者分组
 */

public class RefreshPatientGroup {
}
