/*
 * Stand-in for the Hyphenate chat SDK: receives the messages that the SDK's poller fetched from the
 * IM server. It is called on the poller's background thread. Command messages go to
 * onCmdMessageReceived, all others to onMessageReceived; the stand-in never reports read, delivered,
 * recalled or changed messages.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
