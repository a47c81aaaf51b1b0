/*
 * A modal dialog that tells the user permissions are about to be requested and asks them to choose
 * allow on the system prompt. Its single button reports onPositive to the listener and then
 * dismisses. onCancel is never called here, and back presses and outside taps are disabled, so the
 * button is the only way to close the dialog.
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

public class RationalDialog extends Dialog {
    /**
     * May be null, in which case the button only dismisses the dialog.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public RationalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnDialogClick(OnDialogClickListener onDialogClick) {
        mOnDialogClickListener = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acp_dialog_rational_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.st_open).setOnClickListener(v -> {
            if(mOnDialogClickListener!=null) mOnDialogClickListener.onPositive();
            dismiss();
        });
        SpannableStringBuilder ssb = new SpannableStringBuilder("请在之后的权限申请弹窗上放心选择【允许】");
        TextView tvPermissionTips = (TextView) findViewById(R.id.tv_permission_tips);
        // Colors characters 16 up to 20, which are the last four characters of this 20-character
        // text, 【允许】. The indices must change whenever the text does.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1773FC)),
                16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPermissionTips.setText(ssb);
    }


}
