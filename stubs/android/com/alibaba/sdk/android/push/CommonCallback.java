/*
 * Stand-in for the Aliyun push SDK: result of register / bindAccount / unbindAccount.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
