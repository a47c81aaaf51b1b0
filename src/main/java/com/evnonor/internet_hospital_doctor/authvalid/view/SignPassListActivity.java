/*
 * Shows the CA real-name authentication menu. Clicks on back, handwriting signature and sign
 * password all arrive at onViewClicked through the generated view binding. The handwriting row
 * opens SetSignWebViewActivity in its set mode, and the password row opens ModifySignPassActivity
 * directly. The presenter comes from createPresenter.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.SignPassListContract;
import com.evnonor.internet_hospital_doctor.authvalid.presenter.SignPassListPresenter;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;

public class SignPassListActivity extends MVPActivityImpl<SignPassListContract.Presenter>
    implements SignPassListContract.View {

  @Override
  protected void initView() {
    super.initView();
    this.setTitleText("CA实名认证");
  }

  @Override
  protected SignPassListContract.Presenter createPresenter() {
    return new SignPassListPresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_sign_pass_list;
  }

  @OnClick({
      R.id.iv_back, R.id.st_modify_hand_writer, R.id.st_modify_password
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.st_modify_hand_writer:
        Intent resultIntent = new Intent(SignPassListActivity.this, SetSignWebViewActivity.class);
        // True makes SetSignWebViewActivity load the CA signature URL instead of requesting a
        // salt.
        resultIntent.putExtra(SetSignWebViewActivity.EXTRA_IS_SET_PASSWORD, true);
        startToActivity(resultIntent);
        break;
      case R.id.st_modify_password:
        Intent intent = new Intent(SignPassListActivity.this, ModifySignPassActivity.class);
        // Type 1 is the direct entry with no salt extra. The salt path in SetSignWebViewActivity
        // sends type 2.
        intent.putExtra("extra_type", 1);
        startToActivity(intent);
        break;
    }
  }
}
