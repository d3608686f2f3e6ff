/*
 * Shows the fun room list in a pull-to-refresh ListView and opens a room when one is tapped.
 * onCreateView injects the views, initView gives a HomeFragmentFunAdapter the data list, and
 * initlist then fetches rooms through PostUtils; initlist needs the adapter in place because it
 * notifies it at once. Each reply replaces what data holds and redraws the list. Errors and empty
 * replies set rlNullback as the list's empty view, and a pull down runs the whole fetch again.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.content.Intent;
import android.os.Bundle;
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
import tv.wolf.wolfstreet.net.bean.pull.HomeHotPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.HomePushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;

public class HomeSwipFragmentFun extends BaseSwipFragment implements AdapterView.OnItemClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot, null);
        // Must come before initView, which calls methods on listHot right away.
        ButterKnife.inject(this, view);
        initView();
        initlist();
        return view;
    }

    @InjectView(R.id.list_hot)
    PullToRefreshListView listHot;
    @InjectView(R.id.rl_nullback)
    RelativeLayout rlNullback;


    private HomeFragmentFunAdapter adapter;
    /**
     * The same list object is given to the adapter, so clearing or filling it here and then
     * notifying is all that redraws the rows.
     */
    private ArrayList<VideoBean> data=new ArrayList<>();

    private void initView() {
        adapter = new HomeFragmentFunAdapter(getActivity());
        // Hands over data itself, which is why initlist works on data rather than on the adapter.
        adapter.setList(data);
        listHot.setAdapter(adapter);
        listHot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initlist();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listHot.setOnItemClickListener(this);
    }

    public void initlist() {
        // Emptying and notifying first makes the old rows vanish while the new request runs.
        data.clear();
        adapter.notifyDataSetChanged();
        HomePushBean bean = new HomePushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // Page 0 with a page size of 100, both sent as strings; only this first page is ever
        // requested, as pulling up does nothing.
        bean.setPagenum("" + 0);
        bean.setPagesize("" + 100);

        // Nothing is called on the new instance, so the callbacks below are driven by PostUtils
        // itself.
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // listHot is null once onDestroyView has reset the injected views, and a reply can
                // arrive after that.
                if (listHot != null) {
                    listHot.setEmptyView(rlNullback);
                }

            }

            @Override
            public Observable getObservable(HttpService methods) {
                // Removes the empty view while loading, so the just-cleared list does not show
                // rlNullback before the reply comes.
                listHot.setEmptyView(null);
                return methods.homefun(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                HomeHotPullEntity hotlist = (HomeHotPullEntity) o;
                // Cleared again here, so replies that overlap do not list the same rooms twice.
                // An empty result leaves data empty, and the list shows rlNullback.
                data.clear();
                if (hotlist != null&&hotlist.getDataList().size()>0) {
                    data.addAll(hotlist.getDataList());

                }
                else if (listHot != null) {
                    listHot.setEmptyView(rlNullback);

                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Ends the refresh indicator that a pull down started.
                listHot.onRefreshComplete();

            }
        };

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets listHot and rlNullback back to null, which the null checks in the request callbacks
        // allow for.
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions from the pull-to-refresh list run one above data's indexes, so i - 1 picks the
        // tapped room; its VideoBean goes whole to EnterRoomDialogActivity under the key
        // "videoBean".
        startActivity(new Intent(getContext(), EnterRoomDialogActivity.class).putExtra("videoBean", data.get(i - 1)));
    }
}
