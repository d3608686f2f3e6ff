/*
 * Shows replay rooms as cards in a RecyclerView, each with the room image, the fixed label 回放
 * (replay) and the city. It keeps the very list passed to its constructor, so the owner refills
 * that list and calls notifyDataSetChanged to update the cards. Every card's click lands in this
 * adapter's onClick, which forwards the tagged position to the OnitemClick callback.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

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
import tv.wolf.wolfstreet.util.ImageLoaderUtil;

public class OtherLiveReviewAdapter extends RecyclerView.Adapter<OtherLiveReviewAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private List<VideoBean> mDatas;
    private OnitemClick onitemClick;

    @Override
    public void onClick(View v) {
        // The tag holds the Integer position stored at bind time, so the callback receives the
        // card's position from its last bind.
        onitemClick.click((Integer) v.getTag());
    }

    public interface OnitemClick {
        void click(int postion);
    }

    public OtherLiveReviewAdapter(Context context, List<VideoBean> datas, OnitemClick click) {
        this.mContext = context;
        this.mDatas = datas;
        onitemClick = click;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageLoaderUtil.displayRoundImagehome(mDatas.get(position).getRoomImageUrl(), holder.sdv_back, 4);
        holder.status.setText("回放");
        holder.location.setText(mDatas.get(position).getCity());
        // This adapter is the one listener for every card; the tag set next tells the cards apart.
        holder.item.setOnClickListener(this);
        holder.item.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_concern_mid, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv_back;
        TextView status;
        TextView location;
        RelativeLayout item;

        public MyViewHolder(View view) {
            super(view);
            this.sdv_back = (ImageView) view.findViewById(R.id.sdv_back);
            this.status = (TextView) view.findViewById(R.id.tv_zhibo);
            // The city goes into the view with id tv_people, and the fixed label into tv_zhibo.
            this.location = (TextView) view.findViewById(R.id.tv_people);
            this.item = (RelativeLayout) view.findViewById(R.id.item);

        }
    }
}
