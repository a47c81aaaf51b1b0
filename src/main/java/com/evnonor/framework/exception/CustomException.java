package com.evnonor.framework.exception;

/**
 * An error raised by the app itself whose message is meant for the user.
 */
public class CustomException extends RuntimeException {

    public CustomException(String message) {
        super(message);
    }

    public CustomException(String message, Throwable cause) {
        super(message, cause);
    }
}
