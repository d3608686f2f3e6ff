/*
 * RecyclerView adapter that shows each VideoBean's room image and city. The adapter is also the
 * click listener for every item's root layout. On each bind it stores the bound position as that
 * view's tag, and a click reads the tag back and passes it to the OnitemClick callback from the
 * constructor.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;

public class ConcernMindAdapter extends RecyclerView.Adapter<ConcernMindAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<VideoBean> mDatas;
    private OnitemClick onitemClick;
    private LayoutInflater inflater;

    public ConcernMindAdapter(Context context, List<VideoBean> datas, OnitemClick onitemClick) {
        mContext = context;
        mDatas = datas;

        this.onitemClick = onitemClick;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // mDatas is the caller's list, kept as given, and must not be null.
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageLoaderUtil.displayRoundImagehome(mDatas.get(position).getRoomImageUrl(), holder.sdv_back, CommUtil.dp2px(mContext, 2));
        holder.tv_people.setText(mDatas.get(position).getCity());
        // One shared listener serves all items, so the position is stored as a boxed Integer tag,
        // read back and unboxed at click time. The tag holds the position from the last bind.
        holder.item.setOnClickListener(this);
        holder.item.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_concern_mid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // The callback from the constructor must not be null, or a click fails here.
        onitemClick.click((Integer) view.getTag());
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv_back;
        TextView tv_people;
        RelativeLayout item;

        public MyViewHolder(View view) {
            super(view);
            sdv_back = (ImageView) view.findViewById(R.id.sdv_back);
            tv_people = (TextView) view.findViewById(R.id.tv_people);
            item= (RelativeLayout) view.findViewById(R.id.item);
        }
    }

    /**
     * Callback that receives the position of a clicked item.
     */
    interface OnitemClick {
        void click(int position);
    }
}
