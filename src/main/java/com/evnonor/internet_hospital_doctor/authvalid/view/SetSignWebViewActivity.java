/*
 * Runs one of two sign-password flows, chosen by a boolean intent extra. When the extra is false
 * or absent, it requests a salt from the user service and opens ModifySignPassActivity with that
 * salt and type 2, finishing itself whether the request succeeds or fails. When the extra is true,
 * it installs a WebViewClient that passes each navigation through hook, then loads the CA URL
 * returned by getSignUrl. When hook sees the redirect marker in a URL, it finishes the page.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.AppConstant;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetCAAuthUrlBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSaltBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

public class SetSignWebViewActivity extends WebViewActivity {
  /**
   * The key string is "extra_type", the same string this class later uses for an int extra sent to
   * ModifySignPassActivity. Here it carries a boolean.
   */
  public static final String EXTRA_IS_SET_PASSWORD = "extra_type";// true 设置 false修改
  private final CompositeDisposable disposable = new CompositeDisposable();
  /**
   * Provides the user service for both the salt request and the sign URL request.
   */
  private final MVPModel model = new MVPModel();

  private boolean isSetPassword = false;//默认修改密码

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the extra is absent, the current value false is kept, so a plain launch takes the modify
    // path.
    isSetPassword = getIntent().getBooleanExtra(EXTRA_IS_SET_PASSWORD, isSetPassword);
    // The modify flow starts the salt request at once, with the loading dialog.
    if (!isSetPassword) {
      // The loading dialog is hidden in both callbacks below, so it never outlives the salt
      // request.
      super.showLoadingTextDialog(R.string.text_loading, AppConstant.HTTP_TIMEOUT);
      model.getUserService()
          .getSalt()
          .compose(RxUtils.io2Main())
          .subscribe(new HttpSubscriber<ResSaltBean>() {
            @Override
            protected void onFailure(int errCode, String errMsg) {
              hideLoadingTextDialog();
              ToastUtil.showCenterToast(SetSignWebViewActivity.this, errMsg);
              // The modify path never loads a page, so a failed salt request leaves nothing to
              // show and the activity closes.
              finish();
            }

            @Override
            protected void onSuccess(ResSaltBean resSaltBean, int resultCode, String desc) {
              hideLoadingTextDialog();
              Intent resultIntent =
                  new Intent(SetSignWebViewActivity.this, ModifySignPassActivity.class);
              // Type 2 marks entry through the salt path. SignPassListActivity opens the same
              // screen with type 1 and no salt.
              resultIntent.putExtra("extra_salt", resSaltBean.getData().getSalt());
              resultIntent.putExtra("extra_type", 2);
              SetSignWebViewActivity.this.startActivity(resultIntent);
              finish();
            }
          });
    }
    if (isSetPassword) {
      // The handwriting page: load the CA collection URL; its redirect (hook) ends this page.
      webView.setWebViewClient(new CustomWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // hook is checked first. Only when it returns false does the parent client decide how
          // the URL loads.
          return hook(url) || super.shouldOverrideUrlLoading(view, url);
        }
      });
      model.getUserService()
          .getSignUrl()
          .compose(RxUtils.io2Main())
          .subscribe(new HttpSubscriber<ResGetCAAuthUrlBean>() {
            @Override
            protected void onFailure(int errCode, String errMsg) {
              ToastUtil.showCenterToast(SetSignWebViewActivity.this, errMsg);
              // If the sign URL cannot be fetched, there is nothing to load, so the page closes
              // after the toast.
              finish();
            }

            @Override
            protected void onSuccess(ResGetCAAuthUrlBean bean, int resultCode, String desc) {
              // The web view shows the server's original URL. Later navigations from it reach hook
              // through the client installed above.
              loadUrl(bean.getData().getOriginalUrl());
            }
          });
    }
  }

  /**
   * Returns true and finishes the activity for any URL containing the marker; every other URL
   * returns false. Because it uses contains, the marker can match anywhere, such as inside a query
   * parameter.
   */
  private boolean hook(String url) {
    //拦截重定向url
    if (url.contains("http://www.sign-redirect.example")) {
      // In the modify flow, this repeats the salt request from onCreate, but a failure here only
      // shows a toast.
      if (!isSetPassword) {
        super.showLoadingTextDialog(R.string.text_loading, AppConstant.HTTP_TIMEOUT);
        model.getUserService()
            .getSalt()
            .compose(RxUtils.io2Main())
            .subscribe(new HttpSubscriber<ResSaltBean>() {
              @Override
              protected void onFailure(int errCode, String errMsg) {
                hideLoadingTextDialog();
                ToastUtil.showCenterToast(SetSignWebViewActivity.this, errMsg);
              }

              @Override
              protected void onSuccess(ResSaltBean resSaltBean, int resultCode, String desc) {
                hideLoadingTextDialog();
                Intent resultIntent =
                    new Intent(SetSignWebViewActivity.this, ModifySignPassActivity.class);
                resultIntent.putExtra("extra_salt", resSaltBean.getData().getSalt());
                resultIntent.putExtra("extra_type", 2);
                SetSignWebViewActivity.this.startActivity(resultIntent);
              }
            });
      }
      finish();
      return true;
    }
    return false;
  }
}
