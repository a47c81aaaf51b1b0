/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): a chat user's profile as shown in the UI. The app
 * builds it with the display name (nickname) and an avatar URL.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    /** The name to show (the app passes the nickname here). */
    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
