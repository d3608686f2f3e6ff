/*
 * Shows the user's sent-gift records in a pull-to-refresh list. After the activity is created,
 * initView attaches the adapter and pull listeners to the shared data list, and getData then asks
 * for the first 15 records. Every load goes through refreshList. It posts a request and, on status
 * "0", replaces the list contents and notifies the adapter; when the request ends it stops the
 * refresh indicator and installs an empty view. The view must be injected in onCreateView before
 * initView runs, and it is reset in onDestroyView.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import tv.wolf.wolfstreet.net.bean.pull.MyGiftRecordPullEntity;
import tv.wolf.wolfstreet.net.bean.push.MyGiftRecordPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;

/**
 * 礼物送出
 */

public class SendFragment extends BaseSwipFragment {

    /**
     * Backing rows for the adapter; onNext clears and refills this same list rather than assigning
     * a new one, since it is the list handed to the adapter in initView.
     */
    private ArrayList<MyGiftRecordPullEntity.RecordListBean> data = new ArrayList<>();
    private GiftSendAdapter adapter;
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    /**
     * Count of 15-row pages requested so far; only pull-up raises it, and pull-down does not reset
     * it.
     */
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal_send, null);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Runs after initView because onNext notifies the adapter created there.
        getData();
    }

    private void getData() {
        refreshList("0", "15");
    }

    private void initView() {
        adapter = new GiftSendAdapter(getContext(), data);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refetches from record 0 as many rows as are shown, so the list keeps its length.
                // For example, with 30 rows shown this asks for pagesize "30"; with none, "15".
                refreshList("0", (data.isEmpty() ? 15 : data.size()) + "");//刷新所有
                listView.setEmptyView(null);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull-up widens a single request from record 0 instead of fetching only the
                // next page: the first pull-up asks for pagesize "30", the second for "45".
                currentPage++;
                refreshList("0", currentPage * 15 + "");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listView; a request still running then reaches onNetComplete with listView null
        // and returns early.
        ButterKnife.reset(this);
    }


    /**
     * 网络请求
     */
    public void refreshList(String pagenum, String pagesize) {
        final MyGiftRecordPushEntity sendbean = new MyGiftRecordPushEntity();
        sendbean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        sendbean.setPagenum(pagenum);
        sendbean.setPagesize(pagesize);
        // Type is fixed at "1" for every call from this fragment.
        sendbean.setType("1");

        new PostUtils(getContext()) {


            @Override
            public Observable getObservable(HttpService methods) {
                return methods.getGiftList(sendbean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);

                MyGiftRecordPullEntity r = (MyGiftRecordPullEntity) o;
                // A status other than "0" leaves the shown rows unchanged.
                if (r.getStatus().equals("0")) {
                    data.clear();
                    data.addAll(r.getRecordList());
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onNetComplete() {
                super.onNetComplete();
                if (listView == null) {
                    return;
                }
                listView.onRefreshComplete();
                View emptyView =  LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                ((ImageView) emptyView.findViewById(R.id.image)).setImageResource(R.drawable.pic8);
                ((TextView) emptyView.findViewById(R.id.text)).setText(getString(R.string.listtip8));

                ((ViewGroup) listView.getParent()).addView(emptyView);
                emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listView.setEmptyView(emptyView);
            }
        };
    }

}
