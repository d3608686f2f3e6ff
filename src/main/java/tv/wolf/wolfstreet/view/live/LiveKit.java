/*
 * Static chat-room hub. joinChatRoom records the room id before joining, and sendMessage stamps
 * the current user on the content, sends it to that room and broadcasts each successful send to
 * every registered Handler. The Handler list is guarded by its own lock. Room and user are plain
 * static fields, so setCurrentUser and joinChatRoom must run before sendMessage for messages to
 * carry a sender and reach the joined room.
 */
package tv.wolf.wolfstreet.view.live;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import tv.wolf.wolfstreet.util.L;

/**
 * 直播聊天室：记住当前房间和当前用户，并保存直播页注册的 Handler。发出的消息以 what=1、obj=Message 回给它们；
 * 收到的消息只由 MyReceiveMessageListener 调 post 以 what=0 转给它们（LiveKit 自己不监听接收），所以每条只到一次。
 */
public class LiveKit {

    private static final List<Handler> handlers = new ArrayList<>();
    private static String currentRoomId;
    private static UserInfo currentUser;

    public static void addEventHandler(Handler handler) {
        synchronized (handlers) {
            // Duplicate registration is ignored, so each Handler gets one copy of each post.
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void removeEventHandler(Handler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    /**
     * 以 what、obj=message 发给每个注册的 Handler。
     */
    public static void post(int what, Message message) {
        List<Handler> targets;
        synchronized (handlers) {
            // The snapshot is copied under the lock and delivered outside it, so adding or
            // removing handlers during delivery does not disturb the loop.
            targets = new ArrayList<>(handlers);
        }
        for (Handler handler : targets) {
            // Each Handler gets its own Message carrying what and obj, delivered on that Handler's
            // thread.
            handler.obtainMessage(what, message).sendToTarget();
        }
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        // Stored before the join result arrives, so the id stays set even if joining then fails.
        currentRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        // 还没进过聊天室（比如开播前就退出）时没有可退的房间
        if (currentRoomId == null) {
            return;
        }
        // Clearing the id before quitting makes a second call return early; in that early return
        // the callback is never invoked.
        String roomId = currentRoomId;
        currentRoomId = null;
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    public static void sendMessage(MessageContent content) {
        content.setUserInfo(currentUser);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, currentRoomId, content, null, null,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        post(1, message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        L.e("聊天室消息发送失败" + errorCode.getMessage());
                    }
                });
    }
}
