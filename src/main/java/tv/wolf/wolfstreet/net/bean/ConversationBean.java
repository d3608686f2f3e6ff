package tv.wolf.wolfstreet.net.bean;

import java.util.Date;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import tv.wolf.wolfstreet.util.RelativeDateFormat;

/**
 * One private-chat row of the letter lists: the partner, the latest message, its time and the unread count.
 */
public class ConversationBean {

    private String id;
    private UserInfo targetUserInfo;
    private MessageContent messageContent;
    private long sentTime;
    private int messageCount;

    public ConversationBean(String id, UserInfo targetUserInfo, MessageContent messageContent, long sentTime, int messageCount) {
        this.id = id;
        this.targetUserInfo = targetUserInfo;
        this.messageContent = messageContent;
        this.sentTime = sentTime;
        this.messageCount = messageCount;
    }

    public String getId() {
        return id;
    }

    public UserInfo getTargetUserInfo() {
        return targetUserInfo;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    /**
     * The latest message's time relative to now, e.g. "5分钟前".
     */
    public String getTime() {
        return RelativeDateFormat.format(new Date(sentTime));
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
