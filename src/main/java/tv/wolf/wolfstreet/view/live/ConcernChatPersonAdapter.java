/*
 * Shows rows of members, each with rank value, nickname and a rank-banded head icon, background
 * and text colour, using the item_concernchat layout and a ViewHolder cached in each recycled
 * view's tag. A nickname tap writes the member's code into the static
 * PLVideoTextureActivity.MENBERCODE field, then shows a ChatRoomPersonDialog, under the tag
 * "ChatRoomDialog", through the FragmentManager given at construction. The caller's list is kept
 * by reference, so its later changes appear after notifyDataSetChanged.
 */
package tv.wolf.wolfstreet.view.live;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;

public class ConcernChatPersonAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument; the initial empty list is never used once constructed.
     */
    private List<MemberInfoPullEntity> mlist = new ArrayList<>();
    private Context mcontext;
    /**
     * Rewritten on each bind; it carries nothing meaningful across rows.
     */
    private int level = 0;
    private FragmentManager manger;

    /**
     * Activity resources give the rank text colours; manger is kept for showing the dialog on tap.
     */
    public ConcernChatPersonAdapter(Activity context, FragmentManager manger, List<MemberInfoPullEntity> mlist) {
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
        // Position doubles as the id, so ids shift whenever the list changes before that row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MemberInfoPullEntity bean = mlist.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // No parent is given, so the root's layout_ attributes from item_concernchat are
            // ignored.
            convertView = LayoutInflater.from(WolfStreetApplication.mContext).inflate(R.layout.item_concernchat, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            holder.rl_head = (RelativeLayout) convertView.findViewById(R.id.ll_head);
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.iv_headview = (ImageView) convertView.findViewById(R.id.iv_headview);
            // The holder stored here is read back when the view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null member leaves the recycled row's previous texts and images in place.
        if (bean != null) {
            holder.tv_level.setText(bean.getRankValue());
            holder.tvName.setText(bean.getNickname());
            // A rank that is not an integer string makes parseInt throw NumberFormatException.
            level = Integer.parseInt(bean.getRankValue());
            // Worked example: rank "7" picks bicycle, "20" moto, "21" car, "40" plane and "41"
            // rocket; only the rocket band switches the text to color_ffde02.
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
        }

        // Reset on each bind so a recycled row never opens the dialog for an earlier member.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code written first, then the dialog is shown.
                PLVideoTextureActivity.MENBERCODE = bean.getMemberCode();
                new ChatRoomPersonDialog().show(manger, "ChatRoomDialog");
            }
        });
        return convertView;
    }

    public class ViewHolder {
        RelativeLayout rl_head;
        TextView tv_level;
        TextView tvName;
        TextView tvMsg;
        ImageView iv_headview;
    }
}
