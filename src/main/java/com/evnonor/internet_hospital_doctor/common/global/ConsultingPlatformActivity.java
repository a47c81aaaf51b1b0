package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;

import java.util.Set;

import sj.mblog.L;

public class ConsultingPlatformActivity extends WebViewActivity {

    private IRepoModel mModel;

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, ConsultingPlatformActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new MVPModel();
        webView.getSettings().setAllowFileAccess(true);
        // The custom client must be installed before loadUrl below so that navigation from the
        // first page already goes through hookUrl.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Uses the loaded document's own title, so the header changes whenever a new page
                // finishes.
                tvTitle.setText(view.getTitle());
            }

            //低版本重写该方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads return true on every path, so the WebView never handles a
                // navigation on its own; non-hooked URLs are reloaded explicitly here.
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            //sdk>=24 7.0
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // API 24+ path: the URL is taken from the request and then handled exactly like
                // the string overload above.
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

        });
        String mUrl = "https://h5.hospital.example/html5/#/doctorApp/pages/question/index";
        loadUrl(mUrl);
        // The name given here is the global object name the page script must use to reach
        // AndroidtoJs.
        webView.addJavascriptInterface(new AndroidtoJs(), "jsBridge");
    }

    //js与android交互class
    public class AndroidtoJs {
        /**
         * Only methods carrying this annotation are callable from JavaScript; the call arrives off
         * the main thread, hence the runOnUiThread below.
         */
        @JavascriptInterface
        //被JS调用的方法,设置标题
        public void pageTitleChange(String msg) {
            L.e("JS调用了Android的hello方法 " + msg);
            // JS 回调不在主线程，切回主线程更新标题
            runOnUiThread(() -> tvTitle.setText("" + msg));
        }
    }

    //收到前端传递过来的消息开始处理
    private boolean hookUrl(String url) {
        L.i("hookUrl", url);
        if (url.startsWith("edit://")) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("edit")) {
                Set<String> keys = uri.getQueryParameterNames();
                if (keys.iterator().hasNext()) {
                    String key = keys.iterator().next();
                    String value = uri.getQueryParameter(key);
                    if ("id".equals(key)) {
                    }
                }
            }
            return true;
        }
        return false;
    }

}
