/*
 * Adapter for the field-control list: each row renders an entry's head image, level and nickname,
 * and its cancel button posts a delete request with that entry's member code. setContent keeps the
 * caller's list by reference rather than copying it. A successful delete therefore removes the
 * entry from that same list, then notifyDataSetChanged redraws. Rows reuse their views through
 * MyHolder.
 */
package tv.wolf.wolfstreet.view.personal.fieldcontrol.my;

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
import tv.wolf.wolfstreet.net.bean.pull.MyFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFieldControlPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.Level;

/**
 * 描述：适配器
 */
public class MyFieldControlAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before the first setContent.
     */
    private List<MyFieldControlPullEntity.DataListBean> list = new ArrayList<>();
    private Context context;


    public MyFieldControlAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference; afterwards the caller's list and this field are the same object.
     */
    public void setContent(List<MyFieldControlPullEntity.DataListBean> listBeen) {
        list = listBeen;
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
        // The row id is just the position, so ids shift when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MyHolder holder;
        // A new row is inflated and its four views are cached in a MyHolder tag; recycled rows
        // read the holder back instead of searching again.
        if (view==null)
        {
            holder=new MyHolder();
            view=LayoutInflater.from(context).inflate(R.layout.adapter_my_control_item,null);
            holder.headImage= (SimpleDraweeView) view.findViewById(R.id.sdv_head_image);
            holder.level= (TextView) view.findViewById(R.id.iv_level);
            holder.nickName= (TextView) view.findViewById(R.id.tv_nickname);
            holder.cancelField= (TextView) view.findViewById(R.id.tv_cancel_field);
            view.setTag(holder);
        }
        else
        {
            holder= (MyHolder) view.getTag();
        }
        holder.headImage.setImageURI(list.get(position).getHeadImage());
        // A new Level object is given the level view and the entry's rank on every bind.
        new Level(holder.level,context,list.get(position).getRank());
        holder.nickName.setText(list.get(position).getNickname());
        // The member code and bean are captured at bind time, so the request and the removal act
        // on the entry this row showed when it was bound.
        final String wolfCode=list.get(position).getMemberCode();
        final MyFieldControlPullEntity.DataListBean bean=list.get(position);
        holder.cancelField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PostUtils(context) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        DeleteFieldControlPushEntity controlPushEntity = new DeleteFieldControlPushEntity();
                        controlPushEntity.setManagerCode(wolfCode);
                        controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        return methods.deleteFieldControl(controlPushEntity);
                    }


                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        WolfUnifiedPullEntity entity = (WolfUnifiedPullEntity) o;
                        // Status 0 is success; any other status toasts the explain text and leaves
                        // the list as it was.
                        if (entity.getStatus() == 0) {

                            ToastUtil.showShort(context, "删除成功");
                            // Removes the entry bound to this row, wherever it now sits. notifyDataSetChanged
                            // rebinds the rows, so later clicks see the shifted indices.
                            list.remove(bean);
                            notifyDataSetChanged();

                        } else {
                            ToastUtil.showShort(context, entity.getExplain());
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        // Failures get only the base handling; the row stays.
                        super.onError(e);
                    }
                };
            }
        });




        return view;
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    static class MyHolder {
        public SimpleDraweeView headImage;
        public TextView level;
        public TextView nickName;
        public TextView cancelField;
    }
}
