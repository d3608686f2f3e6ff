/*
 * Adapter for the follow list: each row shows a member's head image, nickname and signature, plus
 * a button whose text and colors reflect the entry's isToHe flag. Tapping the button sends
 * deleteFollow when the flag is set and addFollow when it is not, both with the entry's
 * byMemberCode and the constructor's token. On success the callback restyles that row's button
 * directly, flips the entry's flag to match and sets PersonalSwipFragment.isRefresh to true. It
 * does not call notifyDataSetChanged.
 */
package tv.wolf.wolfstreet.view.personal.follow;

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
import tv.wolf.wolfstreet.net.bean.pull.GetMyFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.PersonalSwipFragment;

class FollowAdapter extends BaseAdapter {
    /**
     * Empty until setContent, so no rows show before the first load.
     */
    private List<GetMyFollowPullEntity.DataListBean> list = new ArrayList<>();
    private Context context;
    /**
     * Token read by the activity in onCreate and used for every follow and unfollow request.
     */
    private String token;

    public FollowAdapter(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    /**
     * Keeps the caller's list object; the activity passes the same list on every load and refills
     * it in place.
     */
    public void setContent(List<GetMyFollowPullEntity.DataListBean> listBeen) {
        list = listBeen;
        notifyDataSetChanged();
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Final so the click callbacks below can restyle this row's button.
        final MyHolder holder;
        if (view == null) {
            holder = new MyHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_fans_follow_item, null);
            holder.headImage = (SimpleDraweeView) view.findViewById(R.id.sdv_head_image);
            holder.nickName = (TextView) view.findViewById(R.id.tv_nickname);
            holder.tvAutograph = (TextView) view.findViewById(R.id.tv_autograph);
            holder.tvFollow = (TextView) view.findViewById(R.id.tv_add_follow);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        holder.headImage.setImageURI(list.get(position).getHeadImage());
        holder.nickName.setText(list.get(position).getNickname());
        holder.tvAutograph.setText(list.get(position).getSignature());
        // When isToHe is true the button shows the followed text in white on the blue background;
        // when false it shows the follow text on the plain background. The success callbacks apply
        // these same two styles.
        if (list.get(position).getIsToHe()) {
            //关注状态
            holder.tvFollow.setText(context.getString(R.string.yiguanzhu));
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_tm_fans_background));
        } else {
            //未关注状态
            holder.tvFollow.setText(context.getString(R.string.guanzhu));
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
            holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_null_fans_background));
        }


        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at click time, not bind time, so a second tap after a
                // successful change sends the opposite request.
                if (list.get(position).getIsToHe()) {
                    //是关注状态，点取关
                    new PostUtils(context) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                            // The entry is looked up again when the request is built, using the
                            // bind-time position.
                            pushEntity.setByMemberCode(list.get(position).getByMemberCode());
                            pushEntity.setToken(token);
                            return methods.deleteFollow(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            DeleteFollowPullEntity pullEntity = (DeleteFollowPullEntity) o;
                            // getStatus is passed through Integer.valueOf and compared with 0; 0
                            // means the change took effect.
                            if (Integer.valueOf(pullEntity.getStatus()) == 0) {
                                holder.tvFollow.setText(context.getString(R.string.guanzhu));
                                holder.tvFollow.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
                                holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_null_fans_background));
                                // Updating the flag keeps the next bind and the next tap
                                // consistent with the button just restyled.
                                list.get(position).setIsToHe(false);
                                // Static flag on PersonalSwipFragment, set after each successful
                                // change.
                                PersonalSwipFragment.isRefresh = true;
                            } else {
                                ToastUtil.showShort(context, pullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                } else {
                    //非关注状态，点添加关注
                    new PostUtils(context) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            // Follow reuses DeleteFollowPushEntity with the same two fields; only
                            // the service call, addFollow, differs.
                            DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                            pushEntity.setToken(token);
                            pushEntity.setByMemberCode(list.get(position).getByMemberCode());
                            return methods.addFollow(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            DeleteFollowPullEntity pullEntity = (DeleteFollowPullEntity) o;
                            if (Integer.valueOf(pullEntity.getStatus()) == 0) {
                                holder.tvFollow.setText(context.getString(R.string.yiguanzhu));
                                holder.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
                                holder.tvFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_tm_fans_background));
                                // Mirror of the unfollow branch: the flag is set to true once the
                                // button shows the followed style.
                                list.get(position).setIsToHe(true);
                                PersonalSwipFragment.isRefresh = true;
                            } else {
                                // Any other status toasts the explain text and leaves the button
                                // and the flag unchanged.
                                ToastUtil.showShort(context, pullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures get only the base handling, so the button keeps its old
                            // state.
                            super.onError(e);
                        }
                    };


                }
            }
        });


        return view;
    }


    /**
     * Child views of one row, kept as the row's tag so recycled rows skip the lookups.
     */
    static class MyHolder {
        SimpleDraweeView headImage;
        TextView nickName;
        TextView tvAutograph;
        TextView tvFollow;
    }
}
