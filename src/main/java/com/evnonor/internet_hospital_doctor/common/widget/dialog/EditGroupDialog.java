/*
 * Shows a form for entering a group name and passes the trimmed name to a caller-supplied listener
 * when the user confirms. The setters only store values in fields. onCreate copies the stored
 * title, starting text and button labels into views once, through initView, initData and initEvent
 * in that order, so they must be set before the dialog is first shown. Confirmation is refused for
 * a blank name and for the reserved name 未分组. Touches outside the window do not close it.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.R;

/**
 * 新增/编辑分组 dialog
 */
public class EditGroupDialog extends Dialog {
    private TextView titleTV;//标题文本
    private EditText etInput;//分组名输入框
    private TextView message;//消息提示文本
    private String titleStr;//从外界设置的title文本
    private String messageStr;//消息提示文本
    private String yesStr, noStr;//确定文本和取消文本的显示内容
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    public EditGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null label keeps the current text, which is either an earlier label or the layout's own.
     * The listener is replaced even when null, and then the cancel button only dismisses.
     */
    public void setNoOnclickListener(String str,onNoOnclickListener onNoOnclickListener){
        if(str!=null){
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * A null label leaves the button text unchanged, while the listener is always replaced. With
     * no listener, a valid name is accepted and the dialog closes without reporting it.
     */
    public void setYesOnclickListener(String str,onYesOnclickListener onYesOnclickListener){
        if(str!=null){
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_group_layout);
        // Only outside touches are disabled here; this call does not change how the back key
        // behaves.
        setCanceledOnTouchOutside(false);
        // The views must be looked up first because initData and initEvent dereference them.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTV = findViewById(R.id.title);
        etInput = findViewById(R.id.et_group_name);
    }

    private void initData() {
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        if (messageStr != null) {
            etInput.setText(messageStr);
            int length = messageStr.length();
            // The cursor moves to the end only for texts of at most eight characters. For example,
            // a six-character name gets selection 6, while a nine-character one keeps whatever
            // position setText left.
            if (length<=8){
                etInput.setSelection(length);
            }
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty. The field is cleared so the spaces
                // disappear, and the dialog stays open.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())){
                    etInput.setText("");
                    Toast.makeText(etInput.getContext(), "分组名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed text is compared, so " 未分组 " is rejected too; the field is left as
                // typed.
                if (TextUtils.equals(etInput.getText().toString().trim(),"未分组")){
                    Toast.makeText(etInput.getContext(), "组名不能为未分组", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (yesOnclickListener != null) {
                    // The listener receives the trimmed name, so "  VIP " arrives as "VIP". It
                    // runs before dismiss.
                    yesOnclickListener.onYesOnclick(etInput.getText().toString().trim());
                }
                dismiss();
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener when one is set, then closes in every case.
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
        // Calling setTitle with a String argument resolves to this overload instead of
        // Dialog.setTitle(CharSequence). It only stores the value, which reaches the title view in
        // onCreate.
        titleStr = title;
    }

    /**
     * 为Dialog设置输入框初始内容
     */
    public void setMessage(String message) {
        // The value becomes the input field's starting text in initData, not a separate message
        // line.
        messageStr = message;
    }

    public interface onYesOnclickListener {
        public void onYesOnclick(String inputName);
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

}
