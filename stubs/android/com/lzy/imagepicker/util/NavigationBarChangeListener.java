/*
 * Stand-in for the lzy ImagePicker library: watches the activity's layout and reports when the
 * system navigation bar appears (with its size) or disappears, along the bottom
 * (ORIENTATION_VERTICAL) or the right edge (ORIENTATION_HORIZONTAL).
 */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

public class NavigationBarChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    private final Activity activity;
    private final View rootView;
    private final int orientation;
    private boolean showing;
    private int barSize;
    private OnSoftInputStateChangeListener listener;

    private NavigationBarChangeListener(Activity activity, View rootView, int orientation) {
        this.activity = activity;
        this.rootView = rootView;
        this.orientation = orientation;
    }

    public static NavigationBarChangeListener with(Activity activity, int orientation) {
        View root = activity.findViewById(android.R.id.content);
        NavigationBarChangeListener changeListener = new NavigationBarChangeListener(activity, root, orientation);
        root.getViewTreeObserver().addOnGlobalLayoutListener(changeListener);
        return changeListener;
    }

    public void setListener(OnSoftInputStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        int size = orientation == ORIENTATION_HORIZONTAL
                ? screen.widthPixels - visible.right
                : screen.heightPixels - visible.bottom;
        if (size > 0) {
            if (!showing || size != barSize) {
                showing = true;
                barSize = size;
                if (listener != null) listener.onNavigationBarShow(orientation, size);
            }
        } else if (showing) {
            showing = false;
            barSize = 0;
            if (listener != null) listener.onNavigationBarHide(orientation);
        }
    }

    public interface OnSoftInputStateChangeListener {
        void onNavigationBarShow(int orientation, int height);

        void onNavigationBarHide(int orientation);
    }
}
