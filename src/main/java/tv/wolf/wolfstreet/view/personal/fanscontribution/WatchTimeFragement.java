/*
 * Shows a pull-to-refresh list of fan contribution rows requested with type "2", where each row
 * can be opened as a profile or sent a NoliveFocus request. initViews connects FansAdapter to the
 * shared data list and starts the first load. Every load goes through refreshList, which always
 * requests page "0" and grows the page size by 10 per pull-up, then replaces data in full. addFans
 * posts the NoliveFocus request for one row and reloads the same row count on success.
 * onNetComplete stops the refresh indicator and attaches a cached empty view, and onDestroyView
 * releases both the bound list and that cache.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.FansContributePullEntity;
import tv.wolf.wolfstreet.net.bean.pull.NoLiveFocusPullEntity;
import tv.wolf.wolfstreet.net.bean.push.FansContributePushEntity;
import tv.wolf.wolfstreet.net.bean.push.NoLiveFocusPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

public class WatchTimeFragement extends BaseSwipFragment implements FansAdapter.OnAddClick, AdapterView.OnItemClickListener {
    /**
     * Bound by the view injector and set to null in onDestroyView, so the network callbacks check
     * it first.
     */
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    private FansAdapter adapter;
    /**
     * Rows in display order, replaced in full by each successful load and indexed by addFans and
     * onItemClick.
     */
    private ArrayList<FansContributePullEntity.DataListBean> data = new ArrayList<>();
    /**
     * One request object reused by every refreshList call, with each field overwritten.
     */
    private FansContributePushEntity fansContributePushEntity = new FansContributePushEntity();
    /**
     * Count of 10-row pages requested; it starts at 1, only pull-ups raise it, and 3 means
     * requests for 30 rows.
     */
    private int pagenum = 1;
    /**
     * Empty-state view built on the first completed response and reused until onDestroyView drops
     * it.
     */
    private View emptyView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_watch_time, null);
        // Has to run before initViews, which uses listView.
        ButterKnife.inject(this, v);
        initViews();
        return v;
    }

    private void initViews() {
        // Shares the data list with this fragment, so a notifyDataSetChanged after changing data
        // is enough; this fragment passes 2 as the last argument.
        adapter = new FansAdapter(getActivity(), data, this, 2);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Removes the empty view during the reload; onNetComplete puts it back.
                listView.setEmptyView(null);
                // Reloads from page "0" with the page size requested so far, so a pull-down
                // refreshes the rows on screen without loading more.
                refreshList("0", "" + pagenum * 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request, so going from 1 to 2 asks for 20 rows from page "0",
                // replacing the current 10.
                pagenum++;
                refreshList("0", "" + pagenum * 10);
            }
        });
        listView.setOnItemClickListener(this);
        // First load of 10 rows, consistent with pagenum starting at 1.
        refreshList("0", "10");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);//释放资源
        // The cached view belongs to the old layout's parent, so the next view builds a new one.
        emptyView = null;
    }

    @Override
    public void addFans(int position) {
        // Dismissed when the request completes, in onNetComplete.
        dialog.show();
        final NoLiveFocusPushEntity noLiveFocusPushEntity = new NoLiveFocusPushEntity();
        noLiveFocusPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // The adapter position is used directly as the data index.
        noLiveFocusPushEntity.setByMemberCode(data.get(position).getMemberCode());
        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.NoliveFocus(noLiveFocusPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                NoLiveFocusPullEntity r = (NoLiveFocusPullEntity) o;
                if (r.getStatus().equals("0")) {
                    // Requests as many rows as are now held, e.g. 30 rows give page size "30", so
                    // the list keeps its length.
                    refreshList("0", "" + data.size());
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                dialog.dismiss();
            }
        };
    }

    /**
     * The String parameter pagenum hides the int field of the same name; all callers pass "0".
     */
    public void refreshList(String pagenum, String pagesize) {
        fansContributePushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        fansContributePushEntity.setMemberCode("");
        fansContributePushEntity.setPagenum(pagenum);
        fansContributePushEntity.setPagesize(pagesize);
        // Differs from GiftShareFragement's request only in this value.
        fansContributePushEntity.setType("2");
        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.fansContribute(fansContributePushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                FansContributePullEntity r = (FansContributePullEntity) o;
                L.d(r.getStatus() + "哈哈" + r.getExplain());
                if (r.getStatus().equals("0")) {
                    // Replaces rather than appends, consistent with every request fetching all
                    // rows from page "0".
                    data.clear();
                    data.addAll(r.getDataList());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero status leaves the current rows in place.
                    ToastUtil.showShort(getContext(), getString(R.string.server_error));
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // The callback may run after onDestroyView set listView to null, so it returns
                // without touching views.
                if (listView == null) {
                    return;
                }
                // Ends the refresh indicator for pulls and for the first load alike.
                listView.onRefreshComplete();
                View v = emptyView;
                if (v == null) {
                    v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                    ((ImageView) v.findViewById(R.id.image)).setImageResource(R.drawable.pic2);
                    ((TextView) v.findViewById(R.id.text)).setText(getString(R.string.listtip3));
                    ((ViewGroup)listView.getParent()).addView(v);
                    // Fills the parent both horizontally and vertically.
                    v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    emptyView = v;
                }
                // Shown by the list only while the adapter is empty.
                listView.setEmptyView(v);
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The reported position is one higher than the data index, so position 1 maps to
        // data.get(0); the row's member code is passed as "MemberCode".
        startActivity(new Intent(getContext(), OtherPersonCenter.class).putExtra("MemberCode", data.get(position - 1).getMemberCode()));
    }
}
