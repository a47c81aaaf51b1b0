/*
 * Shows and saves a pharmacist's medication-consultation service, meaning its on/off switch and
 * its price. initData and the state layout's refresh button both ask the presenter for the service
 * list. showDoctorServer picks the "medi_consult" entry into consultBean and copies its switch
 * state, price and minimum into the views. The save button checks the typed price against the cap
 * and the entry's minimum, then sends a one-element change list to the presenter. consultBean is
 * the state shared between loading and saving, so a save before a successful load only shows an
 * error toast.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

/**
 * @ClassName: PharmacistServerActivity
 * @Description: 药师服务页面
 */

public class PharmacistServerActivity extends MVPActivityImpl<DoctorServerPresenter> implements DoctorServerContract.View {

    private static final String TAG = "DoctorServerActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.st_consultation)
    SuperTextView stConsultation;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_input_text)
    EditText etInputText;
    @BindView(R.id.rl_price_text)
    RelativeLayout rlPriceText;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.st_save_server)
    SuperTextView stSaveServer;
    @BindView(R.id.st_doctor_server)
    StateLayout stDoctorServer;
    private static final String KEY_MEDI_CONSULT = "medi_consult";
    private static final String KEY_MEDI_CONSULT_TXT = "用药咨询";
    /**
     * Upper price bound, shared by the input filter set in initView and the explicit check in
     * saveServer.
     */
    private static final double KEY_MAX = 999.99;

    /**
     * Consultation entry from the last loaded list. It is null until a list containing it arrives,
     * and it is not reset when a later list lacks it.
     */
    private ResDoctorServer.DataBean consultBean = null;
    /**
     * Takes two values, a label and a minimum. displayServerInfo passes an empty label for the
     * field hint, and saveServer passes the service label for its toast.
     */
    private final String hint = "%s请设置大于或等于%s";

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, PharmacistServerActivity.class));
    }

    @Override
    protected void initData(Intent i) {
        // Asks for the service list; the reply comes back through showDoctorServer or
        // getDoctorServerError.
        mPresenter.getDoctorServer("");
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的服务");
        EditTextUtils.NumRangeInputFilter numRangeInputFilter = new EditTextUtils.NumRangeInputFilter(KEY_MAX);
        etInputText.setFilters(new EditTextUtils.NumRangeInputFilter[]{numRangeInputFilter});
        stDoctorServer.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getDoctorServer("");
            }

            @Override
            public void loginClick() {

            }
        });
        // Shows the price row only while the switch is on, so turning it off hides the price
        // without clearing the text.
        stConsultation.setSwitchCheckedChangeListener((switchButton, isChecked) -> {
            rlPriceText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected DoctorServerPresenter createPresenter() {
        return new DoctorServerPresenter();
    }

    @Override
    public void showDoctorServer(List<ResDoctorServer.DataBean> list) {
        // A null list shows the no-network view. An empty list still shows content but leaves
        // consultBean null, so a later save gives the data-error toast.
        if (list != null) {
            stDoctorServer.showContentView();
            getTextDiagnose(list);
            displayServerInfo();
        } else {
            getDoctorServerError();
        }
    }

    @Override
    public void getDoctorServerError() {
        stDoctorServer.showNoNetworkView();
    }

    private void displayServerInfo() {
        if (consultBean != null) {
            boolean is_on = consultBean.isIs_on();
            String price = consultBean.getPrice();
            // Visibility is also set directly, so the price row matches is_on even if the switch
            // listener does not fire here.
            stConsultation.setSwitchIsChecked(is_on);
            rlPriceText.setVisibility(is_on ? View.VISIBLE : View.GONE);
            etInputText.setText(price);
            // With a minimum of "10" the hint reads "请设置大于或等于10", because the label value is
            // empty.
            etInputText.setHint(String.format(hint, "", consultBean.getMin_price()));
        }
    }

    private void getTextDiagnose(List<ResDoctorServer.DataBean> list) {
        for (ResDoctorServer.DataBean dataBean : list) {
            String service = dataBean.getService();
            // Takes the first entry whose service equals KEY_MEDI_CONSULT and stops, so later
            // duplicates are ignored.
            if (!TextUtils.isEmpty(service) && service.equals(KEY_MEDI_CONSULT)) {
                consultBean = dataBean;
                break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.st_save_server})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before either action runs.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_save_server:
                saveServer();
                break;
        }
    }

    private void saveServer() {
        if (consultBean == null) {
            showToast("数据错误,请重新打开页面");
            return;
        }
        // With the switch on, checks run in this order: empty, above KEY_MAX, below the entry's
        // minimum, then zero or negative. The first failure shows a toast and nothing is sent, and
        // empty input gets the same message as a zero price.
        if (stConsultation.getSwitchIsChecked()) {
            String inputPrice = etInputText.getText().toString().trim();
            if (TextUtils.isEmpty(inputPrice)) {
                showToast("服务价格不能为0元");
                return;
            }
            if (Double.valueOf(inputPrice) > KEY_MAX) {
                showToast("用药咨询价格不能大于999.99元");
                return;
            }
            String minPrice = consultBean.getMin_price();
            // A missing minimum counts as 0. For example, with minimum "10" and input "5", 5 <
            // 10.0, so the toast reads "用药咨询请设置大于或等于10.0" because min + "" formats the double.
            double min = (TextUtils.isEmpty(minPrice)) ? 0 : Double.valueOf(minPrice);
            if (Double.valueOf(inputPrice) < min) {
                showToast(String.format(hint, KEY_MEDI_CONSULT_TXT, min + ""));
                return;
            }

            if (Double.valueOf(inputPrice) <= 0) {
                showToast("服务价格不能为0元");
                return;
            }

            List<ReqChangeDoctorServer> listBean = new ArrayList<>();
            listBean.add(getCurrentServerInfo(consultBean, stConsultation, etInputText));
            mPresenter.changeDoctorServer(listBean);
        } else {
            // Turning the service off sends is_on false with the price last loaded from the
            // server, so text typed into the field is not sent.
            List<ReqChangeDoctorServer> listBean = new ArrayList<>();
            ReqChangeDoctorServer reqChangeDoctorServerConsultation = new ReqChangeDoctorServer();
            reqChangeDoctorServerConsultation.setService(consultBean.getService());
            reqChangeDoctorServerConsultation.setIs_on(false);
            reqChangeDoctorServerConsultation.setPrice(consultBean.getPrice());

            listBean.add(reqChangeDoctorServerConsultation);
            mPresenter.changeDoctorServer(listBean);
        }
    }

    /**
     * Builds the request from the switch and the field. With the switch on, the price is the
     * trimmed field text; otherwise it is the entry's stored price.
     */
    private ReqChangeDoctorServer getCurrentServerInfo(ResDoctorServer.DataBean dataBean, SuperTextView superTextView, EditText editText) {
        ReqChangeDoctorServer reqChangeDoctorServer = new ReqChangeDoctorServer();
        reqChangeDoctorServer.setService(dataBean.getService());
        reqChangeDoctorServer.setIs_on(superTextView.getSwitchIsChecked());
        reqChangeDoctorServer.setPrice(superTextView.getSwitchIsChecked() ? editText.getText().toString().trim() : dataBean.getPrice());
        return reqChangeDoctorServer;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pharmacist_server;
    }
}
