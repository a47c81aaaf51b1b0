/*
 * Stand-in for the PictureSelector library: the kinds of media the picker can open.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
