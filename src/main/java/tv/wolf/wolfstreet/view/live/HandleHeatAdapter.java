/*
 * List adapter for field-control entries. Each row shows a head image, a rank label, a nickname
 * and a cancel button; the cancel button reports its row position to the cancelClick given at
 * construction. Rows are recycled through a holder stored in the view tag. The adapter reads the
 * caller's list directly, so the owner must call notifyDataSetChanged after removing an entry;
 * otherwise later positions refer to stale rows.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.MyFieldControlPullEntity;

/**
 * 直播间里自己的场控列表；取消场控交给 cancelClick（HandleHeatDialog）去请求
 */
public class HandleHeatAdapter extends BaseAdapter {

    /**
     * Implemented by the owner; receives the list index of the row whose cancel button was tapped.
     */
    public interface cancelClick {
        void cancel(int position);
    }

    private Context context;
    private List<MyFieldControlPullEntity.DataListBean> list;
    private cancelClick click;

    public HandleHeatAdapter(Context context, List<MyFieldControlPullEntity.DataListBean> list, cancelClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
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
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MyHolder holder;
        if (view == null) {
            holder = new MyHolder();
            // Inflated with a null parent, so the XML root's layout width and height are dropped
            // and the list applies its default row params.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_my_control_item, null);
            holder.headImage = (SimpleDraweeView) view.findViewById(R.id.sdv_head_image);
            holder.level = (TextView) view.findViewById(R.id.iv_level);
            holder.nickName = (TextView) view.findViewById(R.id.tv_nickname);
            holder.cancelField = (TextView) view.findViewById(R.id.tv_cancel_field);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        MyFieldControlPullEntity.DataListBean bean = list.get(position);
        holder.headImage.setImageURI(bean.getHeadImage());
        // Built with the row's label view and the entry's rank; the instance is not kept.
        new Level(holder.level, context, bean.getRank());
        holder.nickName.setText(bean.getNickname());
        // The listener is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.cancelField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.cancel(position);
            }
        });
        return view;
    }

    static class MyHolder {
        SimpleDraweeView headImage;
        TextView level;
        TextView nickName;
        TextView cancelField;
    }
}
