/*
 * Feeds the horizontal room strip inside each MemberAdapter row, where each card shows a room's
 * cover, a 直播 or 回放 label, the viewer count and the location. A tap reaches onClick with the
 * position stored in the card's tag. onClick opens PlayBackActivity for status "0" or
 * EnterRoomDialogActivity for status "1", passing a VideoBean under the key videoBean.
 */
package tv.wolf.wolfstreet.view.main.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.SearchLiveMemListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.MyViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    /**
     * Held by reference from the member bean; its size and contents are read on every count and
     * bind.
     */
    private List<SearchLiveMemListPullEntity.MemberListBean.DataListBean> mDatas;
    private LayoutInflater inflater;


    @Override
    public void onClick(View v) {
        // The tag holds the bound adapter position, so it indexes mDatas directly. A status other
        // than "0" or "1" does nothing.
        int position = (Integer) v.getTag();
        L.d("哈哈" + mDatas.get(position).getStatus());
        switch (mDatas.get(position).getStatus()) {
            case "0":
                // A replay needs only the playback URL and a live room needs only the room code,
                // so each VideoBean carries just that one field.
                VideoBean videoBean = new VideoBean();
                videoBean.setPlayBackUrl(mDatas.get(position).getPlayBackUrl());
                L.d("哈哈1" + position);
                mContext.startActivity(new Intent(mContext, PlayBackActivity.class).putExtra("videoBean", videoBean));
                L.d("哈哈2" + position);
                break;
            case "1":
                VideoBean videoBean2 = new VideoBean();
                videoBean2.setRoomCode(mDatas.get(position).getRoomCode());
                mContext.startActivity(new Intent(mContext, EnterRoomDialogActivity.class).putExtra("videoBean", videoBean2));
                break;
        }
    }


    public RoomListAdapter(Context context, List<SearchLiveMemListPullEntity.MemberListBean.DataListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchLiveMemListPullEntity.MemberListBean.DataListBean dataListBean = mDatas.get(position);
        ImageLoaderUtil.displayRoundImagehome(dataListBean.getImageUrl(), holder.backImage, 10);
        // Status "1" is labelled 直播; every other value, including "0", is labelled 回放.
        holder.status.setText(dataListBean.getStatus().equals("1") ? "直播" : "回放");
        holder.watchNumber.setText(dataListBean.getMemberNum());
        // The location reads country, a space, then province and city with no separator, for
        // example "China GuangdongShenzhen".
        holder.locatiom.setText(dataListBean.getCountry() + " " + dataListBean.getProvince() + dataListBean.getCity());
        // The adapter itself listens to every card. The position tag is set again on each bind, so
        // a recycled card points at its new item.
        holder.item.setOnClickListener(this);
        holder.item.setTag(position);

    }

    @Override
    public RoomListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_seach_gridview_item, parent, false);
        return new MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item;
        ImageView backImage;
        TextView status;
        TextView watchNumber;
        TextView locatiom;


        public MyViewHolder(View view) {
            super(view);
            item = (RelativeLayout) view.findViewById(R.id.item);
            backImage = (ImageView) view.findViewById(R.id.image);
            status = (TextView) view.findViewById(R.id.status);
            watchNumber = (TextView) view.findViewById(R.id.watch_number);
            locatiom = (TextView) view.findViewById(R.id.location_text);
        }
    }
}
