/*
 * Screen where a user enters a phone number, requests a verification code and then submits that
 * code for checking. onCreate binds the views, creates the presenter (which registers itself
 * through setPresenter) and sets up click handling. Button taps validate the input and call the
 * presenter, whose results come back through setContent and isCheckCode. A Handler runs a
 * 60-second countdown on the send button, and the isCheck flag refuses new code requests until the
 * countdown ends. A successful check saves the number and opens the binding screen with it.
 */
package tv.wolf.wolfstreet.view.verification;

import android.content.Intent;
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

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.CheckCodePushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.register.binding.BinDingActivity;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class GetVerificationActivity extends BaseNoSwipbackActivity implements GetVerificationContract.GetCodeView, View.OnClickListener {
    private GetVerificationPushEntity mEntity;
    private GetVerificationContract.Presenter mPresenter;
    private CheckCodePushEntity mCheckCodeEntity;

    @InjectView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @InjectView(R.id.tv_content)
    CustomEdittext tvContent;
    @InjectView(R.id.tv_pwd)
    CustomEdittext tvPwd;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @InjectView(R.id.tv_next)
    TextView tvNext;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Preference key under which the checked phone number is saved; it holds the same literal as
     * NUMBER, which is used as the Intent extra key.
     */
    private String USER_PHONE_NUMBER = "number";
    /**
     * Seconds left on the resend countdown; it is set back to 60 once it has reached 0.
     */
    int count = 60;
    private String nub, veCode;
    private String tlNumber;
    /**
     * Set on a successful send tap and cleared when the countdown finishes; while it is true,
     * tapping send only shows a retry message.
     */
    private boolean isCheck;
    private String NUMBER = "number";
    private String VERIFICATION_CODE = "code";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_get_code);
        WolfStreetApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);
        // The presenter is not kept here: its constructor calls setPresenter, which fills
        // mPresenter before any click can use it. dialog is inherited from the base activity.
        new GetVerificationPresenter(this, this,dialog);
        initListener();
        initData();
    }

    private void initListener() {
        tvNext.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        ivLoginBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    /**
     * Both request entities are created once and reused, and each tap overwrites their fields
     * before a request is sent.
     */
    private void initData() {
        mEntity = new GetVerificationPushEntity();
        mCheckCodeEntity =new CheckCodePushEntity();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clearing pending messages stops the countdown from posting to the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    /**
     * Result of a send request: only its explain text is shown, whatever its status.
     */
    @Override
    public void setContent(GetVerificationPullEntity code) {
        ToastUtil.showToastOnly(this, code.getExplain());
    }

    @Override
    public void setPresenter(GetVerificationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login:
                launch(LoginActivity.class);
                break;
            // The checks run in order: empty number, bad format, then a running countdown. A code
            // is requested only when all three pass.
            case R.id.tv_send_code:
                nub = tvContent.getText().toString().trim();
                if (TextUtils.isEmpty(nub)) {
                    ToastUtil.showToastOnly(this, "手机号码不能为空");
                } else if (!CommUtil.getInstance().isPhoneNumber(nub)) {
                    ToastUtil.showToastOnly(this, "请输入正确的手机号码");
                } else if (isCheck) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    mEntity.setAccount(nub);
                    mEntity.setIsCheck(false);
                    mPresenter.getVerificationCode(mEntity);
                    // The first countdown tick comes after one second, while isCheck is set at
                    // once, so a second tap in the meantime is refused.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    isCheck = true;
                }
                break;
            // This branch checks only for emptiness, not phone format. The progress dialog is
            // shown before the request, and the presenter dismisses it when the check completes or
            // fails.
            case R.id.tv_next:
                nub = tvContent.getText().toString().trim();
                veCode = tvPwd.getText().toString().trim();
                if (TextUtils.isEmpty(nub)) {
                    ToastUtil.showToastOnly(this, "手机号码不能为空");
                } else if (TextUtils.isEmpty(veCode)) {
                    ToastUtil.showToastOnly(this, "验证码不能为空");
                } else {

                    dialog.show();
                    nub = tvContent.getText().toString().trim();

                    mCheckCodeEntity.setAccount(nub);
                    mCheckCodeEntity.setVerifyCode(veCode);

                    mPresenter.checkCode(mCheckCodeEntity);
                }
                break;
        }
    }

    /**
     * Status 0 means the code was accepted: the number is saved to preferences and passed to the
     * binding screen. Any other status shows the server's explanation.
     */
    @Override
    public void isCheckCode(GetVerificationPullEntity entity) {
        if (entity.getStatus()==0) {
            Preference.putString(USER_PHONE_NUMBER,nub);
            Intent intent = new Intent(this, BinDingActivity.class);
            intent.putExtra(NUMBER, nub);
            startActivity(intent);
        } else {
            ToastUtil.showToastOnly(this, entity.getExplain());
        }

    }

    /**
     * Each message 0 lowers count by one, shows it and posts itself again a second later. Starting
     * from 60, the button reads 59 after the first tick and 0 after the sixtieth. The sixty-first
     * tick, about 61 seconds after the send, restores the label, count and isCheck.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (count > 0) {
                        count--;
                        tvSendCode.setText(count + "秒后重试");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        count = 60;
                        tvSendCode.setText("获取验证码");
                        isCheck = false;
                    }
                    break;
            }
        }
    };
}
