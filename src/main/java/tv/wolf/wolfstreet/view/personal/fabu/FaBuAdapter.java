/*
 * Renders the post list that FaBuActivity shares with it, using two row layouts. getItemViewType
 * splits items into image posts (type 1) and all others (type 0), and getViewTypeCount lets the
 * list view recycle rows per type. getView inflates a layout and a matching holder for new rows,
 * or reuses the holder stored in a recycled row's tag. It then fills the row from the item and
 * from the current user's profile in WolfStreetApplication.
 */
package tv.wolf.wolfstreet.view.personal.fabu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.MyMapListPullEntity;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;

public class FaBuAdapter extends BaseAdapter {
    /**
     * Replaced by the list passed to the constructor, so the adapter reads the caller's list
     * directly and sees its changes after notifyDataSetChanged.
     */
    private List<MyMapListPullEntity.DataListBean> list = new ArrayList<MyMapListPullEntity.DataListBean>();
    private LayoutInflater mInflater;
    private Context mcontext;
    /**
     * These values match getItemViewType: 0 for non-image items and 1 for image items.
     */
    private final int TYPE_VIDEO = 0x00;
    private final int TYPE_CHARGE = 0x01;
    // 记录当前的item类型
    private int currentType = 0x00;

    public FaBuAdapter(Activity context, List<MyMapListPullEntity.DataListBean> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        mcontext = context;
    }

    /**
     * No notification is sent here, so the list view updates only after notifyDataSetChanged.
     */
    public void setList(List<MyMapListPullEntity.DataListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and setList allows one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public int getItemViewType(int position) {

        // Comparing from the literal side tolerates a null data type, which yields 0.
        return "image".equals(list.get(position).getDataType())?1:0;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, the list view hands getView only convertViews of the same type as
        // the position.
        return 2;
    }
    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes when items before it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapViewHolder holder = null;
        VideoViewHolder videoholder = null;
        MyMapListPullEntity.DataListBean bean = list.get(position);
        currentType = getItemViewType(position);
        L.e("作品的类型"+bean.getDataType());
        // For new rows, data type video inflates item_fabu with a VideoViewHolder; any other type
        // inflates item_concern_buttom with a MapViewHolder.
        if (convertView == null) {
            if ("video".equals(list.get(position).getDataType())) {
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_fabu, null);
                videoholder = new VideoViewHolder();
                videoholder.sdvBack = (ImageView) convertView.findViewById(R.id.sdv_backgroud);
                videoholder.sdvUserHead = (ImageView) convertView.findViewById(R.id.sdv_user_head);
                videoholder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                videoholder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
                videoholder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
                videoholder.tv_peoplenum = (TextView) convertView.findViewById(R.id.tv_peoplenum);
                videoholder.tvIntrct = (TextView) convertView.findViewById(R.id.tv_intrct);
                videoholder.tv_time = (TextView) convertView.findViewById(R.id.time);
                // The holder is stored in the tag so that a recycled row skips the findViewById
                // lookups.
                convertView.setTag(videoholder);
            } else {

                convertView = LayoutInflater.from(WolfStreetApplication.mContext).inflate(R.layout.item_concern_buttom, null);
                holder = new MapViewHolder();
                holder.sdvBack = (ImageView) convertView.findViewById(R.id.sdv_back);
                holder.sdvUserHead = (ImageView) convertView.findViewById(R.id.sdv_user_head);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tvZhibo = (TextView) convertView.findViewById(R.id.tv_zhibo);
                holder.tvIntrct = (TextView) convertView.findViewById(R.id.tv_intrct);
                convertView.setTag(holder);
            }
        } else {

            // Recycled rows fetch their holder according to the view type of this position.
            if (currentType == TYPE_VIDEO) {
                videoholder = (VideoViewHolder) convertView.getTag();
            } else {

                holder = (MapViewHolder) convertView.getTag();
            }

        }


        if(bean!=null) {
            // Type 0 rows bind the video holder: the user's head image with a 15 dp corner radius,
            // the cover with 2 dp, the like count and the contents.
            if (currentType == TYPE_VIDEO) {
                L.e("发布列表图片"+bean.getImageUrl());
                ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), videoholder.sdvUserHead, CommUtil.dp2px(WolfStreetApplication.mContext, 15));
                ImageLoaderUtil.displayRoundImagehome(bean.getImageUrl(), videoholder.sdvBack, CommUtil.dp2px(WolfStreetApplication.mContext,
                        2));
                videoholder.tvName.setText(WolfStreetApplication.personInfoEntity.getNickname());
                videoholder.tv_peoplenum.setText(bean.getClickLikeNum());
                videoholder.tvMsg.setText(bean.getContents());
                if (!TextUtils.isEmpty(bean.getCreateTime())) {
                    videoholder.tv_time.setText(bean.getCreateTime());

                }
                // An empty position clears the address, so a recycled row does not keep the
                // previous item's text.
                if (!TextUtils.isEmpty(bean.getPosition())) {
                    videoholder.tvAddress.setText(bean.getPosition());
                } else {
                    videoholder.tvAddress.setText("");
                }
            } else {

                // Image rows use a 4 dp cover radius and show the creation time in tvZhibo.
                ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), holder.sdvUserHead, CommUtil.dp2px(WolfStreetApplication.mContext, 15));
                ImageLoaderUtil.displayRoundImagehome(bean.getImageUrl(), holder.sdvBack, CommUtil.dp2px(WolfStreetApplication.mContext,
                        4));
                holder.tvName.setText(WolfStreetApplication.personInfoEntity.getNickname());
                holder.tvIntrct.setText(bean.getContents());
                holder.tvAddress.setText(bean.getPosition());
                holder.tvZhibo.setText(bean.getCreateTime());

            }
        }
        return convertView;

    }

    /**
     * Views of an image row, looked up once when the row is inflated and reused while the row is
     * recycled.
     */
    public class MapViewHolder {
        ImageView sdvBack;//背景图片
        ImageView sdvUserHead;//头像
        TextView tvName;
        TextView tvAddress;
        TextView tvZhibo;  // 直播
        TextView tvIntrct;//简介
        TextView tvMsg;
    }

    /**
     * Views of a video row; tv_peoplenum shows the like count and tv_time the creation time.
     */
    public class VideoViewHolder {
        ImageView sdvBack;//背景图片
        ImageView sdvUserHead;//头像
        TextView tvName;
        TextView tvAddress;//地址
        TextView tvZhibo;  // 直播
        TextView tvIntrct;//简介
        TextView tvMsg;
        TextView tv_peoplenum;//点赞的人数
        TextView tv_time;//发布时间
    }
}
