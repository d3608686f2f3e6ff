/*
 * Adapter that shows VideoBean rooms from the list kept by its ArrayListAdapter base, one
 * item_home_hot row each. getView inflates a row and stores a ViewHolder as its tag, or reuses a
 * recycled row's holder. It then fills the row with the head image, room image, nickname, city,
 * room title, click count and topics.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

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
import tv.wolf.wolfstreet.widget.ArrayListAdapter;

public class ConcernFragmentTopAdapter extends ArrayListAdapter<VideoBean> {

    public ConcernFragmentTopAdapter(Activity context) {
        super(context);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The element is cast to VideoBean because the row reads its fields; the list comes from
        // the ArrayListAdapter base.
        VideoBean bean = (VideoBean) getList().get(position);
        if (convertView == null) {
            // Inflated once per new row; recycled rows skip the lookups and read the holder from
            // the tag.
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

        // A null bean leaves a recycled row showing its previous content.
        if (bean != null) {
            // The head image gets 15 and the room image 2, each passed through CommUtil.dp2px.
            ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), holder.sdvUserHead, CommUtil.dp2px(mContext, 15));
            ImageLoaderUtil.displayRoundImagehome(bean.getRoomImageUrl(), holder.sdvBack,CommUtil.dp2px(mContext, 2));
            holder.tvName.setText(bean.getNickname());
            holder.tvAddress.setText(bean.getCity());
            holder.tvMsg.setText(bean.getRoomTitle());
            holder.tv_peoplenum.setText(bean.getClickNum());
            holder.tvIntrct.setText(bean.getTopics());
        }
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {
        ImageView sdvBack;
        ImageView sdvUserHead;
        TextView tvName;
        TextView tvAddress;
        TextView tvMsg;
        TextView tvZhibo;
        TextView tv_peoplenum;
        TextView tvIntrct;
    }
}
