// Plain stand-in for the Hyphenate chat service (EMClient).
package com.hyphenate.chat;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The chat SDK's local store on the device is the UTF-8 file
 * {@code <filesDir>/hyphenate/conversations.json}:
 * {"currentUser":"u1","conversations":[{"id":"u2","type":"Chat"},{"id":"g1","type":"GroupChat"}]}
 * where type is Chat (the default), GroupChat or ChatRoom. No file means no user and no conversations.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private Context mContext;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Gives the client the context whose files directory holds the store. */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public String getCurrentUser() {
        JSONObject store = readStore();
        return store == null || store.isNull("currentUser") ? null : store.optString("currentUser");
    }

    JSONObject readStore() {
        if (mContext == null) {
            return null;
        }
        File file = new File(mContext.getFilesDir(), "hyphenate/conversations.json");
        try {
            return file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
