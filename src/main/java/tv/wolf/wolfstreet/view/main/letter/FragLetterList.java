/*
 * Builds the private-message list from the IM client's conversations. refresh scans the
 * conversation list and keeps private conversations whose latest message is one of four listed
 * types. It decides the follow side from that message's extra, then rebuilds the two shared
 * application lists and notifies this adapter and UnfllowActivity's. listenAndRefresh re-registers
 * this fragment with both the send and receive listeners whenever it becomes visible. Target names
 * come from received messages, a static cache, or a one-time server fetch that triggers another
 * refresh.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.ConversationBean;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.MemberInfoPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.view.live.PrivateDialog;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketMessage;

/**
 * 私信列表：把融云的单聊会话按关注关系分成 followdata（我关注的人）和 unfollwdata（未关注的人），
 * 这里显示前者，表头两行进入 UnfllowActivity（未关注人消息）和 ContactActivity（通讯录）。
 * 关注关系取自最新一条消息的 extra {"care":b,"cared":b}（MySendMessageListener 写入，发送方视角：
 * care = 发送方关注接收方，cared = 接收方关注发送方）：我发的看 care，对方发的看 cared。
 * 直播间的 PrivateDialog 也嵌入本页：DismissTitle() 隐藏标题并换深色行，setCtx() 后行点击交给对话框。
 */
public class FragLetterList extends Fragment implements AdapterView.OnItemClickListener, MySendMessageListener.onSentRefresh {

    /** 没有收到过对方消息的会话，对方的昵称头像向服务器取一次后缓存 */
    private static final Map<String, UserInfo> users = new HashMap<String, UserInfo>();
    /**
     * Member codes with a request in flight. add returns false for an id already present, so
     * repeated refreshes send at most one request per target.
     */
    private static final Set<String> fetching = new HashSet<String>();

