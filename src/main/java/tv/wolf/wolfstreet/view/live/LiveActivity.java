/*
 * Runs the broadcaster's side of a live room. A camera preview is prepared from the stream JSON in
 * the intent. The host then picks a title, an access rule, topics and an optional share target.
 * Pressing start shares first if a target is checked, and ininshare runs after any share outcome.
 * ininshare posts startLive, joins the returned chat room, loads the member list and asks mHandler
 * to start streaming. onStateChanged then swaps the preparing layout for the streaming one, or
 * opens LiveFinishActivity on shutdown. Chat arrives through the handler callback, where system
 * texts update the entry list, hearts, red packets and gift queue.
 */
package tv.wolf.wolfstreet.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.bean.ChatRoomMessageEvent;
import tv.wolf.wolfstreet.net.bean.pull.GetRoomMemberListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RedPacketPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.StartLivingPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetRoomMemberListPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SaveLivePushEntity;
import tv.wolf.wolfstreet.net.bean.push.StartLivingPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.service.LocationService;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.FakeServer;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.MyDialog;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.packets.GivepacketsActivity;
import tv.wolf.wolfstreet.view.main.letter.MyReceiveMessageListener;
import tv.wolf.wolfstreet.view.personal.fanscontribution.FansContributionActivity;
import tv.wolf.wolfstreet.widget.InputPanel;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;
import tv.wolf.wolfstreet.widget.animation.HeartLayout;
import tv.wolf.wolfstreet.widget.giftanim.GiftFrameLayout;
import tv.wolf.wolfstreet.widget.giftanim.GiftSendModel;

/**
 * Implements the streaming manager's session and state listeners, the AlertView click and dismiss
 * listeners, and ShareSDK's share listener, so all of those callbacks arrive on this one instance.
 */
