/*
 * Stand-in for the lzy ImagePicker library: base of the full-screen image preview. It reads the
 * images ("extra_image_items", or the picker's selected images unless "extra_from_items" is true)
 * and the start index ("selected_image_position"), shows them in a ViewPager under a top bar
 * (btn_back, btn_del, "n/total" title from layout activity_image_preview) and passes page taps to
 * onImageSingleTap().
 */
package com.lzy.imagepicker.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.SystemBarTintManager;

import java.util.ArrayList;

public abstract class ImagePreviewBaseActivity extends FragmentActivity {
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    protected ImagePicker imagePicker;
    protected ArrayList<ImageItem> mImageItems;
    protected int mCurrentPosition = 0;
    protected TextView mTitleCount;
    protected View topBar;
    protected ViewPager mViewPager;
    protected ImagePageAdapter mAdapter;
    protected SystemBarTintManager tintManager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintResource(R.color.ip_color_primary_dark);
        setContentView(R.layout.activity_image_preview);

        imagePicker = ImagePicker.getInstance();
        mCurrentPosition = getIntent().getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0);
        if (getIntent().getBooleanExtra(EXTRA_FROM_ITEMS, false)) {
            mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        } else {
            mImageItems = new ArrayList<>(imagePicker.getSelectedImages());
        }
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = 0;
        }

        topBar = findViewById(R.id.ip_top_bar);
        mTitleCount = (TextView) findViewById(R.id.ip_tv_des);
        mViewPager = (ViewPager) findViewById(R.id.ip_viewpager);

        mAdapter = new ImagePageAdapter(this, mImageItems);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view) {
                onImageSingleTap();
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }

    /** Called when the shown image is tapped once. */
    public abstract void onImageSingleTap();
}
