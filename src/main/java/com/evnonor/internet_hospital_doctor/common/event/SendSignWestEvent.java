package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 发送随访签署给西院系统
 */
public class SendSignWestEvent {
}
