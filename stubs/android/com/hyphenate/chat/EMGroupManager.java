/*
 * Stand-in for the Hyphenate chat SDK: the group module. The app uses no groups, so there is nothing
 * to load.
 */
package com.hyphenate.chat;

import android.util.Log;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
        Log.d("EMGroupManager", "loadAllGroups: groups are not used, nothing to load");
    }
}
