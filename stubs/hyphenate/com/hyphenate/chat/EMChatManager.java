// Plain stand-in for the Hyphenate chat service (EMChatManager).
package com.hyphenate.chat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> mConversations = new LinkedHashMap<>();

    /** Reads the conversations of the local store (see EMClient) into memory, in file order. */
    public void loadAllConversations() {
        // The rows shown come from the JSON store alone, read afresh on every call, not from the
        // chat SDK's own message database.
        mConversations.clear();
        JSONObject store = EMClient.getInstance().readStore();
        JSONArray list = store == null ? null : store.optJSONArray("conversations");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && !item.optString("id").isEmpty()) {
                EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
                for (EMConversation.EMConversationType t : EMConversation.EMConversationType.values()) {
                    if (t.name().equals(item.optString("type"))) {
                        type = t;
                    }
                }
                mConversations.put(item.optString("id"), new EMConversation(item.optString("id"), type));
            }
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        return mConversations;
    }
}
