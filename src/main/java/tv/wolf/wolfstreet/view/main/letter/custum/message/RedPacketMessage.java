/*
 * Carries a private red packet message: a greeting, an amount and a follow-relation extra. obtain
 * fills the first two fields from the plugin's result.
 */
package tv.wolf.wolfstreet.view.main.letter.custum.message;

import io.rong.imlib.model.MessageContent;

/**
 * 私信红包消息：祝福语 content、金额 number（LetterSendpacketsActivity 返回的同名 extra），
 * 以及 MySendMessageListener 写入的关注关系 extra
 */
public class RedPacketMessage extends MessageContent {
    private String content;
    private String number;
    /**
     * Stays null until setExtra. FragLetterList treats a null extra as not followed.
     */
    private String extra;

    /**
     * 会话界面的红包插件用 LetterSendpacketsActivity 的结果 "content"、"number" 构造
     */
    public static RedPacketMessage obtain(String content, String number) {
        RedPacketMessage message = new RedPacketMessage();
        message.content = content;
        message.number = number;
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
