/*
 * Lets a newly registering user sign up with a WeChat or Weibo account. onCreate binds the views,
 * reads the phone number passed in the intent and starts ShareSDK. A tap on a platform button
 * records in open which OpenID field to fill and asks that platform for the user's profile. The
 * platform answers through onComplete, which copies the name, open ID and avatar URL from the
 * profile map into fields and then sends a register request built from them. A status of "0" saves
 * the login data and moves on to MainActivity, and any other status shows the server's explain
 * text.
 */
package tv.wolf.wolfstreet.view.register.binding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.login.SaveLoginInformation;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.register.RegisterActivity;

/**
 * 首次注册第三方登录
 */
public class BinDingActivity extends BaseNoSwipbackActivity implements PlatformActionListener {
    /**
     * Base64 text of the avatar, set only when bitmap is already non-null at the moment the
     * register request is built; otherwise it keeps its earlier value, which is null the first
     * time.
     */
    private String base64Image;
    private String pwd;
    private String name;
    /**
     * number is taken from the "number" intent extra and sent as the phone number in the register
     * entity; loginType is set to "weixin" only by the WeChat button.
     */
    private String loginType, number;
    private String ImageHeadUrl;
    private String LOGIN_TYPE = "loginType";
    /**
     * Chooses which OpenID setter on the register entity receives openID; the buttons here set it
     * to "WeixinOpenID" or "WeiboOpenID".
     */
    private String open;
    private String OPEN_W_Q_A = "open";
    private String NAME = "name";
    private String OPEN_ID = "openID";
    private String IMAGE_HEADURL = "ImageHeadUrl";
    private String JPUSH_VERSION = "2.1.8";
    private String openID;
    /**
     * Written by the download thread started in onComplete and read when the register request is
     * built.
     */
    private Bitmap bitmap;
    @InjectView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @InjectView(R.id.tv_skip)
    TextView tvSkip;
    @InjectView(R.id.btn_share_wechat)
    LinearLayout btnShareWechat;
    @InjectView(R.id.tv_qq)
    LinearLayout tvQq;
    @InjectView(R.id.tv_weibo)
    LinearLayout tvWeibo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_third_party);
        WolfStreetApplication.getInstance().addActivity(this);
        // ButterKnife.inject must follow setContentView because it looks the views up in that
        // layout; initListener depends on the fields it fills.
        ButterKnife.inject(this);
        // getStringExtra gives null when the intent has no "number" extra, and that value is
        // passed as is into the register entity.
        number = getIntent().getStringExtra("number");

        // ShareSDK is initialised before any button can start a platform login.
        ShareSDK.initSDK(this);
        initListener();

    }

    /**
     * The activity is the click listener for all five views, and onClick routes each click by view
     * id.
     */
    private void initListener() {
        ivLoginBack.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        btnShareWechat.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvWeibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            // RegisterActivity is started without finishing this screen, so pressing back returns
            // here.
            case R.id.tv_skip:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_share_wechat:
                open = "WeixinOpenID";
                loginType = "weixin";

                // Any stored authorisation is removed first so each tap runs a new login, and this
                // activity is registered to receive onComplete, onError or onCancel.
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                if (weChat.isValid()) {
                    weChat.removeAccount();
                }
                weChat.setPlatformActionListener(this);

                weChat.SSOSetting(true);
                // Requests the user's profile; the result arrives in onComplete as a key-value
                // map.
                weChat.showUser(null);
                break;
            case R.id.tv_weibo:
                open = "WeiboOpenID";
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (weibo.isValid()) {
                    weibo.removeAccount();
                }
                // Weibo passes false to SSOSetting where WeChat passes true, and it sets no
                // loginType, so loginType keeps any value left by an earlier WeChat tap.
                weibo.SSOSetting(false);
                weibo.setPlatformActionListener(this);
                weibo.showUser(null);
                break;
        }
    }

    /**
     * Every entry is checked against the Weibo keys (screen_name, idstr, profile_image_url) and
     * the WeChat keys (nickname, headimgurl, openid), whichever platform answered; the register
     * request is sent once the loop ends.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Set<Map.Entry<String, Object>> entries = hashMap.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Object key = next.getKey();
            Object value = next.getValue();
            // Each matched value is cast to String, so a value of another type throws
            // ClassCastException.
            if (key.equals("screen_name")) {
                name = (String) value;
            } else if (key.equals("idstr")) {
                openID = (String) value;

            } else if (key.equals("profile_image_url")) {//微博
                // For Weibo only the URL is stored and no bitmap is fetched, so base64Image is not
                // filled from a Weibo avatar.
                ImageHeadUrl = (String) value;


            } else if (key.equals("nickname")) {
                name = (String) value;
            } else if (key.equals("headimgurl")) {//微信
                ImageHeadUrl = (String) value;
                // The download runs on its own thread and nothing waits for it, so bitmap is set
                // only if the download ends before getObservable reads it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = CommUtil.getInstance().getBitmap(ImageHeadUrl);
                    }
                }).start();
            } else if (key.equals("openid")) {
                openID = (String) value;
            }
        }

        // The request is built in getObservable, and its reply is handled in onNext and onError.
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                // setRegisterInfo fills the entity with name, number, the "android" platform tag
                // and base64Image, and passes null or false for the remaining arguments.
                RegisterActivity register = new RegisterActivity();
                if (bitmap != null) {
                    base64Image = CommUtil.Bitmap2StrByBase64(bitmap);
                }
                RegisterPushEntity registerPushEntity = register.setRegisterInfo
                        (BinDingActivity.this, name, number, null, false, "android", base64Image, null, null, null, null);
                // At most one OpenID setter runs, chosen by open; when open is still null, none
                // runs and the entity carries no open ID.
                if ("QQOpenID".equals(open)) {
                    registerPushEntity.setQQOpenID(openID);
                } else if ("WeixinOpenID".equals(open)) {
                    registerPushEntity.setWeixinOpenID(openID);
                } else if ("WeiboOpenID".equals(open)) {
                    registerPushEntity.setWeiboOpenID(openID);
                }
                return methods.register(registerPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                MemberInfoPullEntity memberInfoPullEntity = (MemberInfoPullEntity) o;
                L.i(memberInfoPullEntity.getExplain() + memberInfoPullEntity.getStatus() + "haha");
                // "0" marks success; the login data is saved first, and this screen closes and
                // MainActivity opens only when SaveLoginInformation calls DoFinish.
                if (memberInfoPullEntity.getStatus().equals("0")) {
                    ToastUtil.showToastOnly(getApplicationContext(), "注册成功");
                    new SaveLoginInformation(getApplicationContext(), memberInfoPullEntity, new SaveLoginInformation.Finish() {
                        @Override
                        public void DoFinish() {
                            finish();
                            startActivity(new Intent(BinDingActivity.this, MainActivity.class));
                        }
                    });

                } else {
                    // For any other status the server's explain text is shown as the toast.
                    ToastUtil.showToastOnly(getApplicationContext(), memberInfoPullEntity.getExplain());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling the message is only logged.
                L.i(e.getMessage() + "haha");
            }
        };
    }

    /**
     * Platform errors and cancellations leave the screen as it is.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
