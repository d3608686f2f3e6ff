/*
 * List adapter that shows another member's posts, one row per DataListBean, with a cover image, an
 * avatar, a name, a position text, a creation time and the post text. getView inflates a row only
 * when no recycled view is given and caches its child views in a ViewHolder stored as the row's
 * tag, so recycled rows skip the findViewById lookups.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.GetOtherPictureListPullEntity;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.widget.ArrayListAdapter;

// 他人个人中心微直播
public class OtherPictureAdapter extends ArrayListAdapter<GetOtherPictureListPullEntity.DataListBean> {
    public OtherPictureAdapter(Activity context) {
        //初始化
        super(context);
    }

    /**
     * The position indexes getList() directly, so it must be below that list's size.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        GetOtherPictureListPullEntity.DataListBean bean = (GetOtherPictureListPullEntity.DataListBean) getList().get(position);
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_concern_buttom, null);
            holder = new ViewHolder();
            holder.sdvBack = (ImageView) convertView.findViewById(R.id.sdv_back);
            holder.sdvUserHead = (ImageView) convertView.findViewById(R.id.sdv_user_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvZhibo = (TextView) convertView.findViewById(R.id.tv_zhibo);
            holder.tvIntrct = (TextView) convertView.findViewById(R.id.tv_intrct);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //绑定数据与视图
        if (bean != null) {
            L.d("哈哈 我擦他人" + bean.toString());
            // The last arguments are corner radii: 4 for the cover image and 15 for the round
            // avatar.
            ImageLoaderUtil.displayRoundImagehome(bean.getImageUrl(), holder.sdvBack, 4);
            ImageLoaderUtil.displayRoundImage(bean.getHeadImage(), holder.sdvUserHead, 15);
            holder.tvName.setText(bean.getNickname());
            holder.tvAddress.setText(bean.getPosition());
            holder.tvZhibo.setText(bean.getCreateTime());
            holder.tvIntrct.setText(bean.getContents());
        }
        return convertView;//返回视图
    }

    /**
     * 描述：ViewHolder.
     */
    public class ViewHolder {
        ImageView sdvBack, sdvUserHead;
        TextView tvName, tvAddress, tvZhibo, tvIntrct;
    }
}
