/*
 * Screen for one consultation document, opened through launcher with an order id. On start it asks
 * the presenter for the document and fills the visit time, description, the pharmacist's advice
 * and any pictures. Whether the advice can still be edited depends on the order status and the
 * signed flag. The advice can be saved as a draft or signed and sent after a confirmation dialog.
 * A wrong signing password opens a dialog that either retries the signing or opens the
 * forgot-password screen. Tapping a picture opens a read-only preview of the whole list, built
 * from mPhotosList, which is kept in the same order as the adapter's data.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AdvisoryInstrument;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.AdvisoryInstrumentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 药师数字化咨询单
 */
public class AdvisoryInstrumentActivity extends MVPActivityImpl<AdvisoryInstrumentPresenter>
        implements AdvisoryInstrument.View {

    /**
     * Extra key shared by launcher, which writes the id, and initData, which reads it.
     */
    private final static String KEY_ORDER_ID = "ORDER_ID";

    /**
     * 启动咨询单页面
     *
     * @param context 上下文
     * @param orderId 咨询单对应的问诊单id
     */
    public static void launcher(Context context, int orderId) {
        Intent intent = new Intent(context, AdvisoryInstrumentActivity.class);
        // The id is stored as an int, so initData must read it with getIntExtra.
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.ll_bottom_layout)
    ConstraintLayout llBottomLayout;
    @BindView(R.id.sb_save)
    TextView sbSave;
    @BindView(R.id.sb_send)
    TextView sbSend;
    @BindView(R.id.stInstrument)
    StateLayout stInstrument;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.et_proposal)
    EditText etProposal;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_orders_photo)
    RecyclerView rvOrdersPhoto;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_consult_time)
    TextView tvConsultTime;
    @BindView(R.id.llPhotoList)
    LinearLayout llPhotoList;

    /**
     * Stays -1 when the intent carried no id; every presenter call uses this value.
     */
    private int mOrderId;

    /**
     * Created in initView but attached to the RecyclerView only once there are pictures to show.
     */
    private PhotographsOfIllnessAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_advisory_instrument;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected AdvisoryInstrumentPresenter createPresenter() {
        return new AdvisoryInstrumentPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("咨询文书");
        //noinspection ConstantConditions
        rvOrdersPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvOrdersPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8.0f), false));
        mAdapter = new PhotographsOfIllnessAdapter();
        stInstrument.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // The error view's refresh repeats the same request with the order id read in
                // initData.
                mPresenter.httpGetConsultInstrument(mOrderId);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // -1 is the default when the extra is missing.
        mOrderId = intent.getIntExtra(KEY_ORDER_ID, -1);
        if (mOrderId == -1) {
            // With no valid id the request is never sent, and the screen only shows this toast.
            showToast("id 异常");
            return;
        }
        mPresenter.httpGetConsultInstrument(mOrderId);
    }

    @Override
    public void displayRequestError(int code, String desc) {
        // Request errors only produce a toast when there is a message. The state layout is left as
        // it was, unlike the network-error case.
        if (!TextUtils.isEmpty(desc)) {
            showToast(desc);
        }
    }

    @Override
    public void displayInstrument(ResInstrument.DataBean data) {
        // Switches out of any error or no-network view before filling the fields.
        stInstrument.showContentView();
        tvTime.setText(data.getConsult_time());
        tvDescription.setText(data.getDescription());
        etProposal.setText(data.getPharmacist_advice());
        displayOrderPicture(data.getPictures());

        final int orderStatus = data.getOrder_status();
        // Order status 5 locks the document whatever the signed flag says, and returns before that
        // flag is checked.
        if(5 == orderStatus){
            // 隐藏底部信息并且不可编辑
            etProposal.setEnabled(false);
            llBottomLayout.setVisibility(View.GONE);
            return;
        }

        // For any other status, the signed flag alone decides whether the advice can be edited and
        // the save and send buttons are shown.
        if (data.isIs_sign()) {
            // 已签名不可编辑
            etProposal.setEnabled(false);
            llBottomLayout.setVisibility(View.GONE);
        } else {
            // 未签名可编辑
            etProposal.setEnabled(true);
            llBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayNetWorkError(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            showToast(desc);
        }
        // After a network error the no-network view is shown, and its refresh click re-runs the
        // request.
        stInstrument.showNoNetworkView();
    }

    @Override
    public void signSucceed() {
        // After signing, the screen enters the same locked state that displayInstrument gives a
        // signed document.
        etProposal.setEnabled(false);
        llBottomLayout.setVisibility(View.GONE);
        showToast("签名发送成功");
    }

    @OnClick({R.id.iv_back, R.id.sb_save, R.id.sb_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.sb_save:
                // Saves the advice without signing; the same empty-advice check applies.
                saveInstrument(false);
                break;

            case R.id.sb_send:
                // 弹签名发送确认框
                displaySignDialog();
                break;
        }
    }

    /**
     * 展示签名发送确认弹窗
     */
    private void displaySignDialog() {
        new CommonDialogConfirm.Builder()
                .title("签名发送确认")
                .content("是否要签名并发送给患者？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        // Only the confirm button starts the signing. Cancel does nothing here.
                        saveInstrument(true);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * 保存咨询单
     *
     * @param isSign 是否签名
     */
    private void saveInstrument(boolean isSign) {
        // The advice is trimmed first, so text that is only spaces counts as empty and blocks both
        // saving and signing.
        final String pharmacistProposal = etProposal.getText().toString().trim();
        if (TextUtils.isEmpty(pharmacistProposal)) {
            showToast("请输入药师建议");
            return;
        }
        if (isSign) {
            // 签名
            mPresenter.httpSignConsultInstrument(mOrderId, pharmacistProposal);
        } else {
            // 不签名，保存
            mPresenter.httpSaveConsultInstrument(mOrderId, pharmacistProposal);
        }
    }

    @Override
    public void showCAPasswordWrong() {
        // The left button retries signing, which re-reads the current advice text. The right
        // button opens ForgetSignPasswordActivity.
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        startToActivity(new Intent(AdvisoryInstrumentActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        saveInstrument(true);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * 展示图片列表
     *
     * @param photos photos list
     */
    private void displayOrderPicture(List<String> photos) {
        // With a null or empty list the photo section is hidden and the adapter is never attached.
        if (photos == null || photos.isEmpty()) {
            llPhotoList.setVisibility(View.GONE);
        } else {
            //noinspection ConstantConditions
            rvOrdersPhoto.setAdapter(mAdapter);
            llPhotoList.setVisibility(View.VISIBLE);
            // The list is cleared before it is refilled, so reloading the document does not
            // duplicate images. After the loop it holds one ImageItem per path, in adapter order.
            mPhotosList.clear();
            mAdapter.setNewData(photos);
            for (String path : photos) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                mPhotosList.add(imageItem);
            }
            // The adapter position is used directly as the index into mPhotosList, which works
            // only because both lists were filled from the same photos in the same order.
            mAdapter.setOnItemClickListener((adapter, view, position) -> launcherPreviewView(position));
        }
    }

    /**
     * launcher preview view
     *
     * @param position selected image position
     */
    private void launcherPreviewView(int position) {
        // The shared ImagePicker instance is set to no cropping with a Glide loader before every
        // preview, since it is a singleton other screens may also configure.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // mPhotosList is declared as a List, so it is copied into a new ArrayList for the intent
        // extra. The two booleans mark the preview as opened from an existing list and as
        // read-only.
        intent.putExtra("extra_image_items", new ArrayList<>(mPhotosList));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        startActivity(intent);
    }

    /**
     * Final and created with the activity; only its contents are replaced, in displayOrderPicture.
     */
    private final List<ImageItem> mPhotosList = new ArrayList<>();

}
