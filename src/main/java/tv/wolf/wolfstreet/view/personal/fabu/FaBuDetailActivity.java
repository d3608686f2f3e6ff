/*
 * Shows one post's detail screen. onCreate reads the post id and the author's nickname from the
 * Intent, then fabudetail() requests the detail and hands the response to mHander, which fills the
 * header, the follow button and the body on the main thread. The follow button switches between
 * addFollow and deleteFollow requests based on the shared isconcern flag, which the handler sets
 * from the detail's relationship type and from each follow result. The report icon opens an action
 * sheet, stores the chosen type in reportExplain, and then calls takereport(). The head click and
 * both follow requests use userid, which only the detail response sets, so before that they act on
 * an empty id.
 */
package tv.wolf.wolfstreet.view.personal.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.FaBuDetailPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.FaBuListBean;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.bean.push.FaBuDetailEntity;
import tv.wolf.wolfstreet.net.bean.push.RePortPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ShareSdkUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.Level;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class FaBuDetailActivity extends BaseNoSwipbackActivity implements OnItemClickListener, OnDismissListener {

    private static final int MSG_TOAST = 1;
    private static final int MSG_ACTION_CCALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;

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
    @InjectView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @InjectView(R.id.tv_level)
    TextView tvLevel;
    @InjectView(R.id.tv_add_follow)
    TextView tvAddFollow;
    @InjectView(R.id.sdv_back)
    SimpleDraweeView sdvBack;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_intrct)
    TextView tvIntrct;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.iv_jubao)
    ImageView ivJubao;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    private AlertView mAlertViewexit;
    private FaBuAdapter adapter;
    private ArrayList<FaBuListBean> data = new ArrayList<>();
    private int PAGE_NUM = 0;
    private int PAGE_SIZE = 40;
    /**
     * Mirrors the follow button: true means the author is followed and the next click unfollows.
     * It starts false, so a click before the detail arrives takes the addFollow branch.
     */
    private boolean isconcern = false;
    /**
     * Post id from the WORKID extra, sent as TalkID in the detail request.
     */
    private String workid = "";
    private String nickname = "";
    /**
     * Author's member code; stays empty until MODEL_REQ_SUCCESS copies it from the response.
     */
    private String userid = "";
    /**
     * Six report categories in sheet order; onItemClick uses the sheet's item position as the
     * index into this array.
     */
    private static final String[] REPORT_TYPES = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "谩骂恐吓", "其它举报"};
    /**
     * Explain text read by takereport(). The sheet path overwrites it with the picked category
     * first, so this initial value is sent only when takereport() is called without a pick.
     */
    private String reportExplain = "其他";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabudeetail);
        ButterKnife.inject(this);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults of workid and nickname.
        workid = getIntent().getStringExtra("WORKID");
        nickname = getIntent().getStringExtra("NICKNAME");
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector),
                null, null, nickname);
        // 初始化ShareSDK
        ShareSDK.initSDK(this);
        initView();
        // Starts the detail request; the views below the title stay unfilled until mHander handles
        // MODEL_REQ_SUCCESS.
        fabudetail();
    }

    private void initView() {
    }

    /**
     * Values for msg.what; each network success callback posts exactly one of them to mHander.
     */
    public final int MODEL_REQ_SUCCESS = 4;
    public final int MODEL_ADD_SUCCESS = 2;
    public final int MODEL_DELETE_SUCCESS = 3;
    /**
     * Built with no Looper during field initialisation on the main thread, so handleMessage runs
     * there and may touch views that the network callbacks must not. Any exception while handling,
     * such as a failed cast of msg.obj, is printed and dropped, which can leave the screen partly
     * filled.
     */
    Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                FaBuDetailPullEntity mlist;
                switch (msg.what) {
                    case MODEL_REQ_SUCCESS:
                        // msg.obj is the raw onNext object from fabudetail(), cast here to the
                        // detail entity.
                        mlist = (FaBuDetailPullEntity) msg.obj;
                        L.e("详情页" + mlist.getRelationshipType());
                        userid = mlist.getMemberCode();
                        sdvHead.setImageURI(mlist.getHeadImage());
                        // The shown nickname comes from the Intent extra, not from the response.
                        tvNickname.setText(nickname);
                        // Only a relationship type of exactly "1" counts as followed. Any other
                        // value, including null, shows the add state, and calling equals on the
                        // literal means a null type can't throw.
                        if ("1".equals(mlist.getRelationshipType())) {
                            tvAddFollow.setText("取消关注");
                            isconcern = true;
                        } else {
                            tvAddFollow.setText("加关注");
                            isconcern = false;
                        }
                        new Level(tvLevel, getApplicationContext(), mlist.getRank());
                        sdvBack.setImageURI(mlist.getImageUrl());
                        tvName.setText(nickname + ":  ");
                        tvIntrct.setText(mlist.getContents());
                        tvTime.setText(mlist.getCreateTime());
                        break;
                    // Posted by initlist() on success; after it, the button is in the followed
                    // state.
                    case MODEL_ADD_SUCCESS:
                        tvAddFollow.setText("取消关注");
                        isconcern = true;
                        break;
                    // Posted by deletelist() on success; after it, the button is in the
                    // not-followed state.
                    case MODEL_DELETE_SUCCESS:
                        tvAddFollow.setText("添加关注");
                        isconcern = false;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * initAnim() starts a loading indicator that onNetComplete() stops with stopAnim(). The
     * request carries the session token and workid as TalkID. onError only defers to PostUtils, so
     * on failure the detail views stay empty.
     */
    private void fabudetail() {
        initAnim();
        FaBuDetailEntity bean = new FaBuDetailEntity();
        // Reads the static logged-in entity; if personInfoEntity is null this line throws before
        // any request is built.
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setTalkID(workid);

        new PostUtils(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.Getfabudetail(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                L.e("图文详情");
                // The result goes to mHander instead of touching views here, so all view updates
                // run on the handler's thread.
                Message msg = new Message();
                msg.what = MODEL_REQ_SUCCESS;
                msg.obj = o;
                mHander.sendMessage(msg);

            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
            }
        };
    }

    /**
     * 添加删除关注
     */
    public void initlist() {
        // Sends addFollow for userid. When userid equals the logged-in member code, nothing is
        // sent and a toast is shown instead. On success the button switches to the followed state.
        if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(userid)) {
            ToastUtil.showLong(FaBuDetailActivity.this, "不能对自己添加关注");
        } else {
            // The add and delete requests share this entity type; only the HttpService method
            // differs between them.
            DeleteFollowPushEntity bean = new DeleteFollowPushEntity();
            bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            bean.setByMemberCode(userid);
            new PostUtils(getApplicationContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.addFollow(bean);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    Message msg = new Message();
                    msg.what = MODEL_ADD_SUCCESS;
                    msg.obj = o;
                    // Only a success reaches this message; a failed request leaves isconcern and
                    // the button text as they were.
                    mHander.sendMessage(msg);
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        }

    }

    /**
     * Sends deleteFollow for userid, with the same own-account check as initlist(). On success the
     * button switches to the not-followed state.
     */
    public void deletelist() {
        if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(userid)) {
            ToastUtil.showLong(FaBuDetailActivity.this, "不能对自己取消关注");
        } else {
            DeleteFollowPushEntity bean = new DeleteFollowPushEntity();
            bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            bean.setByMemberCode(userid);
            new PostUtils(getApplicationContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.deleteFollow(bean);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    L.e("添加成功啊1");
                    Message msg = new Message();
                    msg.what = MODEL_DELETE_SUCCESS;
                    msg.obj = o;
                    // As in initlist(), isconcern changes only when this success message is
                    // handled, so a failed unfollow keeps the followed state.
                    mHander.sendMessage(msg);
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        }

    }

    /**
     * 举报
     */
    public void takereport() {
        // Unlike the follow methods, there is no own-account check here. A success only shows a
        // toast and changes no state on the screen.
        RePortPushEntity bean = new RePortPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        // The post id (workid) is sent as ByMemberCode. The explain text is the type picked in the
        // sheet.
        bean.setByMemberCode(workid);
        bean.setExplain(reportExplain);
        new PostUtils(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.report(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtil.showLong(FaBuDetailActivity.this, "举报成功");
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }


    @OnClick({R.id.sdv_head, R.id.tv_add_follow, R.id.iv_jubao})
    @Override
    public void onClick(View view) {
        // A ShareSdkUtil is constructed on every click, before the view id is checked.
        new ShareSdkUtil(this);
        switch (view.getId()) {
            case R.id.image_title_left:
                onBackPressed();
                break;
            case R.id.image_title_right:
                launch(MyFaBuActivity.class);
                break;
            case R.id.sdv_head:
                // Opens the author's profile with userid as MemberCode; before the detail arrives
                // this passes the empty default.
                startActivity(new Intent(FaBuDetailActivity.this, OtherPersonCenter.class).putExtra("MemberCode", userid));
                break;
            case R.id.tv_add_follow:
                // When isconcern is true, deletelist() (deleteFollow) runs; otherwise initlist()
                // (addFollow) runs. Each success message flips isconcern, which decides the
                // next click.
                if (isconcern) {
                    deletelist();
                } else {
                    initlist();
                }
                break;
            case R.id.iv_jubao:
                // Action sheet with a cancel button and REPORT_TYPES as its items. This activity
                // acts as both the item listener and the dismiss listener, and the sheet can be
                // cancelled from outside.
                mAlertViewexit = new AlertView("请选择举报类型", null, "取消",
                        null, REPORT_TYPES,
                        this, AlertView.Style.ActionSheet, this).setCancelable(true).setOnDismissListener(this);
                mAlertViewexit.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Cancel reports AlertView.CANCELPOSITION, so only a real category sends a report.
        if (position != AlertView.CANCELPOSITION) {
            // Each listed type, positions 0 to 5, is sent as the report's explain text.
            reportExplain = REPORT_TYPES[position];
            takereport();
        }
    }

    @Override
    public void onDismiss(Object o) {

    }
}
