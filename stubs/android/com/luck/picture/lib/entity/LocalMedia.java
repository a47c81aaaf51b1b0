/*
 * Stand-in for the PictureSelector library: one picked or recorded media file (absolute path and
 * duration in milliseconds). Serializable so the picker can return a list of it in an Intent.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String path;
    private final long duration;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Length in milliseconds (0 when unknown). */
    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', duration=" + duration + "}";
    }
}