public class LiveActivity extends FragmentActivity implements Handler.Callback, StreamingSessionListener, StreamingStateChangedListener
        , OnItemClickListener, OnDismissListener, PlatformActionListener {
    @InjectView(R.id.location_text)
    TextView locationText;
    @InjectView(R.id.switch_btn)
    ImageView switchBtn;
    @InjectView(R.id.close_btn)
    ImageView closeBtn;
    @InjectView(R.id.title_text)
    EditText titleText;
    @InjectView(R.id.btn_private_live)
    LinearLayout btnPrivateLive;
    @InjectView(R.id.btn_add_topic)
    LinearLayout btnAddTopic;
    @InjectView(R.id.btn_share_weixin)
    RadioButton btnShareWeixin;
    @InjectView(R.id.btn_share_pyq)
    RadioButton btnSharePyq;
    @InjectView(R.id.btn_share_qq)
    RadioButton btnShareQq;
    @InjectView(R.id.btn_share_qzone)
    RadioButton btnShareQzone;
    @InjectView(R.id.btn_share_weibo)
    RadioButton btnShareWeibo;
    @InjectView(R.id.share_group)
    RadioGroup shareGroup;
    @InjectView(R.id.btn_start_live)
    Button btnStartLive;
    @InjectView(R.id.layout_prepare_stream)
    LinearLayout layoutPrepareStream;
    @InjectView(R.id.audience_list)
    RecyclerView audienceList;
    @InjectView(R.id.layout_streaming)
    RelativeLayout layoutStreaming;
    @InjectView(R.id.btn_voice)
    ImageView btnVoice;
    @InjectView(R.id.btn_mirror)
    ImageView btnMirror;
    @InjectView(R.id.input_panel)
    InputPanel inputPanel;
    @InjectView(R.id.lv_chatroom)
    ListView lvChatroom;
    @InjectView(R.id.lv_concernchat)
    ListView lvConcernchat;
    @InjectView(R.id.limlit_text)
    TextView limlitText;
    @InjectView(R.id.topic_title)
    TextView topicTitle;
    @InjectView(R.id.live_portrait)
    ImageView livePortrait;
    @InjectView(R.id.wolf_coin)
    TextView wolfCoin;
    @InjectView(R.id.room_member_number)
    TextView roomMemberNumber;
    @InjectView(R.id.wolf_id_textView)
    TextView wolfIdTextView;
    @InjectView(R.id.gift_layout1)
    GiftFrameLayout giftLayout1;
    @InjectView(R.id.heart_layout)
    HeartLayout heartLayout;
    @InjectView(R.id.btn_light_flash)
    ImageView btnLightFlash;
    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.tv_redname)
    TextView tvRedname;
    @InjectView(R.id.tv_redmsg)
    TextView tvRedmsg;
    @InjectView(R.id.ll_redpacket)
    LinearLayout llRedpacket;
    /**
     * What-codes for mHandler. The handler callback's own what values 0 and 1 belong to the other
     * handler, and REQ_CHOOSE_TOPIC is a request code for onActivityResult, so the shared values
     * do not collide.
     */
    protected static final int MSG_START_REDPACKET = 9;
    private static final int REQ_CHOOSE_TOPIC = 0;
    private static final int MSG_MUTE = 3;
    private static final int MSG_LIGHT = 4;
    private static final int MSG_SWITCH = 5;
    protected static final int MSG_START_STREAMING = 0;
    protected static final int MSG_STOP_STREAMING = 1;
    private static final int MSG_SET_ZOOM = 2;
    /**
     * Decides whether onPause and onResume pause and resume the stream. It is set to false right
     * before another screen or a share app opens, so streaming continues behind it. onResume then
     * skips the resume and sets it back to true. Being static, it keeps its value across
     * instances.
     */
    public static boolean isPause = true;
    /**
     * Room code, stored only once the member list has loaded after startLive; clicklike sends it
     * with each like.
     */
    public static String ROOMID = "";
    /**
     * Holds the host's own code, set in onCreate and on the portrait click, or an audience
     * member's code from the list. It is written right before a ChatRoomDialog is shown.
     */
    public static String MENBERCODE = "";
    /**
     * Details of the latest red packet announced in the room. Each sendredpackets or
     * sendredpacketsking message overwrites all four values.
     */
    public static String packetCode = "";
    public static String packetheadimage = "";
    public static String packetname = "";
    public static String packemsg = "";
    /**
     * Sent by each of the ShareSDK callbacks (complete, error and cancel), so the live start goes
     * ahead whatever the share outcome.
     */
    protected final int MSG_START_CONPLETE = 6;
    private AudienceAdapter audienceAdapter;
    /**
     * Backs audienceAdapter. ininshare appends the first member list to it, and refreshAudience
     * replaces its contents wholesale.
     */
    private ArrayList<GetRoomMemberListPullEntity.MemberListBean> audienceData = new ArrayList<>();
    protected MediaStreamingManager mCameraStreamingManager;
    protected MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private StreamingProfile mProfile;
    private boolean mIsNeedMute = false;
    private boolean mIsNeedLight = false;
    private GLSurfaceView glSurfaceView;
    /**
     * Routes messages to this activity's handleMessage callback on the thread that builds the
     * activity. It is registered with LiveKit and MyReceiveMessageListener in onCreate and removed
     * in onDestroy.
     */
    private Handler handler = new Handler(this);
    private ChatRoomAdapter chatRoomAdapter;
    /**
     * Chat messages shown by chatRoomAdapter. concernmsg below holds the members announced by
     * InRoom events for concernChatAdapter.
     */
    private ArrayList<Message> msgList = new ArrayList<>();
    private ArrayList<MemberInfoPullEntity> concernmsg = new ArrayList<>();
    private ConcernChatAdapter concernChatAdapter;
    /**
     * Stream description parsed in initCamera. initData reads its id field, so initCamera must run
     * first.
     */
    private JSONObject mJSONObject;
    /**
     * Camera settings built in initCamera. The beauty popup reads and edits its FaceBeautySetting
     * in place.
     */
    private CameraStreamingSetting setting;
    private InputMethodManager imm;
    private AlertView mAlertViewExt, mAlertViewexit;
    private AlertView mAlertViewExtpassword;
    private EditText etPrice;
    private EditText etNamepassword;
    private ProgressDialog dialog;
    private LocationService locationService;
    private Date startDate;
    private StartLivingPullEntity startLivingPullEntity;
    /**
     * Source of the random heart colours for ClickLike events.
     */
    private Random random = new Random();
    /**
     * Touch coordinates. ontouchListener writes x1 and y1 on press.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Request body for startLive, filled in step by step. initData sets the defaults, the location
     * listener sets the city, the private-live sheet and alert views set the access rule,
     * onActivityResult sets the topics, and ininshare sets the title.
     */
    final StartLivingPushEntity startLivingPushEntity = new StartLivingPushEntity();
    /**
     * Starts at 1 and rises by one on each InRoom event, so after two entries the label reads 3人.
     * It is kept apart from audienceData.size(), which is what ininshare shows first.
     */
    private int membernum = 1;
    /**
     * Gifts waiting while giftLayout1 is busy. They are taken from the end of the list, so the
     * newest gift waits the least.
     */
    private List<GiftSendModel> giftSendModelList = new ArrayList<>();

    /**
     * The order matters. ButterKnife.inject must come before any view access, and initCamera must
     * come before initData because it fills mJSONObject. The handler is registered only after
     * initchatroom has created the adapters that handleMessage updates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        ShareSDK.initSDK(this);
        // Defaults the shared member code to the host before any dialog can change it.
        MENBERCODE = WolfStreetApplication.personInfoEntity.getMemberCode();
        initCamera();
        initView();
        initData();
        initlocation();
        initchatroom();
        initdialog();
        LiveKit.addEventHandler(handler);
        MyReceiveMessageListener.addEventHandler(handler);
    }

    /**
     * Sets the startLive defaults: a public room (secretType none), empty city, coordinates,
     * level, password and price, a placeholder title that ininshare replaces, and no topics. If
     * the stream JSON lacks an id, the JSONException is only printed and the stream id is left
     * unset.
     */
    private void initData() {
        startLivingPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        startLivingPushEntity.setSecretType("none");
        startLivingPushEntity.setCity("");
        startLivingPushEntity.setLatitude("");
        startLivingPushEntity.setLevelLimit("");
        startLivingPushEntity.setLongitude("");
        startLivingPushEntity.setPassword("");
        startLivingPushEntity.setRoomTitle("房间标题");
        startLivingPushEntity.setTicketPrice("");
        startLivingPushEntity.setTopics(null);
        try {
            startLivingPushEntity.setStreamId(mJSONObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the ProgressDialog created in initView with one configured the same way.
        dialog = new ProgressDialog(LiveActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请稍候。。。");
    }

    /**
     * Starts the location service once. onStart attaches mListener and its options, and the
     * listener stops the service after the first fix that has a city.
     */
    public void initlocation() {
        locationService = new LocationService(this);
        locationService.start();
    }


    /**
     * Builds the password and ticket-price alert views, each with an input field inflated from the
     * same form layout. Both report to onItemClick, which reads etNamepassword or etPrice.
     */
    public void initdialog() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mAlertViewExtpassword = new AlertView("设置房间密码", "密码只支持英文字母和数字，最多8位，不区分大小写", "取消", null, new String[]{"确定"}, this, AlertView.Style.Alert, this);
        mAlertViewExt = new AlertView("设置门票价格", "设置门票价格，单位：沃夫券", "取消", null, new String[]{"确定"}, this, AlertView.Style.Alert, this);
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alertext_form, null);
        etPrice = (EditText) extView.findViewById(R.id.etName);
        // Accepts digits and a decimal point but no sign, so a price such as 12.5 can be typed.
        etPrice.setKeyListener(new DigitsKeyListener(false, true));
        ViewGroup extViewpass = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alertext_form, null);
        etNamepassword = (EditText) extViewpass.findViewById(R.id.etName);
        etNamepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        SpannableString sspass = new SpannableString("请输入密码");
        etNamepassword.setMaxEms(20);
        etNamepassword.setHint(new SpannedString(sspass));
        // When the field gains focus while the input method is active, the alert's bottom margin
        // becomes 120 so it sits above the keyboard. Losing focus sets it back to 0.
        etNamepassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                boolean isOpen = imm.isActive();
                mAlertViewExtpassword.setMarginBottom(isOpen && b ? 120 : 0);
                System.out.println(isOpen);
            }
        });
        // The password field is added only after its hint and focus handling are set. etPrice gets
        // the same treatment below.
        mAlertViewExtpassword.addExtView(extViewpass);
        SpannableString ss = new SpannableString("票价最高位" + 99999 + "沃夫券");
        etPrice.setHint(new SpannedString(ss));
        etPrice.setMaxEms(5);
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                boolean isOpen = imm.isActive();
                mAlertViewExt.setMarginBottom(isOpen && b ? 120 : 0);
                System.out.println(isOpen);
            }
        });
        mAlertViewExt.addExtView(extView);
    }

    /**
     * Loads the host's head image into the two portrait views, passing 4 and 15 to the image
     * loader. It then lays the audience list out as a horizontal row whose items open
     * ChatRoomDialog for the tapped member, and prepares the progress dialog.
     */
    private void initView() {
        ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), livePortrait, 4);
        ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), portrait, 15);
        audienceAdapter = new AudienceAdapter(this, audienceData, new AudienceAdapter.PortraitClick() {
            @Override
            public void onPortraitClick(String membercode) {
                // Stores the tapped member's code in the shared field before the dialog is
                // created.
                MENBERCODE = membercode;
                new ChatRoomDialog().show(getSupportFragmentManager(), "ChatRoomDialog");

            }
        });
        audienceList.setAdapter(audienceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        audienceList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        audienceList.setItemAnimator(new DefaultItemAnimator());
        dialog = new ProgressDialog(LiveActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请稍候。。。");
    }

    /**
     * Attaches the two chat lists to their backing lists. The input panel sends text through
     * LiveKit, with the sender's rank attached as a JSON extra under the key level.
     */
    private void initchatroom() {
        concernChatAdapter = new ConcernChatAdapter(this, getSupportFragmentManager(), concernmsg);
        lvConcernchat.setAdapter(concernChatAdapter);
        chatRoomAdapter = new ChatRoomAdapter(this, getSupportFragmentManager(), msgList);
        lvChatroom.setAdapter(chatRoomAdapter);
        inputPanel.setPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String text) {
                TextMessage content = TextMessage.obtain(text);
                JSONObject ob = new JSONObject();
                // If putting the rank fails, only the stack trace is printed; the message is still
                // sent, with an empty JSON object as its extra.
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
     * Sets the current chat user and then joins roomId. Success is only logged, and a failure
     * shows a toast with the error code message.
     */
    private void joinChatRoom(String roomId) {
        io.rong.imlib.model.UserInfo user = FakeServer.getLoginUser();
        LiveKit.setCurrentUser(user);
        LiveKit.joinChatRoom(roomId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                L.e("进入用户聊天室");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(LiveActivity.this, "聊天室加入失败! errorCode = " + errorCode.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses the intent's streamJsonStrFromServer extra into both mJSONObject and a
     * StreamingProfile stream. It then prepares mCameraStreamingManager with software codecs,
     * continuous video focus, a small 16:9 preview and beauty levels of 0.5. If the extra is not
     * valid JSON, only the stack trace is printed, and mJSONObject, setting and
     * mCameraStreamingManager stay null.
     */
    private void initCamera() {
        final AspectFrameLayout afl = (AspectFrameLayout) findViewById(R.id.cameraPreview_afl);
        afl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        glSurfaceView = (GLSurfaceView) findViewById(R.id.cameraPreview_surfaceView);
        // Touches on the preview go to ontouchListener, which hides the chat input panel when the
        // finger lifts.
        glSurfaceView.setOnTouchListener(new ontouchListener());
        try {
            mJSONObject = new JSONObject(getIntent().getStringExtra("streamJsonStrFromServer"));
            StreamingProfile.Stream stream = new StreamingProfile.Stream(mJSONObject);
            mProfile = new StreamingProfile();
            mProfile.setVideoQuality(22)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setStream(stream);
            setting = new CameraStreamingSetting();
            // Picks the camera facing through chooseCameraFacingId, which prefers a third camera,
            // then the front one, then the back one.
            CameraStreamingSetting.CAMERA_FACING_ID facingId = chooseCameraFacingId();
            setting.setCameraId(0)
                    .setContinuousFocusModeEnabled(true)
                    .setRecordingHint(false)
                    .setCameraFacingId(facingId)
                    .setBuiltInFaceBeautyEnabled(true)
                    .setResetTouchFocusDelayInMs(3000)
                    .setFocusMode(CameraStreamingSetting.FOCUS_MODE_CONTINUOUS_VIDEO)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f))
                    .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
            mCameraStreamingManager = new MediaStreamingManager(this, afl, glSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            // This activity receives the session and state callbacks; onStateChanged drives the
            // layout switch and the finish screen.
            mCameraStreamingManager.setStreamingSessionListener(this);
            mCameraStreamingManager.setStreamingStateListener(this);

            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(true);

            // Prepare takes the camera, microphone and profile settings together; streaming itself
            // only starts later through MSG_START_STREAMING.
            mCameraStreamingManager.prepare(setting, mMicrophoneStreamingSetting, mProfile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a like for ROOMID with the host's token. The overrides only defer to PostUtils, so the
     * result is not used here.
     */
    public void clicklike() {
        final SaveLivePushEntity bean = new SaveLivePushEntity();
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
            public void onNext(Object data) {
                super.onNext(data);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }

    /**
     * Resumes the stream unless a screen or share app was just opened from here. In either case it
     * re-arms isPause so the next pause acts normally.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            mCameraStreamingManager.resume();
        }
        isPause = true;
    }

    /**
     * Pauses the stream only when isPause is true, so screens opened with isPause false leave
     * streaming running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPause) {
            mCameraStreamingManager.pause();
        }
    }

    /**
     * Detaches the location listener and stops the service. onStart only re-attaches the listener
     * and options; start() itself is called once, in initlocation.
     */
    @Override
    public void onStop() {
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }


    /**
     * Releases everything that onCreate set up: location, EventBus, the streaming manager, both
     * chat handler registrations and the chat room. JPush notifications are resumed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationService.unregisterListener(mListener);
        locationService.stop();
        EventBus.getDefault().unregister(this);
        mCameraStreamingManager.destroy();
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

        JPushInterface.resumePush(getApplicationContext());
    }

    /**
     * Reports audio recording failures as handled and takes no further action.
     */
    @Override
    public boolean onRecordAudioFailedHandled(int errorCode) {
        return true;
    }


    /**
     * Reports restart requests as handled and takes no further action.
     */
    @Override
    public boolean onRestartStreamingHandled(int errorCode) {
        return true;
    }

    /**
     * Returns null for every input, because size is never assigned and the loop only chooses which
     * return statement runs.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        Camera.Size size = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    return size;
                }
            }
        }

        return null;
    }


    /**
     * Single click entry for every id bound in LiveActivity$$ViewInjector. The pairs switch_btn
     * and switch_btn_2, and close_btn and close_btn_2, behave the same.
     */
    @OnClick({R.id.switch_btn, R.id.close_btn, R.id.btn_private_live, R.id.btn_add_topic, R.id.btn_start_live, R.id.btn_voice, R.id.btn_mirror, R.id.btn_light_flash, R.id.portrait, R.id.ll_redpacket, R.id.switch_btn_2, R.id.close_btn_2, R.id.btn_my_admin, R.id.btn_gift, R.id.btn_share, R.id.btn_letter, R.id.btn_chat, R.id.btn_info})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.switch_btn:
                switchCamera();
                break;
            case R.id.close_btn:
                // A new exit alert is built on each press. onItemClick recognises it by identity
                // through mAlertViewexit and finishes the activity on confirm.
                mAlertViewexit = new AlertView("提示", "确定退出吗", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
                mAlertViewexit.show();
                break;
            case R.id.btn_private_live:
                // This local dialog shadows the ProgressDialog field inside this case only.
                final ActionSheetDialog dialog = new ActionSheetDialog(LiveActivity.this).builder();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.addSheetItem("密码进房", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        mAlertViewExtpassword.show();
                    }
                });
                dialog.addSheetItem("收取门票", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        mAlertViewExt.show();
                    }
                });
                dialog.addSheetItem("限制等级", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                MyDialog.ShowMyCustomSelectorDialog(LiveActivity.this, "选择能进入直播间的用户", new MyDialog.CustomSelectorCallBack() {

                                    @Override
                                    public void getCallBackContent(int selectedPostion,
                                                                   String selectedContent) {
                                        // Keeps the first two characters of the chosen label as
                                        // the level limit, so a label shorter than two characters
                                        // would throw StringIndexOutOfBoundsException.
                                        startLivingPushEntity.setLevelLimit(selectedContent.substring(0, 2));
                                        startLivingPushEntity.setSecretType("level");
                                        limlitText.setText(getString(R.string.limit_level));
                                    }
                                });
                            }
                        }
                );
                // Only secretType returns to none; any password, price or level set earlier stays
                // in startLivingPushEntity.
                dialog.addSheetItem("恢复公开直播", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startLivingPushEntity.setSecretType("none");
                        limlitText.setText(getString(R.string.private_live));
                    }
                }).show();
                break;
            case R.id.btn_add_topic:
                // The result comes back in onActivityResult under REQ_CHOOSE_TOPIC.
                startActivityForResult(new Intent(LiveActivity.this, TopicChooseActivity.class), REQ_CHOOSE_TOPIC);
                break;
            case R.id.btn_start_live:
                // An empty title only shows a toast; nothing is posted and isPause is left alone.
                if (titleText.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "标题不能为空哦~");
                } else {
                    // The share app is about to take the foreground, and the stream must not be
                    // paused when this screen loses focus.
                    isPause = false;
                    // The checks run in the order Weixin, Moments, QQ, Weibo, QZone, and only the
                    // first checked button shares. The share listener callbacks then reach
                    // ininshare through MSG_START_CONPLETE.
                    if (btnShareWeixin.isChecked()) {
                        Platform platform_wxFriend = ShareSDK.getPlatform(LiveActivity.this, Wechat.NAME);
                        // Without the client installed, isPause is restored and the start is
                        // abandoned until the user presses again.
                        if (!platform_wxFriend.isClientValid()) {
                            isPause = true;
                            ToastUtil.showLong(this, "请先安装微信");
                            return;
                        }
                        Wechat.ShareParams sp = new Wechat.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl("http://www.livecast.example");
                        sp.setText("看直播还能把钱给赚喽？我咋就不信呢！" + WolfStreetApplication.personInfoEntity.getNickname() + "正在直播，自己去看看就知道啦~");
                        sp.setTitle("");
                        sp.setImageUrl("http://api.livecast.example/UploadFile/HeadImage/201609081533174614.jpg");
                        platform_wxFriend.setPlatformActionListener(this);
                        platform_wxFriend.share(sp);
                    } else if (btnSharePyq.isChecked()) {
                        Platform platform_circle = ShareSDK.getPlatform(LiveActivity.this, WechatMoments.NAME);
                        if (!platform_circle.isClientValid()) {
                            isPause = true;
                            ToastUtil.showLong(this, "请先安装微信");
                            return;
                        }
                        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl("http://www.livecast.example");
                        sp.setText("看直播还能把钱给赚喽？我咋就不信呢！" + WolfStreetApplication.personInfoEntity.getNickname() + "正在直播，自己去看看就知道啦~");
                        sp.setTitle("");
                        sp.setImageUrl("http://api.livecast.example/UploadFile/HeadImage/201609081533174614.jpg");
                        platform_circle.setPlatformActionListener(this);
                        platform_circle.share(sp);
                    } else if (btnShareQq.isChecked()) {
                        Platform platform_qqFriend = ShareSDK.getPlatform(LiveActivity.this, QQ.NAME);
                        if (!platform_qqFriend.isClientValid()) {
                            isPause = true;
                            ToastUtil.showLong(this, "请先安装QQ");
                            return;
                        }
                        QQ.ShareParams sp = new QQ.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl("http://www.livecast.example");
                        sp.setText("看直播还能把钱给赚喽？我咋就不信呢！" + WolfStreetApplication.personInfoEntity.getNickname() + "正在直播，自己去看看就知道啦~");
                        sp.setImageUrl("http://api.livecast.example/UploadFile/HeadImage/201609081533174614.jpg");
                        sp.setSite("示例直播");
                        platform_qqFriend.setPlatformActionListener(this);
                        platform_qqFriend.share(sp);
                    } else if (btnShareWeibo.isChecked()) {
                        Platform platform_sina = ShareSDK.getPlatform(LiveActivity.this, SinaWeibo.NAME);
                        if (!platform_sina.isClientValid()) {
                            isPause = true;
                            ToastUtil.showLong(this, "请先安装新浪微博客户端");
                            return;
                        }
                        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl("http://www.livecast.example");
                        sp.setText("看直播还能把钱给赚喽？我咋就不信呢！" + WolfStreetApplication.personInfoEntity.getNickname() + "正在直播，自己去看看就知道啦~");
                        sp.setTitle("");
                        sp.setImageUrl("http://api.livecast.example/UploadFile/HeadImage/201609081533174614.jpg");
                        sp.setSite("示例直播");
                        platform_sina.setPlatformActionListener(this);
                        platform_sina.share(sp);
                    } else if (btnShareQzone.isChecked()) {
                        Platform platform_qzone = ShareSDK.getPlatform(LiveActivity.this, QZone.NAME);
                        if (!platform_qzone.isClientValid()) {
                            isPause = true;
                            ToastUtil.showLong(this, "请先安装QQ空间");
                            return;
                        }
                        QZone.ShareParams sp = new QZone.ShareParams();
                        sp.setUrl("http://www.livecast.example");
                        sp.setText("看直播还能把钱给赚喽？我咋就不信呢！" + WolfStreetApplication.personInfoEntity.getNickname() + "正在直播，自己去看看就知道啦~");
                        sp.setTitle("");
                        sp.setTitleUrl("");
                        sp.setImageUrl("http://api.livecast.example/UploadFile/HeadImage/201609081533174614.jpg");
                        sp.setSite("示例直播");
                        platform_qzone.setPlatformActionListener(this);
                        platform_qzone.share(sp);
                    } else {
                        // No share target is checked, so nothing leaves this screen: isPause is
                        // restored and the start request goes out at once.
                        isPause = true;

                        ininshare();

                    }
                }
                break;
            case R.id.portrait:
                // Points the shared member code back to the host before the dialog opens.
                MENBERCODE = WolfStreetApplication.personInfoEntity.getMemberCode();
                new ChatRoomDialog().show(getSupportFragmentManager(), "ChatRoomDialog");
                break;
            case R.id.btn_info:
                // Keeps streaming while the contribution screen is in front; onResume re-arms
                // isPause on return.
                isPause = false;
                startActivity(new Intent(LiveActivity.this, FansContributionActivity.class));
                break;
            case R.id.btn_mirror:
                showFaceBeautyPopuptWindow();
                break;
            case R.id.btn_light_flash:
                // hasMessages keeps rapid taps from queueing a second toggle before the first one
                // is handled.
                if (mHandler.hasMessages(MSG_LIGHT)) {
                    break;
                }
                mHandler.sendEmptyMessage(MSG_LIGHT);
                break;
            case R.id.switch_btn_2:
                switchCamera();
                break;
            case R.id.close_btn_2:
                mAlertViewexit = new AlertView("提示", "确定退出吗", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
                mAlertViewexit.show();
                break;
            case R.id.btn_my_admin:
                // Uses the framework fragment manager, unlike the other dialogs here, which use
                // the support manager.
                new HandleHeatDialog().show(getFragmentManager(), "HandleHeatDialog");
                break;
            case R.id.btn_gift:
                // Keeps streaming while the red-packet screen is in front, the same way as
                // btn_info.
                isPause = false;
                startActivity(new Intent(LiveActivity.this, GivepacketsActivity.class));
                break;
            case R.id.btn_voice:
                if (mHandler.hasMessages(MSG_MUTE)) {
                    break;
                }
                mHandler.sendEmptyMessage(MSG_MUTE);
                break;
            case R.id.btn_share:
                new ShareSdkDialog().show(getSupportFragmentManager(), "shareDialog");
                break;
            case R.id.btn_letter:
                new PrivateDialog().show(getSupportFragmentManager(), "EditNameDialog");
                break;
            case R.id.btn_chat:
                // Shown here and hidden again by onBackAction when a touch on the preview ends.
                inputPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_redpacket:
                new RedPacketDialog().show(getSupportFragmentManager(), "shareDialog");
                break;
        }
    }

    /**
     * Shows the progress dialog, copies the typed title into the request and posts startLive. Only
     * status "0" continues: it joins the chat room, shows the host id, then requests the member
     * list. When that list arrives, the coin and member labels are filled, ROOMID is set and
     * streaming is scheduled. Any other status stops there without streaming.
     */
    public void ininshare() {
        dialog.show();
        startLivingPushEntity.setRoomTitle(titleText.getText().toString());
        L.d(" 哈哈打印" + startLivingPushEntity.toString());
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.startLive(startLivingPushEntity);
            }

            @Override
            public void onNext(Object data) {
                super.onNext(data);
                startLivingPullEntity = (StartLivingPullEntity) data;

                if (startLivingPullEntity.getStatus().equals("0")) {
                    joinChatRoom(startLivingPullEntity.getRoomCode());
                    wolfIdTextView.setText(getString(R.string.person_wolfid) + ": " + startLivingPullEntity.getMemberCode());
                    // The member list request is nested so that it only runs with the room code
                    // from a successful start.
                    final GetRoomMemberListPushEntity getRoomMemberListPushEntity = new GetRoomMemberListPushEntity();
                    getRoomMemberListPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                    getRoomMemberListPushEntity.setRoomCode(startLivingPullEntity.getRoomCode());
                    new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            return methods.GetRoomMemberList(getRoomMemberListPushEntity);
                        }

                        @Override
                        public void onNext(Object data) {
                            super.onNext(data);
                            GetRoomMemberListPullEntity getRoomMemberListPullEntity = (GetRoomMemberListPullEntity) data;
                            L.d("哈哈ddfaafds" + getRoomMemberListPullEntity.toString());
                            wolfCoin.setText(startLivingPullEntity.getWolfCoins());
                            audienceData.addAll(getRoomMemberListPullEntity.getMemberList());
                            audienceAdapter.notifyDataSetChanged();
                            // For example, a first list of 4 members shows 4人. Later InRoom events
                            // count from membernum instead.
                            roomMemberNumber.setText(audienceData.size() + "人");
                            // ROOMID is set just before streaming is queued, so likes sent before
                            // this point carry the previous value.
                            ROOMID = startLivingPullEntity.getRoomCode();
                            L.d("哈哈是否");
                            startStreaming();
                        }
                    };
                }
            }

            @Override
            public void onNetComplete() {
                // The dialog is dismissed when the start call completes. MSG_START_STREAMING shows
                // it again later, and the STREAMING state dismisses it for good.
                super.onNetComplete();
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    /**
     * Reloads the member list and replaces audienceData with it. It does nothing until startLive
     * has returned a non-empty room code, and it does not touch the member count label.
     */
    public void refreshAudience() {
        GetRoomMemberListPushEntity getRoomMemberListPushEntity = new GetRoomMemberListPushEntity();
        getRoomMemberListPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        if (startLivingPullEntity != null && !TextUtils.isEmpty(startLivingPullEntity.getRoomCode())) {
            getRoomMemberListPushEntity.setRoomCode(startLivingPullEntity.getRoomCode());

            new PostUtils(getApplicationContext()) {
                @Override
                public Observable getObservable(HttpService methods) {
                    // The request is rebuilt here with the same token and room code as the outer
                    // one.
                    GetRoomMemberListPushEntity getRoomMemberListPushEntity = new GetRoomMemberListPushEntity();
                    getRoomMemberListPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                    if (!TextUtils.isEmpty(startLivingPullEntity.getRoomCode())) {
                        getRoomMemberListPushEntity.setRoomCode(startLivingPullEntity.getRoomCode());
                    }
                    return methods.GetRoomMemberList(getRoomMemberListPushEntity);
                }

                @Override
                public void onNext(Object data) {
                    super.onNext(data);

                    GetRoomMemberListPullEntity getRoomMemberListPullEntity = (GetRoomMemberListPullEntity) data;
                    audienceData.clear();
                    audienceData.addAll(getRoomMemberListPullEntity.getMemberList());
                    audienceAdapter.notifyDataSetChanged();
                    L.e("进来的人数" + getRoomMemberListPullEntity.getMemberList().size());
                }

            };
        }
    }

    /**
     * Success, failure and cancel of a share all lead to the same MSG_START_CONPLETE.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        mHandler.sendEmptyMessage(MSG_START_CONPLETE);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        mHandler.sendEmptyMessage(MSG_START_CONPLETE);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mHandler.sendEmptyMessage(MSG_START_CONPLETE);
    }

    /**
     * Hides the input panel in every case and returns false. inputPanel.onBackAction() still runs
     * first for its own handling, and its result is ignored.
     */
    public boolean onBackAction() {
        if (inputPanel.onBackAction()) {

        }
        if (inputPanel.getVisibility() != View.VISIBLE) {
            inputPanel.setVisibility(View.GONE);
        }
        inputPanel.setVisibility(View.GONE);
        return false;
    }

    /**
     * Returning true consumes every touch on the preview; only a finger lift has an effect beyond
     * recording coordinates.
     */
    public class ontouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                x1 = motionEvent.getX();
                y1 = motionEvent.getY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                onBackAction();
            }
            return true;
        }
    }

    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }


    /**
     * Clears everything queued on mHandler, pending red-packet hides and toggles included, then
     * queues the start 50 ms later. Repeated calls, such as one on each DISCONNECTED, therefore
     * collapse into a single start.
     */
    protected void startStreaming() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_START_STREAMING), 50L);
    }

    /**
     * Clears the queue the same way; the MSG_STOP_STREAMING it queues is handled as a no-op.
     */
    protected void stopStreaming() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_STOP_STREAMING), 50L);
    }

    /**
     * Drops a second switch request while one is still queued.
     */
    protected void switchCamera() {
        if (mHandler.hasMessages(MSG_SWITCH)) {
            return;
        }
        mHandler.sendEmptyMessage(MSG_SWITCH);
    }

    /**
     * Bound to the main looper, so its cases can touch views whichever thread queued the message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_START_STREAMING:
                    if (dialog != null && !isFinishing()) {
                        dialog.show();
                    }
                    // The manager's startStreaming runs on a new thread, off the main looper. The
                    // null check covers an initCamera whose JSON failed to parse.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCameraStreamingManager != null) {
                                mCameraStreamingManager.startStreaming();
                            }
                        }
                    }).start();
                    break;
                case MSG_STOP_STREAMING:
                    break;
                case MSG_MUTE:
                    // Flips the mute state and shows the voice drawable while muted, or
                    // zb_voice_icon otherwise.
                    mIsNeedMute = !mIsNeedMute;
                    mCameraStreamingManager.mute(mIsNeedMute);
                    btnVoice.setBackground(mIsNeedMute ? getResources().getDrawable(R.drawable.voice) : getResources().getDrawable(R.drawable.zb_voice_icon));
                    break;
                case MSG_LIGHT:
                    // Flips the flash state. The icon is updated first, then the manager turns the
                    // light on or off to match.
                    mIsNeedLight = !mIsNeedLight;
                    btnLightFlash.setBackground(!mIsNeedLight ? getResources().getDrawable(R.drawable.flash_off_icon) : getResources().getDrawable(R.drawable.flash_on_icon));
                    if (mIsNeedLight) {
                        mCameraStreamingManager.turnLightOn();
                    } else {
                        mCameraStreamingManager.turnLightOff();
                    }
                    break;
                case MSG_SWITCH:
                    mCameraStreamingManager.switchCamera();
                    break;
                case MSG_START_REDPACKET:
                    // Posted 10000 ms after a red packet banner appears.
                    llRedpacket.setVisibility(View.GONE);
                    break;
                case MSG_START_CONPLETE:
                    // Reached after any share outcome, so starting the live never depends on the
                    // share succeeding.
                    ininshare();
                    L.e("电脑设置");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Only REQ_CHOOSE_TOPIC is handled, and only with RESULT_OK, which expects data carrying both
     * the names and ids lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CHOOSE_TOPIC:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> titlelist = data.getStringArrayListExtra("names");
                    String titles = "";
                    // Each name gets three trailing spaces, so the names A and B become "A   B
                    // ".
                    for (String s : titlelist) {
                        titles += s + "   ";
                    }
                    topicTitle.setText(titles);
                    ArrayList<String> topiclist = data.getStringArrayListExtra("ids");

                    L.d("哈哈topic" + topiclist);
                    // The topic ids, not the names, go into the startLive request.
                    startLivingPushEntity.setTopics(topiclist);
                    L.d("哈哈topic" + topiclist.toString());
                }
                break;
        }
    }

    /**
     * Logs each streaming state. It reacts only to STREAMING, SHUTDOWN, DISCONNECTED and the two
     * failures that dismiss the dialog.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        switch (streamingState) {
            case PREPARING:
                L.i("准备中 哈哈");
                break;
            case READY:
                L.i("准备就绪 哈哈");
                break;
            case CONNECTING:
                L.i("正在connecting 哈哈");
                break;
            case STREAMING:
                // Marks the start time that SHUTDOWN later hands to the finish screen.
                startDate = new Date();
                // View changes are posted to mHandler so that they run on the main looper.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        layoutPrepareStream.setVisibility(View.GONE);
                        layoutStreaming.setVisibility(View.VISIBLE);
                    }
                });
                L.i("正在streaming 哈哈");
                break;
            case SHUTDOWN:
                L.i("shutdown 哈哈");
                // Passes the room code and the start time in milliseconds to LiveFinishActivity,
                // then finishes. Both values must have been set by a successful startLive and a
                // STREAMING state before this point.
                Intent it = new Intent(getApplicationContext(), LiveFinishActivity.class);
                it.putExtra("RoomCode", startLivingPullEntity.getRoomCode());
                it.putExtra("startTime", startDate.getTime());
                startActivity(it);
                finish();
                break;
            case IOERROR:
                L.i("ioerror 哈哈");
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case SENDING_BUFFER_EMPTY:
                L.i("SENDING_BUFFER_EMPTY 哈哈");
                break;
            case SENDING_BUFFER_FULL:
                L.i("SENDING_BUFFER_FULL 哈哈");
                break;
            case AUDIO_RECORDING_FAIL:
                L.i("AUDIO_RECORDING_FAIL 哈哈");
                break;
            case OPEN_CAMERA_FAIL:
                if (dialog != null) {
                    dialog.dismiss();
                }
                L.i("OPEN_CAMERA_FAIL 哈哈");
                break;
            case DISCONNECTED:
                L.i("DISCONNECTED 哈哈");
                // Tries to reconnect by scheduling a fresh start, which also shows the progress
                // dialog again.
                startStreaming();
                break;
        }

    }

    /**
     * Callback for handler. what 0 is inspected for system events; what 1 is appended to the chat
     * as is.
     */
    @Override
    public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 0:
                final Message message = (Message) msg.obj;
                // Messages from the system account carry room events rather than chat text
                if (!TextUtils.isEmpty(message.getSenderUserId()) && message.getSenderUserId().equals("999999999")) {
                    // Only text content is examined, and other content from the system account is
                    // dropped.
                    if (message.getContent() instanceof TextMessage) {
                        final TextMessage textMessage = (TextMessage) message.getContent();
                        // An entrant is added to the concern list, the count rises and the
                        // audience list is reloaded. A missing JSON key skips all of that, though
                        // the extra is still logged.
                        if (textMessage.getContent().equals("InRoom")) {
                            try {
                                JSONObject js = new JSONObject(textMessage.getExtra());

                                MemberInfoPullEntity menber = new MemberInfoPullEntity();
                                menber.setHeadImage(js.getString("HeadImage"));
                                menber.setMemberCode(js.getString("MemberCode"));
                                menber.setAuthType(js.getString("AuthType"));
                                menber.setNickname(js.getString("NickName"));
                                menber.setRankValue(js.getString("MemberRank"));
                                L.e("系统消息只" + textMessage.getContent());
                                concernmsg.add(menber);
                                concernChatAdapter.notifyDataSetChanged();
                                // Counts from the value kept in membernum, not from the list size.
                                membernum++;
                                roomMemberNumber.setText(membernum + "人");
                                refreshAudience();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            L.e("系统消息111" + textMessage.getExtra().toString());
                        } else if (textMessage.getContent().equals("ClickLike")) {
                            L.e("系统消息" + textMessage.getExtra().toString());

                            heartLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Each channel is drawn from 0 to 254, since nextInt(255)
                                    // excludes 255.
                                    int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                    heartLayout.addHeart(rgb);
                                }
                            });
                        } else if (textMessage.getContent().equals("sendredpackets")) {
                            L.e("系统消息" + textMessage.getExtra().toString());
                            try {
                                JSONObject js = new JSONObject(textMessage.getExtra());
                                RedPacketPullEntity menber = new RedPacketPullEntity();
                                menber.setHeadImage(js.getString("HeadImage"));
                                menber.setAuthType(js.getString("AuthType"));
                                menber.setMemberCode(js.getString("MemberCode"));
                                menber.setPacketCode(js.getString("PacketCode"));
                                menber.setPacketMessage(js.getString("PacketMessage"));
                                menber.setNickName(js.getString("NickName"));
                                // Shows the red-packet banner and copies its details into the
                                // static packet fields.
                                llRedpacket.setVisibility(View.VISIBLE);
                                tvRedname.setText(menber.getNickName());
                                tvRedmsg.setText(menber.getPacketMessage());
                                packetCode = menber.getPacketCode();
                                packetheadimage = menber.getHeadImage();
                                packetname = menber.getNickName();
                                packemsg = menber.getPacketMessage();
                                // A second packet within the delay leaves the first hide queued,
                                // so the banner can vanish less than 10 s after the newer packet
                                // arrives.
                                mHandler.sendEmptyMessageDelayed(MSG_START_REDPACKET,10000);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (textMessage.getContent().equals("sendredpacketsking")) {
                            L.e("系统消息" + textMessage.getExtra().toString());
                            try {
                                JSONObject js = new JSONObject(textMessage.getExtra());
                                // Same banner handling as sendredpackets. Rank, amount and type
                                // are read into the model too, but only the banner fields and the
                                // static packet fields use it.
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
                                mHandler.sendEmptyMessageDelayed(MSG_START_REDPACKET,10000);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (textMessage.getContent().equals("SendGift")) {
                            L.e("系统消息只" + "ertertert");
                            try {
                                // Every getString runs before the coin label and the animation
                                // lines, so any missing key leaves the screen unchanged for that
                                // gift.
                                JSONObject js = new JSONObject(textMessage.getExtra());
                                GiftSendModel menber = new GiftSendModel();
                                menber.setFromMemberCode(js.getString("FromMemberCode"));
                                menber.setGiftName(js.getString("GiftName"));
                                menber.setGiftNo(js.getString("GiftNo"));
                                menber.setHeadImage(js.getString("HeadImage"));
                                menber.setImageUrl(js.getString("ImageUrl"));
                                menber.setMemberRank(js.getString("MemberRank"));
                                menber.setNickName(js.getString("NickName"));
                                menber.setWolfDo(js.getString("WolfDo"));
                                menber.setToMemberCode(js.getString("ToMemberCode"));
                                menber.setType(js.getString("Type"));
                                menber.setGiftType("Gift");
                                L.e("系统礼物消息" + menber.toString());
                                wolfCoin.setText(js.getString("LiveWolfCoins"));
                                starGiftAnimation(menber);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                    }
                } else {
                    // Messages from any other sender are ordinary chat lines.
                    msgList.add(message);
                    chatRoomAdapter.notifyDataSetChanged();
                }
                break;

            case 1:
                final Message content = (Message) msg.obj;
                msgList.add(content);
                chatRoomAdapter.notifyDataSetChanged();
                break;
        }
        // Runs for every what value. Returning false lets the Handler also call its own
        // handleMessage, which handler leaves empty.
        chatRoomAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Plays the gift at once when giftLayout1 is idle; otherwise it waits in giftSendModelList.
     */
    private void starGiftAnimation(GiftSendModel model) {
        if (!giftLayout1.isShowing()) {
            giftLayout1.setVisibility(View.VISIBLE);
            sendGiftAnimation(giftLayout1, model);
            L.e("礼物效果000" + model.getGiftName() + model.getHeadImage());
        } else {
            giftSendModelList.add(model);
        }
    }

    /**
     * Starts the animation for model, and when it ends takes the last queued gift and plays it on
     * the same view. With B queued after A, B plays first, then A. The queue drains one gift per
     * finished animation until it is empty.
     */
    private void sendGiftAnimation(final GiftFrameLayout view, GiftSendModel model) {
        view.setModel(model);
        AnimatorSet animatorSet = view.startAnimation(model.getGiftCount());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                synchronized (giftSendModelList) {
                    if (giftSendModelList.size() > 0) {
                        GiftSendModel model = giftSendModelList.get(giftSendModelList.size() - 1);
                        sendGiftAnimation(view, model);
                        giftSendModelList.remove(giftSendModelList.size() - 1);
                    }
                }
            }
        });
    }

    /**
     * Shows a 100 dp bottom popup whose slider sets face beauty live while the stream runs.
     */
    protected void showFaceBeautyPopuptWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popwindow_beauty_setting, null, false);
        PopupWindow popupWindow = new PopupWindow(popupWindow_view, FrameLayout.LayoutParams.MATCH_PARENT, Dimension.dp2px(100), true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);

        SeekBar seekBar = (SeekBar) popupWindow_view.findViewById(R.id.beautyLevel_seekBar);
        // The slider starts at the current level times 100, so 0.5 shows as 50.
        seekBar.setProgress((int) (setting.getFaceBeautySetting().beautyLevel * 100));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CameraStreamingSetting.FaceBeautySetting fbSetting = setting.getFaceBeautySetting();
                // One slider drives all three values; progress 30 sets beauty level, whitening and
                // reddening to 0.3 each.
                fbSetting.beautyLevel = progress / 100.0f;
                fbSetting.whiten = progress / 100.0f;
                fbSetting.redden = progress / 100.0f;
                mCameraStreamingManager.updateFaceBeautySetting(fbSetting);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void setInputPanelListener(InputPanel.InputPanelListener panelListener) {
                inputPanel.setPanelListener(panelListener);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The popup is anchored to its own inflated view at the bottom of the window.
        popupWindow.showAtLocation(popupWindow_view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Required by OnDismissListener; dismissing an alert needs no follow-up here.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Tells the alerts apart by identity; any position other than CANCELPOSITION counts as
     * confirm. An empty price or password keeps its alert open and changes nothing. Only
     * secretType is switched, so a password, price or level set earlier stays in
     * startLivingPushEntity.
     */
    @Override
    public void onItemClick(Object o, int position) {
        closeKeyboard();
        if (o == mAlertViewExt && position != AlertView.CANCELPOSITION) {
            String price = etPrice.getText().toString();
            if (!price.isEmpty()) {
                startLivingPushEntity.setTicketPrice(price);
                startLivingPushEntity.setSecretType("ticket");
                limlitText.setText(getString(R.string.limit_ticket));
                mAlertViewExt.dismiss();
            }
        } else if (o == mAlertViewExtpassword && position != AlertView.CANCELPOSITION) {
            String password = etNamepassword.getText().toString();
            if (!password.isEmpty()) {
                startLivingPushEntity.setPassword(password);
                startLivingPushEntity.setSecretType("password");
                limlitText.setText(getString(R.string.limit_pwd));
                mAlertViewExtpassword.dismiss();
            }
        } else if (o == mAlertViewexit && position != AlertView.CANCELPOSITION) {
            finish();
        }
    }

    /**
     * Uses etPrice's window token and resets only the price alert's margin.
     */
    private void closeKeyboard() {
        imm.hideSoftInputFromWindow(etPrice.getWindowToken(), 0);
        mAlertViewExt.setMarginBottom(0);
    }

    /**
     * Back never finishes directly; it opens the exit confirmation, and onItemClick finishes on
     * confirm.
     */
    @Override
    public void onBackPressed() {
        mAlertViewexit = new AlertView("提示", "确定退出吗", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        mAlertViewexit.show();
    }

    /**
     * Also gives the EventBus registration in onCreate a subscriber method, which register
     * requires; type 1 events currently have no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(ChatRoomMessageEvent messageEvent) {
        if (messageEvent.getType() == 1) {
        }
    }


    /**
     * Takes the city from the first fix without a server error, stores it for startLive and stops
     * the service. A fix without a city shows the failure tip.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            L.e("定位的地址执行了没");
            // Fixes flagged as server errors are ignored entirely, and the next fix is awaited.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append(location.getCity());
                L.e("定位的地址" + sb.toString());
                // Checks getCity directly, because appending a null city to the buffer would
                // produce the text "null".
                if (location.getCity() != null) {
                    startLivingPushEntity.setCity(sb.toString());
                    locationText.setText(sb.toString());
                    // Stopping the service here means only the first fix with a city sets the
                    // city.
                    locationService.stop();
                } else {
                    startLivingPushEntity.setCity("");
                    locationText.setText(getString(R.string.null_location_tip));
                }
            }
        }


    };

}
