// Stand-in for RongCloud IMKit's RongExtension, a conversation's input area as its plugins see it: the conversation,
// and activities started for a plugin's result, which ConversationFragment hands back to that plugin.
package io.rong.imkit;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final List<IPluginModule> plugins;

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId, List<IPluginModule> plugins) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.plugins = plugins;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** requestCode (0-255) goes in the low byte, the plugin's place among the plugins above it. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        fragment.startActivityForResult(intent, (plugins.indexOf(plugin) + 1) << 8 | requestCode & 0xff);
    }
}
