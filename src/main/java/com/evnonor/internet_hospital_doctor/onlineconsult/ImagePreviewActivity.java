/*
 * Shows a swipeable preview of picked images on top of the image-picker base activity, and lets
 * the user delete the current image after a confirm dialog unless the read-only extra is true. The
 * base class supplies the view pager, adapter, image list, current position, title counter, top
 * bar and tint manager that this class reads and changes. The pager listener keeps
 * mCurrentPosition and the counter in step with the visible page, and the delete callback removes
 * that position from mImageItems and records it in deletedItems. Leaving by back, the back button
 * or deleting the last image returns both lists to the caller under result code 1005.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePreviewBaseActivity;
import com.lzy.imagepicker.util.NavigationBarChangeListener;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;

import java.util.ArrayList;

/**
 * ================================================
 * 描    述：图片预览，支持删除图片
 * ================================================
 */
public class ImagePreviewActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the positions removed in this session go back to the caller as
     * an integer list.
     */
    public static final String EXTRA_IMAGE_DELETE_ITEMS = "extra_image_delete_items";
    /**
     * Boolean intent extra read in onCreate; true hides the delete button, and a missing extra
     * means deletion is allowed.
     */
    public static final String EXTRA_READ_ONLY = "extra_read_only";

    /**
     * 是否仅可预览，不可删除图片
     */
    private boolean isReadOnly;
    private ImageView mBtnDel;
    /**
     * Each entry is the position removed, counted in the list as it stood at that moment, so later
     * indices shift. Deleting position 0 twice from three images records [0, 0] and leaves only
     * the third image.
     */
    private final ArrayList<Integer> deletedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker imagePicker = ImagePicker.getInstance();
        // A loader is installed only when none is set on the shared picker instance, so one a
        // caller already configured is kept.
        if (imagePicker.getImageLoader() == null) {
            imagePicker.setImageLoader(new GlideImageLoader());
        }
        mBtnDel = findViewById(R.id.btn_del);
        mBtnDel.setOnClickListener(this);
        // Shown by default and hidden again just below when read-only is requested, so the extra
        // is the only thing that can hide it.
        mBtnDel.setVisibility(View.VISIBLE);
        topBar.findViewById(R.id.btn_back).setOnClickListener(this);

        isReadOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
        if (isReadOnly) {
            mBtnDel.setVisibility(View.GONE);
        }
        // The counter is 1-based: position 0 of 3 images is passed to the format string as 1 and
        // 3.
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the shared position current because the delete callback removes whatever
                // index this field holds when confirmed.
                mCurrentPosition = position;
                mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });

        // 底部导航栏显示或隐藏时调整顶部栏的右边距
        NavigationBarChangeListener.with(this, 2).setListener(new NavigationBarChangeListener.OnSoftInputStateChangeListener() {
            @Override
            public void onNavigationBarShow(int orientation, int height) {
                // Right padding equal to the navigation bar height keeps the top bar's buttons
                // clear of the bar while it is shown.
                topBar.setPadding(0, 0, height, 0);
            }

            @Override
            public void onNavigationBarHide(int orientation) {
                topBar.setPadding(0, 0, 0, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_del) {
            showDeleteDialog();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        }
    }

    //刪除图片弹窗
    private void showDeleteDialog() {

        DialogConfirm dialogConfirm = new DialogConfirm.Builder()
                .content("确认删除这张图片？")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // Removes first and then records the same index, so the recorded value is
                        // the position before removal.
                        mImageItems.remove(mCurrentPosition);
                        deletedItems.add(mCurrentPosition);
                        // When images remain, the adapter gets the shortened list and the counter
                        // is rewritten with the new total; when none remain, the screen closes
                        // through onBackPressed so the caller still gets the result.
                        if (mImageItems.size() > 0) {
                            mAdapter.setData(mImageItems);
                            mAdapter.notifyDataSetChanged();
                            mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
                        } else {
                            onBackPressed();
                        }
                    }
                }).build();
        dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The remaining images go back under this literal key, and the removed positions under
        // EXTRA_IMAGE_DELETE_ITEMS.
        intent.putExtra("extra_image_items", mImageItems);
        intent.putIntegerArrayListExtra(EXTRA_IMAGE_DELETE_ITEMS, deletedItems);
        setResult(1005, intent);  //返回已选择的图片数据
        finish();
        super.onBackPressed();
    }

    @Override
    public void onImageSingleTap() {
        // A single tap toggles the top bar, playing the slide-out or slide-in animation and
        // switching the status bar tint between transparent and the primary dark color to match.
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            topBar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(Color.TRANSPARENT);//通知栏所需颜色
        } else {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            topBar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.ip_color_primary_dark);//通知栏所需颜色
        }
    }
}
