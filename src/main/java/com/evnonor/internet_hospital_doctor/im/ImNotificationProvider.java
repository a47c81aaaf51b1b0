/*
 * Supplies notification details to the IM library's notifier, where only the tap target is
 * customised: title, small icon and texts come back as null or 0, and the launch intent is chosen
 * from IMManager's call-state flags. One shared instance is created on first use and reused
 * afterwards.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.ui.im.VideoCallActivity;
import com.hyphenate.easeui.ui.im.VoiceCallActivity;
import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.common.App;

public class ImNotificationProvider implements EaseNotifier.EaseNotificationInfoProvider {
    /**
     * volatile makes sure a thread that skips the synchronized block still sees a fully
     * constructed instance, which the double-checked locking in getInstance relies on.
     */
    private static volatile ImNotificationProvider mInstance;

    public static ImNotificationProvider getInstance() {
        if (mInstance == null) {
            synchronized (ImNotificationProvider.class) {
                if (mInstance == null) {
                    mInstance = new ImNotificationProvider();
                }
            }
        }
        return mInstance;
    }

    private ImNotificationProvider() {
    }

    @Override
    public String getTitle(EMMessage message) {
        return null;
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        return 0;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        return null;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        Intent ret;
        // Video is checked before voice, so if both flags are set the tap opens VideoCallActivity.
        if (IMManager.getInstance().isVideoCalling) {
            ret = new Intent(App.getContext(), VideoCallActivity.class);
        } else if (IMManager.getInstance().isVoiceCalling) {
            ret = new Intent(App.getContext(), VoiceCallActivity.class);
        } else {
            // With no call in progress MainActivity receives key_launcher_type_message=true, a
            // userId and a chatType code: 1 for one-to-one chat, 2 for group chat and 3 for any
            // other chat type.
            ret = new Intent(App.getContext(), MainActivity.class);
            ret.putExtra("key_launcher_type_message", true);
            final EMMessage.ChatType chatType = message.getChatType();
            if (chatType == EMMessage.ChatType.Chat) {
                // In a one-to-one chat the sender is the other party. For group and other chats,
                // getTo gives the conversation id, so a group message from user "a" to group "g1"
                // yields userId "g1" with chatType 2.
                ret.putExtra("userId", message.getFrom());
                ret.putExtra("chatType", 1);
            } else {
                ret.putExtra("userId", message.getTo());
                if (chatType == EMMessage.ChatType.GroupChat) {
                    ret.putExtra("chatType", 2);
                } else {
                    ret.putExtra("chatType", 3);
                }
            }
        }
        return ret;
    }
}
