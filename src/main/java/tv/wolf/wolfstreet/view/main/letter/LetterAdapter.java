/*
 * Feeds a list view with one row per ConversationBean, showing the other user's name and round
 * portrait, the conversation time, a preview line and an unread badge. getView inflates
 * item_list_letter only when no recycled row is offered and caches its child views in a ViewHolder
 * stored as the row's tag, then fills the fields from the bean at that position. The preview is
 * the message text for TextMessage content and a fixed string resource for image, voice and red
 * packet content. The list is held by reference, so changes the owner makes to it appear after
 * notifyDataSetChanged.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.ConversationBean;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketMessage;

public class LetterAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, not a copy; the constructor replaces this initial empty
     * list.
     */
    private List<ConversationBean> list = new ArrayList<ConversationBean>();
    private Context ctx;
    /**
     * True gives rows the white_title background; false gives the dialog_living background at
     * alpha 242 with the name drawn in white_title. It is fixed per adapter, so it is applied only
     * when a row is first inflated and recycled rows keep it.
     */
    private Boolean isShowTitle;

    public LetterAdapter(Context ctx, List<ConversationBean> list, boolean isShowTitle) {
        mInflater = LayoutInflater.from(ctx);
        this.list = list;
        this.ctx = ctx;
        this.isShowTitle = isShowTitle;
    }

    /**
     * Swaps the backing list without notifying observers, so the list view shows the new data only
     * after notifyDataSetChanged is called.
     */
    public void setList (List<ConversationBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the position itself rather than the bean, so callers that need the data must index
     * their own list.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Looks up the bean by position, reuses or builds the row, then branches on the runtime type
     * of the conversation's message content to fill the same five views.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ConversationBean conversationBean = list.get(i);
        ViewHolder holder;
        MessageContent messageContent = conversationBean.getMessageContent();
        // A null convertView means no row is available for reuse: inflate one, look up its
        // children once and store them as the tag, so later reuses skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_letter, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.portrait = (ImageView) convertView.findViewById(R.id.portrait);
            convertView.setBackground(new ColorDrawable(isShowTitle?ctx.getResources().getColor(R.color.white_title):ctx.getResources().getColor(R.color.dialog_living)));
            if (!isShowTitle) {
                holder.name.setTextColor(ctx.getResources().getColor(R.color.white_title));
                // Alpha 242 of 255 leaves the background about 95% opaque.
                convertView.getBackground().setAlpha(242);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            holder.content.setText(textMessage.getContent());
            holder.time.setText(conversationBean.getTime());
            holder.name.setText(conversationBean.getTargetUserInfo().getName());
            // Loads the target user's portrait, passed as the string form of its URI, into the
            // round portrait view.
            ImageLoaderUtil.displayRoundImage(conversationBean.getTargetUserInfo().getPortraitUri().toString(), holder.portrait, 4);
            // Badge rule shared by all four branches: 0 hides the badge, 1 to 99 shows the number,
            // anything above 99 shows "99+". For example a count of 7 shows "7" and a count of 150
            // shows "99+".
            if (conversationBean.getMessageCount() == 0) {
                holder.count.setVisibility(View.GONE);
            } else if (conversationBean.getMessageCount() > 99) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("99+");
            } else {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(conversationBean.getMessageCount() + "");
            }
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            // Image content has no text to preview, so the row shows the send_a_picture string
            // resource instead.
            holder.content.setText(ctx.getString(R.string.send_a_picture));
            holder.time.setText(conversationBean.getTime());
            holder.name.setText(conversationBean.getTargetUserInfo().getName());
            ImageLoaderUtil.displayRoundImage(conversationBean.getTargetUserInfo().getPortraitUri().toString(), holder.portrait, 4);
            if (conversationBean.getMessageCount() == 0) {
                holder.count.setVisibility(View.GONE);
            } else if (conversationBean.getMessageCount() > 99) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("99+");
            } else {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(conversationBean.getMessageCount() + "");
            }
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            // Voice content likewise shows the send_a_voice string resource as its preview.
            holder.content.setText(ctx.getString(R.string.send_a_voice));
            holder.time.setText(conversationBean.getTime());
            holder.name.setText(conversationBean.getTargetUserInfo().getName());
            ImageLoaderUtil.displayRoundImage(conversationBean.getTargetUserInfo().getPortraitUri().toString(), holder.portrait, 4);
            if (conversationBean.getMessageCount() == 0) {
                holder.count.setVisibility(View.GONE);
            } else if (conversationBean.getMessageCount() > 99) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("99+");
            } else {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(conversationBean.getMessageCount() + "");
            }
        } else if (messageContent instanceof RedPacketMessage) {
            RedPacketMessage redPacketMessage = (RedPacketMessage) messageContent;
            // Red packet content shows the send_a_redpacket string resource as its preview.
            holder.content.setText(ctx.getString(R.string.send_a_redpacket));
            holder.time.setText(conversationBean.getTime());
            holder.name.setText(conversationBean.getTargetUserInfo().getName());
            ImageLoaderUtil.displayRoundImage(conversationBean.getTargetUserInfo().getPortraitUri().toString(), holder.portrait, 4);
            if (conversationBean.getMessageCount() == 0) {
                holder.count.setVisibility(View.GONE);
            } else if (conversationBean.getMessageCount() > 99) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("99+");
            } else {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(conversationBean.getMessageCount() + "");
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views so that rebinding a recycled row needs no view lookups.
     */
    public class ViewHolder {
        TextView name;
        TextView content;
        TextView time;
        TextView count;
        ImageView portrait;
    }

}
