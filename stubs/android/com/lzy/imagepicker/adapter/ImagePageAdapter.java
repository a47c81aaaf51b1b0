/*
 * Stand-in for the lzy ImagePicker library: ViewPager pages for the preview screen, one
 * full-screen ImageView per image loaded through the picker's ImageLoader; a tap on a page is
 * reported to the preview activity.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.util.Thumbnails;

import java.util.ArrayList;

public class ImagePageAdapter extends PagerAdapter {
    private final Activity activity;
    private ArrayList<ImageItem> images;
    private PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images == null ? new ArrayList<ImageItem>() : images;
    }

    public void setData(ArrayList<ImageItem> images) {
        this.images = images == null ? new ArrayList<ImageItem>() : images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnPhotoTapListener(v);
            }
        });
        String path = images.get(position).path;
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        if (loader != null) {
            loader.displayImagePreview(activity, path, imageView, dm.widthPixels, dm.heightPixels, null);
        } else if (path != null && !path.startsWith("http")) {
            imageView.setImageBitmap(Thumbnails.decode(path, dm.widthPixels, dm.heightPixels));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after setData, so a deleted image does not stay on screen.
        return POSITION_NONE;
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view);
    }
}
