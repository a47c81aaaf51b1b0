/*
 * Stand-in for the lzy ImagePicker library: decodes a local image file scaled down to about the
 * requested size, used when no ImageLoader is set.
 */
package com.lzy.imagepicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class Thumbnails {
    private Thumbnails() {
    }

    /** The image at path, sub-sampled so it is not much larger than width x height; null if unreadable. */
    public static Bitmap decode(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= Math.max(1, width)
                && bounds.outHeight / (sample * 2) >= Math.max(1, height)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
