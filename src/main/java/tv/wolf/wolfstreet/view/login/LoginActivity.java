/*
 * Drives the login screen, which offers phone-number-and-password login and WeChat, QQ or Weibo
 * login through ShareSDK. Phone login validates the fields, hashes the password with CommUtil.md5,
 * adds JPush data and hands the entity to the presenter, whose result comes back through
 * setContent. Third-party login fetches the user's profile, reads name, openID and avatar in
 * onComplete, then asks the server through existsThirdLogin. A status of 0 opens the phone-binding
 * screen; anything else logs in through loginThird. Either successful login passes member info to
 * SaveLoginInformation, whose callback finishes this screen and starts MainActivity.
 */
package tv.wolf.wolfstreet.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.ExistsThirdPartyOpenIDPushEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginPushEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginThirdPartyPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.bindingphone.BinDingPhoneActivity;
import tv.wolf.wolfstreet.view.login.forgetpassword.LgForgetPwdActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.verification.GetVerificationActivity;
import tv.wolf.wolfstreet.widget.CustomEdittext;

@SuppressWarnings("ALL")
public class LoginActivity extends BaseNoSwipbackActivity implements LoginContract.RegisterView, PlatformActionListener {
    @InjectView(R.id.iv_login_back)
    ImageView ivLoginBack;

    @InjectView(R.id.tv_content)
    CustomEdittext tvContent;

    @InjectView(R.id.tv_pwd)
    CustomEdittext tvPwd;

    @InjectView(R.id.tv_login)
    TextView tvLogin;

    @InjectView(R.id.iv_login_we_chat)
    ImageView ivLoginWeChat;

    @InjectView(R.id.iv_login_qq)
    ImageView ivLoginQq;

    @InjectView(R.id.iv_login_weibo)
    ImageView ivLoginWeibo;

    @InjectView(R.id.tv_get_pwd)
    TextView tvGetPwd;

    @InjectView(R.id.activity_main)
    LinearLayout activityMain;

    @InjectView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Assigned from MyPresenter's constructor through setPresenter during onCreate; login() relies
     * on it.
     */
    private LoginContract.Presenter mPresenter;

    private String name;
    /**
     * number and pwd are captured by login() and read again in setContent, which stores the number
     * and the MD5 of the password only after the server reports success.
     */
    private String number;
    private String pwd;
    private String USER_PHONE_NUMBER = "number";
    private String USER_PHONE_PASSWORD = "password";

    /**
     * Set from the profile map in onComplete, sent to existsThirdLogin and loginThird, and saved
     * to preferences after a successful third-party login.
     */
    private String openID;
    /**
     * Label set by the clicked platform button (WeixinOpenID, QQOpenID or WeiboOpenID) and handed
     * to the binding screen as an extra.
     */
    private String open;
    private String ImageHeadUrl;

    //谁登陆，通过什么登陆
    private String loginType;

    /**
     * Keys for the extras handed to the binding screen and for the openID and loginType preference
     * entries.
     */
    private String LOGIN_TYPE = "loginType";
    private String OPEN_W_Q_A = "open";
    private String NAME = "name";
    private String OPEN_ID = "openID";
    private String IMAGE_HEADURL = "ImageHeadUrl";

    private String JPUSH_VERSION = "2.1.8";


