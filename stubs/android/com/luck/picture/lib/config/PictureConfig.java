/*
 * Stand-in for the PictureSelector library: request code, selection modes and the result extra of
 * the picker screen.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app starts the picker with and checks in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection mode: one item, returned as soon as it is tapped. */
    public static final int SINGLE = 1;
    /** Selection mode: several items, returned on confirm. */
    public static final int MULTIPLE = 2;
    /** Result extra: ArrayList&lt;LocalMedia&gt;, read by PictureSelector.obtainMultipleResult. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
