/*
 * Binds VideoBean items to home-page video rows, reusing recycled row views through a ViewHolder
 * stored in each view's tag. The list is read on every call, so the owner's in-place changes
 * appear after notifyDataSetChanged.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;

/**
 * 首页"视频"行：封面、视频名、点击数、时长。列表与 HomeSwipFragmentVideo 共用同一对象，由它原地清空和填充。
 */
public class HomeFragmentVideoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<VideoBean> list;

    public HomeFragmentVideoAdapter(Context context, ArrayList<VideoBean> list) {
        this.context = context;
        // The list is stored by reference, so the owner must call notifyDataSetChanged after
        // changing it, or getCount and getView will disagree with what the ListView has laid out.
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
        // The position is used as the id, so ids are not stable across a refill.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its child views looked up only when no recycled view is offered.
        // After that, the holder from the tag is reused.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes are not applied
            // from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_video, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_video_image);
            holder.name = (TextView) convertView.findViewById(R.id.tv_video_name);
            holder.clickNum = (TextView) convertView.findViewById(R.id.tv_click_num);
            holder.timeLong = (TextView) convertView.findViewById(R.id.tv_time_long);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoBean bean = list.get(position);
        // Every field is rebound on each call, because a recycled row may still show another
        // video.
        ImageLoaderUtil.displayRoundImagehome(bean.getVideoImage(), holder.image, 2);
        holder.name.setText(bean.getVideoName());
        // The click count gets a suffix, for example 120 becomes "120次播放".
        holder.clickNum.setText(bean.getClickNum() + "次播放");
        holder.timeLong.setText(bean.getTimeLong());
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView clickNum;
        TextView timeLong;
    }
}
