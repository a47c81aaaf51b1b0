package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 内容详情返回key
 */
public class ExitContentDetail {
}
