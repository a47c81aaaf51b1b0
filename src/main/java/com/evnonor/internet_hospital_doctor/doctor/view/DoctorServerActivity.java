/*
 * Lets a doctor switch three consultation services on or off and set a price for each. initData
 * asks the presenter for the service list. showDoctorServer sorts the list into the three bean
 * fields by service key, fills each switch and price field, then attaches switch listeners that
 * show or hide the price rows. Saving checks the three services in a fixed order and stops at the
 * first failure. Only when all pass does it build one change request per service and hand the list
 * to the presenter.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorServerPresenter;

import java.util.ArrayList;
import java.util.List;

public class DoctorServerActivity extends MVPActivityImpl<DoctorServerPresenter> implements DoctorServerContract.View {
  private static final String TAG = "DoctorServerActivity";
  /**
   * The display names here only feed toast and hint text. Matching against the response uses the
   * KEY_*_DIAGNOSE and KEY_CHRONIC_PRESCRIPTION values below.
   */
  private static final String KEY_TEXT = "图文接诊";//相关服务的类型名称
  private static final String KEY_VIDEO = "视语接诊";
  private static final String KEY_PRESCRIPTION = "慢病续方";
  private static final String KEY_TEXT_DIAGNOSE = "text_diagnose";//接口定义的服务类型
  private static final String KEY_VIDEO_DIAGNOSE = "video_diagnose";
  private static final String KEY_CHRONIC_PRESCRIPTION = "chronic_prescription";
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.iv_edit) ImageView ivEdit;
  @BindView(R.id.st_text) SuperTextView stText;
  @BindView(R.id.et_input_text) EditText etInputText;
  @BindView(R.id.rl_price_text) RelativeLayout rlPriceText;
  @BindView(R.id.tv_text) TextView tvText;
  @BindView(R.id.st_video) SuperTextView stVideo;
  @BindView(R.id.st_prescription) SuperTextView stPrescription;
  @BindView(R.id.ll_prescription) LinearLayout llPrescription;
  @BindView(R.id.tv_video) TextView tvVideo;
  @BindView(R.id.et_video_input) EditText etVideoInput;
  @BindView(R.id.rl_price_video) RelativeLayout rlPriceVideo;
  @BindView(R.id.tv_prescription) TextView tvPrescription;
  @BindView(R.id.ll_photo) LinearLayout llPhoto;
  @BindView(R.id.et_prescription_input) EditText etPrescriptionInput;
  @BindView(R.id.rl_price_prescription) RelativeLayout rlPricePrescription;
  @BindView(R.id.ll_video) LinearLayout llVideo;
  @BindView(R.id.st_save_server) SuperTextView stSaveServer;
  @BindView(R.id.st_doctor_server) StateLayout stDoctorServer;
  @BindView(R.id.tv_title) TextView tvTitle;
  /**
   * Each bean stays null until a response contains its service key. Save refuses to proceed while
   * the text or video bean is null; a missing prescription bean is skipped.
   */
  private ResDoctorServer.DataBean textDiagnose = null;
  private ResDoctorServer.DataBean videoDiagnose = null;
  private ResDoctorServer.DataBean prescription = null;
  /**
   * showData records these for the text and video services only; nothing in this class reads them
   * afterwards.
   */
  private boolean textBaseStatus = false;
  private boolean videoBaseStatus = false;
  private String textBasePrice;
  private String videoBasePrice;
  /**
   * The first placeholder takes a service name and the second a minimum price. For example,
   * format(hint, KEY_TEXT, "10.0") puts the text-service name before the minimum.
   */
  private final String hint = "%s请设置大于或等于%s";
  private final String tosPrice = "请设置%s价格"; //接诊价格不能为空
  private final String tosZero = "%s不能设置0元"; //接诊价格不能为0
  private final String tosEmpty = "%s运营端设置最少价格为空";// 运营端最少价格为空
  /**
   * The same bound is given to each input filter and checked again in checkTextServer, so changing
   * it affects both.
   */
  private static final double KEY_MAX = 999.99; //最大接诊金额

  public static void launcher(Context context) {
    Intent intent = new Intent(context, DoctorServerActivity.class);
    context.startActivity(intent);
  }

  @Override protected DoctorServerPresenter createPresenter() {
    return new DoctorServerPresenter();
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_doctor_server;
  }

  @Override protected void initView() {
    super.initView();
    tvTitle.setText("我的服务");
    // Each price field gets its own filter instance built with KEY_MAX.
    etInputText.setFilters(new EditTextUtils.NumRangeInputFilter[] { new EditTextUtils.NumRangeInputFilter(KEY_MAX) });
    etVideoInput.setFilters(new EditTextUtils.NumRangeInputFilter[] { new EditTextUtils.NumRangeInputFilter(KEY_MAX) });
    etPrescriptionInput.setFilters(new EditTextUtils.NumRangeInputFilter[] { new EditTextUtils.NumRangeInputFilter(KEY_MAX) });
    // The retry tap on the error view sends the same request as initData.
    stDoctorServer.setRefreshListener(new StateLayout.OnErrorClickListener() {
      @Override public void refreshClick() {
        mPresenter.getDoctorServer("");//获取所有的都用空字符串代替
      }
    });
  }

  @Override protected void initData(Intent intent) {
    super.initData(intent);
    mPresenter.getDoctorServer("");//获取所有的都用空字符串代替
  }

  /**
   * A null list goes down the error path. Listeners are attached after showData, which sets each
   * price row's visibility itself instead of relying on them.
   */
  @Override public void showDoctorServer(List<ResDoctorServer.DataBean> dataBeans) {
    if (dataBeans != null) {
      stDoctorServer.showContentView();
      getTextDiagnose(dataBeans);//按服务类型区分数据
      showData();
      addServerListener();//添加监听
    } else {
      getDoctorServerError();
    }
  }

  @Override public void getDoctorServerError() {
    stDoctorServer.showNoNetworkView();
  }

  /**
   * A service absent from the response leaves its widgets as the layout defines them. The
   * prescription block is made visible only when its bean exists.
   */
  private void showData() {
    if (textDiagnose != null) {
      boolean is_on = textDiagnose.isIs_on();
      String price = textDiagnose.getPrice();
      stText.setSwitchIsChecked(is_on);
      rlPriceText.setVisibility(is_on ? View.VISIBLE : View.GONE);
      etInputText.setText(price);
      etInputText.setHint(String.format(hint, "", textDiagnose.getMin_price()));
      textBaseStatus = is_on;
      textBasePrice = price;
      Log.i(TAG, "showData textBaseStatus: " + textBaseStatus);
      Log.i(TAG, "showData : " + textBasePrice);
    }
    if (videoDiagnose != null) {
      boolean is_on = videoDiagnose.isIs_on();
      String price = videoDiagnose.getPrice();
      rlPriceVideo.setVisibility(is_on ? View.VISIBLE : View.GONE);
      stVideo.setSwitchIsChecked(is_on);
      etVideoInput.setText(price);
      etVideoInput.setHint(String.format(hint, "", videoDiagnose.getMin_price()));
      videoBaseStatus = is_on;
      videoBasePrice = price;
      Log.i(TAG, "showData videoBaseStatus: " + videoBaseStatus);
      Log.i(TAG, "showData videoBasePrice: " + videoBasePrice);
    }
    //这里恢复时只要证明有就行不用在乎是打开还是关闭
    if (prescription != null) {
      llPrescription.setVisibility(View.VISIBLE);
      boolean is_on = prescription.isIs_on();
      String price = prescription.getPrice();
      rlPricePrescription.setVisibility(is_on ? View.VISIBLE : View.GONE);
      stPrescription.setSwitchIsChecked(is_on);
      etPrescriptionInput.setText(price);
      etPrescriptionInput.setHint(String.format(hint, "", prescription.getMin_price()));
    }
  }

  /**
   * An empty or unknown service key is skipped. If a key appears twice, the later bean wins. The
   * fields are never reset, so a bean from an earlier load survives a reload that lacks it.
   */
  private void getTextDiagnose(List<ResDoctorServer.DataBean> dataBeans) {
    for (ResDoctorServer.DataBean bean : dataBeans) {
      String service = bean.getService();
      if (!TextUtils.isEmpty(service)) {
        if (service.equals(KEY_TEXT_DIAGNOSE))
          textDiagnose = bean;
        else if (service.equals(KEY_VIDEO_DIAGNOSE))
          videoDiagnose = bean;
        else if (service.equals(KEY_CHRONIC_PRESCRIPTION))
          prescription = bean;
      }
    }
  }

  @OnClick({ R.id.iv_back, R.id.st_save_server }) public void onViewClicked(View view) {
    // Fast repeated taps are dropped before the id is examined, so a double tap cannot send two
    // save requests.
    if (CheckDoubleClick.isFastDoubleClick()) return;
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.st_save_server:
        saveServer();
        break;
      default:
        break;
    }
  }

  /**
   * The || chain short-circuits: text is checked first, then video, then prescription, and only
   * the first failure shows a toast. Building the requests only after every check passes is what
   * guarantees that each diagnose bean is non-null in getCurrentServerInfo.
   */
  private void saveServer() {
    if (!checkTextServer(stText, KEY_TEXT, etInputText, textDiagnose) || !checkTextServer(stVideo, KEY_VIDEO, etVideoInput, videoDiagnose) || (prescription != null && !checkTextServer(stPrescription,
        KEY_PRESCRIPTION, etPrescriptionInput,
        prescription))) {
      //开关和价格有一个没满足
      return;
    }
    List<ReqChangeDoctorServer> changeDoctorServers = new ArrayList<>();
    changeDoctorServers.add(getCurrentServerInfo(textDiagnose, stText, etInputText));
    changeDoctorServers.add(getCurrentServerInfo(videoDiagnose, stVideo, etVideoInput));
    if (prescription != null)
      changeDoctorServers.add(getCurrentServerInfo(prescription, stPrescription, etPrescriptionInput));
    mPresenter.changeDoctorServer(changeDoctorServers);
  }

  /**
   * With the switch on, the trimmed text from the field is sent. With it off, the bean's
   * previously loaded price is sent, so edits in a hidden price field are discarded.
   */
  private ReqChangeDoctorServer getCurrentServerInfo(ResDoctorServer.DataBean diagnose, SuperTextView st, EditText et) {
    ReqChangeDoctorServer serverInfo = new ReqChangeDoctorServer();
    serverInfo.setService(diagnose.getService());
    serverInfo.setIs_on(st.getSwitchIsChecked());
    serverInfo.setPrice(st.getSwitchIsChecked() ? et.getText().toString().trim() : diagnose.getPrice());
    return serverInfo;
  }

  /**
   * Checks run in this order: the bean exists, the switch is off (which passes at once), the price
   * is non-empty, the price is not "0", the minimum is non-empty, the price is at least the
   * minimum, and the price is at most KEY_MAX. For example, a minimum of "10" and an input of "5"
   * parse to 5.0 and 10.0. Since 5.0 < 10.0, the hint toast is shown with the service name and
   * "10.0", and false is returned.
   */
  private boolean checkTextServer(SuperTextView superTextView, String tvName, EditText editText, ResDoctorServer.DataBean diagnose) {
    if (diagnose == null) {
      showToast("缺失" + tvName + "数据");
      return false;
    }
    //开关关闭时不校验价格
    if (!superTextView.getSwitchIsChecked()) {
      return true;
    }
    String server_price = editText.getText().toString().trim();
    //开关打开而价格为空
    if (TextUtils.isEmpty(server_price) && superTextView.getSwitchIsChecked()) {
      showToast(String.format(tosPrice, tvName));
      return false;
    } else if ("0".equals(server_price) && superTextView.getSwitchIsChecked()) {
      showToast(String.format(tosZero, tvName));
      return false;
    }

    String min_price = diagnose.getMin_price();
    //最小价格
    if (TextUtils.isEmpty(min_price) && superTextView.getSwitchIsChecked()) {
      showToast(String.format(tosEmpty, tvName));
      return false;
    }
    // Both strings are parsed only after the empty and "0" cases have returned, so each holds text
    // when it reaches the parser.
    Double minPrice = Double.valueOf(min_price);
    Double serverInputPrice = Double.valueOf(server_price);
    if (serverInputPrice < minPrice && superTextView.getSwitchIsChecked()) {
      showToast(String.format(hint, tvName, minPrice + ""));
      return false;
    } else if (serverInputPrice > KEY_MAX && superTextView.getSwitchIsChecked()) {
      showToast(tvName + "价格不能大于" + KEY_MAX + "元");
      return false;
    }
    return true;
  }

  /**
   * These listeners only show or hide the price rows. Switch state and price are read from the
   * widgets again at save time.
   */
  private void addServerListener() {
    stText.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
      rlPriceText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    });
    stVideo.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
      rlPriceVideo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    });
    stPrescription.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
      rlPricePrescription.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    });
  }
}
