/*
 * Shows a loading indicator whose image is a frame animation. The animation starts when the dialog
 * is created and stops once the dialog is detached from its window. Touches outside the window do
 * not dismiss it.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.R;

public class LoadingDialog extends Dialog {
    private TextView titleTV;//标题文本
    private EditText etInput;//输入框
    private TextView message;//消息提示文本
    private String titleStr;//从外界设置的title文本
    private String messageStr;//消息提示文本
    private String yesStr, noStr;//确定文本和取消文本的显示内容
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器

    private AnimationDrawable drawable;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores a label and a listener; a null label keeps the earlier one.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layout);
        setCanceledOnTouchOutside(false);
        ImageView imageView = findViewById(R.id.iv_loading_view);
        // The cast requires the layout to give this ImageView an AnimationDrawable. Any other
        // drawable throws ClassCastException, and a missing one makes start throw
        // NullPointerException.
        drawable = (AnimationDrawable) imageView.getDrawable();
        // The animation is started here because the image view exists only after setContentView.
        drawable.start();
    }

    private void initView() {
    }

    private void initData() {
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    etInput.setText("");
                    Toast.makeText(etInput.getContext(), "分组名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.equals(content, "未分组")) {
                    Toast.makeText(etInput.getContext(), "组名不能为未分组", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick(content);
                }
                dismiss();
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 为Dialog设置标题
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    /**
     * 为Dialog设置提示消息
     */
    public void setMessage(String message) {
        messageStr = message;
    }

    public interface onYesOnclickListener {
        void onYesOnclick(String inputName);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // drawable is still null if onCreate never ran, so the null check avoids a
        // NullPointerException. Stopping the animation on detach halts its frame updates once the
        // dialog is gone.
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }
}
