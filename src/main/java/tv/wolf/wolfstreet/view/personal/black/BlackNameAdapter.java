/*
 * Binds blacklist entries to rows reused from the fans/follow item layout, with the follow button
 * hidden. Child views are cached in a MyHolder stored on each row's tag.
 */
package tv.wolf.wolfstreet.view.personal.black;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.BlackNamePullEntity;

/**
 * 黑名单行：头像、昵称、签名。移出黑名单走 BlackNameActivity 的侧滑菜单，所以行内不显示关注按钮。
 * 列表由 BlackNameActivity 原地清空和填充。
 */
public class BlackNameAdapter extends BaseAdapter {
    private List<BlackNamePullEntity.DataListBean> list;
    private Context context;

    /**
     * The list is stored by reference. The owner's in-place changes appear only after
     * notifyDataSetChanged.
     */
    public BlackNameAdapter(Context context, List<BlackNamePullEntity.DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change when the list is refilled.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyHolder holder;
        if (view == null) {
            holder = new MyHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_fans_follow_item, null);
            holder.headImage = (SimpleDraweeView) view.findViewById(R.id.sdv_head_image);
            holder.nickName = (TextView) view.findViewById(R.id.tv_nickname);
            holder.tvAutograph = (TextView) view.findViewById(R.id.tv_autograph);
            // Hidden once at inflation. Recycled rows come from this same branch, so the button
            // stays hidden on every row.
            view.findViewById(R.id.tv_add_follow).setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        BlackNamePullEntity.DataListBean bean = list.get(position);
        // All three fields are rebound on each call, because a recycled row may still hold another
        // entry.
        holder.headImage.setImageURI(bean.getHeadImage());
        holder.nickName.setText(bean.getNickname());
        holder.tvAutograph.setText(bean.getSignature());
        return view;
    }

    static class MyHolder {
        SimpleDraweeView headImage;
        TextView nickName;
        TextView tvAutograph;
    }
}
