// Stand-in for RongCloud IMLib's RongIMClient: an in-process IM client and server for one device. It keeps the
// connected user, the joined chat room and each member's PRIVATE conversations (messages, unread count) in memory;
// callbacks and incoming messages arrive on the main thread. The backend stand-in plays the IM server through deliver().
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static RongIMClient instance = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;

    private String currentUserId;
    private String chatRoomId;
    /** By member id, that member's stored conversations by type and target id, the most recently active last. */
    private final Map<String, LinkedHashMap<String, Stored>> stores = new HashMap<>();

    private static class Stored {
        final List<Message> messages = new ArrayList<>();
        int unread;
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /** A fresh client, as after a process start: no user, no chat room, no conversations. */
    public static void init(Context context) {
        instance = new RongIMClient();
    }

    /**
     * The IM server's answer to a token: the stand-in accepts it for userId (the id RongIM passes in), or rejects
     * it when there is none.
     */
    public static RongIMClient connect(String token, final String userId, final ConnectCallback callback) {
        synchronized (instance) {
            instance.currentUserId = userId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
        return instance;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Stand-in entry point for the backend stand-in: the IM server pushes a message from senderUserId to this
     * client. PRIVATE messages are stored for the connected member (targetId = the conversation, normally the sender)
     * and counted unread;
     * CHATROOM messages only reach a client that has joined targetId. The receive listener gets it on the main
     * looper.
     */
    public static void deliver(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        RongIMClient client = instance;
        synchronized (client) {
            if (type == Conversation.ConversationType.CHATROOM) {
                if (!targetId.equals(client.chatRoomId)) {
                    return;
                }
            } else {
                client.store(client.currentUserId, message).unread++;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (receiveListener != null) {
                    receiveListener.onReceived(message, 0);
                }
            }
        });
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized void logout() {
        currentUserId = null;
        chatRoomId = null;
    }

    /** One chat room at a time, as in the SDK: joining another leaves the previous one. */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                this.chatRoomId = chatRoomId;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        synchronized (this) {
            if (chatRoomId.equals(this.chatRoomId)) {
                this.chatRoomId = null;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Sends as the connected user. A PRIVATE message is stored in the sender's conversation with the target, and a
     * received copy, counted unread, in the target's conversation with the sender; the receive listener gets that
     * copy when the target is the one connected. A CHATROOM message needs the room joined. Other members of a room
     * are played by the backend, and the server does not echo a sender's own messages: callback.onSuccess gets the
     * sent Message.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        final ErrorCode error;
        final Message received;
        synchronized (this) {
            message.setSenderUserId(currentUserId);
            received = Message.obtain(currentUserId, type, content);
            received.setSenderUserId(currentUserId);
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            if (currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (type == Conversation.ConversationType.CHATROOM && (chatRoomId == null || !chatRoomId.equals(targetId))) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                error = null;
                if (type != Conversation.ConversationType.CHATROOM) {
                    store(currentUserId, message);
                    store(targetId, received).unread++;
                }
            }
        }
        final boolean toSelf = error == null && type != Conversation.ConversationType.CHATROOM && targetId.equals(message.getSenderUserId());
        post(new Runnable() {
            @Override
            public void run() {
                if (toSelf && receiveListener != null) {
                    receiveListener.onReceived(received, 0);
                }
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    /** The connected member's stored conversations, the most recently active first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Stored stored : conversations(currentUserId).values()) {
            list.add(0, new Conversation(stored.messages.get(stored.messages.size() - 1), stored.unread));
        }
        return list;
    }

    /** Up to count messages of a conversation, the newest first. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        Stored stored = conversations(currentUserId).get(key(type, targetId));
        List<Message> list = new ArrayList<>();
        if (stored != null) {
            list.addAll(stored.messages.subList(Math.max(0, stored.messages.size() - count), stored.messages.size()));
            Collections.reverse(list);
        }
        return list;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Stored stored = conversations(currentUserId).get(key(type, targetId));
            if (stored != null) {
                stored.unread = 0;
            }
        }
        succeed(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversations(currentUserId).remove(key(type, targetId));
        }
        succeed(callback);
    }

    /** The member's conversations, empty at first. */
    private LinkedHashMap<String, Stored> conversations(String userId) {
        LinkedHashMap<String, Stored> conversations = stores.get(userId);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            stores.put(userId, conversations);
        }
        return conversations;
    }

    /** Stores the message in the member's conversation with its target id, which becomes the most recent. */
    private Stored store(String userId, Message message) {
        LinkedHashMap<String, Stored> conversations = conversations(userId);
        String key = key(message.getConversationType(), message.getTargetId());
        Stored stored = conversations.remove(key);
        if (stored == null) {
            stored = new Stored();
        }
        stored.messages.add(message);
        conversations.put(key, stored);
        return stored;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static void succeed(final ResultCallback<Boolean> callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(true);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ErrorCode {
        IPC_DISCONNECT("IPC is not connected"),
        NOT_IN_CHATROOM("Not in chatroom");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
