/*
 * Stand-in for the Hyphenate chat SDK: base type of a message's content (text, custom or command).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
