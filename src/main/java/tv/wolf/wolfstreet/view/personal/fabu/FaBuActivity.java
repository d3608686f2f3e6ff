/*
 * Shows the user's posts in a pull-to-refresh list, loading pages through PostUtils requests into
 * a list that it shares with FaBuAdapter. initlist appends each page, onRefresh clears the list
 * and restarts from page 0, and onLoadMore advances the page. A long press stores the row index in
 * currentpostion and opens a confirm dialog. Confirming deletes the post through one of two
 * endpoints, chosen by the item's data type, and removes the item on success. A tap opens a detail
 * screen for image posts and a playback screen for the rest.
 */
package tv.wolf.wolfstreet.view.personal.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import edu.pelnevex.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import edu.pelnevex.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MyMapListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.DeleteFaBuPushEntity;
import tv.wolf.wolfstreet.net.bean.push.FaBuDetailEntity;
import tv.wolf.wolfstreet.net.bean.push.FaBuPushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class FaBuActivity extends BaseNoSwipbackActivity implements IXListViewListener, OnDismissListener, OnItemClickListener, AdapterView.OnItemClickListener {
    /**
     * Backing list handed to FaBuAdapter by reference in initView, so every add, remove or clear
     * here is what the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<MyMapListPullEntity.DataListBean> data = new ArrayList<>();
    private FaBuAdapter adapter;
    @InjectView(R.id.list_fabu)
    PullToRefreshSwipeMenuListView listFabu;
    /**
     * Zero-based page index sent with each request; onLoadMore increments it and onRefresh resets
     * it to 0.
     */
    private int PAGE_NUM = 0;
    /**
     * Page size sent with each request, and also the threshold for ending load-more: a page with
     * fewer than 60 items disables it.
     */
    private int PAGE_SIZE = 60;
    @InjectView(R.id.rl_nullback)
    RelativeLayout rlNullback;
    private AlertView mAlertViewexit;
    private static final int MSG_TOAST = 1;
    private static final int MSG_ACTION_CCALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;
    /**
     * Index into data of the row last long-pressed; it is set before the dialog is shown and read
     * by the dialog's click handler.
     */
    private int currentpostion=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu);
        ButterKnife.inject(this);
        setImage(null,getResources().getDrawable(R.drawable.nav_back_btn_selector),null,getResources().getDrawable(R.drawable.nav_blocksw_btn),"我的发布");
        initView();
        data.clear();
        // The first page is requested as soon as the views and adapter are ready.
        initlist(PAGE_NUM, PAGE_SIZE);
    }

    private void initView() {
        adapter = new FaBuAdapter(this, data);
        listFabu.setAdapter(adapter);
        listFabu.setPullRefreshEnable(true);
        listFabu.setPullLoadEnable(true);
        listFabu.setXListViewListener(this);
        listFabu.setOnItemClickListener(this);
        listFabu.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                L.e("发布长安时间");
                // List positions are one greater than indices in data, so 1 is subtracted; a long
                // press on position 3 targets data.get(2).
                currentpostion=position-1;
                // The activity is both the item-click and the dismiss listener;
                // onItemClick(Object, int) compares its source with mAlertViewexit to recognize
                // this dialog.
                FaBuActivity.this.mAlertViewexit = new AlertView("提示", "确认删除吗", "取消", new String[]{"确定"},
                        null, FaBuActivity.this, AlertView.Style.Alert, FaBuActivity.this).setCancelable(true).setOnDismissListener(FaBuActivity.this);
                FaBuActivity.this.mAlertViewexit.show();
                return true;
            }
        });
    }

    //删除图文作品
    private void deletework(String RoomCode,final int position) {
        FaBuDetailEntity bean = new FaBuDetailEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setTalkID(RoomCode);
        // The entry is captured now so that the success handler removes this same object, whatever
        // its index has become by then.
        final MyMapListPullEntity.DataListBean item = data.get(position);
        // The anonymous PostUtils supplies the request in getObservable and reacts in onNext and
        // onNetComplete; nothing is called on it after construction.
        new PostUtils(this.getApplicationContext()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.deletemap(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtil.showLong(FaBuActivity.this,"删除成功");
                data.remove(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Ends any pull-to-refresh indicator once PostUtils reports completion.
                listFabu.stopRefresh();
            }
        };
    }

    //删除
    private void deletevideo(String RoomCode,final int position) {
        DeleteFaBuPushEntity bean = new DeleteFaBuPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setRoomCode(RoomCode);
        // Same capture as in deletework; only the request entity and the endpoint differ.
        final MyMapListPullEntity.DataListBean item = data.get(position);
        new PostUtils(this.getApplicationContext()) {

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
                ToastUtil.showLong(FaBuActivity.this,"删除成功");
                data.remove(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                listFabu.stopRefresh();
            }
        };
    }


    /**
     * Requests one page and appends it to data, so a caller that wants a fresh list must clear
     * data first, as onCreate and onRefresh do.
     */
    public void initlist(final int pagenum, final int pagesize) {
        final FaBuPushBean bean = new FaBuPushBean();
        // Starts the loading animation that onNetComplete stops.
        initAnim();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setPageNum(pagenum + "");
        bean.setPageSize(pagesize + "");
        // MaxID is fixed at 0, so paging relies only on pageNum and pageSize.
        bean.setMaxID("0");
        L.e(pagesize+"发布列表请求的页数" + pagenum);
        new PostUtils(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the empty-state layout becomes the list's empty view, which appears
                // while data has no rows.
                listFabu.setEmptyView(rlNullback);

            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.fabulist(bean);
            }


            @Override
            public void onNext(Object o) {
                super.onNext(o);
                MyMapListPullEntity btomlist = (MyMapListPullEntity) o;
                // A non-empty page is appended; a null or empty response shows the empty-state
                // layout instead.
                if (btomlist != null && btomlist.getDataList().size() > 0) {

                    data.addAll(btomlist.getDataList());
                    for (int i = 0; i < btomlist.getDataList().size(); i++) {
                        L.e("发布列表请求结果" + data.get(i).toString());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    listFabu.setEmptyView(rlNullback);
                }
                // A short page marks the end. With PAGE_SIZE 60, a response of 45 items disables
                // load-more, while exactly 60 keeps it enabled for another page.
                if (btomlist == null || btomlist.getDataList().size() < pagesize) {
                    listFabu.setPullLoadEnable(false);
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Both indicators are stopped because initlist serves refresh and load-more alike.
                listFabu.stopRefresh();
                listFabu.stopLoadMore();
                stopAnim();
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_left:
                onBackPressed();
                break;
            // The right title button opens MyFaBuActivity and finishes this screen.
            case R.id.image_title_right:
                launch(MyFaBuActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Same one-position offset as the long-press handler: position 1 maps to data.get(0).
        i--;
        // Only dataType image opens the detail screen, passing the post's TalkID; any other type
        // is played back as a video.
        if (data.get(i).getDataType().equals("image")) {
            startActivity(new Intent(this, FaBuDetailActivity.class).putExtra("WORKID", data.get(i).getTalkID()).putExtra("NICKNAME", WolfStreetApplication.personInfoEntity.getNickname()));
            L.e("作品的id" + data.get(i).getTalkID());
        }
        else{

            // The VideoBean carries the post's playback URL plus the current user's head image and
            // nickname.
            VideoBean video = new VideoBean();
            video.setPlayBackUrl(data.get(i).getPlayBackUrl());
            video.setHeadImage(WolfStreetApplication.personInfoEntity.getHeadImage());
            video.setNickname(WolfStreetApplication.personInfoEntity.getNickname());
            startActivity(new Intent(this, PlayBackActivity.class).putExtra("videoBean",video));
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying empties the visible list before the new first page arrives.
        // Load-more is re-enabled because an earlier short page may have turned it off.
        data.clear();
        adapter.notifyDataSetChanged();
        listFabu.setPullLoadEnable(true);
        PAGE_NUM = 0;
        initlist(PAGE_NUM, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page, whose items are appended after the existing rows.
        PAGE_NUM++;
        initlist(PAGE_NUM, PAGE_SIZE);
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Handles the delete dialog's buttons. Any position other than cancel is
     * the single "确定" button.
     */
    @Override
    public void onItemClick(Object o, int position) {
        L.e("删除的列表位置"+currentpostion);
        if (o == mAlertViewexit) {
            if(position!=AlertView.CANCELPOSITION){
                // Image items go to deletework and all others to deletevideo; both receive the
                // item's TalkID, sent as the TalkID or as the RoomCode of the request.
                if(data.get(currentpostion).getDataType().equals("image")){
                    deletework(data.get(currentpostion).getTalkID(),currentpostion);

                }

                else {
                    deletevideo(data.get(currentpostion).getTalkID(),currentpostion);

                }
            }


        }

    }
}
