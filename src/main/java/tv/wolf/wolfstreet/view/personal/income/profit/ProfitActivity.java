package tv.wolf.wolfstreet.view.personal.income.profit;

import android.os.Bundle;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

/**
 * 兑换收益：显示狼牙余额和可兑换收益（YesWolfCoins = WolfCoins × 0.7）。后台没有提现接口，所以这里只展示。
 */
public class ProfitActivity extends BaseNoSwipbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_profit_two);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "兑换收益");
        ((TextView) findViewById(R.id.tv_one)).setText(getString(R.string.wolf_coin) + "：" + WolfStreetApplication.personInfoEntity.getWolfCoins());
        ((TextView) findViewById(R.id.tv_two)).setText("可兑换收益：" + WolfStreetApplication.personInfoEntity.getYesWolfCoins());
        ((TextView) findViewById(R.id.tv_three)).setText("收益按" + getString(R.string.wolf_coin) + "的70%计算");
    }
}
