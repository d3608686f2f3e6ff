// Stand-in for RongCloud IMLib's Conversation: a snapshot of one stored conversation (its latest message and unread count).
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, CHATROOM }

    private final Message latest;
    private final int unreadMessageCount;

    /** Built by RongIMClient.getConversationList. */
    public Conversation(Message latest, int unreadMessageCount) {
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return latest.getConversationType();
    }

    public String getTargetId() {
        return latest.getTargetId();
    }

    public MessageContent getLatestMessage() {
        return latest.getContent();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public long getSentTime() {
        return latest.getSentTime();
    }

    public String getSenderUserId() {
        return latest.getSenderUserId();
    }
}
