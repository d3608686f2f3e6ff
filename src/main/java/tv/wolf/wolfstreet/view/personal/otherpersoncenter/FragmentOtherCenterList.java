/*
 * Shows another member's content in three stacked lists: live rooms, a horizontal strip of
 * replays, and picture-text posts. onActivityCreated reads the member code from the arguments,
 * attaches adapters to the fragment's ArrayLists, sets click handlers and sends two independent
 * requests. Each successful response clears and refills its lists in place, then notifies the
 * adapters. The click handlers index those same lists by row position. Both ListViews get explicit
 * heights equal to the sum of their measured rows, so each shows every row at once.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.GetOtherLiveRoomPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetOtherPictureListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.GetOtherLiveRoomPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetOtherPictureListPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;
import tv.wolf.wolfstreet.view.personal.fabu.FaBuDetailActivity;

public class FragmentOtherCenterList extends BaseSwipFragment implements OtherLiveReviewAdapter.OnitemClick {

    @InjectView(R.id.list_top)
    ListView listTop;
    @InjectView(R.id.list_mid)
    RecyclerView listMid;
    @InjectView(R.id.list_buttom)
    ListView listButtom;
    //直播列表
    private OtherLiveAdapter topadapter;
    /**
     * Live rooms, refilled in place by the live-room response; the top list's click handler takes
     * the clicked VideoBean from here by position.
     */
    private ArrayList<VideoBean> data = new ArrayList<>();
    //回放列表
    private OtherLiveReviewAdapter midadapter;
    /**
     * Replays, that is every room whose RoomStatus is not "1"; midadapter holds this same list
     * object, so it is cleared and refilled, never reassigned.
     */
    private ArrayList<VideoBean> middata = new ArrayList<>();
    //图文列表
    private OtherPictureAdapter btomadapter;
    /**
     * Picture-text posts; a click reads the talk id and nickname of the row at the clicked
     * position.
     */
    private ArrayList<GetOtherPictureListPullEntity.DataListBean> btomdata = new ArrayList<>();
    /**
     * Member whose content is shown, read from the "MemberCode" argument and sent with both
     * requests.
     */
    private String MemberCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_center_list, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The creator must set arguments holding a "MemberCode" string; with no arguments
        // getArguments returns null and this line throws.
        MemberCode = getArguments().getString("MemberCode");
        // Adapters are built before getData runs because the response callbacks call
        // notifyDataSetChanged on them.
        initViews();
        initClickListener();
        getData();
    }

    private void initClickListener() {
        listTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getContext(), EnterRoomDialogActivity.class).
                        putExtra("videoBean", data.get(position)));
            }
        });

        //图文广告点击
        listButtom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getContext(), FaBuDetailActivity.class).
                        putExtra("WORKID", btomdata.get(position).getTalkID()).
                        putExtra("NICKNAME", btomdata.get(position).getNickname()));
            }
        });
    }

    private void initViews() {
        topadapter = new OtherLiveAdapter(getActivity());
        topadapter.setList(data);
        listTop.setAdapter(topadapter);
        // data is still empty here; the live-room response calls this again once rows are in.
        setListViewHeight(listTop);
        topadapter.notifyDataSetChanged();

        //中部回放列表
        midadapter = new OtherLiveReviewAdapter(getActivity(), middata, this);
        listMid.setAdapter(midadapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listMid.setLayoutManager(layoutManager);
        // Horizontal orientation lays the replays out side by side in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listMid.setItemAnimator(new DefaultItemAnimator());
        midadapter.notifyDataSetChanged();

        btomadapter = new OtherPictureAdapter(getActivity());
        btomadapter.setList(btomdata);
        listButtom.setAdapter(btomadapter);
        setListViewHeight(listButtom);
        listTop.setFocusable(false);
        listMid.setFocusable(false);
        listButtom.setFocusable(false);
    }

    /**
     * Sends two requests that do not wait on each other, so either list may fill first. Both use
     * the token from the static personInfoEntity, which must be non-null here, and both ask for
     * page "0" with page size "20".
     */
    public void getData() {
        //获取他人直播列表
        final GetOtherLiveRoomPushEntity getOtherLiveRoomPush = new GetOtherLiveRoomPushEntity();
        getOtherLiveRoomPush.setToken(WolfStreetApplication.personInfoEntity.getToken());
        getOtherLiveRoomPush.setOtherMemberCode(MemberCode);
        getOtherLiveRoomPush.setPagenum("0");
        getOtherLiveRoomPush.setPagesize("20");
        L.d("上中列表参数" + getOtherLiveRoomPush.toString());
        // The anonymous PostUtils is not kept; getObservable supplies the request, and onNext or
        // onError receives its outcome.
        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.GetOtherLiveRoomList(getOtherLiveRoomPush);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetOtherLiveRoomPullEntity r = (GetOtherLiveRoomPullEntity) o;
                L.d("上中列表" + r.toString());
                // Only status "0" changes the lists; any other status leaves the rows from before.
                if (r.getStatus().equals("0")) {
                    data.clear();
                    middata.clear();
                    // Example: rooms with statuses "1", "0", "1" put two VideoBeans in data and
                    // one in middata, and each list keeps the server's order.
                    for (GetOtherLiveRoomPullEntity.DataListBean bean : r.getDataList()) {
                        //状态为1的进直播列表，其余进回放列表
                        if (bean.getRoomStatus().equals("1")) {
                            VideoBean videoBean = new VideoBean();
                            videoBean.setOtherLiveRoomPullEntityBean(bean);
                            data.add(videoBean);
                        } else {
                            VideoBean videoBean = new VideoBean();
                            videoBean.setOtherLiveRoomPullEntityBean(bean);
                            middata.add(videoBean);
                        }
                    }

                    topadapter.notifyDataSetChanged();
                    midadapter.notifyDataSetChanged();
                    // With no replays, the horizontal strip is hidden instead of being left as an
                    // empty row.
                    if (middata.size() == 0) {
                        listMid.setVisibility(View.GONE);
                    }
                    // Only listTop gets a recomputed height; listMid is a RecyclerView and is not
                    // passed to setListViewHeight.
                    setListViewHeight(listTop);

                    listTop.setFocusable(false);
                    listMid.setFocusable(false);
                    listButtom.setFocusable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures are only logged, so both lists keep whatever rows they had.
                L.d("上中列表错误" + e);
            }
        };
        //获取他人图文列表
        final GetOtherPictureListPushEntity getOtherPictureListPush = new GetOtherPictureListPushEntity();
        getOtherPictureListPush.setToken(WolfStreetApplication.personInfoEntity.getToken());
        getOtherPictureListPush.setByMemberCode(MemberCode);
        getOtherPictureListPush.setPageNum("0");
        getOtherPictureListPush.setPageSize("20");
        getOtherPictureListPush.setMaxID("0");
        L.d("获取他人个人图文列表" + getOtherPictureListPush.toString());
        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.GetOtherPictureList(getOtherPictureListPush);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetOtherPictureListPullEntity r = (GetOtherPictureListPullEntity) o;
                L.d("下列表" + r.toString());
                if (r.getStatus().equals("0")) {
                    btomdata.clear();
                    // addAll throws NullPointerException if getDataList returns null.
                    btomdata.addAll(r.getDataList());
                    btomadapter.notifyDataSetChanged();
                    setListViewHeight(listButtom);
                    listTop.setFocusable(false);
                    listMid.setFocusable(false);
                    listButtom.setFocusable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                L.d("下列表错误" + e);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three view fields back to null; they are bound again on the next onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * listView设置高度
     */
    public void setListViewHeight(ListView listView) {
        // Measures each row with measure(0, 0), which is unspecified width and height, so every
        // row takes its natural size. An adapter with no rows gives a height of 0.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                // A null convertView makes the adapter build a fresh row for every measurement, so
                // none of the on-screen rows are reused.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows: three rows of 100 px with a 2 px divider give 300 +
            // 2 × 2 = 304.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * midadapter calls this with the tapped card's position, which indexes middata; the replay
     * goes to PlayBackActivity under "videoBean".
     */
    @Override
    public void click(int position) {
        startActivity(new Intent(getContext(), PlayBackActivity.class)
                .putExtra("videoBean", middata.get(position)));
        L.d("哈哈播放地址" + middata.get(position).toString());
    }
    /**
     * Despite the name, this only notifies the three adapters; no height is recomputed, so the
     * ListViews keep their last sizes.
     */
    public void refreshHeight() {
        btomadapter.notifyDataSetChanged();
        midadapter.notifyDataSetChanged();
        topadapter.notifyDataSetChanged();
    }
}
