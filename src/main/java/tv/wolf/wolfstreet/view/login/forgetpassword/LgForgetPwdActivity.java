/*
 * Drives the forgot-password screen by checking the phone number, code and two password entries,
 * handing requests to the presenter and reacting to its callbacks. Asking for a code starts a
 * 60-second countdown on the code button through handler, and isCheck blocks further code requests
 * until that countdown resets. Submitting shows dialog, hashes the new password with md5 and calls
 * modifyPwd; setContent then closes the screen on status 0 and otherwise shows the server's
 * explanation.
 */
package tv.wolf.wolfstreet.view.login.forgetpassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ModifyPwdPushEntity;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;

public class LgForgetPwdActivity extends BaseNoSwipbackActivity implements LgForgetPwdContract.ModifyPwdView {


    @InjectView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @InjectView(R.id.et_number)
    EditText etNumber;
    @InjectView(R.id.et_get_code)
    EditText etGetCode;
    @InjectView(R.id.tv_get_code)
    TextView tvGetCode;
    @InjectView(R.id.et_new_pwd)
    EditText etNewPwd;
    @InjectView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;

    private LgForgetPwdContract.Presenter mPresenter;
    /**
     * True from a code request until the countdown ends; it is set whether or not the request
     * succeeds.
     */
    private boolean isCheck;

    /**
     * Seconds left on the code button; set back to 60 when the countdown finishes, so the next
     * request starts fresh.
     */
    int count = 60;

    //验证码按钮的倒计时
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message 0 takes one second off count and reposts itself one second later. From
            // a click at count 60 the button shows 59 down to 0, and the message that finds count
            // at 0 restores 60, the button label and isCheck.
            switch (msg.what) {
                case 0:
                    if (count > 0) {
                        count--;
                        //将剩余秒数显示到按钮
                        tvGetCode.setTextColor(getResources().getColor(R.color.wb_top_line));
                        tvGetCode.setText(count + "秒后重试");
                        //重复发送消息0 实现倒计时
                        handler.sendEmptyMessageDelayed(0, 1000L);
                    } else {
                        count = 60;
                        tvGetCode.setText("获取验证码");
                        isCheck = false;
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pwd);
        // Injection must come before initListener, which reads the injected views. The presenter's
        // constructor calls setPresenter, so mPresenter is set here without keeping the new
        // object.
        ButterKnife.inject(this);
        new LgForgetPwdPresenter(this, this, dialog);
        initView();
        initListener();
    }

    private void initView() {
    }

    private void initListener() {
        tvGetCode.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        ivLoginBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four inputs are read and trimmed on every click, so text of only spaces counts as
        // empty.
        String number = etNumber.getText().toString().trim();
        String code = etGetCode.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String againPwd = etAgainPwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                if (isCheck) {
                    ToastUtil.showToastOnly(this, "请稍后再试");
                } else {
                    if (TextUtils.isEmpty(number)) {
                        ToastUtil.showToastOnly(this, "手机号码不能为空！");
                    } else if (!CommUtil.getInstance().isPhoneNumber(number)) {
                        ToastUtil.showToastOnly(this, "请输入正确的手机号码");
                    } else {
                        GetVerificationPushEntity entity = new GetVerificationPushEntity();
                        entity.setIsCheck(true);
                        entity.setAccount(number);
                        mPresenter.getVerificationCode(entity);
                        // The first tick is posted one second after the request, and isCheck is
                        // set at once, so a second tap only shows the wait message.
                        handler.sendEmptyMessageDelayed(0, 1000L);
                        isCheck = true;
                    }
                }
                break;
            case R.id.tv_complete://完成
                // Checks run in order: phone and code present, both passwords present, then both
                // equal; only the first failing check is shown.
                if (TextUtils.isEmpty(number) || TextUtils.isEmpty(code)) {
                    ToastUtil.showToastOnly(this, "手机号码或验证码不能为空！");
                } else if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(againPwd)) {
                    if (newPwd.equals(againPwd)) {
                        dialog.show();
                        ModifyPwdPushEntity entity = new ModifyPwdPushEntity();
                        entity.setAccount(number);
                        entity.setVerifyCode(code);
                        // Only the md5 of the new password is sent; the repeated entry is used
                        // just for the comparison.
                        String md5Pwd = CommUtil.getInstance().md5(newPwd);
                        entity.setNewPwd(md5Pwd);
                        mPresenter.modifyPwd(entity);
                    } else {
                        ToastUtil.showToastOnly(this, "两次输入的密码不一致");
                    }
                } else {
                    ToastUtil.showToastOnly(this, "密码不能为空");
                }
                break;
        }
    }

    @Override
    public void setVerificationCode(GetVerificationPullEntity entity) {
        ToastUtil.showToastOnly(this, entity.getExplain());
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void setContent(GetVerificationPullEntity entity) {
        // Status 0 closes the screen; any other status keeps it open and shows the explain text.
        if (entity.getStatus() == 0) {
            finish();
        } else {
            ToastUtil.showToastOnly(this, entity.getExplain());
        }
    }

    @Override
    public void setPresenter(LgForgetPwdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so handleMessage does not touch views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
