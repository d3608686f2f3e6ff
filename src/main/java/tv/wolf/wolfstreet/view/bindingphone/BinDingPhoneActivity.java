/*
 * Links a third-party login account to a phone number and registers it. The launching Intent
 * supplies a nickname, avatar URL, open ID and provider kind, and the avatar bitmap is loaded on a
 * background thread. Requesting a verification code starts a handler-driven countdown that blocks
 * further requests until it ends. Tapping complete first checks the code with the server; only on
 * status 0 does it send a register request with the phone, nickname, Base64 avatar and the open ID
 * under the provider's field. A successful registration saves the login, closes this screen and
 * opens MainActivity.
 */
package tv.wolf.wolfstreet.view.bindingphone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.CheckCodePushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.login.SaveLoginInformation;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.register.RegisterActivity;
import tv.wolf.wolfstreet.widget.CustomEdittext;

/**
 * 绑定手机
 */
public class BinDingPhoneActivity extends BaseNoSwipbackActivity {

    /**
     * True from a code request until the countdown ends; while it is set, another code request
     * only shows a retry toast.
     */
    private boolean isCheck;
    @InjectView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @InjectView(R.id.et_number)
    CustomEdittext etNumber;
    @InjectView(R.id.et_get_code)
    CustomEdittext etGetCode;      //接收的验证码
    @InjectView(R.id.tv_get_code)
    TextView tvGetCode;            //获取验证码
    @InjectView(R.id.tv_complete)
    TextView tvComplete;           //完成注册
    private Bitmap bitmap;
    /**
     * Base64 form of the avatar, filled just before registering if the bitmap has loaded; it stays
     * null if the bitmap never loaded.
     */
    String base64Image;

