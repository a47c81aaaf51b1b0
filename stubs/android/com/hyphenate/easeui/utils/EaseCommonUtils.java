/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): helpers shared by the stand-in's screens and its
 * notifier: the one-line text of a message and the name to show for an IM account.
 */
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {
    private EaseCommonUtils() {
    }

    /** The text of a text message, the "tips" parameter (or event) of a custom one, a command's action. */
    public static String getMessageDigest(EMMessage message) {
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) body).getMessage();
        }
        if (body instanceof EMCustomMessageBody) {
            EMCustomMessageBody custom = (EMCustomMessageBody) body;
            String tips = custom.getParams().get("tips");
            return !TextUtils.isEmpty(tips) ? tips : "[" + custom.event() + "]";
        }
        if (body instanceof EMCmdMessageBody) {
            return ((EMCmdMessageBody) body).action();
        }
        return "";
    }

    /** The profile provider's entry for the account, or null. */
    public static EaseUser getUser(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    /** The profile's name for the account, or the account itself when there is none. */
    public static String getDisplayName(String username) {
        EaseUser user = getUser(username);
        if (user != null && !TextUtils.isEmpty(user.getUsername())) {
            return user.getUsername();
        }
        return username == null ? "" : username;
    }
}
