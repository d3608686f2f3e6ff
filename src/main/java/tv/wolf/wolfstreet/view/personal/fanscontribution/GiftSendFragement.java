/*
 * Shows a paged ranking of fans with pull-to-refresh and lets the user follow a fan or open their
 * profile. Each fetch posts a FansContributePushEntity of type "0". On a status "0" reply it
 * refills the data list that FansAdapter reads and notifies the adapter. Paging does not append:
 * it asks for all rows so far from page "0", with a size of pagenum times 10. Following a fan
 * sends a focus request and, on success, reloads the same number of rows so the button states are
 * redrawn.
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

public class GiftSendFragement extends BaseSwipFragment implements FansAdapter.OnAddClick, AdapterView.OnItemClickListener {
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<FansContributePullEntity.DataListBean> data=new ArrayList<>();
    private FansAdapter adapter;
    private FansContributePushEntity fansContributePushEntity=new FansContributePushEntity();
    /**
     * Counts the pages loaded so far; it only grows, on pull-up.
     */
    private int pagenum=1;
    /**
     * Built on the first completed request and reused after that. It is cleared in onDestroyView
     * so a new view gets its own.
     */
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_gift_send,null);
        ButterKnife.inject(this,v);
        initViews();
        return v;
    }

    private void initViews() {
        // Type 0 makes the adapter show amounts with the wolf_dou unit.
        adapter=new FansAdapter(getActivity(),data,this,0);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Hides the empty view while the refresh runs; onNetComplete attaches it again.
                listView.setEmptyView(null);
                // Refetches every page asked for so far, in one request from page "0".
                refreshList("0",""+pagenum*10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: from pagenum 1, one pull-up sets it to 2 and requests 20 rows, and a
                // second requests 30.
                pagenum++;
                refreshList("0",""+pagenum*10);
            }
        });
        listView.setOnItemClickListener(this);
        // The first load asks for 10 rows, which matches pagenum 1.
        refreshList("0","10");
    }

    /**
     * The pagenum parameter shadows the field. Every caller passes "0" and puts the row count into
     * pagesize. The request entity is a single field, so each call overwrites the settings of the
     * one before.
     */
    public void refreshList(String pagenum,String pagesize){
        fansContributePushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        fansContributePushEntity.setPagenum(pagenum);
        fansContributePushEntity.setPagesize(pagesize);
        fansContributePushEntity.setMemberCode("");
        fansContributePushEntity.setType("0");
        // The anonymous PostUtils supplies the request through getObservable and handles the reply
        // in onNext, onError and onNetComplete.
        new PostUtils(getContext()){

            @Override
            public Observable getObservable(HttpService methods) {
                L.d("哈哈请求1"+fansContributePushEntity.toString());
                return methods.fansContribute(fansContributePushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                FansContributePullEntity r= (FansContributePullEntity) o;
                L.d("哈哈请求"+r.toString());
                // Only status "0" replaces the rows. Any other status keeps the old rows and shows
                // a server error toast.
                if (r.getStatus().equals("0")){
                    data.clear();
                    data.addAll(r.getDataList());
                    L.d("哈哈"+r.getDataList().size());
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showShort(GiftSendFragement.this.getContext(),getString(R.string.server_error));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                L.d("哈哈"+e);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // The reply can arrive after onDestroyView has set the bound view to null, and
                // then nothing is touched.
                if (listView==null){
                    return;
                }
                listView.onRefreshComplete();
                // The empty view needs a parent before setEmptyView can show it. The LinearLayout
                // params assume that parent is a LinearLayout. It is made once per view.
                View v=emptyView;
                if (v==null){
                    v= LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty,null);
                    ((ImageView)v.findViewById(R.id.image)).setImageResource(R.drawable.pic3);
                    ((TextView)v.findViewById(R.id.text)).setText(getString(R.string.listtip1));
                    ((ViewGroup)listView.getParent()).addView(v);
                    v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    emptyView=v;
                }
                listView.setEmptyView(v);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        emptyView=null;
    }

    @Override
    public void addFans(int position) {
        // The dialog stays up until it is dismissed in onNetComplete.
        dialog.show();
        final NoLiveFocusPushEntity noLiveFocusPushEntity=new NoLiveFocusPushEntity();
        noLiveFocusPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // The position comes from the adapter's button tag and indexes data directly, with no
        // header offset.
        noLiveFocusPushEntity.setByMemberCode(data.get(position).getMemberCode());
        new PostUtils(getContext()){

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.NoliveFocus(noLiveFocusPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                NoLiveFocusPullEntity r= (NoLiveFocusPullEntity) o;
                if (r.getStatus().equals("0")){
                    // Reloads as many rows as are shown now, from page "0", so the followed fan's
                    // button is redrawn.
                    refreshList("0",""+data.size());
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                GiftSendFragement.this.dialog.dismiss();
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count one header row ahead of the data, so position 1 maps to data index
        // 0.
        startActivity(new Intent(getContext(), OtherPersonCenter.class).putExtra("MemberCode",data.get(position-1).getMemberCode()));
    }
}
