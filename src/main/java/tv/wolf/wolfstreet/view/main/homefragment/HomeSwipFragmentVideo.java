/*
 * Shows the home video tab: a pull-to-refresh list filled by one request for page 0 of up to 100
 * videos. onActivityCreated runs initView first, so the adapter exists before initlist clears data
 * and notifies it. Each reply item is wrapped into a VideoBean row, and an empty or failed reply
 * shows rlNullback as the list's empty view. Tapping a row opens VideoWebViewActivity with that
 * row's VideoBean.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.HomeVideoListBean;
import tv.wolf.wolfstreet.net.bean.pull.HomeVideoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.HomePushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.VideoWebViewActivity;

/**
 * 首页视频
 */

public class HomeSwipFragmentVideo extends BaseSwipFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list_video)
    PullToRefreshListView listVideo;
    @InjectView(R.id.rl_nullback)
    RelativeLayout rlNullback;

    private HomeFragmentVideoAdapter adapter;
    /**
     * Rows of the video list, handed to the adapter's constructor; reloads clear and refill this
     * list and then notify the adapter.
     */
    private ArrayList<VideoBean> data = new ArrayList<VideoBean>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_video, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initlist();
    }

    private void initView() {

        adapter = new HomeFragmentVideoAdapter(getActivity(), data);
        listVideo.setAdapter(adapter);
        listVideo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reruns the full load; pull-up does nothing, so only the first page is
                // ever shown.
                initlist();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listVideo.setOnItemClickListener(this);
    }


    public void initlist() {
        // Cleared as soon as a reload starts, before the request is sent, and again in onNext, so
        // replies that overlap do not list the same videos twice.
        data.clear();
        adapter.notifyDataSetChanged();
        HomePushBean bean = new HomePushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setPagenum("0");
        // Only page 0 with up to 100 videos is requested.
        bean.setPagesize("100");
        new PostUtils(getContext()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listVideo != null) {
                    listVideo.setEmptyView(rlNullback);
                }
            }

            @Override
            public Observable getObservable(HttpService methods) {
                // Hides the empty view while the request runs, so it does not cover the list
                // during loading.
                listVideo.setEmptyView(null);
                return methods.homevideo(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                HomeVideoPullEntity hotlist = (HomeVideoPullEntity) o;
                data.clear();
                // A null reply or an empty video list leaves data empty and shows rlNullback;
                // otherwise each HomeVideoListBean is wrapped in a new VideoBean, one row per
                // video.
                if (hotlist != null && hotlist.getVideoList().size() > 0) {
                    for (HomeVideoListBean homeVideoListBean : hotlist.getVideoList()) {
                        VideoBean videoBean=new VideoBean();
                        videoBean.setHomeVideoListBean(homeVideoListBean);
                        data.add(videoBean);
                        L.e(homeVideoListBean.getRoomImageUrl()+"视频时间" + homeVideoListBean.getCreateTime());
                    }
                } else if (listVideo != null) {
                    listVideo.setEmptyView(rlNullback);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Stops the pull-to-refresh indicator once PostUtils reports the request finished.
                listVideo.onRefreshComplete();
            }
        };
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // List position i maps to data index i - 1 because the refreshable list has one row ahead
        // of the data; for example, position 1 opens data.get(0).
        startActivity(new Intent(getContext(), VideoWebViewActivity.class).putExtra("videoBean",data.get(i -1)));

    }
}
