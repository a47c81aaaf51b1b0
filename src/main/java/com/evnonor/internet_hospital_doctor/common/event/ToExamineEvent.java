package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 结束SignActivity
 */

public class ToExamineEvent {
}
