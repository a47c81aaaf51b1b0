package com.evnonor.internet_hospital_doctor.im.bean;

/**
 * The newest system message as the message tab previews it: its title, its text (the "start" line
 * of the message body) and the time it was received, as the server's create_time string.
 */
public class LastSystemMsgBean {

    private final String title;
    private final String content;
    private final String recvDate;

    public LastSystemMsgBean(String title, String content, String recvDate) {
        this.title = title;
        this.content = content;
        this.recvDate = recvDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRecvDate() {
        return recvDate;
    }
}
