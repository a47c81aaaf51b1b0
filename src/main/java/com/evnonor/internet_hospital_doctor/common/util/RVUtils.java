package com.evnonor.internet_hospital_doctor.common.util;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public class RVUtils {

    /**
     * Removes the item animator, so item changes (e.g. notifyItemChanged) redraw without the
     * cross-fade flicker.
     */
    public static void disableAnim(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }
    }
}
