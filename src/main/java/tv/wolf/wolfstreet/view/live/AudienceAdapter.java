/*
 * Shows room members as round portraits in a RecyclerView, each with a level badge picked from the
 * member's rank, and passes portrait taps to a PortraitClick callback. The adapter is itself the
 * click listener for every portrait. Each portrait's tag carries the member code, so onClick reads
 * the code from the tapped view rather than from an adapter position.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.GetRoomMemberListPullEntity;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;

public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<GetRoomMemberListPullEntity.MemberListBean> mDatas;
    private LayoutInflater inflater;
    private PortraitClick click;

    @Override
    public void onClick(View v) {
        // The tag was set in onBindViewHolder to the code of the member bound to this view. Each
        // bind of a recycled view replaces it, so the callback gets the member currently shown.
        click.onPortraitClick((String) v.getTag());

    }


    interface PortraitClick {
        void onPortraitClick(String memberCode);
    }

    public AudienceAdapter(Context context, List<GetRoomMemberListPullEntity.MemberListBean> datas, PortraitClick click) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // After the portrait loads with corner radius 15, the rank string is parsed to an int for
        // getLevelImage; for example, rank "25" gives audience_third.
        GetRoomMemberListPullEntity.MemberListBean bean = mDatas.get(position);
        ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), holder.portrait, 15);
        //赋值操作
        holder.level.setImageResource(getLevelImage(Integer.parseInt(bean.getMemberRank())));
        holder.portrait.setOnClickListener(this);
        holder.portrait.setTag(mDatas.get(position).getMemberCode());

    }

    //创建ViewHolder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_audience_portrait, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.portrait = (ImageView) view.findViewById(R.id.portrait);
        holder.level = (ImageView) view.findViewById(R.id.iv_level);
        return holder;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        ImageView level;

        public MyViewHolder(View view) {
            super(view);
            level = (ImageView) view.findViewById(R.id.iv_level);
            portrait = (ImageView) view.findViewById(R.id.portrait);
        }
    }

    /**
     * Maps a rank to one of five badges in bands of ten. Ranks up to 10 (zero and negatives
     * included) give first, 11–20 second, 21–30 third and 31–40 four; anything above 40 falls
     * through to five.
     */
    public int getLevelImage(int level) {
        return level <= 10 ? R.drawable.audience_first :
                level <= 20 ? R.drawable.audience_second :
                        level <= 30 ? R.drawable.audience_third :
                                level <= 40 ? R.drawable.audience_four :
                                        R.drawable.audience_five;
    }
}
