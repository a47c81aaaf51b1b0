/*
 * Event object that carries one integer pid to its subscribers.
 */
package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 发送内容成功
 */

public class SendMsgSucceed {

    public int pid;

    public SendMsgSucceed(int pid) {
        this.pid = pid;
    }
}
