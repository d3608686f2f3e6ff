/*
 * Shows VideoBean rooms as item_home_hot rows, reading the list and the context held by its
 * ArrayListAdapter base through getList() and mContext. Each row is inflated once, its child views
 * are cached in a ViewHolder stored as the row's tag, and reused rows are rebound for their new
 * position. Every bind also writes a log line with the position and the room image URL.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.widget.ArrayListAdapter;

public class HomeFragmentHotAdapter extends ArrayListAdapter<VideoBean> {


    public HomeFragmentHotAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Taken before the row is built so this position's data is at hand for binding.
        VideoBean bean = getList().get(position);

        ViewHolder holder = null;
        // Only a fresh row pays for inflation and the findViewById lookups; a reused one takes the
        // holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_hot, null);
            holder = new ViewHolder();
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
            holder = (ViewHolder) convertView.getTag();
        }


        if (bean != null) {
            // Runs on each bind, so scrolling logs again every row that comes into view.
            L.e(position + "首页列表FSDFASFA"+bean.getRoomImageUrl());

            // The head image gets the pixel size CommUtil.dp2px returns for 15 dp, the cover image
            // the size for 2 dp.
            ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), holder.sdvUserHead, CommUtil.dp2px(mContext, 15));

            ImageLoaderUtil.displayRoundImagehome(bean.getRoomImageUrl(), holder.sdvBack, CommUtil.dp2px(mContext, 2));

            holder.tvName.setText(bean.getNickname());
            holder.tv_peoplenum.setText(bean.getMemberNum());
            holder.tvIntrct.setText(bean.getTopics());
            holder.tvMsg.setText(bean.getRoomTitle());
            holder.tvAddress.setText(bean.getCity());

        }

        return convertView;
    }


    /**
     * Caches a row's child views so rebinding a reused row needs no lookups.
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
