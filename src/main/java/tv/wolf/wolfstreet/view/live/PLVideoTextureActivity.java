/*
 * Plays a live stream and takes part in its chat room on one screen. onCreate reads the VideoBean
 * and RoomInpullEntity extras, fills the anchor header and audience strip, starts the
 * PLVideoTextureView player with options from further extras, builds the chat adapters and joins
 * the room through LiveKit. Room traffic reaches handleMessage through a Handler registered with
 * MyReceiveMessageListener and LiveKit. Messages from one fixed sender ID are parsed as commands
 * (entrance, like, kick, gift, red packet, room end), and the others are appended to the chat
 * list. onDestroy stops playback, unregisters the handler, leaves the room and reports the watch
 * time.
 */
package tv.wolf.wolfstreet.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLNetworkManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.ChatRoomfinshBean;
import tv.wolf.wolfstreet.net.bean.pull.DeleteFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetRoomMemberListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RedPacketPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RoomInpullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.GetRoomMemberListPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomFollowFollowPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomOutPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SaveLivePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.FakeServer;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.main.letter.MyReceiveMessageListener;
import tv.wolf.wolfstreet.widget.InputPanel;
import tv.wolf.wolfstreet.widget.animation.HeartLayout;
import tv.wolf.wolfstreet.widget.giftanim.GiftFrameLayout;
import tv.wolf.wolfstreet.widget.giftanim.GiftSendModel;

public class PLVideoTextureActivity extends FragmentActivity implements android.os.Handler.Callback {

    /**
     * Public static so that code outside this instance can read them; this class only writes them.
     * MENBERCODE is overwritten with the member to show in ChatRoomPersonDialog: the anchor in
     * onCreate and on btn_layout_info, or a tapped audience member in the portrait callback.
     */
    public static String ROOMID = "";
    public static String MENBERCODE = "";

    /**
     * Written by both red-packet command branches of handleMessage, so they always describe the
     * most recent packet received.
     */
    public static String packetCode = "";
    public static String packetheadimage = "";
    public static String packetname = "";
    public static String packemsg = "";

    /**
     * Set in onCreate. onDestroy subtracts it from the current time to report the watch duration.
     */
    private Date InDate;

    private PLVideoTextureView mVideoView;


