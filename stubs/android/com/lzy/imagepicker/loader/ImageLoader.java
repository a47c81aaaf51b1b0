/*
 * Stand-in for the lzy ImagePicker library: the image-loading hook the app implements
 * (common/util/GlideImageLoader); the grid uses displayImage for thumbnails and the preview uses
 * displayImagePreview.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height,
                             LoadCallback callback);

    void clearMemoryCache();

    /** Told when a preview image has been loaded. */
    interface LoadCallback {
        void onResourceReady(Drawable drawable);
    }
}
