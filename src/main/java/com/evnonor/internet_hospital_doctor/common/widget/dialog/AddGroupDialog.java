/*
 * Collects a group name in a plain Dialog and hands the trimmed name to a yes-listener. Callers
 * set the title, message, button labels and listeners before the dialog is shown, because onCreate
 * copies the stored strings into the views only once, through initView, initData and initEvent in
 * that order. The yes button keeps the dialog open on an empty name or the reserved name "未分组",
 * and otherwise notifies the listener and dismisses. The no button notifies its listener and then
 * always dismisses.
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

public class AddGroupDialog extends Dialog {

    public AddGroupDialog(Context context,int themeResId) {
        super(context,themeResId);
    }

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesOnclick(String groupName);
    }

    /**
     * A null label keeps the button's current text. The listener is replaced even when it is null,
     * and then the no button only dismisses.
     */
    public void setNoOnclickListener(String str,onNoOnclickListener onNoOnclickListener) {
        if(str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if(str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    private TextView message;
    private EditText etInput;
    private Button yes,no;
    private TextView titleTV;
    private String messageStr,yesStr,noStr,titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_group_layout);
        setCanceledOnTouchOutside(false);//不响应外部事件
        // Views must be looked up first, because initData and initEvent dereference them.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTV = (TextView)findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        etInput = (EditText) findViewById(R.id.et_group_name);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }

        // The message view is made visible only when a message was set.
        if (messageStr != null) {
            message.setText(messageStr);
            message.setVisibility(View.VISIBLE);
        }

        if (yesStr != null) {
            yes.setText(yesStr);
        }

        if (noStr != null) {
            no.setText(noStr);
        }

    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, and a name such as " A "
                // reaches the listener as "A".
                String groupName = etInput.getText().toString().trim();
                if(TextUtils.isEmpty(groupName)){
                    // Clearing removes any whitespace-only input left in the field. The dialog
                    // stays open.
                    etInput.setText("");
                    Toast.makeText(etInput.getContext(),"分组名不能为空",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.equals(groupName,"未分组")){
                    Toast.makeText(etInput.getContext(),"组名不能为未分组",Toast.LENGTH_SHORT).show();
                }else{
                    if(yesOnclickListener != null){
                        yesOnclickListener.onYesOnclick(groupName);
                    }
                    // Dismiss runs after the callback, so the dialog is still showing while the
                    // listener runs.
                    dismiss();
                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noOnclickListener != null){
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Because the argument is a String, a call with a String picks this overload over
     * Dialog.setTitle(CharSequence). The text is only stored here and reaches the view when
     * onCreate runs.
     */
    public void setTitle(String title){
        this.titleStr = title;
    }

    public void setMessage(String message){
        this.messageStr = message;
    }
}
