/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * enters the code and a new password, and submits the reset. A TextWatcher on the three inputs
 * copies their trimmed text into the number, code and pwd fields, and enables the submit button
 * only when all three are non-empty. onClick then reads those cached values rather than the views.
 * Requesting a code starts a one-second Handler countdown that relabels the code button and,
 * through isCheck, blocks further requests until it runs out. Both requests go through anonymous
 * PostUtils subclasses that supply the call and handle the reply.
 */
package tv.wolf.wolfstreet.view.personal.safe.modify.forget;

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
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ModifyPwdPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class ForgetPwdActivity extends BaseNoSwipbackActivity{


    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.et_number)
    CustomEdittext etNumber;
    @InjectView(R.id.tv_get_code)
    TextView tvGetCode;
    @InjectView(R.id.et_code)
    CustomEdittext etCode;
    @InjectView(R.id.et_new_pwd)
    CustomEdittext etNewPwd;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Filled by the watcher on each edit; they stay null until the first edit in any of the three
     * inputs, and TextUtils.isEmpty in onClick treats null as empty.
     */
    private String number,code,pwd;
    /**
     * True from a code request until the countdown resets; while set, another code request only
     * shows a toast.
     */
    private boolean isCheck;

    GetVerificationPushEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_forget_pwd);
        ButterKnife.inject(this);
        setImage(null,getResources().getDrawable(R.drawable.nav_back_btn_selector),null,null,"忘记密码");
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler does not touch this activity's views
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initListener() {
        tvGetCode.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        etNumber.addTextChangedListener(tw);
        etCode.addTextChangedListener(tw);
        etNewPwd.addTextChangedListener(tw);
    }

    /**
     * Seconds left on the code button; the handler decrements it and puts it back to 60 once it
     * reaches zero.
     */
    int count = 60;

    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields are re-read on any edit, since the watcher is shared and s alone
            // does not say which input changed.
            number = etNumber.getText().toString().trim();
            code = etCode.getText().toString().trim();
            pwd = etNewPwd.getText().toString().trim();
            // With a number and code typed but the password empty, the button stays disabled on
            // the grey background; typing one non-space character into the password enables it,
            // while spaces alone do not count because of trim.
            if (number.length()>0 && code.length()>0 && pwd.length()>0){
                tvComplete.setEnabled(true);
                tvComplete.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
            }else {
                tvComplete.setEnabled(false);
                tvComplete.setBackgroundColor(getResources().getColor(R.color.grey_letter));
            }
        }
    };

    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // The first message arrives one second after the request and shows 59s; each
                    // message schedules the next, so after 60 ticks the label reads 0s, and the
                    // 61st message takes the else branch, restoring the label, count and isCheck.
                    if(count > 0){
                        count--;
                        tvGetCode.setText(count+"s后重试");
                        tvGetCode.setTextColor(getResources().getColor(R.color.grey_letter));
                        tvGetCode.setBackgroundColor(getResources().getColor(R.color.wolf_id_font));
                        handler.sendEmptyMessageDelayed(0,1000);
                    }else{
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_get_code:
                // Checks run in order: empty number, then phone format through CommUtil, then the
                // isCheck lock.
                if(TextUtils.isEmpty(number)){
                    ToastUtil.showToastOnly(this,getString(R.string.personal_is_null));
                }else if(!CommUtil.getInstance().isPhoneNumber(number)){
                    ToastUtil.showToastOnly(this,getString(R.string.personal_is_phone_nub));
                }else {
                    if(isCheck){
                        Toast.makeText(this,"请稍后再试",Toast.LENGTH_SHORT).show();
                    }else {
                        // The countdown starts before the request is built and runs whatever the
                        // reply turns out to be.
                        handler.sendEmptyMessageDelayed(0,1000);
                        entity = new GetVerificationPushEntity();
                        // The request body is held in the field entity, which getObservable reads
                        // when PostUtils asks for the call.
                        entity.setIsCheck(true);
                        entity.setAccount(number);
                        new PostUtils(getApplicationContext()) {
                            @Override
                            public Observable getObservable(HttpService methods) {
                                return methods.getVerificationCode(entity);
                            }

                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                GetVerificationPullEntity entity1 = (GetVerificationPullEntity) o;
                                // Status 0 is treated as success and shows the code-sent message;
                                // any other status shows the server's explain text.
                                if (entity1.getStatus() == 0){
                                    ToastUtil.showToastOnly(ForgetPwdActivity.this,getString(R.string.personal_get_code));
                                }else {
                                    ToastUtil.showToastOnly(ForgetPwdActivity.this,entity1.getExplain());
                                }
                            }
                        };
                        // Set right after the request is built, so a second tap during the
                        // countdown is refused even if this request fails.
                        isCheck = true;
                    }
                }
                break;

            // The watcher enables this button when all three cached fields are non-empty; this
            // branch itself does not check them again.
            case R.id.tv_complete:
                ModifyPwdPushEntity pwdPushEntity = new ModifyPwdPushEntity();
                pwdPushEntity.setAccount(number);
                pwdPushEntity.setVerifyCode(code);
                // The new password is sent as CommUtil.md5 of the trimmed input, not as typed.
                String md5Pwd = CommUtil.md5(pwd);
                pwdPushEntity.setNewPwd(md5Pwd);

                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.modifyPwd(pwdPushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) o;
                        // On status 0 the screen closes after the success toast; otherwise it
                        // stays open and shows the server's explain text so the user can try
                        // again.
                        if (pullEntity.getStatus() == 0){
                            ToastUtil.showToastOnly(ForgetPwdActivity.this,getString(R.string.personal_modify_pwd));
                            finish();
                        }else {
                            ToastUtil.showToastOnly(ForgetPwdActivity.this,pullEntity.getExplain());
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
}
