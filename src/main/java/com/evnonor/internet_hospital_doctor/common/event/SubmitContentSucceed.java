package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 内容提交完成后返回字段
 * 统一给ContentDetailActivity使用
 */
public class SubmitContentSucceed {
}
