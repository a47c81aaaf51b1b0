/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): what the video- and voice-call screens share.
 * Real calls need a device, which this build does not have, so the screen only says so and offers
 * to hang up. While it exists, the subclass's IMManager calling flag is set (the app's notification
 * provider reads it). No call ever connects here, so IMManager.pushRecordData is never called.
 * Optional extra "username": the other party's IM account.
 */
package com.hyphenate.easeui.ui.im;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

abstract class CallActivity extends Activity {

    /** The kind of call as the screen names it. */
    protected abstract String kind();

    /** Sets IMManager's flag for this kind of call. */
    protected abstract void setCalling(boolean calling);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCalling(true);
        String peer = getIntent().getStringExtra("username");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(peer) ? kind() : kind() + "：" + EaseCommonUtils.getDisplayName(peer));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView note = new TextView(this);
        note.setText(kind() + "需要真实设备，此环境下无法接通。");
        note.setTextColor(Color.GRAY);
        note.setGravity(Gravity.CENTER);
        note.setPadding(0, padding, 0, padding);
        root.addView(note);

        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        setCalling(false);
        super.onDestroy();
    }
}
