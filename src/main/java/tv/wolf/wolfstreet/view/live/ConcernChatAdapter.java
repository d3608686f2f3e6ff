/*
 * Binds a list of MemberInfoPullEntity items into rows of item_concernchat, showing each member's
 * rank value and nickname and choosing a head icon, head background and rank text colour from the
 * rank band. Rows reuse recycled views through a ViewHolder kept in the view's tag. Tapping a
 * nickname writes that member's code into the static LiveActivity.MENBERCODE field and then shows
 * a ChatRoomDialog through the FragmentManager passed to the constructor.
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

public class ConcernChatAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so the
     * caller's later changes show after notifyDataSetChanged.
     */
    private List<MemberInfoPullEntity> mlist = new ArrayList<>();
    private Context mcontext;
    /**
     * Overwritten on every bound row, so between calls it only holds the last rank parsed.
     */
    private int level = 0;
    private FragmentManager manger;

    /**
     * The activity supplies resources for the rank text colours, and manger is the FragmentManager
     * the nickname tap uses to show the dialog.
     */
    public ConcernChatAdapter(Activity context, FragmentManager manger, List<MemberInfoPullEntity> mlist) {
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
        // The id is just the position, so it changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MemberInfoPullEntity bean = mlist.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the application context held in WolfStreetApplication.mContext and no
            // parent, so layout_ attributes on the root of item_concernchat are not applied.
            convertView = LayoutInflater.from(WolfStreetApplication.mContext).inflate(R.layout.item_concernchat, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            holder.rl_head = (RelativeLayout) convertView.findViewById(R.id.ll_head);
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.iv_headview = (ImageView) convertView.findViewById(R.id.iv_headview);
            // Caching the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null item the row keeps whatever a recycled view last showed.
        if (bean != null) {
            holder.tv_level.setText(bean.getRankValue());
            holder.tvName.setText(bean.getNickname());
            // The rank string must be an integer, or parseInt throws NumberFormatException.
            level = Integer.parseInt(bean.getRankValue());
            // Bands: below 11 is bicycle, 11 to 20 moto, 21 to 30 car, 31 to 40 plane, anything
            // else rocket with color_ffde02 text; for example rank "35" fails the first three
            // tests and lands in plane.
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

        // A new listener is set on every bind, replacing the one left on a recycled view, so a tap
        // uses this position's bean.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The member code is stored before the dialog is shown.
                LiveActivity.MENBERCODE=bean.getMemberCode();
                new ChatRoomDialog().show(manger, "ChatRoomDialog");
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
