package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Adapts Glide to the image picker's ImageLoader. A path starting with "http" (which includes
 * https) is loaded as a URI, and any other path as a local file. The width and height arguments
 * are not passed to Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Uri uri = null;
        if(path.startsWith("http")){
            uri = Uri.parse(path);
        }else{
            uri = Uri.fromFile(new File(path));
        }
        Glide.with(activity)
                .load(uri)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, final ImageView imageView, int width, int height, final LoadCallback callback) {
        Uri uri = null;
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        // A 10%-size thumbnail is shown first while the full image loads.
        Glide.with(activity)
                .load(uri)
                .thumbnail(0.1f)
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable drawable, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) callback.onResourceReady(drawable);
                        // Returning false lets Glide still put the image into the view after the
                        // callback runs; the callback is skipped when null.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the callback is not
                        // told.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Left empty, so a cache-clear request from the picker has no effect here.
     */
    @Override
    public void clearMemoryCache() {
    }

}
