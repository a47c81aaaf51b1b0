package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 结束TaskListActivity
 */

public class ExitEmptyVerifyEvent {
}