    /**
     * Bound to the same view id as ivLoginBack, so both fields refer to one ImageView and a click
     * on it reaches the iv_login_back case.
     */
    @InjectView(R.id.iv_login_back)
    ImageView relBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ShareSDK.initSDK(this);
        // The layout must be set before ButterKnife.inject, which looks the views up in it, and
        // injection must come before initListener, which dereferences the injected fields.
        ButterKnife.inject(this);
        initListener();
        // The presenter is not kept in a local; its constructor hands itself back through
        // setPresenter. dialog is the progress dialog inherited from the base activity and shared
        // with the presenter.
        new MyPresenter(this, this, dialog);
    }

    private void initListener() {
        ivLoginBack.setOnClickListener(this);
        tvGetPwd.setOnClickListener(this);
        ivLoginWeibo.setOnClickListener(this);
        ivLoginQq.setOnClickListener(this);
        ivLoginWeChat.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        relBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }


    /**
     * 使用手机号码+密码登录
     */
    public void login() {

        // The dialog is shown before validation and each early return dismisses it; on a valid
        // submission it stays up while the request runs.
        dialog.show();
        LoginPushEntity loginEntity = new LoginPushEntity();
        number = tvContent.getText().toString().trim();
        pwd = tvPwd.getText().toString().trim();
        String md5Pwd = CommUtil.md5(pwd);

        // Both values are trimmed first, so input made only of spaces counts as empty; for example
        // "  " gives an empty pwd and shows the empty-field toast.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(pwd)) {
            ToastUtil.showToastOnly(this, "用户名或密码不能为空");
            dialog.dismiss();
            return;
        }
        if (!CommUtil.getInstance().isPhoneNumber(number)) {
            ToastUtil.showToastOnly(this, "手机号码格式不正确");
            dialog.dismiss();
            return;
        }
        // The server receives the CommUtil.md5 result of the trimmed password rather than the
        // typed text.
        loginEntity.setUserName(number);
        loginEntity.setLoginPwd(md5Pwd);

        //将极光的相关信息存入
        loginEntity.setJpushRegID(JPushInterface.getRegistrationID(this));

        loginEntity.setJpushVersion(getString(R.string.jpush_version));
        loginEntity.setJpushPlatform(getString(R.string.android));

        // The request runs asynchronously through MyPresenter; its MemberInfoPullEntity result
        // returns in setContent.
        mPresenter.login(loginEntity);
    }


    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }


    @Override
    public void setContent(MemberInfoPullEntity data) {
        // Status is compared as the string "0". Any other value dismisses the dialog and shows a
        // toast, with "40006" mapped to the wrong-username-or-password message.
        if (data.getStatus().equals("0")) {
            ToastUtil.showToastOnly(this, "登陆成功");
            //登陆成功的时候再存好手机号
            Preference.putString(USER_PHONE_NUMBER, number);
            // The stored password is the same MD5 value the server received; the number and hash
            // are written only on success.
            Preference.putString(USER_PHONE_PASSWORD, CommUtil.md5(pwd));
            // SaveLoginInformation starts its work on construction. DoFinish runs when its
            // push-setting request completes, and only then is this screen closed and MainActivity
            // started.
            new SaveLoginInformation(getApplicationContext(), data, new SaveLoginInformation.Finish() {
                @Override
                public void DoFinish() {
                    finish();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
            });

        } else {
            dialog.dismiss();
            if (data.getStatus().equals("40006")) {
                ToastUtil.showToastOnly(this, "用户名或密码错误");
            } else {
                ToastUtil.showToastOnly(this, "登陆失败");
            }

        }


    }


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_register:
                launch(GetVerificationActivity.class);
                break;
            case R.id.tv_get_pwd:
                Intent intent = new Intent(LoginActivity.this, LgForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login://登录
                login();
                break;

            case R.id.iv_login_we_chat:
                Platform platform_circle = ShareSDK.getPlatform(this, Wechat.NAME);
                // Only the WeChat branch checks that the client app is installed; without it the
                // user gets a toast and no login starts.
                if (!platform_circle.isClientValid()) {
                    ToastUtil.showLong(this, "请先安装微信");
                } else {
                    // open and loginType are set before showUser because onComplete and its server
                    // callbacks read them later to build requests and extras.
                    open = "WeixinOpenID";
                    loginType = "weixin";
                    Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                    //判断指定平台是否已经完成授权
                    if (weChat.isValid()) {
                        weChat.removeAccount();
                    }
                    weChat.setPlatformActionListener(this);
                    weChat.SSOSetting(true);
                    // showUser(null) asks for the authorized user's own profile; the result
                    // arrives in onComplete.
                    weChat.showUser(null);
                }
                break;
            case R.id.iv_login_qq:
                // QQ and Weibo follow the WeChat sequence, but without the installed-client check.
                open = "QQOpenID";
                loginType = "qq";
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq.isValid()) {
                    qq.removeAccount();
                }
                qq.SSOSetting(false);
                qq.setPlatformActionListener(this);
                qq.showUser(null);
                break;

            case R.id.iv_login_weibo:
                open = "WeiboOpenID";
                loginType = "weibo";
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (weibo.isValid()) {
                    weibo.removeAccount();
                }
                weibo.SSOSetting(false);
                weibo.setPlatformActionListener(this);
                weibo.showUser(null);
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The dialog is dismissed as soon as the profile arrives, before the server checks run.
        dialog.dismiss();
        // Keys not listed below are ignored, and a field whose key is absent keeps its earlier
        // value; e.g. a map with screen_name "abc" and idstr "123" sets name and openID but leaves
        // ImageHeadUrl unchanged.
        Iterator ite = hashMap.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry entry = (Map.Entry) ite.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key.equals("screen_name"))//新浪微博用户名
            {
                name = (String) value;
            } else if (key.equals("idstr"))//新浪微博openid
            {
                openID = (String) value;
            } else if (key.equals("profile_image_url"))//新浪微博头像
            {
                ImageHeadUrl = (String) value;
            } else if (key.equals("nickname"))//微信用户名
            {
                name = (String) value;
            } else if (key.equals("headimgurl"))//微信头像
            {
                ImageHeadUrl = (String) value;
            } else if (key.equals("openid"))//微信openid
            {
                openID = (String) value;
            }
        }

        // Building the PostUtils subclass is all that happens to it: getObservable supplies the
        // existsThirdLogin request from the fields just filled, and onNext handles the reply.
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                ExistsThirdPartyOpenIDPushEntity pushEntity = new ExistsThirdPartyOpenIDPushEntity();
                pushEntity.setOpenID(openID);
                pushEntity.setLoginType(loginType);
                return methods.existsThirdLogin(pushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                WolfUnifiedPullEntity pullEntity = (WolfUnifiedPullEntity) o;
                L.i("哈哈" + pullEntity.getStatus() + pullEntity.getExplain());
                // This status is compared as a number, unlike MemberInfoPullEntity's string
                // status. With 0, the name, openID, avatar URL and platform label go to
                // BinDingPhoneActivity and this screen stays open underneath.
                if (pullEntity.getStatus() == 0) {
                    //需要先去绑定
                    Intent intent = new Intent(LoginActivity.this, BinDingPhoneActivity.class);
                    intent.putExtra(NAME, name);
                    intent.putExtra(OPEN_ID, openID);
                    intent.putExtra(IMAGE_HEADURL, ImageHeadUrl);
                    intent.putExtra(OPEN_W_Q_A, open);
                    startActivity(intent);
                } else {
                    //直接登录
                    new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            // The direct login carries the JPush registration ID, version and
                            // platform just as the phone login does, plus loginType and openID.
                            LoginThirdPartyPushEntity pushEntity = new LoginThirdPartyPushEntity();

                            pushEntity.setJpushDeviceID(JPushInterface.getRegistrationID(LoginActivity.this));
                            pushEntity.setJpushVersion(getString(R.string.jpush_version));
                            pushEntity.setJpushPlatform(getString(R.string.android));

                            pushEntity.setLoginType(loginType);
                            pushEntity.setOpenID(openID);
                            L.i("open" + loginType);
                            return methods.loginThird(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            MemberInfoPullEntity entity = (MemberInfoPullEntity) o;

                            // On status "0", openID and loginType are saved to preferences before
                            // SaveLoginInformation runs; otherwise the server's explain text is
                            // shown as a short toast.
                            if (entity.getStatus().equals("0")) {
                                Preference.putString(OPEN_ID, openID);
                                Preference.putString(LOGIN_TYPE, loginType);
                                new SaveLoginInformation(getApplicationContext(), entity, new SaveLoginInformation.Finish() {
                                    @Override
                                    public void DoFinish() {
                                        finish();
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    }
                                });
                            } else {
                                ToastUtil.showShort(getApplicationContext(), entity.getExplain());
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
