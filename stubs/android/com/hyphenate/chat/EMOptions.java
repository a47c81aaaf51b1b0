/*
 * Stand-in for the Hyphenate chat SDK: the options given to EMClient at init. The stand-in only keeps
 * the values; none of them changes how it talks to the replacement server.
 */
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean requireAck = true;
    private boolean requireDeliveryAck;
    private String appKey = "";

    public EMOptions() {
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "EMOptions{appKey=" + appKey + ", acceptInvitationAlways=" + acceptInvitationAlways
                + ", requireAck=" + requireAck + ", requireDeliveryAck=" + requireDeliveryAck + "}";
    }
}
