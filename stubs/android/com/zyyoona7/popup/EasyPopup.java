/*
 * Stand-in for the EasyPopup library: builds a PopupWindow from a layout with a fluent chain, shows
 * it below an anchor view, closes it on an outside touch when asked, and while it is shown dims a
 * given view group with a colored overlay.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private PopupWindow popupWindow;
    private View contentView;
    private int width;
    private int height;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable = false;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private PopupWindow.OnDismissListener onDismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.dimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Builds the PopupWindow from the settings so far. */
    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        return contentView == null ? null : (T) contentView.findViewById(viewId);
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow == null) {
            apply();
        }
        applyDim();
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim() {
        if (!backgroundDimEnable || dimView == null || dimDrawable != null) {
            return;
        }
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimView.getOverlay().add(dimDrawable);
    }

    private void clearDim() {
        if (dimView != null && dimDrawable != null) {
            dimView.getOverlay().remove(dimDrawable);
        }
        dimDrawable = null;
    }
}
