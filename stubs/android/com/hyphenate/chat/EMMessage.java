/*
 * Stand-in for the Hyphenate chat SDK: one chat message. A message made here is sent with
 * EMChatManager.sendMessage; received ones are built from the replacement server's JSON
 * ({msgId, from, to, type "txt"|"custom"|"cmd", text, event, params, attrs, time}). Attributes
 * (ext) travel as "attrs". Only one-to-one chat is used, so the conversation id is the other party.
 */
package com.hyphenate.chat;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, CUSTOM, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    private final Type type;
    private final Direct direct;
    private final ChatType chatType = ChatType.Chat;
    private final Map<String, Object> attributes = new HashMap<>();
    private volatile String msgId;
    private volatile String from;
    private volatile String to;
    private volatile long msgTime;
    private volatile EMMessageBody body;
    private volatile Status status = Status.CREATE;
    private volatile EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /** A new outgoing message from the logged-in user; add a body and a receiver before sending. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.msgId = UUID.randomUUID().toString();
        message.msgTime = System.currentTimeMillis();
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /** A new outgoing text message to the given user. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    /**
     * Builds a message from the server's JSON form. It counts as sent when its sender is the given
     * current user, otherwise as received.
     */
    static EMMessage fromJson(JSONObject json, String currentUser) {
        String sender = json.getString("from");
        Direct direct = currentUser != null && currentUser.equals(sender) ? Direct.SEND : Direct.RECEIVE;
        String typeName = json.getString("type");
        String text = json.getString("text");
        String event = json.getString("event");
        Type type;
        EMMessageBody body;
        if ("cmd".equals(typeName)) {
            type = Type.CMD;
            body = new EMCmdMessageBody(event != null && !event.isEmpty() ? event : text);
        } else if ("custom".equals(typeName)) {
            type = Type.CUSTOM;
            EMCustomMessageBody custom = new EMCustomMessageBody(event);
            Map<String, String> params = new HashMap<>();
            JSONObject paramsJson = json.getJSONObject("params");
            if (paramsJson != null) {
                for (String key : paramsJson.keySet()) {
                    params.put(key, paramsJson.getString(key));
                }
            }
            custom.setParams(params);
            body = custom;
        } else {
            type = Type.TXT;
            body = new EMTextMessageBody(text);
        }
        EMMessage message = new EMMessage(type, direct);
        message.body = body;
        message.msgId = json.getString("msgId");
        message.from = sender;
        message.to = json.getString("to");
        long time = json.getLongValue("time");
        message.msgTime = time > 0 ? time : System.currentTimeMillis();
        JSONObject attrs = json.getJSONObject("attrs");
        if (attrs != null) {
            message.attributes.putAll(attrs);
        }
        message.status = Status.SUCCESS;
        return message;
    }

    /** The body of a POST /stub/im/send request for this message. */
    JSONObject toSendJson(String session) {
        JSONObject json = new JSONObject();
        json.put("session", session);
        json.put("to", to);
        EMMessageBody b = body;
        String typeName;
        String text = "";
        String event = "";
        JSONObject params = new JSONObject();
        if (type == Type.CMD) {
            typeName = "cmd";
            if (b instanceof EMCmdMessageBody) {
                event = ((EMCmdMessageBody) b).action();
            }
        } else if (type == Type.CUSTOM) {
            typeName = "custom";
            if (b instanceof EMCustomMessageBody) {
                event = ((EMCustomMessageBody) b).event();
                params.putAll(((EMCustomMessageBody) b).getParams());
            }
        } else {
            typeName = "txt";
            if (b instanceof EMTextMessageBody) {
                text = ((EMTextMessageBody) b).getMessage();
            }
        }
        json.put("type", typeName);
        json.put("text", text);
        json.put("event", event);
        json.put("params", params);
        synchronized (attributes) {
            json.put("attrs", new JSONObject(new HashMap<>(attributes)));
        }
        return json;
    }

    public String getMsgId() {
        return msgId;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The message's attributes (the sender's extension fields); the live map, not a copy. */
    public Map<String, Object> ext() {
        return attributes;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    /** The id of the conversation the message belongs to: the other party of a one-to-one chat. */
    public String conversationId() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) {
            return from;
        }
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    /** Told on a background thread whether sending succeeded. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", type:" + type
                + ", time:" + msgTime + ", status:" + status + ", body:" + body + "}";
    }
}
