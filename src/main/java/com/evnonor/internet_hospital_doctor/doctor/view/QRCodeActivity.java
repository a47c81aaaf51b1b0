/*
 * Shows the signed-in user's personal QR code screen and can save it as an image. initView fills
 * the name, hospital and "title | department" text from UserManager's stored user info. initData
 * encodes a detail-page address for that user into a bitmap. The save button captures the whole
 * code container, which includes the code and the text fields, as one image. It writes that image
 * to a fixed file in external storage and asks the media scanner to index it.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.QRCodeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.QRCodePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRCodeActivity extends MVPActivityImpl<QRCodeContract.Presenter> implements QRCodeContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tool_bar)
    ConstraintLayout toolBar;
    @BindView(R.id.tv_label_scan_tip)
    TextView tvLabelScanTip;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.rl_code_container)
    RelativeLayout rlCodeContainer;
    @BindView(R.id.fl_code)
    FrameLayout flCode;
    @BindView(R.id.st_save)
    SuperTextView stSave;

    @Override
    protected QRCodeContract.Presenter createPresenter() {
        return new QRCodePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的二维码");
        // User info is read without a null check, so this screen needs a signed-in user whose info
        // is already stored. A null title or department shows up as the text "null" in the
        // concatenated line.
        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
        // 医生姓名
        tvDoctorName.setText(userInfo.getName());
        // 医院名称
        tvHospitalName.setText(userInfo.getHospital_name());
        // 职称 | 科室
        String text = userInfo.getTitle_show() + " | "
                + userInfo.getClinical_department();
        tvDoctorTitle.setText(text);


    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The code image is square, 200dp on each side, converted to pixels for the current screen
        // by DeviceUtil.
        int QR_CODE_LENGTH = DeviceUtil.dip2px(this, 200);
        // 二维码内容
        String QR_CODE_CONTENT = "";
        // The profession code picks the detail page. Only DOCTOR gets the doctor page, and any
        // other profession gets the pharmacist page. In both cases the user's numeric id fills the
        // %d placeholder.
        if (UserManager.get().getUserInfo()
                .getProfession() == Mapping.Profession.DOCTOR.getCode()) {
            QR_CODE_CONTENT = String.format("https://portal.example/doctorDetail?id=%d",
                    UserManager.get()
                            .getUserInfo().getId());
        } else {
            QR_CODE_CONTENT = String.format("https://portal.example/pharmacistDetail?id=%d",
                    UserManager.get()
                            .getUserInfo().getId());
        }
        // The last argument is the optional logo to draw in the middle, and passing null gives a
        // plain code.
        Bitmap bitmap = CodeUtils.createImage(QR_CODE_CONTENT, QR_CODE_LENGTH, QR_CODE_LENGTH, null);
        ivQrCode.setImageBitmap(bitmap);


    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qrcode;
    }


    @OnClick({R.id.iv_back, R.id.st_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.st_save:
                // A white background is set first so the captured image is not transparent behind
                // the code. The drawing cache is enabled only long enough to take the bitmap.
                // saveBitmap must finish writing before the cache is disabled, because disabling
                // it releases the cached bitmap. Afterwards the background is cleared to restore
                // the on-screen look.
                rlCodeContainer.setBackgroundColor(Color.WHITE);
                rlCodeContainer.setDrawingCacheEnabled(true);
                saveBitmap(rlCodeContainer.getDrawingCache());
                rlCodeContainer.setDrawingCacheEnabled(false);
                rlCodeContainer.setBackground(null);
                break;
        }
    }

    /**
     * 保存图片到相册
     */
    public void saveBitmap(Bitmap bitmap) {
        // A fast repeat tap returns here without saving, but the caller still toggles the
        // background and the cache around this call.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        //保存图片到sd卡
        File file = new File(Environment.getExternalStorageDirectory()
                + "/DCIM/InternetHospital", "My_QR_CODE.png");
        try {
            // A directory sitting at the target path is removed so a file can be created there.
            // Missing parent folders are then created.
            if (file.exists() && file.isDirectory()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Every save uses the same file name, so a new save replaces the last one. If the file
            // already exists, FileOutputStream truncates it before the new image is written.
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            // The scan broadcast lets the gallery pick up the new file without waiting for a full
            // media rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            this.sendBroadcast(intent);
            showToast("保存二维码到相册成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
        } catch (Throwable e) {
            // Errors other than I/O failures still show the failure toast, but they are then
            // rethrown to the caller.
            showToast("保存失败");
            throw e;
        }
    }
}
