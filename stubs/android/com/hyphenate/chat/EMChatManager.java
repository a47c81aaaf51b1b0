/*
 * Stand-in for the Hyphenate chat SDK: the chat module. It keeps the conversations of the logged-in
 * user in memory, sends messages through the replacement server (POST /stub/im/send, on a background
 * thread), takes the messages that EMClient's poller fetches, and hands them to the registered
 * EMMessageListeners on the poller's thread.
 */
package com.hyphenate.chat;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final String TAG = "EMChatManager";

    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Conversations live in memory for the running process, so there is nothing to load from disk. */
    public void loadAllConversations() {
        synchronized (conversations) {
            Log.d(TAG, "loadAllConversations: " + conversations.size() + " in memory");
        }
    }

    /** A snapshot of the conversations keyed by the other party's IM account. */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (conversations) {
            return new LinkedHashMap<>(conversations);
        }
    }

    /** The unread messages of all conversations. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** The conversation with the given user, or null when no message was exchanged yet. */
    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            return conversations.get(username);
        }
    }

    /**
     * Sends the message to its receiver. It is stored in its conversation at once (command messages
     * are not stored) and posted to the server on a background thread; the message's status callback,
     * if any, is told the result on that thread.
     */
    public void sendMessage(final EMMessage message) {
        final String session = client.session();
        String me = client.getCurrentUser();
        if (me != null) {
            message.setFrom(me);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD && message.conversationId() != null) {
            conversationFor(message.conversationId()).addMessage(message);
        }
        client.io().execute(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.getMessageStatusCallback();
                if (session == null) {
                    fail(message, callback, EMError.USER_NOT_LOGIN, "not logged in to IM");
                    return;
                }
                if (message.getTo() == null || message.getTo().isEmpty()) {
                    fail(message, callback, EMError.GENERAL_ERROR, "the message has no receiver");
                    return;
                }
                try {
                    JSONObject data = client.server().send(session, message);
                    String msgId = data.getString("msgId");
                    if (msgId != null && !msgId.isEmpty()) {
                        message.setMsgId(msgId);
                    }
                    long time = data.getLongValue("time");
                    if (time > 0) {
                        message.setMsgTime(time);
                    }
                    message.setStatus(EMMessage.Status.SUCCESS);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (StubImServer.ServerException e) {
                    fail(message, callback, EMError.GENERAL_ERROR, e.getMessage());
                } catch (IOException e) {
                    fail(message, callback, EMError.SERVER_NOT_REACHABLE, e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the whole history with the given user from the server (GET /stub/im/history) and merges
     * it into the local conversation. It blocks, so it must not run on the UI thread.
     */
    public List<EMMessage> fetchHistoryMessages(String peer) throws IOException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new IOException("not logged in to IM");
        }
        JSONArray array = client.server().history(me, peer);
        List<EMMessage> messages = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = array.getJSONObject(i);
            if (json == null) {
                continue;
            }
            EMMessage message = EMMessage.fromJson(json, me);
            if (message.getType() == EMMessage.Type.CMD || message.conversationId() == null) {
                continue;
            }
            messages.add(message);
            conversationFor(message.conversationId()).addMessage(message);
        }
        return messages;
    }

    /** Stores the polled messages and tells the listeners about the new ones from other users. */
    void onMessagesPolled(List<EMMessage> polled) {
        List<EMMessage> chat = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : polled) {
            if (message.getType() == EMMessage.Type.CMD) {
                cmd.add(message);
                continue;
            }
            if (message.conversationId() == null) {
                continue;
            }
            boolean added = conversationFor(message.conversationId()).addMessage(message);
            if (added && message.direct() == EMMessage.Direct.RECEIVE) {
                chat.add(message);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            try {
                if (!chat.isEmpty()) {
                    listener.onMessageReceived(new ArrayList<>(chat));
                }
                if (!cmd.isEmpty()) {
                    listener.onCmdMessageReceived(new ArrayList<>(cmd));
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "a message listener failed", e);
            }
        }
    }

    /** Drops every conversation (another account logged in). */
    void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
    }

    private EMConversation conversationFor(String id) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    private static void fail(EMMessage message, EMCallBack callback, int code, String error) {
        Log.w(TAG, "sending " + message.getMsgId() + " failed: " + error);
        message.setStatus(EMMessage.Status.FAIL);
        if (callback != null) {
            callback.onError(code, error);
        }
    }
}