    /**
     * Set twice: first from videoBean, then overwritten in initViews with the room's live URL,
     * which is the value initCamera passes to the player.
     */
    private String mVideoPath = null;
    private int mRotation = 0;
    private int mDisplayAspectRatio = PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT;

    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.text_anchor_name)
    TextView textAnchorName;
    @InjectView(R.id.text_watch_number)
    TextView textWatchNumber;
    @InjectView(R.id.btn_focus)
    ImageView btnFocus;
    @InjectView(R.id.audience_list)
    RecyclerView audienceList;
    @InjectView(R.id.close_btn)
    ImageView closeBtn;
    @InjectView(R.id.btn_chat)
    ImageView btnChat;
    @InjectView(R.id.btn_letter)
    ImageView btnLetter;
    @InjectView(R.id.btn_gift)
    ImageView btnGift;
    @InjectView(R.id.btn_mirror)
    ImageView btnMirror;
    @InjectView(R.id.btn_share)
    ImageView btnShare;
    @InjectView(R.id.btn_layout_info)
    RelativeLayout btnLayoutInfo;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.lv_chatroom)
    ListView lvChatroom;
    @InjectView(R.id.input_panel)
    InputPanel inputPanel;
    private AudienceAdapter audienceAdapter;
    private ArrayList<GetRoomMemberListPullEntity.MemberListBean> audienceData = new ArrayList<>();

    /**
     * Shared by both touch listeners. ACTION_DOWN stores the start point and ACTION_UP the end
     * point. A gap of more than 100 px along either axis counts as a swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    @InjectView(R.id.view_layout)
    RelativeLayout viewLayout;

    /**
     * Passing this makes handleMessage the callback. The handler is built on the thread that
     * constructs the activity, so chat events posted to it run on that thread's looper.
     */
    private Handler handler = new Handler(this);

    /**
     * Backs chatRoomAdapter. handleMessage appends ordinary chat messages here.
     */
    private ArrayList<Message> msgList = new ArrayList<>();
    private ChatRonmPersonAdapter chatRoomAdapter;
    private ConcernChatPersonAdapter concernChatAdapter;
    /**
     * Backs concernChatAdapter. Each InRoom command appends one entry.
     */
    private ArrayList<MemberInfoPullEntity> concernmsg = new ArrayList<>();

    @InjectView(R.id.lv_concernchat)
    ListView lvConcernchat;
    @InjectView(R.id.heart_layout)
    HeartLayout heartLayout;
    @InjectView(R.id.wolf_coin)
    TextView wolfCoin;
    @InjectView(R.id.wolf_id)
    TextView wolfId;
    @InjectView(R.id.gift_layout1)
    GiftFrameLayout giftLayout1;
    @InjectView(R.id.tv_redname)
    TextView tvRedname;
    @InjectView(R.id.tv_redmsg)
    TextView tvRedmsg;
    @InjectView(R.id.tv_red)
    TextView tvRed;

    public void finishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    /**
     * Set to true only when joining the chat room succeeds.
     */
    private boolean issend = false;

    private Random random = new Random();

    /**
     * Both red-packet branches post this what-code with a 10 s delay. For example, a first packet
     * at t=0 and a second at t=6 s post two messages, and the first one to fire hides the banner
     * at t=10 s, only 4 s after the newer packet appeared.
     */
    protected final int MSG_START_REDPACKET = 9;

    // hides the red packet banner after a delay
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Every other what-code is ignored.
            switch (msg.what) {
                case MSG_START_REDPACKET:
                    llRedpacket.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };


    @InjectView(R.id.ll_redpacket)
    LinearLayout llRedpacket;
    @InjectView(R.id.fornt_yingdao_layout)
    RelativeLayout forntYingdao;
    @InjectView(R.id.yingdao_iv)
    ImageView yingdaoIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_video_texture);
        ButterKnife.inject(this);
        videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        ROOMID = videoBean.getRoomCode();
        MENBERCODE = videoBean.getMemberCode();
        menberid = videoBean.getMemberCode();


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The handler is registered before the adapters exist, but its messages are dispatched on
        // this looper, so they arrive only after onCreate returns.
        MyReceiveMessageListener.addEventHandler(handler);
        LiveKit.addEventHandler(handler);


        InDate = new Date();
        mVideoPath = videoBean.getWatchLiveUrl();
        ImageLoaderUtil.displayRoundImage(videoBean.getHeadImage(), portrait, 15);
        textAnchorName.setText(videoBean.getNickname());

        // The list is still empty at this point, so this shows a count of 0 until initViews sets
        // the real number.
        textWatchNumber.setText(audienceData.size() + "人");


        initViews();
        initCamera();

        initchatroom();

        joinChatRoom(ROOMID);

        L.e("传递过来的房间号" + ROOMID);
        // Built here but only connected in onStart, which runs after onCreate.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


    }

    private void initViews() {


        // The preference is cleared as soon as the overlay is shown, so it appears on one launch
        // only, even if the user leaves without dismissing it.
        if (Preference.getBoolean("firstWatch", true)) {
            forntYingdao.setVisibility(View.VISIBLE);
            yingdaoIv.setBackground(new BitmapDrawable(getResources(), CommUtil.readBitMap(getApplicationContext(), R.drawable.first_watch_yingdao)));
            Preference.putBoolean("firstWatch", false);
            // Any swipe over 100 px in any direction hides the overlay. A tap leaves it visible.
            // Every touch-up still closes the input panel and sends a like, the same as the main
            // touch listener. Returning true keeps touches from reaching the views underneath.
            forntYingdao.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onBackAction();
                        clicklike();
                        View v1 = findViewById(R.id.view_layout);
                        x2 = event.getX();
                        y2 = event.getY();
                        if (y1 - y2 > 100) {
                            forntYingdao.setVisibility(View.GONE);
                        } else if (y2 - y1 > 100) {
                            forntYingdao.setVisibility(View.GONE);
                        } else if (x1 - x2 > 100) {
                            forntYingdao.setVisibility(View.GONE);
                        } else if (x2 - x1 > 100) {
                            forntYingdao.setVisibility(View.GONE);
                        }
                    }
                    return true;
                }
            });
        }


        mVideoView = (PLVideoTextureView) findViewById(R.id.VideoView);

        // The callback stores the tapped member in MENBERCODE before opening the dialog, so the
        // dialog must read that static field rather than take an argument.
        audienceAdapter = new AudienceAdapter(this, audienceData, new AudienceAdapter.PortraitClick() {
            @Override
            public void onPortraitClick(String memberCode) {
                MENBERCODE = memberCode;
                new ChatRoomPersonDialog().show(getSupportFragmentManager(), "ChatRoomDialog");
            }
        });
        audienceList.setAdapter(audienceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        audienceList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        audienceList.setItemAnimator(new DefaultItemAnimator());

        // The second required extra. It supplies follow status, initial members, coins and the
        // anchor details that replace the videoBean values set in onCreate.
        roomInpullEntity = (RoomInpullEntity) getIntent().getSerializableExtra("RoomInpullEntity");


        // Concern status "1", "5" or "7" hides the follow button; any other value, including an
        // unknown one, shows it. A null status throws here.
        btnFocus.setVisibility(roomInpullEntity.getConcernStatus().equals("1")
                || roomInpullEntity.getConcernStatus().equals("5")
                || roomInpullEntity.getConcernStatus().equals("7") ? View.GONE : View.VISIBLE);


        // Room-entry members are wrapped in the list-response bean type, so refreshAudience can
        // later replace them in the same list.
        for (RoomInpullEntity.MemberListBean memberListBean : roomInpullEntity.getMemberList()) {
            GetRoomMemberListPullEntity.MemberListBean listBean = new GetRoomMemberListPullEntity.MemberListBean();
            listBean.setRoomInPullEntityBean(memberListBean);
            audienceData.add(listBean);
        }
        // Font fills its first %s with the label in yellow and its second with the coin value in
        // white. Font is an instance field, so it is already initialized here.
        wolfCoin.setText(Html.fromHtml(String.format(Font, getString(R.string.wolf_coin) + ": ", roomInpullEntity.getWolfCoins())));
        wolfId.setText("沃夫号: " + videoBean.getMemberCode());

        textWatchNumber.setText(audienceData.size() + "人");


        audienceAdapter.notifyDataSetChanged();

        mVideoPath = roomInpullEntity.getLiveUrl();
        L.d("直播间地址" + mVideoPath);
        // Replaces the videoBean value set a few lines earlier. This is also the code that the
        // wolf_id click copies to the clipboard.
        wolfId.setText("沃夫号: " + roomInpullEntity.getLiveMemberCode());
        textAnchorName.setText(roomInpullEntity.getLiveMemberNickName());
        ImageLoaderUtil.displayRoundImage(roomInpullEntity.getLiveHeadImage(), portrait, 15);
    }

    /**
     * Only creates the adapters and the send path. Incoming messages fill the lists later through
     * handleMessage.
     */
    private void initchatroom() {
        concernChatAdapter = new ConcernChatPersonAdapter(this, getSupportFragmentManager(), concernmsg);
        lvConcernchat.setAdapter(concernChatAdapter);

        chatRoomAdapter = new ChatRonmPersonAdapter(this, getSupportFragmentManager(), msgList);
        lvChatroom.setAdapter(chatRoomAdapter);


        // Each outgoing text carries a JSON extra holding the sender's rank under "level". If put
        // fails, the exception is printed and the message is still sent with whatever ob holds.
        inputPanel.setPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String data) {
                TextMessage content = TextMessage.obtain(data);

                JSONObject ob = new JSONObject();
                try {
                    ob.put("level", WolfStreetApplication.personInfoEntity.getRank());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                content.setExtra(ob.toString());

                LiveKit.sendMessage(content);
            }
        });

    }

    /**
     * An HTML template with two %s slots, used with Html.fromHtml for the coin line.
     */
    private String Font = "<font color=\"#ffde00\"><b>%s</b></font><font color=\"#ffffff\"><b>%s</b></font>";

    /**
     * Called on every InRoom command. The list is replaced wholesale by the server's member list,
     * and the count label uses the response's MemberNum rather than the list size, so the two can
     * differ.
     */
    public void refreshAudience() {
        GetRoomMemberListPushEntity getRoomMemberListPushEntity = new GetRoomMemberListPushEntity();
        getRoomMemberListPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        getRoomMemberListPushEntity.setRoomCode(videoBean.getRoomCode());

        L.e(videoBean.getRoomCode() + "请求");

        // No reference to this request object is kept. onNext casts the response to
        // GetRoomMemberListPullEntity, so a different response type would throw.
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.GetRoomMemberList(getRoomMemberListPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetRoomMemberListPullEntity getRoomMemberListPullEntity = (GetRoomMemberListPullEntity) o;
                audienceData.clear();

                audienceData.addAll(getRoomMemberListPullEntity.getMemberList());

                audienceAdapter.notifyDataSetChanged();
                L.e("请求" + audienceData.size());

                textWatchNumber.setText(getRoomMemberListPullEntity.getMemberNum() + "人");
            }


        };
    }

    /**
     * The current user is set on LiveKit before joining. A failure shows a toast with the error
     * message; on success only issend changes.
     */
    private void joinChatRoom(String targetId) {

        UserInfo user = FakeServer.getLoginUser();
        LiveKit.setCurrentUser(user);
        L.e("用户的id" + user);


        LiveKit.joinChatRoom(targetId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                issend = true;

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(PLVideoTextureActivity.this, "聊天室加入失败! errorCode = " + errorCode.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs mVideoView and mVideoPath from initViews. Both timeouts are 10 * 1000 = 10,000 ms. The
     * liveStreaming and mediaCodec extras default to 0. delay-optimization is set only when
     * liveStreaming is 1. start-on-prepared is 0 and start() is called explicitly at the end.
     */
    private void initCamera() {
        try {
            // A failure to start the DNS cache is printed and playback setup continues.
            PLNetworkManager.getInstance().startDnsCacheService(this);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        View loadingView = findViewById(R.id.LoadingView);
        mVideoView.setBufferingIndicator(loadingView);

        AVOptions options = new AVOptions();
        int isLiveStreaming = getIntent().getIntExtra("liveStreaming", 0);

        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("live-streaming", isLiveStreaming);
        if (isLiveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        options.setInteger("mediacodec", codec);
        options.setInteger("start-on-prepared", 0);

        mVideoView.setAVOptions(options);

        // Set some listeners
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        mVideoView.start();

        findViewById(R.id.all_view).setOnTouchListener(new ontouchListener());
    }

    /**
     * On ACTION_UP, vertical swipes are tested before horizontal ones. For example, down at
     * (300,800) and up at (180,660) gives y1-y2=140, so view_layout fades in even though x moved
     * 120 px too. Swiping down fades it out, swiping left opens InvestmentPortfolioDialog for the
     * anchor, and swiping right does nothing. Every touch-up, including a plain tap, first closes
     * the input panel and sends a like request.
     */
    public class ontouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x1 = event.getX();
                y1 = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onBackAction();
                clicklike();
                View v1 = findViewById(R.id.view_layout);
                x2 = event.getX();
                y2 = event.getY();
                if (y1 - y2 > 100) {
                    // The visibility checks keep a repeated swipe from replaying the fade on a
                    // view that is already in that state.
                    if (v1.getVisibility() == View.GONE) {
                        Animation a = AnimationUtils.loadAnimation(PLVideoTextureActivity.this, R.anim.alpha_in);
                        v1.startAnimation(a);
                        v1.setVisibility(View.VISIBLE);
                    }
                } else if (y2 - y1 > 100) {
                    if (v1.getVisibility() == View.VISIBLE) {
                        Animation a = AnimationUtils.loadAnimation(PLVideoTextureActivity.this, R.anim.alpha_out);
                        v1.startAnimation(a);
                        v1.setVisibility(View.GONE);
                    }
                } else if (x1 - x2 > 100) {
                    InvestmentPortfolioDialog dialog = new InvestmentPortfolioDialog();
                    Bundle b = new Bundle();
                    b.putString("ByMemberCode", videoBean.getMemberCode());
                    dialog.setArguments(b);
                    // This dialog goes through the framework fragment manager, while the other
                    // dialogs use the support one.
                    dialog.show(getFragmentManager(), "EditNameDialog");
                } else if (x2 - x1 > 100) {

                }
            }
            return true;
        }
    }

    private PopupWindow popupWindow;

    /**
     * The popup is full width and 800 px tall, anchored to the bottom of LoadingView's window. Any
     * touch on its content dismisses it and clears the field, and returning false lets that touch
     * carry on to the content.
     */
    public void onclickPopwindow(View v) {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_popupwindow_main, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // 设置PopupWindow弹出窗体的位置
        popupWindow.showAtLocation((View) findViewById(R.id.LoadingView), Gravity.BOTTOM, 0, 0);
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    /**
     * Watch time is the elapsed milliseconds divided by 1000 with long division, so 95,400 ms is
     * reported as "95". The share count is always "11". The quit-room callbacks ignore both
     * outcomes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
        LiveKit.removeEventHandler(handler);
        MyReceiveMessageListener.removeEventHandler(handler);
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        Date stopD = new Date();


        // InDate is set in onCreate, so this requires that onCreate completed.
        Long time = (stopD.getTime() - InDate.getTime()) / 1000;
        RoomOutPushEntity r = new RoomOutPushEntity();
        r.setRoomCode(videoBean.getRoomCode());
        r.setWatchTime(time.toString());
        r.setShareTimes("11");
        r.setToken(WolfStreetApplication.personInfoEntity.getToken());

        new PostUtils(getApplicationContext()) {

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.outRoom(r);
            }


        };


    }

    /**
     * Every error code reaches the default branch, so every error returns false.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            switch (errorCode) {
                default:
                    break;

            }
            return false;
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {

        }
    };

    /**
     * Rotation cycles 0 → 90 → 180 → 270 → 0, because the modulo wraps 360 back to 0.
     */
    public void onClickRotate(View v) {
        mRotation = (mRotation + 90) % 360;
        mVideoView.setDisplayOrientation(mRotation);
    }


    /**
     * Toggled by btn_mirror and passed to setMirror each time.
     */
    private boolean isMiior = false;

    /**
     * Receives every click wired by the injector. Clicks on views without a case fall through the
     * switch and are ignored.
     */
    @OnClick({R.id.close_btn, R.id.btn_mirror, R.id.btn_gift, R.id.btn_share, R.id.btn_letter, R.id.btn_chat, R.id.ll_redpacket, R.id.btn_focus, R.id.btn_layout_info, R.id.wolf_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.btn_mirror:
                isMiior = !isMiior;
                mVideoView.setMirror(isMiior);
                break;
            case R.id.btn_gift:

                new ChatRoomGiftDialog().show(getSupportFragmentManager(), "EditNameDialog");
                break;
            case R.id.btn_share:
                ShareSdkDialog shareSdkDialog = new ShareSdkDialog();
                shareSdkDialog.show(getSupportFragmentManager(), "EditNameDialog");
                break;
            case R.id.btn_letter:
                new PrivateDialog().show(getSupportFragmentManager(), "EditNameDialog");
                break;
            case R.id.btn_chat:
                inputPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_redpacket:
                new RedPacketDialog().show(getSupportFragmentManager(), "shareDialog");
                break;
            case R.id.btn_focus:
                // Follow request for the anchor in this room. Only a response status of "0" hides
                // the button; any other status leaves it visible, so the user can retry.
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        RoomFollowFollowPushEntity pushEntity = new RoomFollowFollowPushEntity();

                        pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        pushEntity.setByMemberCode(videoBean.getMemberCode());
                        pushEntity.setRoomCode(roomInpullEntity.getRoomCode());

                        return methods.roomaddFollow(pushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        DeleteFollowPullEntity pullEntity = (DeleteFollowPullEntity) o;

                        if (pullEntity.getStatus().equals("0")) {
                            btnFocus.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                };
                break;
            case R.id.btn_layout_info:
                // Restores the anchor's code, because an earlier audience-portrait tap may have
                // left another member in MENBERCODE.
                MENBERCODE = menberid;
                ChatRoomPersonDialog chatRoomPersonDialog = new ChatRoomPersonDialog();
                chatRoomPersonDialog.show(getSupportFragmentManager(), "ChatRoomDialog");
                break;
            case R.id.wolf_id:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the live member code set in initViews, not the videoBean code.
                cm.setText(roomInpullEntity.getLiveMemberCode());
                ToastUtil.showShort(getApplicationContext(), "已经复制到剪切板");
                break;
        }
    }


    @Override
    public boolean handleMessage(android.os.Message msg) {
        // what 0 carries messages that may come from the fixed sender ID compared below. Those are
        // handled as commands, and the break at the end of that block keeps them out of the chat
        // list. Other what-0 messages and every what-1 message are appended to msgList. A missing
        // JSON key makes getString throw, which skips the rest of that command.
        switch (msg.what) {
            case 0: {
                Message msgSystem = (Message) msg.obj;

                if (!TextUtils.isEmpty(msgSystem.getSenderUserId()) && msgSystem.getSenderUserId().equals("999999999")) {
                    if (msgSystem.getContent() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) msgSystem.getContent();
                        // Adds the newcomer to the entrance list and then refetches the whole
                        // audience from the server.
                        if (textMessage.getContent().equals("InRoom")) {
                            JSONObject json;
                            try {
                                json = new JSONObject(textMessage.getExtra());
                                MemberInfoPullEntity menber = new MemberInfoPullEntity();
                                menber.setHeadImage(json.getString("HeadImage"));
                                menber.setMemberCode(json.getString("MemberCode"));
                                menber.setAuthType(json.getString("AuthType"));
                                menber.setNickname(json.getString("NickName"));
                                menber.setRankValue(json.getString("MemberRank"));

                                L.e("系统消息只" + textMessage.getContent());

                                concernmsg.add(menber);
                                concernChatAdapter.notifyDataSetChanged();
                                refreshAudience();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            L.e("系统消息111" + textMessage.getExtra().toString());

                        } else if (textMessage.getContent().equals("ClickLike")) {
                            L.e("系统消息只222" + textMessage.getExtra().toString());

                            heartLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    // nextInt(255) yields 0..254, so each channel of the heart
                                    // colour falls in that range.
                                    int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                    heartLayout.addHeart(color);
                                }
                            });
                        } else if (textMessage.getContent().equals("BlockAdd")) {
                            L.e("系统消息只222" + textMessage.getExtra().toString());
                            JSONObject jsobject;
                            try {
                                jsobject = new JSONObject(textMessage.getExtra());
                                // Only the member whose code matches the current user's closes the
                                // screen; kicks aimed at others are ignored.
                                if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(jsobject.getString("MemberCode"))) {
                                    ToastUtil.showLong(this, "你已被踢出房间");
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (textMessage.getContent().equals("SendGift")) {
                            JSONObject jsobject;
                            L.e("系统消息只送礼物咯");

                            try {
                                jsobject = new JSONObject(textMessage.getExtra());
                                GiftSendModel menber = new GiftSendModel();
                                menber.setFromMemberCode(jsobject.getString("FromMemberCode"));
                                menber.setGiftName(jsobject.getString("GiftName"));
                                menber.setGiftNo(jsobject.getString("GiftNo"));
                                menber.setHeadImage(jsobject.getString("HeadImage"));
                                menber.setImageUrl(jsobject.getString("ImageUrl"));
                                menber.setMemberRank(jsobject.getString("MemberRank"));
                                menber.setNickName(jsobject.getString("NickName"));
                                menber.setWolfDo(jsobject.getString("WolfDo"));
                                menber.setToMemberCode(jsobject.getString("ToMemberCode"));
                                menber.setType(jsobject.getString("Type"));
                                // Every incoming gift is shown with count 1 and type "Gift",
                                // whatever the payload holds.
                                menber.setGiftCount(1);
                                menber.setGiftType("Gift");

                                L.e("系统消息只" + menber.toString());

                                starGiftAnimation(menber);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (("sendredpackets").equals(textMessage.getContent())) {
                            L.e("系统消息" + textMessage.getExtra().toString());
                            JSONObject js;
                            try {
                                js = new JSONObject(textMessage.getExtra());
                                RedPacketPullEntity menber = new RedPacketPullEntity();
                                menber.setHeadImage(js.getString("HeadImage"));
                                menber.setAuthType(js.getString("AuthType"));
                                menber.setMemberCode(js.getString("MemberCode"));
                                menber.setPacketCode(js.getString("PacketCode"));
                                menber.setPacketMessage(js.getString("PacketMessage"));
                                menber.setNickName(js.getString("NickName"));


                                // Shows the banner and stores the packet details in the static
                                // fields. The delayed message below hides the banner again.
                                llRedpacket.setVisibility(View.VISIBLE);
                                tvRedname.setText(menber.getNickName());
                                tvRedmsg.setText(menber.getPacketMessage());
                                packetCode = menber.getPacketCode();

                                packetCode = menber.getPacketCode();
                                packetheadimage = menber.getHeadImage();
                                packetname = menber.getNickName();
                                packemsg = menber.getPacketMessage();
                                mHandler.sendEmptyMessageDelayed(MSG_START_REDPACKET, 1000 * 10);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if ("sendredpacketsking".equals(textMessage.getContent())) {
                            L.e("系统消息" + textMessage.getExtra().toString());
                            JSONObject js;
                            try {
                                js = new JSONObject(textMessage.getExtra());
                                // Parsed into a GiftSendModel tagged "RedPacket" instead of a
                                // RedPacketPullEntity. Only the banner and the static fields use
                                // it here.
                                GiftSendModel menber = new GiftSendModel();
                                menber.setHeadImage(js.getString("HeadImage"));
                                menber.setAuthType(js.getString("AuthType"));
                                menber.setMemberCode(js.getString("MemberCode"));
                                menber.setPacketCode(js.getString("PacketCode"));
                                menber.setPacketMessage(js.getString("PacketMessage"));
                                menber.setNickName(js.getString("NickName"));

                                menber.setRank(js.getString("Rank"));
                                menber.setPacketAmount(js.getString("PacketAmount"));

                                menber.setGiftType("RedPacket");

                                llRedpacket.setVisibility(View.VISIBLE);
                                tvRedname.setText(menber.getNickName());
                                tvRedmsg.setText(menber.getPacketMessage());
                                packetCode = menber.getPacketCode();
                                packetheadimage = menber.getHeadImage();
                                packetname = menber.getNickName();
                                packemsg = menber.getPacketMessage();
                                mHandler.sendEmptyMessageDelayed(MSG_START_REDPACKET, 1000 * 10);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if ("DestoryRoom".equals(textMessage.getContent())) {
                            // 直播间销毁
                            JSONObject js;
                            try {
                                js = new JSONObject(textMessage.getExtra());
                                ChatRoomfinshBean menber = new ChatRoomfinshBean();
                                menber.setHeadImage(js.getString("HeadImage"));
                                menber.setAuthType(js.getString("AuthType"));
                                menber.setLiveMemberCode(js.getString("LiveMemberCode"));
                                menber.setMemberNum(js.getString("MemberNum"));
                                menber.setLiveMemberRank(js.getString("LiveMemberRank"));
                                menber.setSex(js.getString("Sex"));
                                menber.setNickName(js.getString("NickName"));


                                // Passes the end-of-room details to PLVideoFinishActivity under
                                // "PLFINISH" and then closes this screen, which triggers
                                // onDestroy's cleanup.
                                Intent itent = new Intent(getApplicationContext(), PLVideoFinishActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("PLFINISH", menber);
                                itent.putExtras(mBundle);
                                startActivity(itent);
                                finish();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    }
                    break;
                }
                msgList.add(msgSystem);
                chatRoomAdapter.notifyDataSetChanged();
                break;
            }

            case 1: {
                Message content = (Message) msg.obj;
                msgList.add(content);
                chatRoomAdapter.notifyDataSetChanged();
                break;
            }

            default:
                break;
        }

        // Runs for every what-code, including the command path and unknown codes. Returning false
        // reports the message as unhandled.
        chatRoomAdapter.notifyDataSetChanged();
        return false;
    }



    /**
     * Holds gifts that arrive while the single gift layout is busy. The animation end listener in
     * sendGiftAnimation drains it.
     */
    private List<GiftSendModel> giftSendModelList = new ArrayList<>();

    /**
     * There is only one GiftFrameLayout. A gift either starts at once or waits in
     * giftSendModelList until the current animation ends.
     */
    private void starGiftAnimation(GiftSendModel sendModel) {
        if (!giftLayout1.isShowing()) {
            giftLayout1.setVisibility(View.VISIBLE);
            sendGiftAnimation(giftLayout1, sendModel);
            L.e("礼物效果" + sendModel.getGiftName());
        } else {
            L.e("礼物效果1" + sendModel.getGiftName());
            giftSendModelList.add(sendModel);
        }
    }


    /**
     * When an animation ends, the next gift is taken from the end of the list, newest first. With
     * queue [A, B, C], C plays next.
     */
    private void sendGiftAnimation(final GiftFrameLayout view, final GiftSendModel model) {
        view.setModel(model);
        AnimatorSet animatorSet = view.startAnimation(model.getGiftCount());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // get(size-1) and then remove(size-1) take the newest queued gift and drop it. The
                // recursive call attaches a fresh listener to the next AnimatorSet, so playback
                // continues until the list is empty.
                synchronized (giftSendModelList) {
                    L.e("礼物效果222" + giftSendModelList.size());
                    if (giftSendModelList.size() > 0) {
                        sendGiftAnimation(view, giftSendModelList.get(giftSendModelList.size() - 1));
                        giftSendModelList.remove(giftSendModelList.size() - 1);
                    }
                }
            }
        });
    }


    private VideoBean videoBean;

    // App Indexing API client
    private GoogleApiClient client;

    /**
     * Builds a completed view action. onStart and onStop each build their own copy and pass it to
     * start and end.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("PLVideoTexture Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * Connect comes before start, and onStop reverses the order with end before disconnect.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    private RoomInpullEntity roomInpullEntity;

    /**
     * The anchor's member code from videoBean, kept so btn_layout_info can restore MENBERCODE.
     */
    private String menberid = "";

    /**
     * Sends a like for ROOMID. Both touch listeners call this on every touch-up. The overrides
     * only defer to PostUtils.
     */
    public void clicklike() {
        SaveLivePushEntity bean = new SaveLivePushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setRoomCode(ROOMID);


        new PostUtils(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.clickzan(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }

        };

    }

    /**
     * Always turns mirroring on, without changing isMiior.
     */
    public void closeLick(View v) {
        mVideoView.setMirror(true);
    }


    /**
     * Whatever inputPanel.onBackAction returns, the panel always ends up GONE.
     */
    public void onBackAction() {
        if (inputPanel.onBackAction()) {
        }

       if (inputPanel.getVisibility()!=View.VISIBLE){
           inputPanel.setVisibility(View.GONE);
       }

        inputPanel.setVisibility(View.GONE);
    }






}
