/*
 * Stand-in for the Hyphenate chat SDK: the content of a custom message, an event name with string
 * parameters (the app sends event "tips" with params tips/nickName/icon).
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private final Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event == null ? "" : event;
    }

    public String event() {
        return event;
    }

    public synchronized void setParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public synchronized Map<String, String> getParams() {
        return new HashMap<>(params);
    }

    @Override
    public synchronized String toString() {
        return "custom:" + event + params;
    }
}
