/*
 * A modal dialog shown after a permission is refused, telling the user to enable it in system
 * settings. Each of its two buttons reports to the listener set through setOnDialogClick and then
 * closes the dialog. Back presses and outside taps are disabled, so a button is the only way for
 * the user to close it.
 */
package com.evnonor.internet_hospital_doctor.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;

public class PermissionDeniedDialog extends Dialog {
    /**
     * May be null, in which case the buttons only dismiss the dialog.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public PermissionDeniedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnDialogClick(OnDialogClickListener onDialogClick) {
        mOnDialogClickListener = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acp_dialog_denied_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.tv_settings).setOnClickListener(v -> {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            if(mOnDialogClickListener!=null) mOnDialogClickListener.onPositive();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if(mOnDialogClickListener!=null) mOnDialogClickListener.onCancel();
            dismiss();
        });
        SpannableStringBuilder ssb = new SpannableStringBuilder("示例应用请求使用麦克风、相 机、读取手机识别码和存储权 限。请在【设置-应用-示例应用 -权限】中开启，以正常使用示例 平台。");
        TextView tvPermissionDenied = (TextView) findViewById(R.id.tv_permission_denied);
        // Colors characters from index 32 up to, but not including, index 48 with color_1773FC.
        // These indices are tied to this exact text, so any change to the message means moving
        // them.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1773FC)),
                32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPermissionDenied.setText(ssb);
    }


}
