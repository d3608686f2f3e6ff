/*
 * Drives the screen titled 关注, which fills three sections from three separate requests: rooms in a
 * top list, recommended rooms in a horizontal strip, and posts in a bottom list. onActivityCreated
 * sets up the title bar, builds the adapters in initView, and only then starts initzhibo,
 * initrecommend and initmaplist; pulling down repeats the three loads. The three isempty flags are
 * shared, and each request's completion reads all of them to choose between the sections and the
 * empty-state layout. The left title image opens a sheet for camera or gallery, and
 * onActivityResult passes the image on to EditConcernActivity.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.ConcernOtherMapPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.HomeHotPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.ConcernMapPushBean;
import tv.wolf.wolfstreet.net.bean.push.HomePushBean;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;

/**
 * Implements the middle adapter's item callback, so click receives the position of a tapped item
 * in the strip.
 */
public class ConcernFragment extends BaseSwipFragment implements ConcernMindAdapter.OnitemClick {
    @InjectView(R.id.list_top)
    ListView listTop;
    @InjectView(R.id.list_mid)
    RecyclerView listMid;
    @InjectView(R.id.list_buttom)
    ListView listButtom;
    @InjectView(R.id.content_layout)
    PullToRefreshScrollView personalPullToRefresh;
    @InjectView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.rel_my_income_back)
    RelativeLayout relMyIncomeBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.image_title)
    ImageView imageTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;
    @InjectView(R.id.tv_zhibo)
    TextView tvZhibo;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.iv_text)
    ImageView ivText;
    @InjectView(R.id.rl_nullback)
    RelativeLayout rlNullback;
    @InjectView(R.id.loading_frame_img)
    ImageView loadingFrameImg;
    @InjectView(R.id.loading_frame)
    RelativeLayout loadingFrame;
    private ConcernFragmentTopAdapter topadapter;
    private ConcernMindAdapter midadapter;
    private ConcernFragmentBtomAdapter btomadapter;
    /**
     * Rows of the top list. They are handed to topadapter in initView and refilled in place by
     * mHander, and the top list's item listener indexes into them by position.
     */
    private ArrayList<VideoBean> data = new ArrayList<>();
    /**
     * Rows of the recommended strip. They are passed to ConcernMindAdapter in initView, and click
     * indexes into them by position.
     */
    private ArrayList<VideoBean> middata = new ArrayList<>();
    /**
     * Posts of the bottom list. They are given to the bottom adapter in initView and handed over
     * again with setDataList after each reply.
     */
    private ArrayList<ConcernOtherMapPullEntity.DataListBean> btomdata = new ArrayList<>();
    /**
     * onActivityResult tells the three image flows apart by these request codes, so the codes must
     * stay distinct.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA = 0; // 用户选择的是照相
    private final int REQUEST_CODE_PICK_IMAGE = 1; // 用户选择的是系统图库
    private final int REQ_CHOOSE_SMALL_PICTURE = 3;  //剪裁图片

    /**
     * Values of Message.what that mHander switches on: 4 carries a top-room reply and 5 a
     * bottom-post reply.
     */
    public final int MODEL_REQ_SUCCESS = 4;
    public final int MODEL_MAP_SUCCESS = 5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_concern, null);
        // Binds the annotated fields to this view; they stay set until onDestroyView resets them
        // to null.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before the three loads, because each load clears or notifies an
        // adapter that initView creates. In the reverse order those adapters would still be null.
        setImage(null, getResources().getDrawable(R.drawable.nav_concern_camera_btn), null, null, "关注");
        initView();
        initzhibo();
        initrecommend();
        initmaplist();
    }

    /**
     * Each flag is true while its section has no rows. The empty-state layout replaces rlTop only
     * when all three are true, so a section whose flag is still false keeps the sections showing.
     * Example: if top and bottom replied empty while middle is still pending and false, rlTop
     * stays visible.
     */
    private boolean isempty_top = false;
    private boolean isempty_mind = false;
    private boolean isempty_bottom = false;

    /**
     * 初始化直播数据
     */
    private void initzhibo() {
        // Old rows are dropped and the list redrawn before the request starts, so stale rooms are
        // not shown while it runs.
        data.clear();
        topadapter.notifyDataSetChanged();
        HomePushBean bean = new HomePushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // Asks for page 0 with up to 50 entries; both values are sent as strings.
        bean.setPagenum("0");
        bean.setPagesize("50");
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getActivity() != null) {
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }
                // A failed request counts as an empty section for the empty-state check in
                // onNetComplete.
                isempty_top = true;
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.concernzhibo(bean);
            }

            @Override
            public void onNext(@Nullable Object o) {
                super.onNext(o);
                HomeHotPullEntity entity = (HomeHotPullEntity) o;
                // The flag is set from the reply here, before the handler runs, so a completion
                // check that runs first still sees it. The handler then sets it again from the
                // same data.
                isempty_top = entity == null || entity.getDataList().size() == 0;
                // The reply goes to mHander as MODEL_REQ_SUCCESS; the handler, not this callback,
                // refills data and resizes the top list.
                Message msg = new Message();
                msg.what = MODEL_REQ_SUCCESS;
                msg.obj = o;
                mHander.sendMessage(msg);

            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Ends the pull-to-refresh spinner. All three requests do this, so whichever
                // completes first ends it.
                if (personalPullToRefresh.isRefreshing()) {
                    personalPullToRefresh.onRefreshComplete();
                }

                // This is the same three-flag check as in the other two requests, so whichever
                // request completes last decides the final layout.
                if (isempty_top && isempty_bottom && isempty_mind) {
                    rlTop.setVisibility(View.GONE);
                    rlNullback.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.VISIBLE);
                    rlNullback.setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * 初始化推荐的数据
     */
    private void initrecommend() {
        // Same page 0, size 50 request as the top list, but for recommended rooms.
        middata.clear();
        midadapter.notifyDataSetChanged();
        HomePushBean bean = new HomePushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setPagenum("0");
        bean.setPagesize("50");
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getActivity() != null) {
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }
                // A failed request marks the strip empty for the shared check.
                isempty_mind = true;
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.concernrecommend(bean);
            }

            @Override
            public void onNext(@Nullable Object o) {
                super.onNext(o);
                HomeHotPullEntity hotlist = (HomeHotPullEntity) o;

                for (int i = 0; hotlist != null && i < hotlist.getDataList().size(); i++) {
                    VideoBean videoBean = new VideoBean();
                    L.e("关注数据列表2" + hotlist.getDataList().size());
                }

                // listMid becomes null once onDestroyView has reset the views. A reply arriving
                // after that is dropped here instead of touching released views.
                if (listMid == null) {
                    return;
                }
                // A non-empty result shows the strip and its header. An empty result hides both
                // and marks the middle section empty. Cleared again here, so replies that overlap
                // do not list a room twice.
                middata.clear();
                if (hotlist != null && hotlist.getDataList().size() > 0) {
                    // The header tvZhibo is shown and hidden together with the strip.
                    tvZhibo.setVisibility(View.VISIBLE);
                    listMid.setVisibility(View.VISIBLE);
                    middata.addAll(hotlist.getDataList());

                    midadapter.notifyDataSetChanged();
                    isempty_mind = false;
                } else {
                    isempty_mind = true;
                    tvZhibo.setVisibility(View.GONE);
                    listMid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                if (personalPullToRefresh.isRefreshing()) {
                    personalPullToRefresh.onRefreshComplete();
                }
                if (isempty_top && isempty_bottom && isempty_mind) {
                    rlTop.setVisibility(View.GONE);
                    rlNullback.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.VISIBLE);
                    rlNullback.setVisibility(View.GONE);
                }
            }

        };
    }

    /**
     * 初始化底部动态的数据
     */
    private void initmaplist() {
        // Both the fragment's list and the adapter's own list are emptied, since the adapter is
        // later given rows through setDataList.
        btomdata.clear();
        btomadapter.clearDataList();
        ConcernMapPushBean bean = new ConcernMapPushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // Starts from maxID 0 and page 0, with up to 50 posts.
        bean.setMaxID("0");
        bean.setPageNum("0");
        bean.setPageSize("50");
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request marks the bottom section empty for the shared check.
                isempty_bottom = true;
                if (getActivity() != null) {
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }

            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.concernothermaplist(bean);
            }

            @Override
            public void onNext(@Nullable final Object o) {
                super.onNext(o);
                // getActivity is null once the fragment is detached; the reply is then dropped
                // without changing any list.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Switches to the main thread before touching btomdata, the adapter and the list
                // view.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConcernOtherMapPullEntity btomlist = (ConcernOtherMapPullEntity) o;
                        // Cleared again here, so replies that overlap do not list a post twice.
                        btomdata.clear();
                        if (btomlist != null && btomlist.getDataList().size() > 0) {
                            btomdata.addAll(btomlist.getDataList());
                            isempty_bottom = false;
                            L.e("关注数据" + btomlist.getDataList().size());
                        } else {
                            isempty_bottom = true;
                        }
                        listButtom.requestLayout();
                        btomadapter.setDataList(btomdata);

                        // The height is recomputed after setDataList so it covers the rows just
                        // added.
                        setListViewHeight(listButtom);
                    }
                });

            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                if (personalPullToRefresh.isRefreshing()) {
                    personalPullToRefresh.onRefreshComplete();
                }

                // Only this request calls stopAnim, so whatever initAnim set up in initView is
                // stopped when the bottom list's request ends, not when the other two end.
                stopAnim();
                if (isempty_top && isempty_bottom && isempty_mind) {
                    rlTop.setVisibility(View.GONE);
                    rlNullback.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.VISIBLE);
                    rlNullback.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Each list gets its adapter before any data arrives. setListViewHeight here sizes the top
        // list for its current rows, which are none on first entry.
        topadapter = new ConcernFragmentTopAdapter(getActivity());
        topadapter.setList(data);
        listTop.setAdapter(topadapter);
        setListViewHeight(listTop);

        // Passing this makes click receive taps on strip items.
        midadapter = new ConcernMindAdapter(getActivity(), middata, this);
        listMid.setAdapter(midadapter);
        // The layout manager is made horizontal, so the recommended rooms scroll sideways in a
        // single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listMid.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listMid.setItemAnimator(new DefaultItemAnimator());
        midadapter.notifyDataSetChanged();


        //注册下拉刷新
        personalPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        personalPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh state is ended at once, and then all three sections reload from page
                // 0. Their completions also end it if it is set again.
                if (personalPullToRefresh.isRefreshing()) {
                    personalPullToRefresh.onRefreshComplete();
                }
                initzhibo();

                initrecommend();

                initmaplist();


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (personalPullToRefresh.isRefreshing()) {
                    personalPullToRefresh.onRefreshComplete();
                }
            }
        });


        btomadapter = new ConcernFragmentBtomAdapter(getActivity(), btomdata);
        listButtom.setAdapter(btomadapter);
        // Sized before any posts arrive, so the bottom list starts at height 0 until a reply
        // resizes it.
        setListViewHeight(listButtom);
        initAnim();

        listTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes into data, the list that topadapter shows. The VideoBean goes
                // to the room dialog as a Serializable extra named videoBean, and the cast fails
                // if the bean is not Serializable.
                startActivity(new Intent(getContext(), EnterRoomDialogActivity.class).putExtra("videoBean", (Serializable) data.get(i)));
            }
        });
    }


    /**
     * listview高度
     *
     * @param listView
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Fixes the list's height to the sum of all its rows plus the dividers between them, so
        // every row fits without the list scrolling; nothing changes when the list has no adapter.
        // Example: three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        if (listAdapter != null) {
            /* listview 高度*/
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
                // Each row is built fresh with a null convertView and measured with MeasureSpec 0,
                // which is UNSPECIFIED, so it reports its unconstrained height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Math.max keeps the divider term at 0 for an empty adapter, so a list with no rows
            // gets height 0 rather than minus one divider.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

            listView.setLayoutParams(params);


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields. Callbacks that arrive afterwards see nulls, which is why
        // initrecommend checks listMid first.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View view) {
        // Only the left title image is handled; clicks on other ids fall through.
        switch (view.getId()) {
            case R.id.image_title_left:
                new ActionSheetDialog(getActivity())
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 调用照相机
                                        Intent getImageByCamera = new Intent(
                                                "android.media.action.IMAGE_CAPTURE");
                                        // 剪切图片的时候直接使用同一个路径接口
                                        getImageByCamera.putExtra(
                                                MediaStore.EXTRA_OUTPUT,
                                                Uri.fromFile(new File(WolfStreetApplication.tempPath4)));

                                        getImageByCamera.putExtra(
                                                "android.intent.extra.videoQuality", 1);
                                        startActivityForResult(getImageByCamera,
                                                REQUEST_CODE_CAPTURE_CAMEIA);
                                    }
                                })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The gallery returns the uri of the picked image in the
                                        // result intent's data.
                                        Intent intent = new Intent(Intent.ACTION_PICK);
                                        intent.setType("image/*");
                                        startActivityForResult(intent,
                                                REQUEST_CODE_PICK_IMAGE);
                                    }
                                }).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results are judged only by a non-null data uri, and camera results only by
        // RESULT_OK. Camera and crop results both open the editor with TYPE 1 and no uri, while
        // gallery results pass the uri.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data != null) {
                if (data.getData() != null) {
                    L.e("选择图片22" + requestCode);
                    Uri uri = data.getData();
                    startActivity(new Intent(getActivity(), EditConcernActivity.class).setData(uri));
                }
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {//拍照
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(getActivity(), EditConcernActivity.class).putExtra("TYPE", "1"));
            }

        } else if (requestCode == REQ_CHOOSE_SMALL_PICTURE) {  //保存剪裁好的图片
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The cropped bitmap arrives in the extras under data and is written as a JPEG
                    // at quality 100 over tempPath4, the same file the camera uses.
                    Bitmap photo = extras.getParcelable("data");
                    File tempFile = new File(WolfStreetApplication.tempPath4);
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(tempFile);
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                photo.recycle();
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    startActivity(new Intent(getActivity(), EditConcernActivity.class).putExtra("TYPE", "1"));
                }
            }
        }
    }

    /**
     * Called by ConcernMindAdapter for a tapped strip item. position indexes into middata, and the
     * room goes to the dialog under the same videoBean key as the top list.
     */
    @Override
    public void click(int position) {
        L.e("点击推荐了没");
        startActivity(new Intent(getActivity(), EnterRoomDialogActivity.class).putExtra("videoBean", middata.get(position)));
    }

    /**
     * The Handler is built with no arguments, so it runs messages on the looper of the thread that
     * creates the fragment; initzhibo posts top-room replies to it. Any exception during handling,
     * including a failed cast of msg.obj, is caught and printed.
     */
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case MODEL_REQ_SUCCESS:

                        HomeHotPullEntity hotlist = (HomeHotPullEntity) msg.obj;

                        // Rows replace those in data, cleared again here so that replies that
                        // overlap do not list a room twice. An empty or null result marks the top
                        // section empty.
                        data.clear();
                        if (hotlist != null && hotlist.getDataList().size() > 0) {
                            data.addAll(hotlist.getDataList());
                            isempty_top = false;
                        } else {
                            isempty_top = true;
                        }
                        // The adapter is notified first and the height computed after, so the new
                        // height counts the rows just added.
                        topadapter.notifyDataSetChanged();
                        setListViewHeight(listTop);
                        break;

                    case MODEL_MAP_SUCCESS:
                        // Appends the posts to btomdata and sets the bottom flag from the reply,
                        // then redraws and resizes the bottom list.
                        ConcernOtherMapPullEntity btomlist = (ConcernOtherMapPullEntity) msg.obj;
                        if (btomlist != null && btomlist.getDataList().size() > 0) {
                            btomdata.addAll(btomlist.getDataList());
                            isempty_bottom = false;
                            L.e("关注数据" + btomlist.getDataList().size());
                        } else {
                            isempty_bottom = true;
                        }
                        listButtom.requestLayout();
                        listButtom.setVisibility(View.GONE);
                        btomadapter.notifyDataSetChanged();

                        listButtom.setVisibility(View.VISIBLE);

                        // Measured after notifyDataSetChanged, so the height covers the appended
                        // posts.
                        setListViewHeight(listButtom);

                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
