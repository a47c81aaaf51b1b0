/*
 * Stand-in for the Hyphenate chat SDK: told when the link to the IM server comes back or is lost.
 * onDisconnected gets an EMError code; USER_LOGIN_ANOTHER_DEVICE means the same account logged in
 * elsewhere and this session was dropped by the server.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
