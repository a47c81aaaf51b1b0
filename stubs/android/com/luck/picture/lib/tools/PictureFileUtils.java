/*
 * Stand-in for the PictureSelector library: the picker's cache folder (where recorded videos are
 * copied) and its cleanup.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private static final String CACHE_FOLDER = "PictureSelector";

    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_FOLDER);
        dir.mkdirs();
        return dir;
    }

    /** Deletes the files the picker left in its cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_FOLDER).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }
}
