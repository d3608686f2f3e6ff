// Stand-in for RongCloud IMKit's RongIM: the UI-level facade over the in-process RongIMClient — user info cache,
// message providers, send/receive listeners, and opening a private chat.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> TEMPLATES = new HashMap<>();
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static UserInfo lastCachedUser;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    private OnSendMessageListener sendListener;

    /** Open conversations refresh first, then the app's listener sees the message. */
    private static final RongIMClient.OnReceiveMessageListener DISPATCH = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            ConversationFragment.refreshShown();
            return receiveListener != null && receiveListener.onReceived(message, left);
        }
    };

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** As after a process start: a fresh client, empty caches, only the built-in text provider. */
    public static void init(Context context) {
        RongIMClient.init(context);
        RongIMClient.setOnReceiveMessageListener(DISPATCH);
        synchronized (USERS) {
            USERS.clear();
            lastCachedUser = null;
        }
        userInfoProvider = null;
        receiveListener = null;
        INSTANCE.sendListener = null;
        TEMPLATES.clear();
        RongExtensionManager.getInstance().getExtensionModules().clear();
        registerMessageTemplate(new TextMessageItemProvider());
    }

    /** Messages stay in the process as objects, so a type needs no codec and registering it has nothing to do. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    /** The provider's @ProviderTag names the content type it draws; a later provider for a type replaces the earlier. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        TEMPLATES.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /** Used by ConversationFragment: the provider that draws this content type, or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> type) {
        return TEMPLATES.get(type);
    }

    /** The IM server would map the token to its user; here that is the user last put in the user info cache. */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        UserInfo user;
        synchronized (USERS) {
            user = lastCachedUser;
        }
        return RongIMClient.connect(token, user == null ? null : user.getUserId(), callback);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (USERS) {
            USERS.put(userInfo.getUserId(), userInfo);
            lastCachedUser = userInfo;
        }
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /**
     * The IMKit send path: the content gets the current user's UserInfo if it has none, OnSendMessageListener.onSend
     * may replace the message (null cancels), RongIMClient sends it, then the conversations on screen show it,
     * onSent(sent, null) — or onSent(message, UNKNOWN) on failure — and finally the callback.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final RongIMClient.ResultCallback<Message> callback) {
        if (message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo());
        }
        final OnSendMessageListener listener = sendListener;
        final Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(toSend.getConversationType(), toSend.getTargetId(), toSend.getContent(), pushContent, pushData,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message sent) {
                        ConversationFragment.refreshShown();
                        if (listener != null) {
                            listener.onSent(sent, null);
                        }
                        if (callback != null) {
                            callback.onSuccess(sent);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (listener != null) {
                            listener.onSent(toSend, SentMessageErrorCode.UNKNOWN);
                        }
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    /** The connected user from the cache, else from the UserInfoProvider. */
    private static UserInfo currentUserInfo() {
        String id = RongIMClient.getInstance().getCurrentUserId();
        if (id == null) {
            return null;
        }
        synchronized (USERS) {
            UserInfo user = USERS.get(id);
            if (user == null && userInfoProvider != null) {
                user = userInfoProvider.getUserInfo(id);
                if (user != null && cacheProvidedUserInfo) {
                    USERS.put(id, user);
                }
            }
            return user;
        }
    }

    public enum SentMessageErrorCode { UNKNOWN }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }
}
