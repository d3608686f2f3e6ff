/*
 * Shows the user's blacklist in a pull-to-refresh list whose rows swipe open to a delete action,
 * with a title-bar action that clears the whole list. getData is the one path that loads rows: it
 * posts a request, refills the shared data list on status "0", and when the request ends stops the
 * refresh and installs a single empty view. Pull-down, a row delete reply and a successful clear
 * all lead back to getData, so rows are refetched rather than edited locally. Views must be
 * injected before initView, and initView must run before getData because onNext notifies the
 * adapter.
 */
package tv.wolf.wolfstreet.view.personal.black;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import edu.pelnevex.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import edu.pelnevex.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenuItem;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.interfaces.OnMenuItemClickListener;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.interfaces.SwipeMenuCreator;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.BaseBean;
import tv.wolf.wolfstreet.net.bean.pull.BlackNamePullEntity;
import tv.wolf.wolfstreet.net.bean.push.BlackNamePushEntity;
import tv.wolf.wolfstreet.net.bean.push.ClearBlacklistPushEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.L;

/**
 * 黑名单
 */

public class BlackNameActivity extends BaseNoSwipbackActivity implements IXListViewListener,
        AdapterView.OnItemClickListener {

    @InjectView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.rel_my_income_back)
    RelativeLayout relMyIncomeBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;
    @InjectView(R.id.lv_black_name)
    PullToRefreshSwipeMenuListView lvBlackName;
    /**
     * Rows shown by the adapter; getData's onNext refills this list in place, and the delete
     * action reads the member code from it by position.
     */
    private List<BlackNamePullEntity.DataListBean> data = new ArrayList<>();
    private BlackNameAdapter adapter;
    /** Empty view currently attached to the list's parent, if any. */
    private View currentEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_name);
        // Must come before initView, which uses lvBlackName.
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), "清除", null, "黑名单");
        initView();

        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // A fresh request object on each call, carrying only the current token.
        final BlackNamePushEntity blackNamePushEntity = new BlackNamePushEntity();
        blackNamePushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());

        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                // Clears the list's empty view before each request; onNetComplete sets a fresh one
                // when it ends.
                lvBlackName.setEmptyView(null);
                return methods.getBlackNameList(blackNamePushEntity);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Ends the pull-down refresh started through onRefresh.
                lvBlackName.stopRefresh();
                View emptyView = LayoutInflater.from(BlackNameActivity.this).inflate(R.layout.layout_empty, null);
                ((ImageView) emptyView.findViewById(R.id.image)).setImageResource(R.drawable.pic5);
                ((TextView) emptyView.findViewById(R.id.text)).setText(getString(R.string.listtip5));

                // Removes the previous empty view before adding the new one, so the parent holds
                // at most one from this path: after three loads there is still one, not three.
                if (currentEmptyView != null) {
                    ((ViewGroup) lvBlackName.getParent()).removeView(currentEmptyView);
                }
                currentEmptyView = emptyView;
                ((ViewGroup) lvBlackName.getParent()).addView(emptyView);
                emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                lvBlackName.setEmptyView(emptyView);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                BlackNamePullEntity r = (BlackNamePullEntity) o;
                // Only status "0" replaces the rows; any other status keeps the current ones.
                if (r.getStatus().equals("0")) {
                    data.clear();
                    data.addAll(r.getDataList());
                    adapter.notifyDataSetChanged();
                }
            }
        };


    }

    /**
     * Installs the swipe menu creator before the adapter is attached, and routes pull-down to
     * onRefresh through the XListView listener.
     */
    private void initView() {
        initCreator();
        adapter = new BlackNameAdapter(this, data);
        lvBlackName.setAdapter(adapter);
        lvBlackName.setPullRefreshEnable(true);
        // Load-more is disabled, matching the empty onLoadMore.
        lvBlackName.setPullLoadEnable(false);
        lvBlackName.setXListViewListener(this);
        lvBlackName.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Drops the current empty view before reloading; getData also does this when it builds the
        // request.
        lvBlackName.setEmptyView(null);
        getData();
    }

    @Override
    public void onLoadMore() {
    }

    private void initCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void create(SwipeMenu menu) {
                // Builds the single swipe action for each row: a red button 80 dp wide with the
                // delete title in white text of size 18.
                SwipeMenuItem deleteitem = new SwipeMenuItem(getApplicationContext());
                deleteitem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                deleteitem.setWidth(Dimension.dp2px(80));
                deleteitem.setTitle("删除");
                deleteitem.setTitleSize(18);
                deleteitem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteitem);
            }
        };

        lvBlackName.setMenuCreator(creator);
        lvBlackName.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item the creator adds, so other indexes do nothing.
                switch (index) {
                    case 0://删除
                        // Shown here and dismissed in onNetComplete below when the delete request
                        // ends.
                        dialog.show();
                        L.d("哈哈" + position);
                        final DeleteFollowPushEntity b = new DeleteFollowPushEntity();
                        b.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        // position indexes data as it was when the row was swiped; that row's
                        // member code goes into the delete request.
                        b.setByMemberCode(data.get(position).getByMemberCode());
                        new PostUtils(getApplicationContext()) {
                            @Override
                            public Observable getObservable(HttpService methods) {
                                return methods.deleteFollow(b);
                            }

                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                // Refetches the list once a reply arrives instead of removing the
                                // row from data locally.
                                getData();

                            }

                            @Override
                            public void onNetComplete() {
                                super.onNetComplete();
                                dialog.dismiss();

                            }
                        };

                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Base handling runs first; only the right title text view starts the clear request here.
        super.onClick(v);
        switch (v.getId()) {


            case R.id.tv_title_right://清楚


                new PostUtils(getApplicationContext()) {

                    @Override
                    public Observable getObservable(HttpService methods) {

                        ClearBlacklistPushEntity clearBlacklistPushEntity = new ClearBlacklistPushEntity();
                        clearBlacklistPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        // The dialog is shown when the request is built and dismissed in
                        // onNetComplete.
                        dialog.show();
                        return methods.ClearBlacklist(clearBlacklistPushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        BaseBean r = (BaseBean) o;
                        L.d("清楚成功" + r.getStatus() + r.getExplain());
                        // Reloads only on status "0"; other statuses are just logged above.
                        if (r.getStatus().equals("0")) {
                            getData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are only logged; the list is not reloaded.
                        L.d("清楚成功错误" + e);
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        // Closes the dialog opened in getObservable.
                        dialog.dismiss();
                    }
                };
                break;
        }
    }
}
