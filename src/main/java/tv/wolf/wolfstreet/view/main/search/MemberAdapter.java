/*
 * Backs the member search results list, where each row shows a member's avatar, nickname,
 * signature, follow button and a horizontal RecyclerView of that member's rooms. The adapter reads
 * the list it is handed by reference, so the caller's clear and addAll followed by
 * notifyDataSetChanged refresh it. Clicks on the follow button and the avatar both come to
 * onClick, which tells them apart by view id and reads the member code from the view tag. A
 * successful follow marks the matching beans and restyles the button in place.
 */
package tv.wolf.wolfstreet.view.main.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.DeleteFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.SearchLiveMemListPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

public class MemberAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater mInflater;
    /**
     * Shared with the caller, not copied: both the constructor and setList just store the given
     * reference.
     */
    private List<SearchLiveMemListPullEntity.MemberListBean> list = new ArrayList<>();
    private Context ctx;

    public MemberAdapter(Context context, List<SearchLiveMemListPullEntity.MemberListBean> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.ctx = context;
    }

    /**
     * Only the reference is swapped, so the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setList(List<SearchLiveMemListPullEntity.MemberListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchLiveMemListPullEntity.MemberListBean member = list.get(position);
        ViewHolder holder;
        // Rows are inflated once and their views cached in a ViewHolder tag. Recycled rows reuse
        // that holder, so every field below is set again on each bind to avoid showing the
        // previous member.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_global_search, null);
            holder = new ViewHolder();
            holder.portrait = (ImageView) convertView.findViewById(R.id.sdv_image);
            holder.isVip = (ImageView) convertView.findViewById(R.id.image_isVip);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.signature = (TextView) convertView.findViewById(R.id.tv_autograph);
            holder.BtnFollow = (TextView) convertView.findViewById(R.id.tv_add_follow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtil.displayRoundImage(member.getHeadImage(), holder.portrait, 20);
        holder.nickName.setText(member.getNickname());
        holder.signature.setText(member.getSignature());
        // An isToHe of exactly "true" draws the followed style: yiguanzhu text, black_letter
        // colour, the _kong background, and not clickable. Any other value draws the clickable
        // guanzhu style.
        holder.BtnFollow.setText(member.getIsToHe().equals("true") ? ctx.getString(R.string.yiguanzhu) : ctx.getString(R.string.guanzhu));
        holder.BtnFollow.setTextColor(member.getIsToHe().equals("true") ? ctx.getResources().getColor(R.color.black_letter) : ctx.getResources().getColor(R.color.white_title));
        holder.BtnFollow.setClickable(!member.getIsToHe().equals("true"));
        holder.BtnFollow.setBackground(member.getIsToHe().equals("true") ? ctx.getResources().getDrawable(R.drawable.shape_by_chengc_kong_background) : ctx.getResources().getDrawable(R.drawable.shape_by_chengc_background));
        // The member code goes into the button tag, so onClick knows whom to follow without a
        // position lookup.
        holder.BtnFollow.setTag(member.getMemberCode());
        holder.BtnFollow.setOnClickListener(this);
        holder.roomList = (RecyclerView) convertView.findViewById(R.id.room_list);
        // A new RoomListAdapter is built on every bind, so a recycled row's horizontal list shows
        // this member's rooms rather than the previous occupant's.
        holder.roomListAdapter = new RoomListAdapter(ctx, member.getDataList());
        holder.roomList.setAdapter(holder.roomListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        holder.roomList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.roomList.setItemAnimator(new DefaultItemAnimator());
        holder.roomListAdapter.notifyDataSetChanged();
        // The avatar tag also carries the member code, which onClick passes to OtherPersonCenter
        // as MemberCode.
        holder.portrait.setOnClickListener(this);
        holder.portrait.setTag(member.getMemberCode());
        return convertView;

    }

    @Override
    public void onClick(final View v) {
        // Both click targets share this listener, so the view id decides the action: tv_add_follow
        // sends a follow request, and sdv_image opens the member's profile.
        switch (v.getId()){
            case R.id.tv_add_follow:
                // Touching outside does not dismiss the progress dialog; onNetComplete closes it
                // when the request finishes.
                final ProgressDialog dialog = new ProgressDialog(ctx);
                dialog.setMessage(ctx.getString(R.string.qingshaohou));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                final String memberCode = (String) v.getTag();
                // Nothing else is called on this PostUtils, so constructing it is what sends the
                // request. getObservable supplies the addFollow call with the current token and
                // the tagged member code.
                new PostUtils(ctx) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                        pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        pushEntity.setByMemberCode((String) v.getTag());
                        return methods.addFollow(pushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        DeleteFollowPullEntity pullEntity = (DeleteFollowPullEntity) o;
                        // Status "0" means the follow succeeded. The button is restyled and the
                        // bean is marked followed, so the next bind draws the row as followed.
                        if (pullEntity.getStatus().equals("0")){
                            // Every bean with the same member code is marked, so duplicates in the
                            // list also redraw as followed.
                            for (SearchLiveMemListPullEntity.MemberListBean m : list) {
                                if (memberCode != null && memberCode.equals(m.getMemberCode())) {
                                    m.setIsToHe("true");
                                }
                            }
                            ((TextView)v).setText(ctx.getString(R.string.yiguanzhu));
                            v.setBackground(ctx.getResources().getDrawable(R.drawable.shape_by_chengc_kong_background));
                            v.setClickable(false);
                            ((TextView)v).setTextColor(ctx.getResources().getColor(R.color.black_letter));
                        }
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.sdv_image:
                ctx.startActivity(new Intent(ctx,OtherPersonCenter.class).putExtra("MemberCode", (String)v.getTag()));
                break;
        }
    }


    class ViewHolder {
        ImageView portrait;
        ImageView isVip;
        TextView nickName;
        TextView signature;
        TextView BtnFollow;
        RecyclerView roomList;
        RoomListAdapter roomListAdapter;
    }
}
