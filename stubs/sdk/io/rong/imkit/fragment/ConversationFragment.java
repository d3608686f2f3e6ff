// Stand-in for RongCloud IMKit's ConversationFragment: one conversation's messages drawn by the registered
// providers (@ProviderTag hide / centerInHorizontal / showPortrait — the sender's name stands in for the portrait),
// and an input: the registered extension modules' plugins as buttons by their titles, a text box and "发送".
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private static final List<ConversationFragment> SHOWN = new ArrayList<>();

    private Uri uri;
    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final List<IPluginModule> plugins = new ArrayList<>();
    private ListView list;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Message message = messages.get(position);
            final IContainerItemProvider.MessageProvider<MessageContent> provider = RongIM.getMessageTemplate(message.getContent().getClass());
            // Only hide, centerInHorizontal and showPortrait are read here, so showProgress has no
            // effect and no sending progress is drawn, unlike IMKit.
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            final UIMessage uiMessage = UIMessage.obtain(message);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
            View item = provider.newView(parent.getContext(), row);
            provider.bindView(item, position, message.getContent(), uiMessage);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    provider.onItemClick(view, position, message.getContent(), uiMessage);
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    provider.onItemLongClick(view, position, message.getContent(), uiMessage);
                    return true;
                }
            });
            row.addView(item);
            if (tag.showPortrait() && message.getContent().getUserInfo() != null) {
                TextView name = new TextView(parent.getContext());
                name.setText(message.getContent().getUserInfo().getName());
                row.addView(name, sent ? 1 : 0);
            }
            return row;
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** Called by RongIM when a message arrives, so the conversations on screen show it. */
    public static void refreshShown() {
        for (ConversationFragment fragment : new ArrayList<>(SHOWN)) {
            fragment.reload();
        }
    }

    /** Without setUri, the conversation is the host activity's data: rong://<package>/conversation/<type>?targetId=... */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri conversation = uri != null ? uri : getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(conversation.getLastPathSegment().toUpperCase(Locale.US));
        targetId = conversation.getQueryParameter("targetId");
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            plugins.addAll(module.getPluginModules(type));
        }
        final RongExtension extension = new RongExtension(this, type, targetId, plugins);
        final Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(context);
        // Each plugin here is a plain button labelled with its title, while IMKit shows plugins
        // with their icons on a board opened from the input bar, next to emoji and voice input.
        for (final IPluginModule plugin : plugins) {
            Button button = new Button(context);
            button.setText(plugin.obtainTitle(context));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    plugin.onClick(ConversationFragment.this, extension);
                }
            });
            input.addView(button);
        }
        final EditText text = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        root.addView(input);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = text.getText().toString();
                if (content.trim().length() > 0) {
                    text.setText("");
                    RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(content)), null, null, null);
                }
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        SHOWN.add(this);
        reload();
    }

    @Override
    public void onPause() {
        SHOWN.remove(this);
        super.onPause();
    }

    /** Hands a result back to the plugin that started the activity (RongExtension.startActivityForPluginResult). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int plugin = (requestCode >> 8) - 1;
        if (plugin >= 0 && plugin < plugins.size()) {
            plugins.get(plugin).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** Shows the stored messages that have a provider and are not hidden; an open conversation has nothing unread. */
    private void reload() {
        if (!SHOWN.contains(this)) {
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        messages.clear();
        // Each reload reads every stored message again, while IMKit loads history in pages as the
        // list is scrolled up.
        for (Message message : RongIMClient.getInstance().getLatestMessages(type, targetId, Integer.MAX_VALUE)) {
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
            if (provider != null && !provider.getClass().getAnnotation(ProviderTag.class).hide()) {
                messages.add(0, message);
            }
        }
        adapter.notifyDataSetChanged();
        list.setSelection(messages.size() - 1);
    }
}
