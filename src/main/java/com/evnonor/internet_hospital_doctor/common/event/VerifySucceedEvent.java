package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 签署随访计划成功
 */
public class VerifySucceedEvent {
}
