/*
 * Stand-in for the Hyphenate chat SDK: error codes passed to EMCallBack.onError and
 * EMConnectionListener.onDisconnected.
 */
package com.hyphenate;

public class EMError {
    /** Any failure that has no more specific code. */
    public static final int GENERAL_ERROR = 1;
    /** An operation that needs a logged-in session was tried without one. */
    public static final int USER_NOT_LOGIN = 201;
    /** The IM server refused the account or the session. */
    public static final int USER_AUTHENTICATION_FAILED = 202;
    /** The same account logged in elsewhere, so the server dropped this session. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** The IM server could not be reached (no api.base.url, network or HTTP failure). */
    public static final int SERVER_NOT_REACHABLE = 300;

    private EMError() {
    }
}