    /**
     * Read only in onCreateView, for title visibility and the adapter's row style. DismissTitle
     * must therefore run before the view is created.
     */
    private boolean isShowTitle = true;
    /**
     * When set, row clicks are forwarded to the dialog instead of opening a chat here.
     */
    private PrivateDialog ctx;
    private LetterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter_list, container, false);
        view.findViewById(R.id.letter_title).setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        View header = inflater.inflate(R.layout.header_letter_list, listView, false);
        header.findViewById(R.id.rl_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UnfllowActivity.class));
            }
        });
        header.findViewById(R.id.rl_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ContactActivity.class));
            }
        });
        // 唯一的表头，所以会话行的位置比 followdata 的下标大 1（PrivateDialog.onItemClick 按 i-1 取）
        listView.addHeaderView(header, null, false);
        // The adapter wraps the shared followdata list itself, so refresh's in-place clear and
        // addAll become visible on notifyDataSetChanged.
        adapter = new LetterAdapter(getActivity(), WolfStreetApplication.followdata, isShowTitle);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        listenAndRefresh();
    }

    /** 作为 MainActivity 的标签页用 hide/show 切换时，切回来也刷新 */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listenAndRefresh();
        }
    }

    /** 发出、收到私信后由发送、接收监听回调 refresh；两处同时存在时由最近显示的一处接收 */
    private void listenAndRefresh() {
        WolfStreetApplication.mySendMessageListener.setRefresh(this);
        MyReceiveMessageListener.setRefresh(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that notifyLists skips this adapter while no view exists.
        adapter = null;
    }

    /** 在加入 PrivateDialog 之前调用：不显示标题，行用直播间的深色样式 */
    public void DismissTitle() {
        isShowTitle = false;
    }

    public void setCtx(PrivateDialog ctx) {
        this.ctx = ctx;
    }

    /** 全部标为已读 */
    public void ClearReadContent() {
        // A new list combines both shared lists, so one loop covers every conversation. Only beans
        // with a nonzero count are reset and reported to the IM client, so already-read
        // conversations cause no calls. The null callback ignores the result.
        List<ConversationBean> all = new ArrayList<ConversationBean>(WolfStreetApplication.followdata);
        all.addAll(WolfStreetApplication.unfollwdata);
        for (ConversationBean bean : all) {
            if (bean.getMessageCount() != 0) {
                bean.setMessageCount(0);
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, bean.getId(), null);
            }
        }
        notifyLists();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        if (ctx != null) {
            ctx.onItemClick(adapterView, view, position, id);
            return;
        }
        // Subtracts the single header row: position 1 maps to followdata index 0.
        final ConversationBean bean = WolfStreetApplication.followdata.get(position - 1);
        // The count is reset only after the IM call succeeds. On error the chat still opens, but
        // the unread count shown in the row is left unchanged.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, bean.getId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The callback may arrive after the fragment has left its activity or the activity
                // is finishing; this check skips the UI work then.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bean.setMessageCount(0);
                            notifyLists();
                            RongIM.getInstance().startPrivateChat(getActivity(), bean.getId(), bean.getTargetUserInfo().getName());
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RongIM.getInstance().startPrivateChat(getActivity(), bean.getId(), bean.getTargetUserInfo().getName());
                        }
                    });
                }
            }
        });
    }

    /** 从融云的会话列表重建 followdata / unfollwdata；只收列表行能显示的文字、图片、语音、红包四种消息 */
    @Override
    public void refresh() {
        // Listener and server callbacks can arrive while the fragment is detached. Returning early
        // keeps fetchUserInfo from calling getActivity() without an activity.
        if (!isAdded()) {
            return;
        }
        // Results go into local lists first. The shared lists are replaced only after the whole
        // scan.
        List<ConversationBean> follow = new ArrayList<ConversationBean>();
        List<ConversationBean> unfollow = new ArrayList<ConversationBean>();
        String me = WolfStreetApplication.personInfoEntity.getMemberCode();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            MessageContent content = conversation.getLatestMessage();
            // Skips non-private conversations and those whose latest message is another type. Such
            // conversations appear in neither list.
            if (conversation.getConversationType() != Conversation.ConversationType.PRIVATE || !isListed(content)) {
                continue;
            }
            String targetId = conversation.getTargetId();
            ConversationBean bean = new ConversationBean(targetId, targetUserInfo(targetId), content,
                    conversation.getSentTime(), conversation.getUnreadMessageCount());
            boolean sentByMe = me.equals(conversation.getSenderUserId());
            if (isFollowed(extraOf(content), sentByMe ? "care" : "cared")) {
                follow.add(bean);
            } else {
                unfollow.add(bean);
            }
        }
        WolfStreetApplication.followdata.clear();
        WolfStreetApplication.followdata.addAll(follow);
        WolfStreetApplication.unfollwdata.clear();
        WolfStreetApplication.unfollwdata.addAll(unfollow);
        notifyLists();
    }

    private void notifyLists() {
        // Either adapter may be null, so each is notified only when present.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (UnfllowActivity.adapter != null) {
            UnfllowActivity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must stay in step with extraOf: every type accepted here has a branch there.
     */
    private static boolean isListed(MessageContent content) {
        return content instanceof TextMessage || content instanceof ImageMessage
                || content instanceof VoiceMessage || content instanceof RedPacketMessage;
    }

    private static String extraOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getExtra();
        } else if (content instanceof ImageMessage) {
            return ((ImageMessage) content).getExtra();
        } else if (content instanceof VoiceMessage) {
            return ((VoiceMessage) content).getExtra();
        }
        // Reached only for RedPacketMessage, because refresh calls this only for content that
        // passed isListed.
        return ((RedPacketMessage) content).getExtra();
    }

    /** 没有 extra 或解析不了的算未关注 */
    private static boolean isFollowed(String extra, String key) {
        if (extra == null) {
            return false;
        }
        try {
            // optBoolean returns false when the key is missing or not a boolean. For example,
            // {"care":true} with key "cared" gives false.
            return new JSONObject(extra).optBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 对方的 UserInfo：优先取对方最近发来的消息上带的；否则用缓存，都没有时先用会员号占位并向服务器请求
     */
    private UserInfo targetUserInfo(String targetId) {
        // Checks up to 20 of the latest messages. The first received message carrying user info
        // wins, so the info describes the target rather than me.
        for (Message message : RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 20)) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && message.getContent().getUserInfo() != null) {
                return message.getContent().getUserInfo();
            }
        }
        if (users.containsKey(targetId)) {
            return users.get(targetId);
        }
        fetchUserInfo(targetId);
        // The placeholder uses the member code as both id and name with an empty portrait URI. The
        // refresh triggered by a successful fetch rebuilds the row from the cached info.
        return new UserInfo(targetId, targetId, Uri.parse(""));
    }

    private void fetchUserInfo(final String targetId) {
        if (!fetching.add(targetId)) {
            return;
        }
        final MemberInfoPushEntity push = new MemberInfoPushEntity();
        push.setToken(WolfStreetApplication.personInfoEntity.getToken());
        push.setMemberCode(targetId);
        push.setIsStatistics(false);
        // getActivity() must be non-null here. On the refresh path, the isAdded check ensures
        // that.
        new PostUtils(getActivity().getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.getUserInfo(push);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                MemberInfoPullEntity r = (MemberInfoPullEntity) o;
                if ("0".equals(r.getStatus())) {
                    // A null head image is stored as an empty URI. The following refresh then
                    // rebuilds the lists so the row shows the fetched nickname.
                    users.put(targetId, new UserInfo(targetId, r.getNickname(), Uri.parse(r.getHeadImage() == null ? "" : r.getHeadImage())));
                    refresh();
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Removing the id lets a later refresh request it again when no cache entry was
                // stored.
                fetching.remove(targetId);
            }
        };
    }
}
