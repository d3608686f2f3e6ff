/*
 * Runs a live member search. Each edit of the search field either clears the results or requests
 * the first 20 matches, and pulling at the list end requests a larger batch. Results land in the
 * shared data list that MemberAdapter reads, and only a successful answer for the keyword still in
 * the field replaces them. onCreate binds the views before initView, which attaches the adapter
 * and listeners to them.
 */
package tv.wolf.wolfstreet.view.main.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.SearchLiveMemListPullEntity;
import tv.wolf.wolfstreet.net.bean.push.SearchLiveMemListPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;

public class SearchActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    private MemberAdapter adapter;
    /**
     * Sent as the MaxID of every request; nothing in this class changes it from "0".
     */
    private String maxId = "0";
    /**
     * Counts pull-from-end loads, and each load asks for currentPage times 20 rows.
     */
    private int currentPage = 1;
    /**
     * Owned here and shared by reference with MemberAdapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<SearchLiveMemListPullEntity.MemberListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        initView();
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.search_title));
    }

    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field drops the results locally without a request. Any other edit asks
            // again from page "0" with size "20".
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                data.clear();
                adapter.notifyDataSetChanged();
            } else {
                refreshList("0", "20");
            }
        }
    };


    private void initView() {
        adapter = new MemberAdapter(this, data);
        listView.setAdapter(adapter);
        // Only pulling up from the bottom is enabled, and that pull loads more rows.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Rather than fetching a next page, the whole list is requested again with a
                // larger size. The first pull sets currentPage to 2 and asks for 40 rows from page
                // "0"; the next pull asks for 60.
                currentPage++;
                refreshList("0", "" + currentPage * 20);
            }
        });
        etSearch.addTextChangedListener(tw);
    }

    /**
     * 刷新列表
     */
    public void refreshList(final String pagenum, final String pagesize) {
        // The keyword is captured before the request goes out, so onNext compares the answer
        // against what was actually searched.
        final String keywords = etSearch.getText().toString();
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                SearchLiveMemListPushEntity searchLiveMemListPushEntity = new SearchLiveMemListPushEntity();
                searchLiveMemListPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                searchLiveMemListPushEntity.setMaxID(maxId);
                searchLiveMemListPushEntity.setKeywords(keywords);
                searchLiveMemListPushEntity.setPageNum(pagenum);
                searchLiveMemListPushEntity.setPageSize(pagesize);
                return methods.SearchMemberLiveRoom(searchLiveMemListPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                SearchLiveMemListPullEntity result = (SearchLiveMemListPullEntity) o;
                // Status "0" means success. Any other status, or an answer for a keyword that is no
                // longer in the field, leaves the current results unchanged.
                if (result.getStatus().equals("0") && keywords.equals(etSearch.getText().toString())){
                    data.clear();
                    data.addAll(result.getMemberList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // The refresh indicator is stopped only when it is showing; searches started by
                // text edits do not start it here.
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }
}
