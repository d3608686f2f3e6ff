/*
 * Shows the user's coin balance and the value from getYesWolfCoins, and links to two exchange
 * screens gated by an agreement checkbox. The activity registers itself as click listener for five
 * views. onClick toggles isCheck, opens ProfitActivity or BeansActivity only while isCheck is
 * true, or opens the agreement page. Both amounts come from the shared personInfoEntity and are
 * written again in onResume.
 */
package tv.wolf.wolfstreet.view.personal.income;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.html.ExchangeAgreementActivity;
import tv.wolf.wolfstreet.view.personal.income.beans.BeansActivity;
import tv.wolf.wolfstreet.view.personal.income.profit.ProfitActivity;

public class MyIncomeActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.rel_my_income_back)
    RelativeLayout relMyIncomeBack;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.income_my_y)
    TextView incomeMyY;
    @InjectView(R.id.tv_income_balance)
    TextView tvIncomeBalance;
    @InjectView(R.id.income_my_y2)
    TextView incomeMyY2;
    @InjectView(R.id.tv_income_porfit)
    TextView tvIncomePorfit;
    @InjectView(R.id.tv_income_exchange_beans)
    TextView tvIncomeExchangeBeans;
    @InjectView(R.id.tv_income_exchange)
    TextView tvIncomeExchange;
    @InjectView(R.id.img_check)
    ImageView imgCheck;
    @InjectView(R.id.tv_income_agreement)
    TextView tvIncomeAgreement;
    /**
     * Starts true, so the exchange buttons work until the user unticks the agreement; the
     * check_btn_pressed drawable corresponds to true.
     */
    private boolean isCheck = true;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_income);
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        // Read from the in-memory personInfoEntity; onResume refreshes these values.
        tvIncomeBalance.setText(WolfStreetApplication.personInfoEntity.getWolfCoins());
        tvIncomePorfit.setText(WolfStreetApplication.personInfoEntity.getYesWolfCoins());
        tvIncomeExchangeBeans.setOnClickListener(this);
        tvIncomeExchange.setOnClickListener(this);
        relMyIncomeBack.setOnClickListener(this);
        imgCheck.setOnClickListener(this);
        tvIncomeAgreement.setOnClickListener(this);
    }

    /**
     * super.onClick is not called, so only the five cases below react to taps.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_my_income_back: //返回
                finish();
                break;
            case R.id.tv_income_exchange: //兑换收益
                // With isCheck false, both exchange buttons only show the same toast and open
                // nothing.
                if (isCheck) {
                    Intent intentProfit = new Intent(this, ProfitActivity.class);
                    startActivity(intentProfit);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "请阅读并同意用户兑换协议");
                }
                break;
            case R.id.tv_income_exchange_beans:     //兑换豆
                if (isCheck) {
                    Intent intentBeans = new Intent(this, BeansActivity.class);
                    startActivity(intentBeans);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "请阅读并同意用户兑换协议");

                }
                break;
            case R.id.img_check: //勾选同意协议
                // Flips isCheck and its image together: starting from true, one tap shows
                // check_btn_normal and blocks exchange, and a second tap restores
                // check_btn_pressed and unblocks it.
                if (isCheck) {
                    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.check_btn_normal));

                    isCheck = false;
                } else {
                    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.check_btn_pressed));

                    isCheck = true;
                }
                break;
            case R.id.tv_income_agreement:
                // The agreement page opens regardless of isCheck.
                launch(ExchangeAgreementActivity.class);
                break;
        }
    }

    /**
     * Runs after onCreate on first display too, and again when returning from the exchange
     * screens, so the labels reflect personInfoEntity at each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvIncomeBalance.setText(WolfStreetApplication.personInfoEntity.getWolfCoins());
        tvIncomePorfit.setText(WolfStreetApplication.personInfoEntity.getYesWolfCoins());
    }
}
