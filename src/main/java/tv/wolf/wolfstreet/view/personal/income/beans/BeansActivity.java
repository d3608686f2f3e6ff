/*
 * Screen for exchanging coins for beans. It shows the cached coin balance and previews the bean
 * amount live as the user types. On confirm it validates the input and posts it through PostUtils.
 * On a "0" status it subtracts the amount from the cached profile, animates the new balance and
 * recomputes the cached bean figure. A separate click handler on the title bar closes the screen
 * or opens RecordListActivity.
 */
package tv.wolf.wolfstreet.view.personal.income.beans;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetCoinsToWolfPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetCoinsToWolfPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.PersonalSwipFragment;
import tv.wolf.wolfstreet.widget.RiseNumberTextView;

public class BeansActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.tv_wolf_coins)
    EditText tvWolfCoins;
    @InjectView(R.id.btn_confirm)
    TextView btnConfirm;
    @InjectView(R.id.tv_income_balance)
    RiseNumberTextView tvIncomeBalance;
    @InjectView(R.id.tv_wolf_dou)
    TextView tvWolfDou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_beans);
        // Views must be bound before initView, which dereferences tvWolfCoins, tvWolfDou and
        // tvIncomeBalance.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // Grouping is off and at least one integer digit is kept, so 1500 × 0.7 shows as 1050, not
        // 1,050, and a value below one keeps its leading 0.
        final NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMinimumIntegerDigits(1);
        tvWolfCoins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Preview: coins convert to beans at a rate of 0.7
                tvWolfDou.setText(TextUtils.isEmpty(tvWolfCoins.getText().toString()) ? getString(R.string.wolf_dou) :
                        nf.format(Double.parseDouble(tvWolfCoins.getText().toString())*0.7) + getString(R.string.wolf_dou));
            }
        });
        // Sets up the title bar through the inherited setImage, passing the back-button drawable
        // and two text labels.
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), "兑换记录", null,"兑换"+getString(R.string.wolf_dou));
        // The starting balance comes from the cached profile on the application, not from a fresh
        // request.
        tvIncomeBalance.setText(WolfStreetApplication.personInfoEntity.getWolfCoins());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The left title image closes the screen, and the right title text opens the exchange
        // history; other ids fall through with only the superclass handling.
        switch (v.getId()){
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(getApplicationContext(), RecordListActivity.class));
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Checks run in order: empty input first, then multiples of ten. For example 25 gives 25 %
        // 10 = 5 and is rejected, while 30 passes and is sent.
        if (TextUtils.isEmpty(tvWolfCoins.getText().toString())){
            ToastUtil.showShort(getBaseContext(), "请输入您需要兑换的狼牙数~");
        }else if (Double.parseDouble(tvWolfCoins.getText().toString())%10!=0){
            ToastUtil.showShort(getBaseContext(), "请输入10的倍数~");
        }else {
            // The progress dialog shown here is dismissed only in onNetComplete below.
            dialog.show();
            final GetCoinsToWolfPushEntity getbean = new GetCoinsToWolfPushEntity();
            getbean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            // The amount is sent as the raw text typed, not as a parsed number.
            getbean.setWolfCoins(tvWolfCoins.getText().toString());
            new PostUtils(getApplicationContext()) {
                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.coinsToBean(getbean);
                }

                @Override
                public void onNext(Object response) {
                    super.onNext(response);
                    GetCoinsToWolfPullEntity getCoinsToWolfPullEntity = (GetCoinsToWolfPullEntity) response;
                    // Only status "0" counts as success; any other status shows the server's
                    // explanation and leaves the cached balance alone.
                    if (getCoinsToWolfPullEntity.getStatus().equals("0")) {
                        // Sets the static refresh flag on PersonalSwipFragment along with the
                        // cached profile change.
                        PersonalSwipFragment.isRefresh=true;
                        ToastUtil.showShort(BeansActivity.this,"兑换成功！");
                        // New balance is the old cached balance minus the entered amount, both
                        // parsed as float and stored back as a string; 120 minus 30 stores "90.0".
                        WolfStreetApplication.personInfoEntity.setWolfCoins(""+(Float.parseFloat(WolfStreetApplication.personInfoEntity.getWolfCoins())-Float.parseFloat(tvWolfCoins.getText().toString())));
                        // Animates the balance view to the updated cached value instead of setting
                        // it directly.
                        tvIncomeBalance.withNumber(Float.parseFloat(WolfStreetApplication.personInfoEntity.getWolfCoins())).start();
                        DecimalFormat df = new DecimalFormat("#.00");
                        // The cached bean figure is recomputed from the whole new balance at the
                        // same 0.7 rate, with two decimals; a balance of 90 stores 63.00.
                        WolfStreetApplication.personInfoEntity.setYesWolfCoins(df.format(Float.parseFloat(WolfStreetApplication.personInfoEntity.getWolfCoins())*0.7));
                    }else {
                        ToastUtil.showShort(getApplicationContext(),getCoinsToWolfPullEntity.getExplain());
                    }
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                    dialog.dismiss();
                }
            };
        }
    }

}
