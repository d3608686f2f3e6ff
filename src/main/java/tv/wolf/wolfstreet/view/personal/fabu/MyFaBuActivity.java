/*
 * Lists the logged-in member's own posts in a grid. onCreate binds MyFabuAdapter to the activity's
 * data list, then initlist() fetches one batch of up to 200 entries and appends them. When the
 * request fails or returns an empty list, rlNullback becomes the grid's empty view. deletework()
 * asks the server to delete a post and, on success, removes that position from data and refreshes
 * the adapter. The title bar's right icon opens FaBuActivity and closes this screen.
 */
package tv.wolf.wolfstreet.view.personal.fabu;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MyMapListPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFaBuPushEntity;
import tv.wolf.wolfstreet.net.bean.push.FaBuPushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class MyFaBuActivity extends BaseNoSwipbackActivity implements OnDismissListener, OnItemClickListener {

    @InjectView(R.id.list_my)
    GridView list_my;
    @InjectView(R.id.rl_nullback)
    RelativeLayout rlNullback;
    private AlertView mAlertViewexit;
    private MyFabuAdapter adapter;
    /**
     * Backing list owned by the activity and shared with MyFabuAdapter; every change must be
     * followed by notifyDataSetChanged().
     */
    private ArrayList<MyMapListPullEntity.DataListBean> data = new ArrayList<MyMapListPullEntity.DataListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfabu);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector),
                null, getResources().getDrawable(R.drawable.nav_listsw_btn), "我的发布");
        initView();
        initlist();
    }

    private void initView() {
        // The adapter must exist before initlist() runs, because onNext calls notifyDataSetChanged
        // on it.
        adapter = new MyFabuAdapter(this, data);
        list_my.setAdapter(adapter);
    }

    public void initlist() {
        initAnim();
        FaBuPushBean bean = new FaBuPushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // One request: page 0, size 200, MaxID 0, all sent as strings. Nothing here requests a
        // later page.
        bean.setPageNum("0");
        bean.setPageSize("200");
        bean.setMaxID("0");
        new PostUtils(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // data is still empty at this point, so the placeholder view shows.
                list_my.setEmptyView(rlNullback);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.fabulist(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);

                MyMapListPullEntity list = ((MyMapListPullEntity) o);
                // A null result leaves the grid as it is, while a non-null result with an empty
                // list shows the placeholder.
                if (list != null) {
                    if (list != null && list.getDataList().size() > 0) {
                        // Appends rather than replaces, so a second call to initlist() adds the
                        // same entries again.
                        data.addAll(list.getDataList());
                        for (int i = 0; i < list.getDataList().size(); i++) {
                            L.e("发布列表请求结果" + data.get(i).toString());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        list_my.setEmptyView(rlNullback);
                    }
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
            }
        };
    }

    /**
     * position is the entry's index in data when the request is made. It is captured and removed
     * on success, so the list must not shift before the reply arrives.
     */
    private void deletework(String code, final int position) {
        DeleteFaBuPushEntity bean = new DeleteFaBuPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // The post's code is sent as RoomCode.
        bean.setRoomCode(code);

        new PostUtils(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.deletefabulist(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtil.showLong(MyFaBuActivity.this, "删除成功");
                data.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_left:
                onBackPressed();
                break;
            case R.id.image_title_right:
                launch(FaBuActivity.class);
                // Finishing after the launch removes this screen from the back stack, so leaving
                // FaBuActivity does not return here.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(Object o, int position) {
    }

    @Override
    public void onDismiss(Object o) {

    }
}
