// Plain stand-in for the Hyphenate chat service (EMConversation).
package com.hyphenate.chat;

public class EMConversation {
    private final String mId;
    private final EMConversationType mType;

    EMConversation(String id, EMConversationType type) {
        mId = id;
        mType = type;
    }

    public String conversationId() {
        return mId;
    }

    public EMConversationType getType() {
        return mType;
    }

    /** Group chats and chat rooms alike. */
    public boolean isGroup() {
        return mType != EMConversationType.Chat;
    }

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }
}
