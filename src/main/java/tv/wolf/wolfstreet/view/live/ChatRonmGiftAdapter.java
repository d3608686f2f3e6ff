/*
 * Renders chat-room messages as ListView rows that show a level badge and a line of the form
 * nickname：content. getView reuses rows through a ViewHolder and clears the badge on each bind. It
 * fills the badge from the "level" entry of a text message's JSON extra, and builds the line from
 * the text, gift or notification content. A clickable nickname span stores the sender id in the
 * static PLVideoTextureActivity.MENBERCODE and then shows a ChatRoomPersonDialog on the fragment
 * manager given to the constructor.
 */
package tv.wolf.wolfstreet.view.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.util.EmojiManager;
import tv.wolf.wolfstreet.util.GiftMessage;

/**
 * 直播间聊天消息列表的适配器
 */

public class ChatRonmGiftAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial list with the caller's own list. Messages the caller
     * adds to that list appear after notifyDataSetChanged.
     */
    private List<Message> mlist = new ArrayList<>();
    /**
     * An instance field, so it still holds the previous row's content when getView starts on the
     * next one.
     */
    String replyContentStr = "";
    private Context mcontext;
    /**
     * Rebuilt on every bind and handed to the TextView, so it only refers to the most recently
     * bound row's text.
     */
    private SpannableString ss;
    private FragmentManager manger;

    public ChatRonmGiftAdapter(Activity context, FragmentManager manger, List<Message> mlist) {
        mcontext = context;
        this.mlist = mlist;
        this.manger = manger;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message bean = mlist.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the row layout are not
            // applied.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_chatroom, null);
            holder = new ViewHolder();
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            holder.rl_head = (RelativeLayout) convertView.findViewById(R.id.ll_head);

            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.iv_headview = (ImageView) convertView.findViewById(R.id.iv_headview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may still carry the previous message's badge, so the level text, icon and
        // background are reset first. Gifts, notifications and text messages without an extra then
        // show no badge.
        holder.tv_level.setText("");
        holder.iv_headview.setImageDrawable(null);
        holder.rl_head.setBackgroundResource(0);
        if (bean != null) {
            String nickname = "";
            // The nickname stays empty when the sender has no user info or no name; the gray and
            // clickable spans then cover zero characters.
            if (bean.getContent().getUserInfo() != null && !TextUtils.isEmpty(bean.getContent().getUserInfo().getName())) {
                nickname = bean.getContent().getUserInfo().getName();
            }
            if (bean.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) bean.getContent();
                if (!TextUtils.isEmpty(textMessage.getExtra())) {
                    JSONObject js;
                    try {
                        js = new JSONObject(textMessage.getExtra());
                        // The extra must be a JSON object whose "level" entry holds digits. A
                        // missing key throws JSONException, which is logged and leaves the cleared
                        // badge in place.
                        int level = Integer.parseInt(js.getString("level"));
                        holder.tv_level.setText(js.getString("level"));
                        // Bands of ten: 1–10 bicycle, 11–20 moto, 21–30 car, 31–40 plane, and
                        // above 40 rocket, whose level text uses color_ffde02 instead of white.
                        // For example, level 27 fails the first two tests and gets the car. Levels
                        // below 1 take the bicycle branch.
                        if (level < 11) {
                            holder.iv_headview.setImageResource(R.drawable.bicycle);
                            holder.rl_head.setBackgroundResource(R.drawable.bg_chatroom_head_bicycle);
                            holder.tv_level.setTextColor(mcontext.getResources().getColor(R.color.white));
                        } else if (level > 10 && level < 21) {
                            holder.iv_headview.setImageResource(R.drawable.moto);
                            holder.rl_head.setBackgroundResource(R.drawable.bg_chatroom_head_moto);
                            holder.tv_level.setTextColor(mcontext.getResources().getColor(R.color.white));
                        } else if (level > 20 && level < 31) {
                            holder.iv_headview.setImageResource(R.drawable.car);
                            holder.rl_head.setBackgroundResource(R.drawable.bg_chatroom_head_car);
                            holder.tv_level.setTextColor(mcontext.getResources().getColor(R.color.white));
                        } else if (level > 30 && level < 41) {
                            holder.iv_headview.setImageResource(R.drawable.plane);
                            holder.rl_head.setBackgroundResource(R.drawable.bg_chatroom_head_plane);
                            holder.tv_level.setTextColor(mcontext.getResources().getColor(R.color.white));
                        } else {
                            holder.iv_headview.setImageResource(R.drawable.rocket);
                            holder.rl_head.setBackgroundResource(R.drawable.bg_chatroom_head_rocket);
                            holder.tv_level.setTextColor(mcontext.getResources().getColor(R.color.color_ffde02));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The spanned line set below replaces this text, so only that line is displayed.
                holder.tvMsg.setText(EmojiManager.parse(textMessage.getContent(), holder.tvMsg.getTextSize()));
                replyContentStr = textMessage.getContent();
            } else if (bean.getContent() instanceof GiftMessage) {
                GiftMessage girtMessage = (GiftMessage) bean.getContent();
                holder.tvMsg.setText(EmojiManager.parse(girtMessage.getContent(), holder.tvMsg.getTextSize()));
                replyContentStr = girtMessage.getContent();
            } else if (bean.getContent() instanceof InformationNotificationMessage) {
                InformationNotificationMessage infomationMessage = (InformationNotificationMessage) bean.getContent();
                holder.tvMsg.setText(infomationMessage.getMessage());
                replyContentStr = infomationMessage.getMessage();
            }
            // The line is the nickname, a full-width colon, then the emoji-parsed content. With a
            // three-character nickname, both spans cover indices 0–3 and the colon stays unstyled.
            ss = new SpannableString(TextUtils.concat(nickname + "：", EmojiManager.parse(replyContentStr, holder.tvMsg.getTextSize())));
            ss.setSpan(new ForegroundColorSpan(Color.GRAY), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A click on any nickname opens ChatRoomPersonDialog for the sender. The span is added
            // for every message type, including gifts and notices.
            ss.setSpan(new TextSpanClick(bean.getSenderUserId()), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMsg.setText(ss);
            //重要  必须加下面这句   有监听下面跳转
            holder.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return convertView;
    }

    /**
     * Stored in the row view's tag so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        TextView tvMsg;
        ImageView iv_headview;
        RelativeLayout rl_head;
        TextView tv_level;
    }


    /**
     * Clickable nickname span that opens the person dialog. Here status holds the sender's user id.
     */
    private final class TextSpanClick extends ClickableSpan {
        private String status;

        public TextSpanClick(String status) {
            this.status = status;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the underline ClickableSpan draws by default, so the nickname is not
            // underlined.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The dialog receives the member id only through this static field, so it is set
            // before show; every tap overwrites it with the tapped sender.
            PLVideoTextureActivity.MENBERCODE = status;
            ChatRoomPersonDialog dia = new ChatRoomPersonDialog();
            dia.show(manger, "ChatRoomDialog");
        }
    }


}
