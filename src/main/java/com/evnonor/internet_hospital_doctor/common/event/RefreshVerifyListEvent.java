package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新TaskListActivity
 */

public class RefreshVerifyListEvent {
}
