/*
 * Shows member search results as rows with an avatar, level, nickname and one button that adds or
 * removes the member as a field controller, depending on the row's isManagerCode flag. A click
 * sends addFieldControl or deleteFieldControl with the member code captured at bind time and the
 * user's token. On status 0 it flips that button's label and background and calls the activity's
 * text watcher, which searches again with the current keyword and replaces the content through
 * setContent. Rows are recycled through a MyHolder stored in each view's tag.
 */
package tv.wolf.wolfstreet.view.personal.fieldcontrol.add;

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
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.SearchFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.AddFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFieldControlPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.Level;

public class SearchFieldControlAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount is 0 before the first result arrives. setContent replaces this
     * reference with the caller's list instead of copying it.
     */
    private List<SearchFieldControlPullEntity.DataListBean> list = new ArrayList<>();
    /**
     * Holds the flag of whichever row was bound or clicked last, not a per-row value.
     */
    public boolean isManagerCode;
    /**
     * Kept so its tw watcher can be called after a successful add or remove.
     */
    private AddFieldControlActivity activity;

    public SearchFieldControlAdapter(Context context, AddFieldControlActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Shares the caller's list, which the activity also keeps for item clicks, so positions match
     * in both.
     */
    public void setContent(List<SearchFieldControlPullEntity.DataListBean> listBeen) {
        this.list = listBeen;
        this.notifyDataSetChanged();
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
        // The position doubles as the id because rows carry no other key here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final MyHolder holder;
        // The four child views are inflated and looked up only for a new row. Recycled rows reuse
        // the holder from their tag.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_control_item, null);
            holder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.sdv_head_image);
            holder.level = (TextView) convertView.findViewById(R.id.iv_level);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.cancelField = (TextView) convertView.findViewById(R.id.tv_cancel_field);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }


        holder.headImage.setImageURI(list.get(position).getHeadImage());

        // Level receives the row's level view and rank. The created object is not kept.
        new Level(holder.level, context, list.get(position).getRank());

        holder.nickName.setText(list.get(position).getNickname());


        // Captured at each bind so the click callback sends this row's member code.
        final String wolfID = list.get(position).getMemberCode();


        isManagerCode = list.get(position).isManagerCode();
        // True shows the remove label on the selector background, and false shows the add label on
        // the other background. Both success callbacks below switch between these same label and
        // background pairs.
        if (isManagerCode) {
            holder.cancelField.setBackground(context.getResources().getDrawable(R.drawable.btn_dianjiqian_selector));
            holder.cancelField.setText(context.getString(R.string.personal_delete_field_control));
        } else {
            holder.cancelField.setBackground(context.getResources().getDrawable(R.drawable.shape_by_chengc_background));
            holder.cancelField.setText(context.getString(R.string.personal_add_field_control));
        }

        // The callbacks update this holder's button when the reply arrives.
        final MyHolder clickHolder = holder;
        holder.cancelField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read at click time because the shared field holds the last bound row's flag.
                // For example, binding rows 0 and then 1 leaves row 1's flag, which must not
                // decide row 0's action.
                isManagerCode = list.get(position).isManagerCode();
                //==true则删除场控
                if (isManagerCode) {
                    new PostUtils(context) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            DeleteFieldControlPushEntity controlPushEntity = new DeleteFieldControlPushEntity();
                            controlPushEntity.setManagerCode(wolfID);
                            controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            return methods.deleteFieldControl(controlPushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            // Status 0 means success. Other statuses show the server's explain
                            // text and leave the button as it was.
                            WolfUnifiedPullEntity entity = (WolfUnifiedPullEntity) o;
                            if (entity.getStatus() == 0) {
                                ToastUtil.showShort(context, context.getString(R.string.personal_delete_field_control_success));
                                clickHolder.cancelField.setBackground(context.getResources().getDrawable(R.drawable.shape_by_chengc_background));
                                clickHolder.cancelField.setText(context.getString(R.string.personal_add_field_control));

                                // Passing null works because afterTextChanged reads the search box
                                // itself. The new result rebuilds every row from fresh flags.
                                activity.tw.afterTextChanged(null);

                            } else {
                                ToastUtil.showShort(context, entity.getExplain());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The button keeps its current state on failure.
                            super.onError(e);
                        }
                    };


                } else {//isManagerCode==false则添加场控
                    new PostUtils(context) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            AddFieldControlPushEntity controlPushEntity = new AddFieldControlPushEntity();
                            controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            controlPushEntity.setManagerCode(wolfID);
                            return methods.addFieldControl(controlPushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            WolfUnifiedPullEntity entity = (WolfUnifiedPullEntity) o;
                            if (entity.getStatus() == 0) {
                                ToastUtil.showShort(context, context.getString(R.string.personal_add_field_control_success));
                                // Switches the button to the remove state, the mirror of the
                                // delete branch above.
                                clickHolder.cancelField.setBackground(context.getResources().getDrawable(R.drawable.btn_dianjiqian_selector));
                                clickHolder.cancelField.setText(context.getString(R.string.personal_delete_field_control));

                                //重新搜索以刷新列表
                                activity.tw.afterTextChanged(null);

                            } else {
                                ToastUtil.showShort(context, entity.getExplain());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The button keeps its current state on failure.
                            super.onError(e);
                        }
                    };

                }
            }
        });

        return convertView;
    }

    public void setOnRefListener(OnRefListener onRefListener) {
        this.onRefListener = onRefListener;
    }

    public OnRefListener onRefListener = null;

    public void setLevel(String mLevel) {
    }

    /**
     * Per-row cache of child views, stored as the row view's tag so getView can skip the lookups
     * on reuse.
     */
    static class MyHolder {
        public SimpleDraweeView headImage;
        public TextView level;
        public TextView nickName;
        public TextView cancelField;
    }

    interface OnRefListener {
        void onRefClik();

    }
}
