package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.event.SubmitContentSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.publishcontent.PublishBaseActivity;

import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

/**
 * 内容管理-内容详情
 */

public class ContentDetailActivity extends WebViewActivity {

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_CONTENT_ID = "extra_content_id";

    private IRepoModel mModel;

    private int type;
    private String contentId;

    /**
     * The two extras set here are the only input onCreate reads, so callers must start the screen
     * through this method or set the same keys.
     */
    public static void launcher(Context context, String contentId, int type) {
        Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT_ID, contentId);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("内容详情");
        mModel = new MVPModel();
        webView.getSettings().setAllowFileAccess(true);
        // A missing type extra falls back to 0.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // A missing id stays null; String.format then writes the text "null" into the id
        // parameter.
        contentId = getIntent().getStringExtra(EXTRA_CONTENT_ID);
        // Set before loadUrl so the first page's links are already intercepted.
        webView.setWebViewClient(new CustomWebViewClient() {
            //低版本重写该方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true on every path: hooked URLs are consumed and all others are reloaded
                // in this same WebView.
                if (hookUrl(url)) {
                    return true;
                }
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            //sdk>=24 7.0
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // API 24+ variant; converts the request URL to a string and applies the same rule
                // as the string overload.
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }


        });

        String url = "https://h5.hospital.example/html5/#/doctorApp/pages/knowledge/article?genre=%d&id=%s";
        // The type fills the %d slot and the content id the %s slot, in that order.
        String mUrl = String.format(url, type, contentId);

        loadUrl(mUrl);
    }


    private boolean hookUrl(String url) {

        if (url.startsWith("edit://")) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("edit")) {
                Set<String> keys = uri.getQueryParameterNames();
                // Only the first query parameter is examined; with several parameters, any after
                // the first are ignored.
                if (keys.iterator().hasNext()) {
                    String key = keys.iterator().next();
                    String value = uri.getQueryParameter(key);
                    if ("id".equals(key)) {
                        PublishBaseActivity.launcher(this, value, "key_h5_page");
                    }
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Runs on the main thread and simply closes this detail page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitContentDetail(ExitContentDetail exitContentDetail) {
        ContentDetailActivity.this.finish();
    }

    /**
     * A successful submit also closes the page, so after publishing the user does not land back on
     * this detail view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitContentSucceed(SubmitContentSucceed succeed) {
        ContentDetailActivity.this.finish();
    }
}
