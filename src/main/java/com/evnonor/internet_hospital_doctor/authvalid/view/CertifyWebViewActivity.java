/*
 * Runs the CA real-name certification web flow inside the inherited WebView. onCreate configures
 * the view and installs a chrome client that grants page permissions and answers file-chooser
 * requests by launching video capture. It also installs a web client that keeps navigation inside
 * the view, then fetches the certification URL and loads it once the request succeeds. Pending
 * file callbacks wait in fields between the chooser call and onActivityResult, which answers and
 * clears them. Reaching the return host closes the activity, and the fetch is disposed in
 * onDestroy.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetCAAuthUrlBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CertifyWebViewActivity extends WebViewActivity {

    /**
     * Request code that ties the capture result back to onActivityResult.
     */
    private static final int VIDEO_REQUEST = 200;
    /**
     * Answered by the older openFileChooser entry points, while uploadFiles serves
     * onShowFileChooser; both are nulled once answered.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Holds the URL request subscription so onDestroy can cancel it if the activity closes before
     * the response arrives.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private final MVPModel model = new MVPModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog stays up until the URL request reports success or failure.
        showLoadingTextDialog(R.string.text_loading, 120);
        WebSettings settings = webView.getSettings();
        // File and content access are enabled, but pages loaded from file URLs are denied access
        // to other file URLs and to other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every resource the page requests, such as camera or microphone, is granted
                // without asking the user.
                request.grant(request.getResources());
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }

            // These overloads carry no @Override because WebChromeClient does not declare them
            // publicly. They store the single-Uri callback and open the camera only when the
            // accept type mentions video.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                CertifyWebViewActivity.this.uploadFile = uploadFile;
                openCamera(acceptType);
            }

            // This variant only stores the callback and launches nothing.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                CertifyWebViewActivity.this.uploadFile = uploadFile;
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                CertifyWebViewActivity.this.uploadFile = uploadFile;
                openCamera(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                CertifyWebViewActivity.this.uploadFiles = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                boolean launched = false;
                for (int i = 0; i < acceptTypes.length; i++) {
                    openCamera(acceptTypes[i]);
                    if (acceptTypes[i].contains("video")) launched = true;
                }
                if (!launched) {
                    CertifyWebViewActivity.this.uploadFiles = null;
                    filePathCallback.onReceiveValue(null);
                }
                return true;
            }

            private void openCamera(String capture) {
                if (capture.contains("video")) {
                    Intent takeVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at five seconds.
                    takeVideo.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5);
                    CertifyWebViewActivity.this.startActivityForResult(takeVideo, VIDEO_REQUEST);
                }
            }
        });

        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads follow one rule: URLs claimed by hook end the activity, and every
                // other URL is loaded in this same view. Returning true keeps the system from
                // handling the URL elsewhere. The WebResourceRequest overload applies from API 24,
                // the String one before that.
                if (hook(url)) return true;
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hook(url)) return true;
                webView.loadUrl(url);
                return true;
            }
        });
        model.getUserService().getCAAuthUrl()
                .compose(RxUtils.io2Main())
                .subscribeWith(new HttpSubscriber<ResGetCAAuthUrlBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering here ties the request's lifetime to the activity.
                        disposable.add(d);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        hideLoadingTextDialog();
                        ToastUtil.showCenterToast(getApplicationContext(), message);
                    }

                    @Override
                    protected void onSuccess(ResGetCAAuthUrlBean data, int code, String message) {
                        hideLoadingTextDialog();
                        // The page to open is the originalUrl field of the response payload.
                        loadUrl(data.getData().getOriginalUrl());
                    }
                });
    }

    /**
     * A URL containing the return host ends the flow: the activity closes whether or not its
     * result parameter is "1", and true tells the caller not to load the URL.
     */
    private boolean hook(String url) {
        if (url.contains("baidu.com")) {
            if ("1".equals(Uri.parse(url).getQueryParameter("result"))) {
                finish();
            } else {
                finish();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void handleOnBack() {
        // Back closes the activity outright, leaving the web flow.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful VIDEO_REQUEST capture delivers the recorded Uri, wrapped in a
        // one-element array for uploadFiles. A cancellation answers any pending callback with
        // null, and other result codes leave callbacks pending. Each callback is nulled after use
        // so a later result cannot answer it twice.
        if (resultCode == RESULT_OK) {
            if (requestCode == VIDEO_REQUEST) {
                if (uploadFile != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }

            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the URL request before super.onDestroy so its callbacks cannot touch the
        // destroyed activity.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
