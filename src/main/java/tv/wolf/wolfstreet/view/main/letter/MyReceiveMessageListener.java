/*
 * Receives every IM message. Non-chatroom messages trigger a refresh of the statically registered
 * letter list, posted to the main thread. Chatroom messages are posted through LiveKit to the
 * handlers the live screen registered. Handler registration is passed straight to LiveKit.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import tv.wolf.wolfstreet.view.live.LiveKit;

/**
 * 全局接收监听（Application 注册）：聊天室消息以 what=0、obj=Message 转给直播页注册的 Handler
 * （与发出的消息同存于 LiveKit）；收到私信时刷新最近显示的私信列表（FragLetterList）
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    /**
     * Static, so the most recently registered list receives refreshes for every instance of this
     * listener. It is null until a list registers.
     */
    private static MySendMessageListener.onSentRefresh letterList;

    public static void setRefresh(MySendMessageListener.onSentRefresh refresh) {
        letterList = refresh;
    }

    public static void addEventHandler(Handler handler) {
        LiveKit.addEventHandler(handler);
    }

    public static void removeEventHandler(Handler handler) {
        LiveKit.removeEventHandler(handler);
    }

    @Override
    public boolean onReceived(Message message, int left) {
        // 私信由会话界面显示，这里只刷新列表；聊天室消息（含系统账号 999999999 的指令）转给直播页
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
            // With no registered list, private messages cause no refresh here.
            if (letterList != null) {
                // 回调不在主线程，列表刷新交给主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        letterList.refresh();
                    }
                });
            }
            return false;
        }
        LiveKit.post(0, message);
        return false;
    }
}
