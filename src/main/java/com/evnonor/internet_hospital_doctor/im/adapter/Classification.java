/*
 * Numeric categories of system messages; each renderer's TYPE_TAG is one getCode value, matched
 * against a message's classification to choose how its row is drawn.
 */
package com.evnonor.internet_hospital_doctor.im.adapter;

/** 这里的类型和服务端匹配 */
public enum Classification {
    /** 问诊工单*/
    INQUIRY(1),
    RESERVATION(2),
    /** 问诊订单*/
    INQUIRY_ORDER(3),
    /** 在线咨询*/
    CONSULT(4),
    /** 其它操作*/
    OTHER(5),
    /** 知识库*/
    KNOWLEDGE(6),
    /** 我的资质*/
    QUALIFICATION(7),
    /** 处方订单*/
    PRESCRIPTION(8);

    private final int code;

    Classification(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
