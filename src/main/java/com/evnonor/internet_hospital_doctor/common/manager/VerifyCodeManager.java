/*
 * Shows a toast for a verification-code or phone request result, using fixed string resources for
 * the three known codes and the server message for any other code.
 */
package com.evnonor.internet_hospital_doctor.common.manager;

import android.content.Context;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;

/****
 * 短信验证码相关的操作管理器，登录，修改密码，忘记密码
 */
public class VerifyCodeManager {

    private static final int KEY_TIMEOUT_ERROR = 400003;    // 验证码过期
    private static final int KEY_INPUT_ERROR = 400004;      // 验证码错误
    private static final int KEY_FORMAT_ERROR = 400006;     // 手机号码格式错误


    public static void handleCode(Context context, int code, String message){
        if (VerifyCodeManager.KEY_FORMAT_ERROR == code) {
            ToastUtil.showToast(context, R.string.toast_phone_format_error);
        } else if (VerifyCodeManager.KEY_INPUT_ERROR == code) {
            ToastUtil.showToast(context, R.string.toast_verify_code_error);
        } else if (VerifyCodeManager.KEY_TIMEOUT_ERROR == code) {
            ToastUtil.showToast(context, R.string.toast_verify_code_timeout);
        }else{
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null.
            ToastUtil.showToast(context, "" + message);
        }

    }
}
