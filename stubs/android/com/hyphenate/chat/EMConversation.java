/*
 * Stand-in for the Hyphenate chat SDK: the messages exchanged with one other user, kept in memory
 * for the running process (no local database). Messages are unique by id and listed oldest first.
 * A message received from the other user is unread until the conversation is marked read.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EMConversation {
    private static final Comparator<EMMessage> BY_TIME = new Comparator<EMMessage>() {
        @Override
        public int compare(EMMessage a, EMMessage b) {
            return Long.compare(a.getMsgTime(), b.getMsgTime());
        }
    };

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadCount;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /** A copy of all messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        List<EMMessage> copy = new ArrayList<>(messages);
        Collections.sort(copy, BY_TIME);
        return copy;
    }

    /** The newest message, or null when there is none. */
    public synchronized EMMessage getLastMessage() {
        EMMessage last = null;
        for (EMMessage message : messages) {
            if (last == null || message.getMsgTime() >= last.getMsgTime()) {
                last = message;
            }
        }
        return last;
    }

    /** Adds the message unless one with the same id is already there; returns whether it was added. */
    synchronized boolean addMessage(EMMessage message) {
        for (EMMessage existing : messages) {
            if (existing == message || (existing.getMsgId() != null && existing.getMsgId().equals(message.getMsgId()))) {
                return false;
            }
        }
        messages.add(message);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            unreadCount++;
        }
        return true;
    }

    public synchronized int getUnreadMsgCount() {
        return unreadCount;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadCount = 0;
    }
}
