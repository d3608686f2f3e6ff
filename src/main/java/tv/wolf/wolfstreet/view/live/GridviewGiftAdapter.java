/*
 * Shows one page of at most APP_PAGE_SIZE gifts out of the full list passed to the constructor,
 * for use in a grid. fillPage copies the slice for page dpos into mList, and noticeData switches
 * the page and refreshes the grid, so getCount, getItem and getView only ever see the current
 * page. Each cell shows the gift's getGiftsDou value, its name and a thumbnail loaded from a fixed
 * base address.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Context;
import android.content.pm.PackageManager;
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
import tv.wolf.wolfstreet.net.bean.pull.ChatRoomGiftPullEntity;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;

public class GridviewGiftAdapter extends BaseAdapter {
    public final static int APP_PAGE_SIZE = 10;
    private LayoutInflater inflater = null;
    private PackageManager pm = null;
    /**
     * Zero-based page index; the constructor fills page 0.
     */
    private int dpos = 0;
    private List<ChatRoomGiftPullEntity.GiftsListBean> mList;
    /**
     * The caller's list, held by reference; changes to it reach the grid only on the next fillPage
     * through noticeData.
     */
    private List<ChatRoomGiftPullEntity.GiftsListBean> mAllList;
    private Context mContext;
    public GridviewGiftAdapter(Context context, List<ChatRoomGiftPullEntity.GiftsListBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        pm = context.getPackageManager();
        mList = new ArrayList<>();
        mAllList = list;
        fillPage();
    }

    private void fillPage() {
        mList.clear();
        // Page p covers indices p*10 to p*10+9, capped by the list size; with 23 gifts, page 2
        // holds indices 20 to 22 and page 3 is empty.
        for (int i = dpos * APP_PAGE_SIZE; i < mAllList.size() && i < (dpos + 1) * APP_PAGE_SIZE; i++) {
            mList.add(mAllList.get(i));
        }
    }

    /**
     * pos must be zero or more, since a negative page gives a negative start index and get throws.
     */
    public void noticeData(int pos) {
        this.dpos = pos;
        fillPage();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Despite the name, this is the single gift at this position on the current page.
        final ChatRoomGiftPullEntity.GiftsListBean mlist = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_gift, null);
            holder = new ViewHolder();
            holder.tv_wolfnum = (TextView) convertView.findViewById(R.id.tv_wolfnum);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.image = (ImageView) convertView.findViewById(R.id.sdv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null gift leaves the recycled cell's earlier texts and image unchanged.
        if (mlist != null) {
            holder.tv_wolfnum.setText(mlist.getGiftsDou());
            holder.tv_type.setText(mlist.getGiftsName());
            L.e("答应都想"+mlist.getImageUrl()+"图片"+mlist.getThumb());
            // The non-empty check is on getThumb, and the address loaded is the fixed base
            // address followed by getThumb.
            if (!TextUtils.isEmpty(mlist.getThumb())) {
                ImageLoaderUtil.displayNoSharpImage("http://api.streamhost.example/"+mlist.getThumb(), holder.image);
            } else {
                // Clearing the image keeps a recycled cell from showing an earlier gift's
                // thumbnail.
                holder.image.setImageDrawable(null);
            }
        }


        return convertView;
    }
    private class ViewHolder {
        TextView tv_type = null;
        ImageView image = null;
        TextView tv_wolfnum;
    }
}
