/*
 * Shows the live-room personal page as a swipe fragment: one row per feature opens its own
 * activity, and text fields show the level and balances read from the application-wide
 * personInfoEntity. onCreateView inflates the layout and injects the views. onActivityCreated then
 * makes the fragment the click listener on eight rows and fills the texts through refresh.
 * onDestroyView clears the injected fields. onClick routes each row by its view id to the matching
 * screen, and it and refresh rely on the fields, which are valid only between onCreateView and
 * onDestroyView.
 */
package tv.wolf.wolfstreet.view.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.view.personal.account.MyAccountActivity;
import tv.wolf.wolfstreet.view.personal.black.BlackNameActivity;
import tv.wolf.wolfstreet.view.personal.fabu.FaBuActivity;
import tv.wolf.wolfstreet.view.personal.fanscontribution.FansContributionActivity;
import tv.wolf.wolfstreet.view.personal.fieldcontrol.my.MyFieldControlActivity;
import tv.wolf.wolfstreet.view.personal.income.MyIncomeActivity;
import tv.wolf.wolfstreet.view.personal.investment.InvestmentPortfolioActivity;

/**
 * @Description: 直播室个人页
 */

public class SwipFragmentLive extends BaseSwipFragment {


    @InjectView(R.id.personal_my_level)
    TextView personalMyLevel;
    @InjectView(R.id.personal_my_profit)
    TextView personalMyProfit;
    @InjectView(R.id.rel_personal_fans)
    RelativeLayout relPersonalFans;
    @InjectView(R.id.rel_personal_my_release)
    RelativeLayout relPersonalMyRelease;
    @InjectView(R.id.rel_personal_my_level)
    RelativeLayout relPersonalMyLevel;
    @InjectView(R.id.rel_personal_my_profit)
    RelativeLayout relPersonalMyProfit;
    @InjectView(R.id.rel_personal_account)
    RelativeLayout relPersonalAccount;
    @InjectView(R.id.rel_personal_blacklist)
    RelativeLayout relPersonalBlacklist;
    @InjectView(R.id.rel_personal_field_control)
    RelativeLayout relPersonalFieldControl;
    @InjectView(R.id.rel_personal_Investment)
    RelativeLayout relPersonalInvestment;
    @InjectView(R.id.personal_my_wolf_d)
    TextView personalMyWolfD;
    @InjectView(R.id.tv_wolf_coins)
    TextView tvWolfCoins;
    @InjectView(R.id.tv_wolf_dou)
    TextView tvWolfDou;
    private String wolfDou;
    private String wolfCoins;
    private String level;
    private String PERSONAL_LIVE_LEVEL = "level";
    private String PERSONAL_LIVE_WOLF_BEAN = "beans";
    private String PERSONAL_LIVE_WOLF_BEAN_INTENT = "beans";
    private String PERSONAL_LIVE_WOLF_CURRENCY = "currency";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent. Injection has to follow right away, because
        // initListener and refresh use the fields it sets.
        View view = inflater.inflate(R.layout.adapter_personal_page_live, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the rows are already injected. The fragment itself is the
        // listener, and it handles the clicks in onClick.
        initListener();
        refresh();
    }

    private void initListener() {
        relPersonalFans.setOnClickListener(this);
        relPersonalMyRelease.setOnClickListener(this);
        relPersonalMyLevel.setOnClickListener(this);
        relPersonalMyProfit.setOnClickListener(this);
        relPersonalAccount.setOnClickListener(this);
        relPersonalBlacklist.setOnClickListener(this);
        relPersonalFieldControl.setOnClickListener(this);
        relPersonalInvestment.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields, so a later call to refresh would fail on a null view.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked row's id. Any id without a case falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.rel_personal_fans:
                //我的粉丝
                startActivity(new Intent(getActivity(), FansContributionActivity.class));
                break;
            case R.id.rel_personal_my_release:
                //我发布的
                launch(FaBuActivity.class);
                break;
            case R.id.rel_personal_my_profit:
                //我的收益
                startActivity(new Intent(getContext(), MyIncomeActivity.class));
                break;
            case R.id.rel_personal_account:
                //个人账户
                Intent intentAccount = new Intent(getContext(), MyAccountActivity.class);
                startActivity(intentAccount);
                break;
            case R.id.rel_personal_blacklist:
                //黑名单
                Intent intentBlack = new Intent(getContext(), BlackNameActivity.class);
                startActivity(intentBlack);
                break;
            case R.id.rel_personal_field_control:
                //我的场控
                Intent intentField = new Intent(getContext(), MyFieldControlActivity.class);
                startActivity(intentField);
                break;
            case R.id.rel_personal_Investment:
                //我的投资组合
                startActivity(new Intent(getContext(), InvestmentPortfolioActivity.class));
                break;
            default:
                break;
        }
    }



    /**
     * Public so the host can repaint the page after the shared person info changes. It needs the
     * injected views and a non-null WolfStreetApplication.personInfoEntity.
     */
    public void refresh() {
        // Prefixes the rank, so a rank of 5 shows as Lv.5.
        personalMyLevel.setText("Lv."+WolfStreetApplication.personInfoEntity.getRank());
        // The profit field shows the wolf-coin value, and the next line puts the wolf-dou value
        // into personalMyWolfD.
        personalMyProfit.setText(WolfStreetApplication.personInfoEntity.getWolfCoins());
        personalMyWolfD.setText(WolfStreetApplication.personInfoEntity.getWolfDou());
    }
}
