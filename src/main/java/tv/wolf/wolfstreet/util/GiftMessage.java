/*
 * Chat-room message content that carries one gift description, set at construction and read back
 * through getContent.
 */
package tv.wolf.wolfstreet.util;

import io.rong.imlib.model.MessageContent;

/**
 * 聊天室礼物消息（自定义融云消息类型，Application 里注册）：一段礼物说明文字
 */
public class GiftMessage extends MessageContent {

    private String content;

    public GiftMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
