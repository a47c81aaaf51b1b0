/*
 * Shows the service-terms and privacy page inside the inherited web-view screen. onCreate first
 * lets the parent set up its views, then sets the title, turns on file access, installs a client
 * that keeps every navigation inside the same WebView, and only then loads the page. The client
 * must be in place before loading so that links followed from the page are caught.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;

import sj.mblog.L;

public class PrivacyStatementActivity extends WebViewActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyStatementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("服务条款及隐私说明");
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);//设置可以访问文件
        // Both overloads load the requested address into this same WebView and return true, so the
        // WebView does not handle the navigation itself or pass it elsewhere. The String form
        // serves older Android versions, and the WebResourceRequest form serves LOLLIPOP and
        // later.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                webView.loadUrl(url);
                return true;
            }
        });
        requestH5();
    }

    private void requestH5() {
        String url = "https://portal.example/html5/static/privacy.htm?client_name=示例健康医生端";

        loadUrl(url);
    }
}