    /**
     * Seconds left on the code countdown; the handler lowers it by one per tick.
     */
    int count = 60;
    private String nickName;
    private String headImage;
    private String openID;
    private String open;
    /**
     * Extra keys under which the launching Intent carries the nickname, open ID, avatar URL and
     * provider kind.
     */
    private String NAME = "name";
    private String OPEN_ID = "openID";
    private String IMAGE_HEADURL = "ImageHeadUrl";
    private String OPEN_W_Q_A = "open";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_binding_phone);
        // Views must be injected before initListener, which registers click handlers on them.
        ButterKnife.inject(this);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Extras are read again and a new avatar fetch is started on every resume, not only on the
        // first.
        intData();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not update tvGetCode after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void intData() {

        //获取第三方登录的昵称，头像，和openid
        Intent intent = getIntent();
        nickName = intent.getStringExtra(NAME);
        headImage = intent.getStringExtra(IMAGE_HEADURL);
        openID = intent.getStringExtra(OPEN_ID);
        open = intent.getStringExtra(OPEN_W_Q_A);

        L.i("哈哈" + headImage);



        // 得到Bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = CommUtil.getInstance().getBitmap(headImage);
            }
        }).start();
    }


    private void initListener() {
        // The activity itself is the listener for all three views; onClick dispatches on the view
        // id.
        tvComplete.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivLoginBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;


            case R.id.tv_get_code:
                //获取验证码
                String number = etNumber.getText().toString().trim();
                // An empty or malformed number is rejected before the countdown starts, so it
                // never locks the button.
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToastOnly(this, "手机号码不能为空");
                    return;
                } else if (!CommUtil.getInstance().isPhoneNumber(number)) {
                    ToastUtil.showToastOnly(this, "请输入正确的手机号码");
                    return;
                }
                // A running countdown blocks a second request.
                if (isCheck) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first tick is queued and the lock set before the request is sent, so the
                // lock holds whatever the server answers. Example: with count at 60, the label
                // counts down from 59 to 0 over sixty seconds, and the next tick restores the
                // label and clears isCheck.
                handler.sendEmptyMessageDelayed(0, 1000);
                isCheck = true;


                /**
                 * 获取验证码
                 */
                new PostUtils(BinDingPhoneActivity.this.getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        GetVerificationPushEntity pushEntity = new GetVerificationPushEntity();

                        // The number is read from the field again while the request is being
                        // built.
                        String number = etNumber.getText().toString().trim();


                        pushEntity.setAccount(number);
                        pushEntity.setIsCheck(false);

                        return methods.getVerificationCode(pushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        ToastUtil.showShort(getApplicationContext(), "ok");

                        super.onNext(o);
                        // The reply is cast to GetVerificationPullEntity; status 0 means success,
                        // and any other status shows the server's explain text.
                        GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) o;

                        if (pullEntity.getStatus() == 0) {
                            ToastUtil.showShort(getApplicationContext(), "获取成功");
                        } else {
                            ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };


                break;
            case R.id.tv_complete:
                //完成注册
                final String phone = etNumber.getText().toString().trim();

                final String code = etGetCode.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToastOnly(this, "手机号码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToastOnly(this, "验证码不能为空");
                    return;
                }

                // 先校验验证码，成功后再注册账号
                new PostUtils(BinDingPhoneActivity.this.getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        // Sends the typed code together with the phone so the server checks the
                        // code against that number.
                        CheckCodePushEntity pushEntity = new CheckCodePushEntity();
                        pushEntity.setVerifyCode(code);
                        pushEntity.setAccount(phone);

                        return methods.checkCode(pushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // The check reply is read with the same entity type as the code request,
                        // with status 0 meaning success.
                        GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) o;

                        // The register request is created inside this success branch, so it starts
                        // only after a passing check and never runs in parallel with it.
                        if (pullEntity.getStatus() == 0) {

                            /******************************************** 账号注册**************************************************/
                            new PostUtils(BinDingPhoneActivity.this.getApplicationContext()) {
                                @Override
                                public Observable getObservable(HttpService methods) {
                                    RegisterActivity register = new RegisterActivity();
                                    //number 是手机号码
                                    String number = phone;
                                    // If the bitmap has not loaded, no new avatar is encoded, and
                                    // base64Image keeps its earlier value, which is null on the
                                    // first try.
                                    if (bitmap != null) {
                                        base64Image = CommUtil.Bitmap2StrByBase64(bitmap);
                                    }
                                    RegisterPushEntity entity = register.setRegisterInfo(BinDingPhoneActivity.this, nickName, number, null, false, "android", base64Image, null, null, null, null);
                                    // The provider kind decides which open ID field is set; any
                                    // other value leaves all three unset.
                                    if (open.equals("QQOpenID")) {
                                        entity.setQQOpenID(openID);
                                    } else if (open.equals("WeixinOpenID")) {
                                        entity.setWeixinOpenID(openID);
                                    } else if (open.equals("WeiboOpenID")) {
                                        entity.setWeiboOpenID(openID);
                                    }
                                    return methods.register(entity);
                                }

                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    MemberInfoPullEntity pullEntity = (MemberInfoPullEntity) o;
                                    L.i(pullEntity.getExplain() + pullEntity.getStatus() + "haha");
                                    // Here status is compared as the string "0", unlike the
                                    // numeric status in the code replies.
                                    if (pullEntity.getStatus().equals("0")) {
                                        ToastUtil.showToastOnly(getApplicationContext(), "注册成功");
                                        //简单登录
                                        new SaveLoginInformation(getApplicationContext(), pullEntity, new SaveLoginInformation.Finish() {
                                            @Override
                                            public void DoFinish() {
                                        /*关闭当前界面*/
                                                BinDingPhoneActivity.this.finish();
                                                BinDingPhoneActivity.this.startActivity(new Intent(BinDingPhoneActivity.this, MainActivity.class));
                                            }
                                        });
                                    } else {
                                        ToastUtil.showToastOnly(getApplicationContext(), pullEntity.getExplain());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    L.i(e.getMessage() + "haha");
                                }
                            };

                            /******************************************** 账号注册**************************************************/


                        } else {
                            ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
                break;
        }
    }


    /**
     * Runs the once-per-second countdown on the main thread. Each message with what 0 either
     * lowers count, shows the remaining seconds and queues the next tick, or, when count is 0,
     * restores the button label and clears isCheck.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (count > 0) {
                        count--;
                        tvGetCode.setText(count + "秒后重试");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // Countdowns after the first one therefore start from 15 rather than 60.
                        count = 15;
                        tvGetCode.setText("获取验证码");
                        isCheck = false;
                    }
                    break;
            }

        }
    };


}
