package com.evnonor.internet_hospital_doctor.common.javaapi;

/**
 * Envelope of the Java backend's responses: code 0 means success, message is the text and result
 * holds the payload.
 */
public class BaseJavaApiEntity<T> {

    private int code;
    private String message;
    private T result;

    public BaseJavaApiEntity() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
