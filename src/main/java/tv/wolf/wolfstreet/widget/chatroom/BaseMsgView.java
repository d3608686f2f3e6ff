/*
 * Base for chat-room message views: a RelativeLayout that each subclass fills from an
 * io.rong.imlib MessageContent.
 */
package tv.wolf.wolfstreet.widget.chatroom;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent data);
}
