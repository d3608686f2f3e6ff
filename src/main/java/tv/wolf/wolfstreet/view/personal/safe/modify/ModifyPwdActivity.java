/*
 * Lets a signed-in user change the login password by entering the current password and the new one
 * twice. A shared TextWatcher copies the trimmed text of the three inputs into pwd, newPwd and
 * againNewPwd after each edit, and enables the submit button only when all three are non-empty.
 * Submitting checks the length and equality of the two new entries locally. It then sends MD5
 * hashes of the old and new password with the stored token and closes the screen on status 0. A
 * second link opens the forgot-password screen.
 */
package tv.wolf.wolfstreet.view.personal.safe.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.UpdatePwdPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.login.forgetpassword.LgForgetPwdActivity;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class ModifyPwdActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.et_pwd)
    CustomEdittext etPwd;
    @InjectView(R.id.et_new_pwd)
    CustomEdittext etNewPwd;
    @InjectView(R.id.et_again_new_pwd)
    CustomEdittext etAgainNewPwd;
    @InjectView(R.id.tv_income_exchange)
    TextView tvIncomeExchange;
    /**
     * Trimmed copies of the inputs, refreshed by tw after every edit; null until the first edit.
     */
    String pwd;
    String newPwd;
    String againNewPwd;
    @InjectView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    private String SAVE_LOGIN_INFO_TOKEN = "CloudToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_modify_pwd);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null,null,"修改密码");
        initListener();
    }


    private void initListener() {
        tvIncomeExchange.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        etPwd.addTextChangedListener(tw);
        etNewPwd.addTextChangedListener(tw);
        etAgainNewPwd.addTextChangedListener(tw);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_income_exchange:
                // Both new entries need at least 8 characters. For example, a 7-character new
                // password gets the length toast even if both entries match, and equality is only
                // checked once both pass.
                if (newPwd.length() >= 8 && againNewPwd.length() >= 8) {
                    if (!newPwd.equals(againNewPwd)) {
                        ToastUtil.showToastOnly(this, "两次输入的密码不一致");
                    } else {
                        final UpdatePwdPushEntity pushEntity = new UpdatePwdPushEntity();
                        pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        // The old and new passwords are each sent as their CommUtil.md5 hash,
                        // together with the token from WolfStreetApplication.personInfoEntity.
                        String md5Pwd = CommUtil.md5(pwd);
                        pushEntity.setOldPwd(md5Pwd);
                        String md5NewPwd = CommUtil.md5(newPwd);
                        pushEntity.setLoginPwd(md5NewPwd);
                        new PostUtils(getApplicationContext()) {
                            @Override
                            public Observable getObservable(HttpService methods) {
                                return methods.updatePwd(pushEntity);
                            }

                            @Override
                            public void onNext(Object result) {
                                super.onNext(result);
                                GetVerificationPullEntity pullEntity = (GetVerificationPullEntity) result;
                                // Status 0 closes the screen after the success toast; any other
                                // status leaves it open and shows the server's explanation.
                                if (pullEntity.getStatus() == 0) {
                                    ToastUtil.showToastOnly(ModifyPwdActivity.this, "密码修改成功");
                                    ModifyPwdActivity.this.finish();
                                } else {
                                    ToastUtil.showToastOnly(ModifyPwdActivity.this, pullEntity.getExplain());
                                }
                            }
                        };
                    }
                } else {
                    ToastUtil.showToastOnly(this, "新密码不得小于六位");
                }

                break;
            case R.id.tv_forget_pwd:
                // Opens the login flow's forgot-password screen on top of this one; this activity
                // is not finished, so it stays in the back stack.
                startActivity(new Intent(this, LgForgetPwdActivity.class));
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
            // Re-reads all three fields whichever one changed, so onClick sees the latest trimmed
            // text.
            pwd = etPwd.getText().toString().trim();
            newPwd = etNewPwd.getText().toString().trim();
            againNewPwd = etAgainNewPwd.getText().toString().trim();
            // Only checks that each field is non-empty; the 8-character rule and the match check
            // wait until the button is tapped.
            if (pwd.length() > 0 && newPwd.length() > 0 && againNewPwd.length() > 0) {
                tvIncomeExchange.setEnabled(true);
                tvIncomeExchange.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
            } else {
                tvIncomeExchange.setEnabled(false);
                tvIncomeExchange.setBackground(getResources().getDrawable(R.drawable.shape_gray_background));
            }
        }
    };

}
