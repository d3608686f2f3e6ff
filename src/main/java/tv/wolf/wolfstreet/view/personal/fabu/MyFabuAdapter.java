/*
 * Binds the user's published items to list rows, caching each row's child views in a holder stored
 * as the row tag so recycled rows skip the lookups. Each row shows a like count and a position
 * text, shows an extra label for every item whose data type is not "image", and loads the item's
 * image with small rounded corners. Tapping a row opens a detail screen by talk ID for image
 * items. For any other data type it builds a VideoBean from the item's playback URL and the
 * signed-in user's head image and nickname, then opens the playback screen.
 */
package tv.wolf.wolfstreet.view.personal.fabu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;

/**
 * 我的发布适配器
 */
public class MyFabuAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list reference rather than a copy, so the
     * caller's later changes appear on the next redraw.
     */
    private List<MyMapListPullEntity.DataListBean> list=new ArrayList<>();
    private Context mcontext;
    private LayoutInflater inflater=null;

    /**
     * The list must be non-null, because getCount and getView read it directly.
     */
    public MyFabuAdapter(Context context,List<MyMapListPullEntity.DataListBean> list) {
        this.list = list;
        this.mcontext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Read as a final local so the click listener created below captures this row's item.
        final MyMapListPullEntity.DataListBean mlist = list.get(position);
        ViewHolder holder = null;
        // A null view means there is no recycled row, so the layout is inflated once and its
        // children are cached in a new holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_myfabu, null);
            holder = new ViewHolder();
            holder.tv_peoplenum = (TextView) view.findViewById(R.id.tv_peoplenum);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.image= (ImageView) view.findViewById(R.id.sdv_back);
            holder.tv_zhibo = (TextView) view.findViewById(R.id.tv_zhibo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (mlist != null) {
            //人气
            if(!TextUtils.isEmpty(mlist.getClickLikeNum())){
                holder.tv_peoplenum.setText(mlist.getClickLikeNum());
            } else {
                // Clearing matters because a recycled row would otherwise keep the previous item's
                // text.
                holder.tv_peoplenum.setText("");
            }
            //地址
            if(!TextUtils.isEmpty(mlist.getPosition())){
                holder.tv_address.setText(mlist.getPosition());
            } else {
                holder.tv_address.setText("");
            }
            // Only the exact value "image" hides the label; any other value, including null, shows
            // it.
            if ("image".equals(mlist.getDataType())) {
                holder.tv_zhibo.setVisibility(View.GONE);
            } else {
                holder.tv_zhibo.setVisibility(View.VISIBLE);
            }
            Uri uri = Uri.parse(WolfStreetApplication.personInfoEntity.getHeadImage());
            // The corner radius is 2 dp converted to pixels, so it scales with screen density.
            ImageLoaderUtil.displayRoundImagehome(mlist.getImageUrl(), holder.image,
                    CommUtil.dp2px(WolfStreetApplication.mContext, 2));

        }
        // A fresh listener is set on every bind, replacing the one left from the row's previous
        // item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                L.e("作品的位置"+position);
                // A null or empty data type makes the tap do nothing; "image" opens the detail
                // screen and anything else is treated as a playback.
                if (mlist != null && !TextUtils.isEmpty(mlist.getDataType())) {
                    if (mlist.getDataType().equals("image")) {
                        mcontext.startActivity(new Intent(mcontext, FaBuDetailActivity.class).putExtra("WORKID",mlist.getTalkID()).putExtra("NICKNAME", WolfStreetApplication.personInfoEntity.getNickname()));
                    } else {
                        VideoBean video = new VideoBean();
                        video.setPlayBackUrl(mlist.getPlayBackUrl());
                        video.setHeadImage(WolfStreetApplication.personInfoEntity.getHeadImage());
                        video.setNickname(WolfStreetApplication.personInfoEntity.getNickname());
                        mcontext.startActivity(new Intent(mcontext, PlayBackActivity.class).putExtra("videoBean", video));
                    }
                }
            }
        });
        return view;
    }

    private class ViewHolder {
        ImageView image = null;
        TextView tv_peoplenum,tv_address,tv_zhibo;
    }
}
