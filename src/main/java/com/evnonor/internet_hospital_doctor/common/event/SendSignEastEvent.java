package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 发送签署随访计划给东院系统
 */
public class SendSignEastEvent {
}
