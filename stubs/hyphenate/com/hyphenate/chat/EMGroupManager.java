// Plain stand-in for the Hyphenate chat service (EMGroupManager).
package com.hyphenate.chat;

public class EMGroupManager {
    /** The local store keeps no group details; group conversations come with the conversations. */
    public void loadAllGroups() {
    }
}
