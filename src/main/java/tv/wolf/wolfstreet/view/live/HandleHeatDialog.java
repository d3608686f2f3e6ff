/*
 * Shows the signed-in user's own list of managed members in a dialog anchored to the bottom of the
 * screen, and lets the user drop entries from it. Each resume sends a fetch request through
 * PostUtils, and the reply refills the list that the adapter draws. When the list is empty, an
 * inline empty view appears with a button that opens AddFieldControlActivity. The adapter reports
 * a tapped row through cancel, which sends a delete request and removes that row when the server
 * reports success. initView must build the adapter before any reply arrives, because both reply
 * handlers call adapter.notifyDataSetChanged().
 */
package tv.wolf.wolfstreet.view.live;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.MyFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MyFieldControlPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.fieldcontrol.add.AddFieldControlActivity;

/**
 * 这里是自己的场控的界面
 */
public class HandleHeatDialog extends DialogFragment implements HandleHeatAdapter.cancelClick {


    /**
     * Root inflated in onCreateView; initView looks up the list through it.
     */
    private View view;
    private HandleHeatAdapter adapter;
    private ListView listView;
    /**
     * Shared by reference with the adapter, so it is only ever cleared, refilled or trimmed, never
     * reassigned, or the adapter would keep drawing a stale list.
     */
    private List<MyFieldControlPullEntity.DataListBean> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the window's size and position are set later in onStart instead
        // of by layout params.
        view = inflater.inflate(R.layout.dialog_handle_heat, null);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to come before super.onCreate so the no-title style and LiveDialog theme
        // are in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog exists: full width, height wrapping the content, pinned to the
        // bottom, with the decor view's padding removed so the content reaches the screen edges.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFadeBottom);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transplate)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once at creation refreshes the list each time the dialog comes
        // back, for example after returning from the add screen.
        getData();
    }

    private void initView(){
        listView = (ListView)view.findViewById(R.id.list_view);
        // The dialog's context is used, so getDialog() must already be non-null here.
        adapter = new HandleHeatAdapter(getDialog().getContext(),data,this);
        listView.setAdapter(adapter);

        //设置空界面
        View emptyView = LayoutInflater.from(getDialog().getContext()).inflate(R.layout.layout_empty,null);
        ((ImageView)emptyView.findViewById(R.id.image)).setImageResource(R.drawable.pic1);//设置图片
        ((TextView)emptyView.findViewById(R.id.text)).setText(getDialog().getContext().getString(R.string.listtip10));//设置文本
        // The button is made visible here, which offers the path to add entries only while the
        // list is empty.
        emptyView.findViewById(R.id.tv_field_control).setVisibility(View.VISIBLE);//加上按钮
        emptyView.findViewById(R.id.background).setBackgroundColor(getResources().getColor(R.color.black_letter));//背景
        emptyView.findViewById(R.id.tv_field_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears LiveActivity's static pause flag before another activity is launched on
                // top.
                LiveActivity.isPause = false;
                getDialog().getContext().startActivity(new Intent(getDialog().getContext(), AddFieldControlActivity.class));

            }
        });
        ((ViewGroup)listView.getParent()).addView(emptyView);
        // -1 is MATCH_PARENT for both width and height, so the empty view fills its parent.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        // From now on the ListView hides itself and shows this view whenever the adapter has no
        // rows.
        listView.setEmptyView(emptyView);
    }

    public void getData(){
        // Captured once so the reply handler can show a toast through it.
        final Context context = getDialog().getContext();
        // The instance is neither stored nor called again; building the request in getObservable
        // and handling the reply in onNext is all this method sets up.
        new PostUtils(context){

            @Override
            public Observable getObservable(HttpService methods) {
                MyFieldControlPushEntity pushEntity = new MyFieldControlPushEntity();
                // The token comes from the app-wide personInfoEntity, so a user must be signed in.
                pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.getMyFieldControl(pushEntity);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                MyFieldControlPullEntity controlPullEntity= (MyFieldControlPullEntity) o;
                // Status 0 replaces the whole list. Any other status shows the server's explain
                // text and leaves the list unchanged. A null reply does nothing.
                if(controlPullEntity!=null&&controlPullEntity.getStatus()==0){
                    data.clear();
                    data.addAll(controlPullEntity.getDataList());
                    adapter.notifyDataSetChanged();
                } else if (controlPullEntity != null) {
                    ToastUtil.showShort(context, controlPullEntity.getExplain());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    public void cancel(final int position) {
        // position is the tapped adapter row. Its entry is taken now and removed by identity.
        final MyFieldControlPullEntity.DataListBean item = data.get(position);
        final Context context = getDialog().getContext();
        new PostUtils(context){

            @Override
            public Observable getObservable(HttpService methods) {
                DeleteFieldControlPushEntity controlPushEntity = new DeleteFieldControlPushEntity();
                // The row's member code is sent as the manager code to delete.
                String wolfCode = item.getMemberCode();
                controlPushEntity.setManagerCode(wolfCode);
                controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.deleteFieldControl(controlPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                WolfUnifiedPullEntity entity = (WolfUnifiedPullEntity) o;
                // Only status 0 removes the row locally. Removing the captured object rather than
                // the index keeps the right row even if a refresh has changed positions in the
                // meantime.
                if (entity.getStatus()==0){
                    ToastUtil.showShort(context,"删除成功");
                    data.remove(item);
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showShort(context,entity.getExplain());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }
}
