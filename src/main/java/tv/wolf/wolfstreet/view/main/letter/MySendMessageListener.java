/*
 * Intercepts outgoing RongIM messages and, for text, image, voice and red packet content, writes a
 * JSON extra holding two flags set through setFoucs under the keys "care" and "cared". The same
 * message object is returned in every case. After each send attempt, whatever its result code,
 * onSent calls the optional refresh callback.
 */
package tv.wolf.wolfstreet.view.main.letter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketMessage;

public class MySendMessageListener implements RongIM.OnSendMessageListener {
    /**
     * Both flags start false and keep their last values across messages until setFoucs is called
     * again.
     */
    private boolean isFocus = false;
    private boolean isFoucsed = false;
    private onSentRefresh refresh;

    @Override
    public Message onSend(Message message) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("care", isFocus);
                jsonObject.put("cared", isFoucsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            textMessage.setExtra(jsonObject.toString());

        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("care", isFocus);
                jsonObject.put("cared", isFoucsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imageMessage.setExtra(jsonObject.toString());
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("care", isFocus);
                jsonObject.put("cared", isFoucsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            voiceMessage.setExtra(jsonObject.toString());
        } else if (messageContent instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
        } else if (messageContent instanceof RedPacketMessage) {
            RedPacketMessage redPacketMessage = (RedPacketMessage) messageContent;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("care", isFocus);
                jsonObject.put("cared", isFoucsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            redPacketMessage.setExtra(jsonObject.toString());
        }
        // Returns the same message object that was passed in, now carrying the extra where one was
        // set.
        return message;
    }

    public void setFoucs(boolean care, boolean cared) {
        this.isFocus = care;
        this.isFoucsed = cared;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        if (refresh != null) {
            refresh.refresh();
        }
        return false;
    }

    /**
     * Callback the owner sets to be told that a send attempt finished.
     */
    public interface onSentRefresh {
        public void refresh();
    }

    public void setRefresh(onSentRefresh refresh) {
        this.refresh = refresh;
    }

}
