/*
 * Renders RedPacketMessage items in the RongCloud IMKit conversation and opens
 * RedPacketOpenActivity when one is tapped. newView inflates the bubble layout and stores its
 * views in a ViewHolder tag. bindView reads that tag back, so a view must come from newView before
 * it is bound. onItemClick copies the sender and packet fields into Intent extras whose keys
 * RedPacketOpenActivity reads.
 */
package tv.wolf.wolfstreet.view.main.letter.custum.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketMessage;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketOpenActivity;

/**
 * The ProviderTag registers this provider for RedPacketMessage content and asks for the sender
 * portrait and send progress to be shown, with the item not centred horizontally.
 */
@ProviderTag(messageContent = RedPacketMessage.class, showProgress = true,hide = false, showPortrait = true, centerInHorizontal = false)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_letter_red_packet, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.content = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.background = (LinearLayout) view.findViewById(R.id.background);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, RedPacketMessage redPacketMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Outgoing messages take the _right bubble drawable; every other direction takes the plain
        // one.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.background.setBackgroundResource(R.drawable.xiaoxiduihuakuang_hongbao_right);
        } else {
            viewHolder.background.setBackgroundResource(R.drawable.xiaoxiduihuakuang_hongbao);
        }
        // The content text is set only when the message is present and has a non-empty number;
        // otherwise it is cleared.
        if (redPacketMessage != null && !TextUtils.isEmpty(redPacketMessage.getNumber())){
            viewHolder.content.setText(redPacketMessage.getContent());
        } else {
            viewHolder.content.setText("");
        }
    }

    @Override
    public Spannable getContentSummary(RedPacketMessage redPacketMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, RedPacketMessage redPacketMessage, UIMessage uiMessage) {
        Intent it = new Intent(view.getContext(), RedPacketOpenActivity.class);
        // The portrait URI is converted with toString, so the message must carry user info with a
        // portrait set.
        it.putExtra("headImage", redPacketMessage.getUserInfo().getPortraitUri().toString());
        it.putExtra("sendName", redPacketMessage.getUserInfo().getName());
        it.putExtra("number", redPacketMessage.getNumber());
        it.putExtra("content", redPacketMessage.getContent());
        view.getContext().startActivity(it);
    }

    /**
     * Long presses do nothing for red packets.
     */
    @Override
    public void onItemLongClick(View view, int i, RedPacketMessage redPacketMessage, UIMessage uiMessage) {

    }

    class ViewHolder {
        LinearLayout background;
        TextView content;
    }
}
