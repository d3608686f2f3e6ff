/*
 * Manages account security: shows the user's phone number masked, opens the change-phone and
 * change-password screens, and binds or unbinds a WeChat account on the server. onCreate injects
 * views, initializes ShareSDK, reads the mobile number and WeChat bind flag from the
 * application-wide person info, and styles the bind button. A tap while unbound starts ShareSDK's
 * WeChat authorization; onComplete takes the returned openid and posts it with the login token. A
 * tap while bound posts a removal request for the stored openID. isBinDing is the shared state
 * that chooses between the two paths.
 */
package tv.wolf.wolfstreet.view.personal.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.UpdateThirdPartyOpenIDPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.safe.chagephone.ChangePhoneNubActivity;
import tv.wolf.wolfstreet.view.personal.safe.modify.ModifyPwdActivity;

/**
 * The PlatformActionListener callbacks receive the result of the WeChat authorization started in
 * onClick.
 */
public class AccountSecurityActivity extends BaseNoSwipbackActivity implements PlatformActionListener {

    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.rel_personal_about_update)
    RelativeLayout relPersonalAboutUpdate;
    @InjectView(R.id.rel_personal_about_convention)
    RelativeLayout relPersonalAboutConvention;
    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.tv_personal_my_nub)
    TextView tvPersonalMyNub;
    @InjectView(R.id.tv_binding)
    TextView tvBinding;
    @InjectView(R.id.rel_wechat)
    RelativeLayout relWechat;


    private String number;
    private String loginType;
    /**
     * Loaded from preferences in initData and replaced by the id returned in onComplete. It is
     * sent in both the bind and the unbind request.
     */
    private String openID;
    /**
     * Set to "WeixinOpenID" in onClick before authorization. onComplete fills the WeChat id field
     * of the request only when it matches.
     */
    private String open;
    /**
     * Read from the person info at start. It decides whether a tap unbinds or authorizes, and is
     * flipped only after a reply with status 0.
     */
    private boolean isBinDing;

    private String USER_PHONE_NUMBER = "number";
    /**
     * Preference keys: OPEN_ID is read in initData, and OPEN_ID and LOGIN_TYPE are written after a
     * successful bind.
     */
    private String LOGIN_TYPE = "loginType";
    private String OPEN_ID = "openID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_account_security);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "账号安全");
        // ShareSDK is initialized here, before any getPlatform call in onClick.
        ShareSDK.initSDK(this);
        iniListener();
        initData();
    }

    /**
     * Besides setting listeners, fills the masked number and isBinDing. It must run before
     * initData, which styles the button from that flag.
     */
    private void iniListener() {
        imageTitleLeft.setOnClickListener(this);
        relPersonalAboutUpdate.setOnClickListener(this);
        relPersonalAboutConvention.setOnClickListener(this);
        relWechat.setOnClickListener(this);
        tvBinding.setOnClickListener(this);

        number = WolfStreetApplication.personInfoEntity.getMobile();
        StringBuffer stringBuffer = new StringBuffer(number);
        // Replaces the four characters at indexes 3 to 6 with three asterisks, so "12345678901"
        // becomes "123***8901". A mobile shorter than three characters throws
        // StringIndexOutOfBoundsException, and a null one fails in the StringBuffer constructor.
        stringBuffer.replace(3, 7, "***");
        tvPersonalMyNub.setText(stringBuffer.toString());
        isBinDing=WolfStreetApplication.personInfoEntity.getIsBindWeixin();
    }

    /**
     * Bound shows the unbind label on a filled background with white text. Unbound shows the bind
     * label on an outlined background in btn_chengs.
     */
    private void initData() {
        openID = Preference.getString(OPEN_ID);
        if (isBinDing) {
            tvBinding.setText("解绑");
            tvBinding.setBackground(getResources().getDrawable(R.drawable.shape_by_chengc_background));
            tvBinding.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvBinding.setText("绑定");
            tvBinding.setBackground(getResources().getDrawable(R.drawable.shape_by_chengc_kong_background));
            tvBinding.setTextColor(getResources().getColor(R.color.btn_chengs));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.rel_personal_about_update:
                startActivity(new Intent(AccountSecurityActivity.this,
                        ChangePhoneNubActivity.class));
                break;
            case R.id.rel_personal_about_convention:
                startActivity(new Intent(AccountSecurityActivity.this,
                        ModifyPwdActivity.class));
                break;
            case R.id.tv_binding:
            // The label and the whole row share one path.
            case R.id.rel_wechat:
                open = "WeixinOpenID";
                loginType = "weixin";
                if (isBinDing) {
                    new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            UpdateThirdPartyOpenIDPushEntity pushEntity = new UpdateThirdPartyOpenIDPushEntity();
                            pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            // The unbind request sends the openID read from preferences, together
                            // with the login token.
                            pushEntity.setWeixinOpenID(openID);
                            return methods.removeThirdPartyOpenID(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) o;
                            // Status 0 means success: the button is restyled as unbound and the
                            // flag is cleared. Any other status shows the server's explanation
                            // instead.
                            if (pullEntity.getStatus() == 0) {
                                ToastUtil.showShort(getApplicationContext(), "解绑成功");
                                tvBinding.setText("绑定");
                                tvBinding.setBackground(getResources().getDrawable(R.drawable.shape_by_chengc_kong_background));
                                tvBinding.setTextColor(getResources().getColor(R.color.btn_chengs));
                                isBinDing=false;
                            } else {
                                ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                } else {

                    Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                    // An earlier authorization that is still valid is removed first. showUser then
                    // authorizes again and reports the current account to onComplete through this
                    // listener.
                    if (weChat.isValid()) {
                        weChat.removeAccount();
                    }
                    weChat.setPlatformActionListener(this);
                    weChat.SSOSetting(true);
                    weChat.showUser(null);
                }
                // Runs before any reply arrives, so it re-reads openID and redraws from the
                // unchanged flag. The callbacks restyle the button once a reply comes.
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Scans the returned user map. Both "idstr" and "openid" set openID, so if both were
        // present, the one iterated last wins, since HashMap order is unspecified. Other keys are
        // ignored.
        for (Iterator<Map.Entry<String, Object>> ite = hashMap.entrySet().iterator(); ite
                .hasNext(); ) {
            Map.Entry<String, Object> entry = ite.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key.equals("screen_name")) {

            } else if (key.equals("idstr")) {
                // 新浪微博
                openID = (String) value;
            } else if (key.equals("profile_image_url")) {

            } else if (key.equals("nickname")) {

            } else if (key.equals("headimgurl")) {

            } else if (key.equals("openid")) {
                // 微信登录
                openID = (String) value;
            }
        }

        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {


                UpdateThirdPartyOpenIDPushEntity entity = new UpdateThirdPartyOpenIDPushEntity();
                // The WeChat field is set only when open is "WeixinOpenID"; the token is always
                // sent.
                if (open.equals("WeixinOpenID")) {
                    entity.setWeixinOpenID(openID);
                }
                entity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.updateThirdPartyOpenID(entity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) o;
                // On status 0 the id and login type are saved, so a later initData loads this
                // openID for unbinding, and the button turns to unbind. Other statuses change
                // nothing.
                if (pullEntity.getStatus() == 0) {
                    ToastUtil.showShort(getApplicationContext(), "绑定成功");
                    Preference.putString(OPEN_ID, openID);
                    Preference.putString(LOGIN_TYPE, loginType);
                    tvBinding.setText("解绑");
                    tvBinding.setBackground(getResources().getDrawable(R.drawable.shape_by_chengc_background));
                    tvBinding.setTextColor(getResources().getColor(R.color.white));
                    isBinDing=true;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        };

    }

    /**
     * A failed or cancelled authorization sends no request and leaves the button and flag as they
     * were.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
