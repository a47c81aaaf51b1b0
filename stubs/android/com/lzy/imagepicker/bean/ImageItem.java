/*
 * Stand-in for the lzy ImagePicker library: one picked or previewed image, identified by its path
 * (a local file path or an http(s) URL). Serializable so lists of it travel in Intent extras.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;

    public ImageItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "ImageItem{path='" + path + "'}";
    }
}
