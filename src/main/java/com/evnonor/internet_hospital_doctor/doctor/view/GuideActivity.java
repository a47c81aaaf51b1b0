/*
 * Shows the entry screen offering login or registration, and closes itself when an
 * ExitRegisterActivityEvent is posted on the EventBus. onCreate sets the layout, makes the status
 * bar transparent, binds the view fields, registers for events and then prepares the download
 * hint. That order matters because the hint writes to a bound field. Taps on the login and
 * register buttons reach onClick, which ignores rapid repeats and starts the matching activity.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends AppCompatActivity {

    ImageView ivLogo;
    TextView tvWelcomeTxt;
    SuperTextView stLogin;
    SuperTextView stRegister;
    TextView tvDownloadPa;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarUtil.setStatusBarByPureColor(this, Color.TRANSPARENT);
        // Binding must follow setContentView because the lookups search the inflated layout. It
        // must also come before initView, which uses tvDownloadPa.
        ButterKnife.bind(this);
        // This registration is balanced by unregister in onDestroy; without that, the bus would
        // keep the finished activity as a subscriber.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        downloadSpannable();
    }

    private void downloadSpannable() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("如果您是患者，请下载安康医联患者版");
        // The range 10 to 17 is end-exclusive and covers the last seven characters of the
        // 17-character sentence. The click handler only clears the highlight color on the tapped
        // TextView.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));//这里我替换点击后的去掉背景
            }
        }, 10, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDownloadPa.setText(spannable);
        // Colors the same seven characters that were made clickable.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 10, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDownloadPa.setMovementMethod(LinkMovementMethod.getInstance());//这一行使链接可以点击
        tvDownloadPa.setText(spannable);
        tvDownloadPa.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        // A tap that CheckDoubleClick judges too close to the previous one returns before the id
        // switch, so no second screen is started.
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.st_login:
                LoginActivity.launcher(this);
                break;
            case R.id.st_register:
                RegisterActivity.launcher(this, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitActivityEvent(ExitRegisterActivityEvent event) {
        finish();
    }
}
