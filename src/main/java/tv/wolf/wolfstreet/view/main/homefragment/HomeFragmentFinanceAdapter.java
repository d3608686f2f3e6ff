/*
 * Binds a list of VideoBean rooms to rows of the item_home_hot layout for a ListView. The
 * constructor keeps the caller's list object itself, so the owner can clear or refill that same
 * list and call notifyDataSetChanged to redraw. setList swaps in another list the same way.
 * getView builds each row once, caches its child views in a ViewHolder kept as the row's tag, and
 * rebinds those cached views for whatever position the row is reused at.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;

public class HomeFragmentFinanceAdapter extends BaseAdapter {
    /**
     * Used by getView to inflate rows and to turn dp sizes into pixels.
     */
    private Context mcontext;
    /**
     * Replaced by the constructor; getCount, getItem and getView all read whichever list is held
     * at the time of the call.
     */
    private List<VideoBean> list = new ArrayList<>();

    public HomeFragmentFinanceAdapter(Activity context, List<VideoBean> list) {
        this.list = list;
        this.mcontext = context;
    }

    public void setList(List<VideoBean> list) {
        // Does not call notifyDataSetChanged, so the caller must do that for the ListView to show
        // the new list.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items ahead of it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VideoBean bean = list.get(position);

        HomeFragmentFinanceAdapter.ViewHolder holder = null;
        // A null convertView means no row is free for reuse, so one is inflated and its child
        // lookups are cached; otherwise the holder saved in the tag spares repeating every
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_home_hot, null);
            holder = new HomeFragmentFinanceAdapter.ViewHolder();
            holder.sdvBack = (ImageView) convertView.findViewById(R.id.sdv_back);
            holder.sdvUserHead = (ImageView) convertView.findViewById(R.id.sdv_user_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvZhibo = (TextView) convertView.findViewById(R.id.tv_zhibo);
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            holder.tv_peoplenum = (TextView) convertView.findViewById(R.id.tv_peoplenum);
            holder.tvIntrct = (TextView) convertView.findViewById(R.id.tv_intrct);
            convertView.setTag(holder);
        } else {
            holder = (HomeFragmentFinanceAdapter.ViewHolder) convertView.getTag();
        }

        // All the text and images set below replace what a reused row showed for its previous
        // position.
        if (bean != null) {

            // The head image gets the pixel size CommUtil.dp2px returns for 15 dp, and the cover
            // image below gets the size for 2 dp.
            ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), holder.sdvUserHead, CommUtil.dp2px(mcontext, 15));

            ImageLoaderUtil.displayRoundImagehome(bean.getRoomImageUrl(), holder.sdvBack, CommUtil.dp2px(mcontext, 2));

            holder.tvName.setText(bean.getNickname());
            holder.tv_peoplenum.setText(bean.getMemberNum());
            holder.tvIntrct.setText(bean.getTopics());
            holder.tvMsg.setText(bean.getRoomTitle());
            holder.tvAddress.setText(bean.getCity());

        }

        return convertView;
    }

    /**
     * Holds the row's child views, found once when the row is inflated and reused on every later
     * bind.
     */
    public class ViewHolder {
        ImageView sdvBack;
        ImageView sdvUserHead;
        TextView tvName;
        TextView tvAddress;
        TextView tvZhibo;
        TextView tvMsg;
        TextView tv_peoplenum;
        TextView tvIntrct;

    }
}
