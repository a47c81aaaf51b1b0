/*
 * Stand-in for the Hyphenate chat SDK: callback of an asynchronous SDK operation (login, sending a
 * message). The stand-in calls it on its own background thread, never on the UI thread.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
