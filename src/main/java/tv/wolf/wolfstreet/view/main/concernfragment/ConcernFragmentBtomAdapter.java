/*
 * Adapter for a list of posts of two kinds. Entries whose data type is "image" use the
 * item_concern_buttom layout with a MapViewHolder; every other entry, including a null one, uses
 * item_concern_btmvideo with a VideoViewHolder. getItemViewType picks the kind. getView then
 * inflates a row or reuses a recycled one through its tagged holder, fills it from the bean, and
 * sets a click listener. For "image" the listener opens FaBuDetailActivity; for any other
 * non-empty type it opens PlayBackActivity. Rows come from the constructor's list, or from a copy
 * passed to setDataList.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import tv.wolf.wolfstreet.net.bean.pull.ConcernOtherMapPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;
import tv.wolf.wolfstreet.view.personal.fabu.FaBuDetailActivity;

public class ConcernFragmentBtomAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mcontext;
    /**
     * Replaced by the constructor argument, which may be null; getCount reports zero rows in that
     * case.
     */
    private List<ConcernOtherMapPullEntity.DataListBean> list = new ArrayList<>();
    private final int TYPE_VIDEO = 0;
    private final int TYPE_CHARGE = 1;
    /**
     * Shared field: each getView call overwrites it and reads it within the same call, so its
     * value means nothing outside getView.
     */
    private int currentType = 0;

    // 构造器
    public ConcernFragmentBtomAdapter(Activity context, List<ConcernOtherMapPullEntity.DataListBean> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        L.e("列表行数" + (list == null ? 0 : list.size()));
        // With a null list the count is 0, so the list view never calls getView or
        // getItemViewType, which both index the list directly.
        return list == null ? 0 : list.size();
    }

    public void setDataList(ArrayList<ConcernOtherMapPullEntity.DataListBean> dataList) {
        if (dataList != null) {
            // The clone is a shallow copy, so later changes to the caller's ArrayList do not reach
            // the adapter, but the beans are shared. A null argument is ignored and leaves both
            // the data and the view unchanged.
            list = (ArrayList<ConcernOtherMapPullEntity.DataListBean>) dataList.clone();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list in place. Before any setDataList call, that is the caller's list
     * from the constructor, so the caller's list is emptied too. The view is refreshed even when
     * the list is null.
     */
    public void clearDataList() {
        if (list != null) {
            list.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, or one whose data type is null or not "image", counts as TYPE_VIDEO;
        // "image".equals tolerates a null type.
        if (list.get(position) != null && "image".equals(list.get(position).getDataType())) {
            // 不同类型的item对应不同的数值，方便回收conveerview，进而提高效率
            return TYPE_CHARGE;
        } else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1, because the list view uses
        // them to keep recycled rows apart by type.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MapViewHolder holder = null;
        VideoViewHolder videoholder = null;
        // The bean may be null; the row is still inflated but not filled, so a recycled row keeps
        // its old content.
        final ConcernOtherMapPullEntity.DataListBean bean = list.get(position);
        currentType = getItemViewType(position);
        L.e("作品的类型" + (bean == null ? null : bean.getDataType()) + position);
        if (convertView == null) {
            if (currentType == TYPE_VIDEO) {
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_concern_btmvideo, null);
                videoholder = new VideoViewHolder();
                videoholder.sdvBack = (ImageView) convertView.findViewById(R.id.sdv_back);
                videoholder.sdvUserHead = (ImageView) convertView.findViewById(R.id.sdv_user_head);
                videoholder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                videoholder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
                videoholder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
                videoholder.tv_peoplenum = (TextView) convertView.findViewById(R.id.tv_peoplenum);
                videoholder.tvIntrct = (TextView) convertView.findViewById(R.id.tv_intrct);
                videoholder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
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
            // The list view only hands back a recycled row of the same view type, so the tag is
            // always the holder class that matches currentType.
            if (currentType == TYPE_VIDEO) {
                videoholder = (VideoViewHolder) convertView.getTag();
            } else {
                holder = (MapViewHolder) convertView.getTag();
            }

        }

        if (bean != null) {
            if (currentType == TYPE_VIDEO) {
                // Video rows pass 15 for the head image and 2 for the background through
                // CommUtil.dp2px; image rows pass 4 for both.
                ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), videoholder.sdvUserHead, CommUtil.dp2px(WolfStreetApplication.mContext, 15));
                ImageLoaderUtil.displayRoundImagehome(bean.getImageUrl(), videoholder.sdvBack, CommUtil.dp2px(WolfStreetApplication.mContext, 2));
                videoholder.tvName.setText(bean.getNickname());
                videoholder.tvMsg.setText(bean.getContents());
                videoholder.tv_time.setText(bean.getCreateTime());
                videoholder.tvAddress.setText(bean.getPosition());
            } else {
                ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), holder.sdvUserHead, CommUtil.dp2px(WolfStreetApplication.mContext, 4));
                ImageLoaderUtil.displayRoundImagehome(bean.getImageUrl(), holder.sdvBack, CommUtil.dp2px(WolfStreetApplication.mContext, 4));
                holder.tvName.setText(bean.getNickname());
                // Image rows show the contents in tvIntrct and the creation time in tvZhibo,
                // whereas video rows use tvMsg and tv_time.
                holder.tvIntrct.setText(bean.getContents());
                holder.tvAddress.setText(bean.getPosition());
                holder.tvZhibo.setText(bean.getCreateTime());
            }
        }

        // A new listener is set on each bind and replaces the one from the row's earlier binding.
        // At click time it checks list.get(position) again, but it takes the talk ID and nickname
        // from the bean captured when the row was bound.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                L.e("作品的位置" + (list.get(position) == null ? null : list.get(position).getDataType()));
                // A null entry or an empty data type makes the click do nothing.
                if(list!=null&& list.get(position)!=null&&!TextUtils.isEmpty(list.get(position).getDataType())){

                    if(list.get(position).getDataType().equals("image")){
                        mcontext.startActivity(new Intent(mcontext, FaBuDetailActivity.class).putExtra("WORKID",bean.getTalkID()).putExtra("NICKNAME",bean.getNickname()));
                        L.e("作品的id"+bean.getTalkID());
                    }else {
                        // Only the playback URL, head image and nickname are copied. Sending the
                        // bean as the "videoBean" extra compiles only if VideoBean is Serializable
                        // or Parcelable.
                        VideoBean video=new VideoBean();
                        video.setPlayBackUrl(list.get(position).getPlayBackUrl());
                        video.setHeadImage(list.get(position).getHeadImage());
                        video.setNickname(list.get(position).getNickname());
                        mcontext.startActivity(new Intent(mcontext, PlayBackActivity.class).putExtra("videoBean",video));
                        //跳到视频直播回放
                    }
                }
            }
        });

        return convertView;

    }

    /**
     * Views of an image row, looked up once on inflation and kept as the row's tag.
     */
    public class MapViewHolder {
        ImageView sdvBack;
        ImageView sdvUserHead;
        TextView tvName;
        TextView tvAddress;
        TextView tvMsg;
        TextView tvZhibo;
        TextView tvIntrct;
    }

    /**
     * Views of a video row, looked up once on inflation and kept as the row's tag.
     */
    public class VideoViewHolder {
        ImageView sdvBack;
        ImageView sdvUserHead;
        TextView tvName;
        TextView tvAddress;
        TextView tvMsg;
        TextView tvZhibo;
        TextView tv_peoplenum;
        TextView tvIntrct, tv_time;
    }

}
