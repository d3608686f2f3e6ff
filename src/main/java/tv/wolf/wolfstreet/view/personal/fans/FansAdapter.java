/*
 * Renders each fan's head image, nickname and signature, plus a follow button styled by the fan's
 * isToHe flag. Tapping the button sends a delete-follow request when the flag is set and an
 * add-follow request otherwise. Both requests carry the fan's member code and the token given at
 * construction. On success the button is restyled in place and the item's flag flipped; a
 * successful follow also sets PersonalSwipFragment.isRefresh. Any other status shows the server's
 * explain text as a toast.
 */
package tv.wolf.wolfstreet.view.personal.fans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.DeleteFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetFansPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.PersonalSwipFragment;

class FansAdapter extends BaseAdapter {


    /**
     * The list starts empty so getCount returns 0 before the first setContent.
     */
    private List<GetFansPullEntity.DataListBean> list;
    private Context context;
    private String token;


    public FansAdapter(Context context, String token) {
        list = new ArrayList<>();
        this.context = context;
        this.token = token;
    }

    /**
     * The given list becomes the adapter's data as is, so it must be non-null.
     * notifyDataSetChanged then makes the list view rebind every row.
     */
    public void setContent(List<GetFansPullEntity.DataListBean> dataNoteList_) {
        list = dataNoteList_;
        notifyDataSetChanged();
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
        // The position doubles as the ID, so IDs are not stable across content changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The holder is final so the request callbacks below can restyle this row's button after a
        // reply.
        final FansAdapter.MyHolder holder;
        if (convertView == null) {
            holder = new FansAdapter.MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fans_follow_item, null);
            holder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.sdv_head_image);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.tvAutograph = (TextView) convertView.findViewById(R.id.tv_autograph);
            holder.tvFollow = (TextView) convertView.findViewById(R.id.tv_add_follow);
            convertView.setTag(holder);
        } else {
            holder = (FansAdapter.MyHolder) convertView.getTag();
        }
        // Every field is set on each bind, overwriting whatever the recycled row last showed.
        holder.headImage.setImageURI(list.get(position).getHeadImage());
        holder.nickName.setText(list.get(position).getNickname());
        holder.tvAutograph.setText(list.get(position).getSignature());
        L.i(list.get(position).getIsToHe() + "---------------------");
        // A true flag shows the yiguanzhu text in white on the blue background. A false flag shows
        // guanzhu in the cancel text color on the plain background. These are the same two styles
        // the callbacks apply after a request.
        if (list.get(position).getIsToHe()) {
            holder.tvFollow.setText(context.getString(R.string.yiguanzhu));
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_tm_fans_background));


        } else {
            holder.tvFollow.setText(context.getString(R.string.guanzhu));
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
            holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_null_fans_background));
        }
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time, and its current flag picks the request:
                // deleteFollow when set, addFollow when clear.
                if (list.get(position).getIsToHe()) {
                    new PostUtils(context) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                            pushEntity.setByMemberCode(list.get(position).getMemberCode());
                            pushEntity.setToken(token);
                            return methods.deleteFollow(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            DeleteFollowPullEntity deletePullEntity = (DeleteFollowPullEntity) o;
                            // Here the status string is parsed as a number, so both "0" and "00"
                            // count as success. The follow path below accepts only the exact text
                            // "0".
                            if (Integer.valueOf(deletePullEntity.getStatus()) == 0) {
                                holder.tvFollow.setText(context.getString(R.string.guanzhu));
                                holder.tvFollow.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
                                holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_null_fans_background));
                                // Flipping the flag on the item keeps later rebinds of this
                                // position in the unfollowed style.
                                list.get(position).setIsToHe(false);

                            } else {
                                ToastUtil.showShort(context, deletePullEntity.getExplain());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };


                } else {
                    new PostUtils(context) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                            pushEntity.setToken(token);
                            pushEntity.setByMemberCode(list.get(position).getMemberCode());
                            return methods.addFollow(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            DeleteFollowPullEntity deletePullEntity = (DeleteFollowPullEntity) o;
                            if (deletePullEntity.getStatus().equals("0")) {

                                holder.tvFollow.setText(context.getString(R.string.yiguanzhu));
                                holder.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
                                holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_tm_fans_background));
                                list.get(position).setIsToHe(true);
                                // This flag is set only after a successful follow, never after an
                                // unfollow.
                                PersonalSwipFragment.isRefresh = true;
                            } else {
                                ToastUtil.showShort(context, deletePullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };

                }
            }
        });

        return convertView;
    }

    class MyHolder {
        SimpleDraweeView headImage;
        TextView nickName;
        TextView tvAutograph;
        TextView tvFollow;

    }
}
