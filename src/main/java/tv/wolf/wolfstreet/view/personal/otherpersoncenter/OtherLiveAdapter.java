/*
 * Builds one row per live room for the top list of FragmentOtherCenterList. Each row inflates
 * item_home_hot and binds the room image, the host's round avatar, the city, the room title, the
 * member count and the nickname from the VideoBean at that position. Child views are cached in a
 * ViewHolder kept in the row's tag.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.widget.ArrayListAdapter;

public class OtherLiveAdapter extends ArrayListAdapter<VideoBean> {
    public OtherLiveAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Read before the null check below; a null entry leaves a recycled row showing whatever it
        // was last bound to.
        final VideoBean videoBean = getList().get(position);
        // Only a fresh row is inflated and has its child views looked up; a recycled row gets them
        // back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_home_hot, null);
            viewHolder = new ViewHolder();
            viewHolder.sdvBack = (ImageView) convertView.findViewById(R.id.sdv_back);
            viewHolder.sdvUserHead = (ImageView) convertView.findViewById(R.id.sdv_user_head);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tvZhibo = (TextView) convertView.findViewById(R.id.tv_zhibo);
            viewHolder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            viewHolder.tvPeople = (TextView) convertView.findViewById(R.id.tv_people);
            viewHolder.tvIntrct = (TextView) convertView.findViewById(R.id.tv_intrct);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (videoBean != null) {
            L.d("列表item"+videoBean.toString());
            ImageLoaderUtil.displayRoundImagehome(videoBean.getRoomImageUrl(), viewHolder.sdvBack, 4);
            ImageLoaderUtil.displayRoundImage(videoBean.getHeadImage(), viewHolder.sdvUserHead, 15);
            viewHolder.tvAddress.setText(videoBean.getCity());
            viewHolder.tvIntrct.setText(videoBean.getRoomTitle());
            viewHolder.tvPeople.setText(videoBean.getMemberNum());
            // The room title is shown both here and in tvIntrct.
            viewHolder.tvMsg.setText(videoBean.getRoomTitle());
            viewHolder.tvName.setText(videoBean.getNickname());
        }
        return convertView;
    }

    /**
     * Holds a row's child views so binding a recycled row needs no findViewById calls.
     */
    public class ViewHolder {
        ImageView sdvBack;
        ImageView sdvUserHead;
        TextView tvName;
        TextView tvAddress;
        TextView tvZhibo;
        TextView tvMsg;
        TextView tvPeople;
        TextView tvIntrct;
    }
}
