/*
 * Lets a signed-in user move their account to a new mobile number: type the number, request a
 * verification code, then enter the code and the login password and submit. A shared TextWatcher
 * copies the trimmed text of the three inputs into number, code and pwd after each edit. It
 * enables the complete button only when all three are non-empty, and onClick reads those copies
 * rather than the views. Requesting a code sets isCheck and starts a one-second handler tick that
 * counts the get-code button down from 60, clearing isCheck when it ends; onDestroy drops pending
 * ticks.
 */
package tv.wolf.wolfstreet.view.personal.safe.chagephone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.UpdateMobilePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class ChangePhoneNubActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.et_new_nub)
    CustomEdittext etNewNub;
    @InjectView(R.id.tv_get_code)
    TextView tvGetCode;
    @InjectView(R.id.et_ver_code)
    CustomEdittext etVerCode;
    @InjectView(R.id.et_pwd)
    CustomEdittext etPwd;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Trimmed copies of the inputs kept by tw; they stay null until the first edit in any of the
     * three fields.
     */
    private String number;
    private String code;
    private String pwd;
    /**
     * True from a code request until the countdown finishes; while set, further taps on the
     * get-code button only show a retry-later toast.
     */
    private boolean isCheck;
    /**
     * Request body for the latest code request, read back inside the PostUtils subclass.
     */
    GetVerificationPushEntity entity;
    private String SAVE_LOGIN_INFO_TOKEN = "CloudToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_change_phone);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "更换绑定手机号");
        initListener();
        initData();
    }


    @Override
    protected void onDestroy() {
        // Removes queued countdown ticks so handleMessage cannot run and touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
    }

    private void initListener() {
        etNewNub.addTextChangedListener(tw);
        etPwd.addTextChangedListener(tw);
        etVerCode.addTextChangedListener(tw);
        tvComplete.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_get_code:
                // number is null if nothing has been typed yet; TextUtils.isEmpty treats null and
                // an empty string alike, so both give the empty-number toast.
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_null));
                } else if (!CommUtil.getInstance().isPhoneNumber(number)) {
                    ToastUtil.showToastOnly(this, getString(R.string.personal_is_phone_nub));
                } else if (isCheck) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    // The first tick fires after one second. With count at 60 the button shows 59,
                    // then one less each second, and the tick after it reaches 0 restores the
                    // button about 61 seconds after the tap.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    entity = new GetVerificationPushEntity();
                    entity.setIsCheck(false);
                    entity.setAccount(number);
                    new PostUtils(getApplicationContext()) {
                        @Override
                        public Observable getObservable(HttpService methods) {
                            return methods.getVerificationCode(ChangePhoneNubActivity.this.entity);
                        }

                        @Override
                        public void onNext(Object result) {
                            super.onNext(result);
                            GetVerificationPullEntity entity = (GetVerificationPullEntity) result;
                            // Status 0 counts as sent; any other status shows the server's
                            // explanation text, and the countdown keeps running either way.
                            if (entity.getStatus() == 0) {
                                ToastUtil.showToastOnly(ChangePhoneNubActivity.this, getString(R.string.personal_get_code));
                            } else {
                                ToastUtil.showToastOnly(ChangePhoneNubActivity.this, entity.getExplain());
                            }
                        }
                    };
                    // Set whatever the request returns, so the countdown alone decides when
                    // another code can be requested.
                    isCheck = true;
                }

                break;
            case R.id.tv_complete:
                final UpdateMobilePushEntity pushEntity = new UpdateMobilePushEntity();
                pushEntity.setNewMobile(number);
                // Uses the token held in WolfStreetApplication.personInfoEntity; the password is
                // put into the request only as its CommUtil.md5 hash.
                pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                String md5Pwd = CommUtil.md5(pwd);
                pushEntity.setLoginPwd(md5Pwd);
                pushEntity.setVerifyCode(code);
                // The country code is fixed at +86 whatever number was entered.
                pushEntity.setCountryCode("+86");
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.updatePhoneNub(pushEntity);
                    }

                    @Override
                    public void onNext(Object result) {
                        GetVerificationPullEntity entity = (GetVerificationPullEntity) result;
                        // On status 0 the screen closes after the success toast; otherwise it
                        // stays open with the server's explanation so the inputs can be corrected.
                        if (entity.getStatus() == 0) {
                            ToastUtil.showToastOnly(ChangePhoneNubActivity.this, getString(R.string.personal_change_nub));
                            ChangePhoneNubActivity.this.finish();
                        } else {
                            ToastUtil.showToastOnly(ChangePhoneNubActivity.this, entity.getExplain());
                        }
                    }
                };
                break;
        }
    }

    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields are re-read on every edit in any of them, so number, code and pwd
            // reflect the latest text in each field.
            number = etNewNub.getText().toString().trim();
            code = etVerCode.getText().toString().trim();
            pwd = etPwd.getText().toString().trim();
            // Whitespace-only entries trim to empty and keep the button disabled with the grey
            // background.
            if (number.length() > 0 && code.length() > 0 && pwd.length() > 0) {
                tvComplete.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
                tvComplete.setEnabled(true);
            } else {
                tvComplete.setEnabled(false);
                tvComplete.setBackground(getResources().getDrawable(R.drawable.shape_gray_background));
            }
        }
    };
    /**
     * Seconds left on the get-code countdown; reset to 60 when it reaches zero so the next request
     * starts over.
     */
    int count = 60;
    // Counts the resend button down once per second, then restores it.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each tick while count is above 0 decrements it, shows the remaining seconds
                    // on the button in grey and queues the next tick. At 0 no tick is queued, the
                    // normal label and style return, and isCheck is cleared.
                    if (count > 0) {
                        count--;
                        tvGetCode.setText(count + "s后重试");
                        tvGetCode.setTextColor(getResources().getColor(R.color.grey_letter));
                        tvGetCode.setBackgroundColor(getResources().getColor(R.color.wolf_id_font));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        count = 60;
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setTextColor(getResources().getColor(R.color.white));
                        tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_huoquyanzhengma_selector));
                        isCheck = false;
                    }
                    break;
            }
        }
    };

}
