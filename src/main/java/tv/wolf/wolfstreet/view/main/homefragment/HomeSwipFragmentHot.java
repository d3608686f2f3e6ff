/*
 * Builds the recommended home tab: a pull-to-refresh list of rooms with a looping banner pager in
 * the list header. onActivityCreated runs initView first, so the list adapter, the banner Handler
 * and the pager adapter exist before initlist and initbanner send requests whose callbacks use
 * them. List replies replace the contents of data and notify the adapter. Banner replies fill
 * data_list, rebuild the dot indicator and start the auto-advance loop. The loop runs only while
 * isRun is true, and every banner page and dot maps a pager position to a banner by that position
 * modulo the banner count.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.HomeBannerListBean;
import tv.wolf.wolfstreet.net.bean.pull.HomeBannerPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.HomeHotPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.HomeHotPushBean;
import tv.wolf.wolfstreet.net.bean.push.HomePushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.widget.InfiniteLoopViewPager;
import tv.wolf.wolfstreet.widget.InfiniteLoopViewPagerAdapter;

/**
 * 首页推荐界面
 */

public class HomeSwipFragmentHot extends BaseSwipFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list_hot)
    PullToRefreshListView listHot;
    @InjectView(R.id.rl_nullback)
    RelativeLayout rlNullback;
    private HomeFragmentHotAdapter adapter;
    /**
     * Rows of the room list, handed to the adapter in initView; each reload clears and refills
     * this list and then calls notifyDataSetChanged.
     */
    private ArrayList<VideoBean> data = new ArrayList<VideoBean>();
    private InfiniteLoopViewPager viewPager_home;
    private InfiniteLoopViewPagerAdapter pagerAdapter;
    private LinearLayout dots_container;
    private Handler mHandler;
    /**
     * True between onResume and onPause; the handler and the banner callback post the next advance
     * only while it is set.
     */
    public boolean isRun = false;
    /**
     * Banner entries; the dot count and every banner page index are derived from its size.
     */
    private ArrayList<HomeBannerListBean> data_list = new ArrayList<HomeBannerListBean>();
    private static final String Default_Banner_Type = "default";  //默认地址
    //开启线程的间隔时间
    private int sleepTime = 2000;
    /**
     * While true, the handler stops reposting, so auto-advance pauses until something posts again.
     */
    public boolean isDown = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initlist and initbanner dereference adapter, listHot, mHandler and
        // pagerAdapter in their callbacks, and initView is what creates them.
        initView();
        initlist();
        initbanner();
    }


    /**
     * 轮播图
     */
    private void initbanner() {
        // Cleared before the request, so a repeated load replaces the banners rather than
        // appending to them.
        data_list.clear();
        HomeHotPushBean bean = new HomeHotPushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        new PostUtils(getContext()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.homehotbanner(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                HomeBannerPullEntity hotbannerlist = (HomeBannerPullEntity) o;
                data_list.addAll(hotbannerlist.getDataList());
                // The dots are rebuilt from the new size before notifying, so setFaceCurPage can
                // find a child view for every banner index.
                addDots(data_list.size());
                pagerAdapter.notifyDataSetChanged();
                // Starts the loop only when the fragment is resumed and no advance is queued, so a
                // message already posted by onResume is not doubled.
                if (isRun && !mHandler.hasMessages(0)) {
                    mHandler.sendEmptyMessageDelayed(0, sleepTime);
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };

    }


    /**
     * 首页推荐列表
     */

    public void initlist() {
        final HomePushBean bean = new HomePushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // A single request for page 0 with up to 150 rows; pull-up is a no-op, so no further pages
        // are fetched.
        bean.setPagenum("0");
        bean.setPagesize("150");
        new PostUtils(getContext()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listHot != null) {
                    listHot.setEmptyView(rlNullback);
                }
            }

            @Override
            public Observable getObservable(HttpService methods) {
                // The list is emptied and the empty view hidden as soon as the request is built,
                // so a reload briefly shows no rows rather than stale ones.
                data.clear();
                adapter.notifyDataSetChanged();
                listHot.setEmptyView(null);
                return methods.homehot(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                HomeHotPullEntity hotlist = (HomeHotPullEntity) o;
                // Cleared again here, so replies that overlap do not list the same rooms twice.
                data.clear();
                // A null reply or an empty data list leaves the rows cleared and shows rlNullback
                // as the empty view.
                if (hotlist != null && hotlist.getDataList().size() > 0) {
                    L.e("首页列表" + hotlist.getDataList().toString());
                    data.addAll(hotlist.getDataList());
                } else if (listHot != null) {
                    listHot.setEmptyView(rlNullback);
                }
                // Notified in both branches, so an empty result also removes the rows of an
                // overlapping reply.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Stops the pull-to-refresh indicator once PostUtils reports the request finished.
                listHot.onRefreshComplete();
            }
        };
    }

    private void initView() {
        // Drives the banner auto-advance. Message 0 moves one page forward and reposts itself
        // after sleepTime (2000 ms), while message 1 only reposts. With zero or one banner,
        // swiping is disabled and nothing is reposted, so the loop stops until onResume or a
        // banner load posts again.
        mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (data_list.size() <= 1) {
                    viewPager_home.setCanScroll(false);
                } else {
                    viewPager_home.setCanScroll(true);
                    switch (msg.what) {
                        case 0:
                            // The pager count is Integer.MAX_VALUE, so the position only grows;
                            // for example, with 3 banners, going from position 5 to 6 moves from
                            // banner 2 to banner 0.
                            viewPager_home.setCurrentItem(viewPager_home.getCurrentItem() + 1, true);
                            if (isRun && !isDown) {
                                this.sendEmptyMessageDelayed(0, sleepTime);
                            }
                            break;
                        case 1:
                            if (isRun && !isDown) {
                                this.sendEmptyMessageDelayed(0, sleepTime);
                            }
                            break;
                        default:
                            break;
                    }
                }

            }

        };
        // The banner layout is added as a list header, so it scrolls with the rows and shifts
        // every row position down; onItemClick accounts for this shift.
        View headview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homeheadview_banner, null);
        viewPager_home = (InfiniteLoopViewPager) headview.findViewById(R.id.viewPager_home);
        dots_container = (LinearLayout) headview.findViewById(R.id.dots_container);
        ListView mListView = listHot.getRefreshableView();
        mListView.addHeaderView(headview);
        adapter = new HomeFragmentHotAdapter(getActivity());
        adapter.setList(data);
        listHot.setAdapter(adapter);
        listHot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reruns the whole list load, which clears data before fetching again.
                initlist();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        listHot.setOnItemClickListener(this);

        initBannerData();

        // The inner adapter is wrapped by the loop adapter, and the pager is also given this
        // fragment and mHandler.
        pagerAdapter = new InfiniteLoopViewPagerAdapter(new MyLoopViewPagerAdatper());
        viewPager_home.setInfinateAdapter(this, mHandler, pagerAdapter);
        viewPager_home.setOnPageChangeListener(new MyOnPageChangeListener());

    }

    private void initBannerData() {
        HomeBannerListBean defaultbean = new HomeBannerListBean();
        defaultbean.setOrdering("01");
        defaultbean.setActionType(Default_Banner_Type);
    }

    /**
     * 轮播图指示器选取
     *
     * @param page
     */
    public void setFaceCurPage(int page) {
        // Dot i is highlighted when i equals page modulo the banner count; for example, with 3
        // banners, page 7 selects dot 1 and the other two are drawn unselected.
        if (data_list.size() > 0) {
            for (int i = 0; i < data_list.size(); i++) {
                if (i == page % data_list.size()) {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_p);
                } else {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_n);
                }
            }
        } else {
            for (int i = 0; i < data_list.size(); i++) {
                if (i == page % data_list.size()) {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_p);
                } else {
                    dots_container.getChildAt(i).setBackgroundResource(R.drawable.dot_n);
                }
            }
        }
    }

    /**
     * 轮播图指示器动态添加
     *
     * @param len
     */
    private void addDots(int len) {
        // Old dots are removed first, so reloading banners does not stack indicators.
        dots_container.removeAllViews();
        for (int i = 0; i < len; i++) {
            ImageView iv = new ImageView(getActivity());
            // Each dot is 8 dp square, with 3 dp margins on each side and 5 dp padding; the first
            // dot starts selected, matching banner 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dptopx(8), dptopx(8));
            params.setMargins(dptopx(3), 0, dptopx(3), 0);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setPadding(dptopx(5), dptopx(5), dptopx(5), dptopx(5));
            if (i == 0) {
                iv.setBackgroundResource(R.drawable.dot_p);
            } else {
                iv.setBackgroundResource(R.drawable.dot_n);
            }

            dots_container.addView(iv);
        }

    }

    private int dptopx(int i) {
        CommUtil.getInstance();
        // Converts a dp value to pixels for this activity through CommUtil.dip2px.
        return CommUtil.dip2px(getActivity(), i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isRun stops the banner callback from restarting the loop, and removing all
        // messages with a null token drops any queued advance.
        isRun = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isRun = true;
        // Posts unconditionally; the handler itself skips moving and stops reposting while fewer
        // than two banners exist.
        mHandler.sendEmptyMessageDelayed(0, sleepTime);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * These values match ViewPager's idle, dragging and settling scroll states.
         */
        public static final int SCROLL_STATE_IDLE = 0;
        public static final int SCROLL_STATE_DRAGGING = 1;
        public static final int SCROLL_STATE_SETTLING = 2;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Passes the raw, ever-growing pager position; setFaceCurPage reduces it modulo the
            // banner count.
            setFaceCurPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case SCROLL_STATE_IDLE:
                    break;

            }
        }
    }


    /**
     * Supplies banner pages for the loop adapter, with one new image view created for each
     * position.
     */
    private class MyLoopViewPagerAdatper extends PagerAdapter {

        @Override
        public int getCount() {
            // An effectively endless count lets the pager keep moving forward, and each position
            // is shown as banner position % data_list.size().
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            L.e("首页postion" + position);
            SimpleDraweeView mSimpleDraweeView = new SimpleDraweeView(getActivity());
            mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            // The placeholder and the failure image are the same drawable, so a loading page and a
            // failed page look the same.
            GenericDraweeHierarchy hierarchy = builder
                    .setPlaceholderImage(getResources().getDrawable(R.drawable.guanggaotiao_kongzhix))
                    .setFailureImage(getResources().getDrawable(R.drawable.guanggaotiao_kongzhix), ScalingUtils.ScaleType.FIT_XY)
                    .build();
            // With no banners loaded yet, the page shows only the placeholder and has no click
            // handler.
            if (data_list.size() > 0) {
                if (!TextUtils.isEmpty(data_list.get(position % data_list.size()).getImageUrl())) {
                    if (data_list.get(position % data_list.size()).getActionType().equals(Default_Banner_Type)) {
                        hierarchy.setPlaceholderImage(R.drawable.guanggaotiao_kongzhix);
                    }

                }
                hierarchy.setPlaceholderImage(R.drawable.guanggaotiao_kongzhix);
                mSimpleDraweeView.setHierarchy(hierarchy);
                L.e("首页banner图片地址" + data_list.get(position % data_list.size()).getImageUrl());
                // Loads the banner image at position modulo the banner count; for example, with 4
                // banners, position 9 loads banner 1.
                mSimpleDraweeView.setImageURI(Uri.parse(data_list.get(position % data_list.size()).getImageUrl()));
                mSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data_list.size() > 0 && data_list.get(position % data_list.size()).getActionType().equals("url") && !TextUtils.isEmpty(data_list.get(position % data_list.size()).getActionType())) {
                            if (CommUtil.checkURL(data_list.get(position % data_list.size()).getActionTarget())) {
                            }
                        }
                    }
                });
            } else {
                hierarchy.setPlaceholderImage(R.drawable.guanggaotiao_kongzhix);
                mSimpleDraweeView.setHierarchy(hierarchy);
            }
            container.addView(mSimpleDraweeView);
            return mSimpleDraweeView;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions below 2 belong to header rows, including the banner header, so position i maps
        // to data index i - 2; for example, position 2 opens the room at data.get(0).
        if (i < 2) {
            return;
        }
        startActivity(new Intent(getContext(), EnterRoomDialogActivity.class).putExtra("videoBean", data.get(i - 2)));

    }
}
