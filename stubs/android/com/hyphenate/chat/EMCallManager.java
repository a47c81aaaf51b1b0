/*
 * Stand-in for the Hyphenate chat SDK: the call module. Audio and video calls need a real device, so
 * the stand-in never places or receives a call; it names the incoming-call broadcast (extras "from":
 * the caller's IM account, "type": "video" or "voice") and keeps the call options.
 */
package com.hyphenate.chat;

public class EMCallManager {
    private static final String INCOMING_CALL_ACTION = "com.hyphenate.action.incoming_call";

    private final EMCallOptions callOptions = new EMCallOptions();

    EMCallManager() {
    }

    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }
}
