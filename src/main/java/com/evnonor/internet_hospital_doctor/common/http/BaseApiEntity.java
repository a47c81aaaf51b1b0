package com.evnonor.internet_hospital_doctor.common.http;

/**
 * Envelope of every JSON response: the server's code (2xx-leading means success), its
 * description, an alternative message and the payload in data. Subclasses name the payload type.
 */
public class BaseApiEntity<T> {

    private int code;
    private String desc;
    private String msg;
    private T data;

    public BaseApiEntity() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
