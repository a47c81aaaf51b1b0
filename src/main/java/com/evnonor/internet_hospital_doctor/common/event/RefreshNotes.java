package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新小记
 */

public class RefreshNotes {
}
