/*
 * Shows the account screen: the user's bean balance and six selectable amount items, of which at
 * most one is highlighted at a time. onCreate sets the layout, binds the views, fills the title
 * bar and reads the balance from the application's person info. It then wires the click listeners,
 * which also preselects the first item. onClick passes each click to the base class. For an item,
 * it first repaints the previously recorded item as unselected through setJumpColor and then
 * toggles the clicked one. The shared state is oldID and index, which name the last clicked item,
 * and isbool, which holds each item's selected flag.
 */
package tv.wolf.wolfstreet.view.personal.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.view.personal.bill.BillActivity;

/**
 * 我的账户界面(充值页面)
 */
public class MyAccountActivity extends BaseNoSwipbackActivity {

    /**
     * Every field annotated with InjectView is null until ButterKnife.inject runs in onCreate, and
     * is then set to the matching view of activity_personal_account.
     */
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.rel_my_income_back)
    RelativeLayout relMyIncomeBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;
    @InjectView(R.id.income_my_y)
    TextView incomeMyY;
    /**
     * Holds the balance string, which is written once in onCreate.
     */
    @InjectView(R.id.tv_income_balance)
    TextView tvIncomeBalance;
    @InjectView(R.id.tv_income_exchange)
    TextView tvIncomeExchange;
    /**
     * The six clickable amount items. Their ids are repeated in the id array, so an item can be
     * found again from its position alone.
     */
    @InjectView(R.id.ll_account_one)
    LinearLayout llAccountOne;
    @InjectView(R.id.ll_account_two)
    LinearLayout llAccountTwo;
    @InjectView(R.id.ll_account_three)
    LinearLayout llAccountThree;
    @InjectView(R.id.ll_account_four)
    LinearLayout llAccountFour;
    @InjectView(R.id.ll_account_five)
    LinearLayout llAccountFive;
    @InjectView(R.id.ll_account_six)
    LinearLayout llAccountSix;
    /**
     * Each item's two labels. They are recoloured together with their container: white on blue
     * when selected, personal_font and grey_letter on white when cleared.
     */
    @InjectView(R.id.tv_one_beans)
    TextView tvOneBeans;
    @InjectView(R.id.tv_one_rmb)
    TextView tvOneRmb;
    @InjectView(R.id.tv_two_beans)
    TextView tvTwoBeans;
    @InjectView(R.id.tv_two_rmb)
    TextView tvTwoRmb;
    @InjectView(R.id.tv_three_beans)
    TextView tvThreeBeans;
    @InjectView(R.id.tv_three_rmb)
    TextView tvThreeRmb;
    @InjectView(R.id.tv_four_beans)
    TextView tvFourBeans;
    @InjectView(R.id.tv_four_rmb)
    TextView tvFourRmb;
    @InjectView(R.id.tv_five_beans)
    TextView tvFiveBeans;
    @InjectView(R.id.tv_five_rmb)
    TextView tvFiveRmb;
    @InjectView(R.id.tv_six_beans)
    TextView tvSixBeans;
    @InjectView(R.id.tv_six_rmb)
    TextView tvSixRmb;


    private boolean isSelected;
    //记录上次点击的id
    private int oldID;
    //记录上次点击的控件在数组中的索引
    int index;
    //记录我的兽豆当前数量
    private String wolfBeans;
    private String PERSONAL_LIVE_WOLF_BEAN_INTENT = "beans";
    //记录控件是否被选中
    Boolean[] isbool = new Boolean[]{false, false, false, false, false, false};
    //兽豆控件的ID
    int[] tvBeansID = new int[]{R.id.tv_one_beans, R.id.tv_two_beans, R.id.tv_three_beans, R.id.tv_four_beans, R.id.tv_five_beans, R.id.tv_six_beans};
    //人民币控件的ID
    int[] tvRmbID = new int[]{R.id.tv_one_rmb, R.id.tv_two_rmb, R.id.tv_three_rmb, R.id.tv_four_rmb, R.id.tv_five_rmb, R.id.tv_six_rmb};
    //account控件的ID
    int[] id = new int[]{R.id.ll_account_one, R.id.ll_account_two, R.id.ll_account_three, R.id.ll_account_four, R.id.ll_account_five, R.id.ll_account_six};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before injection, because every bound view is looked up in
        // this layout and a missing one stops the injection.
        setContentView(R.layout.activity_personal_account);
        ButterKnife.inject(this);
        // Sets up the title bar through the base class with a back drawable and the texts 充值记录 and
        // 我的账户.
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), "充值记录", null, "我的账户");
        // Dereferences the application-wide person info, so it must already be non-null when this
        // screen opens. The balance is kept as a string and shown as is.
        wolfBeans = WolfStreetApplication.personInfoEntity.getWolfDou();
        // Must run after inject, because it uses the bound item views and applies the default
        // selection.
        iniListener();
        tvIncomeBalance.setText(wolfBeans);
    }

    /**
     * Makes this activity the click listener for the six items, the back image and the exchange
     * text, so all their clicks arrive in onClick. It then preselects item one.
     */
    private void iniListener() {
        llAccountOne.setOnClickListener(this);
        llAccountTwo.setOnClickListener(this);
        llAccountThree.setOnClickListener(this);
        llAccountFour.setOnClickListener(this);
        llAccountFive.setOnClickListener(this);
        llAccountSix.setOnClickListener(this);
        imageTitleLeft.setOnClickListener(this);
        tvIncomeExchange.setOnClickListener(this);
        setDefaultValue();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 设置该界面的默认值(首个item默认被选中)
     */
    private void setDefaultValue() {
        //默认第一个按钮被选中
            llAccountOne.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
            tvOneBeans.setTextColor(getResources().getColor(R.color.white));
            tvOneRmb.setTextColor(getResources().getColor(R.color.white));
            // Marks item one as selected and records it as the last click. As a result, the first
            // tap on another item clears item one in setJumpColor, and a first tap on item one
            // itself deselects it.
            isbool[0] = true;
            oldID = id[0];
            index = 0;
    }


    /**
     * 根据点击的id还原之前选中的item的颜色
     *
     * @param v         点击的控件, 其id与oldID比较
     * @param beansText 兽豆控件
     * @param rmbText   人民币控件
     */

    private void setJumpColor(View v, TextView beansText, TextView rmbText) {
        //如果之前有选中的item,还原那个被选中的item的颜色
        if ((oldID != 0) && (oldID != v.getId())) {

            // Repaints the last recorded item white and clears its flag, finding it by index in
            // the parallel arrays id, tvBeansID and tvRmbID. The clicked item is skipped, so its
            // own toggle in onClick still sees its current flag. Example: with item one
            // preselected (oldID ll_account_one, index 0), a tap on item three resets item one and
            // sets isbool[0] false before item three is turned on.
            findViewById(id[index]).setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
            TextView tvBeans = (TextView) findViewById(tvBeansID[index]);
            tvBeans.setTextColor(getResources().getColor(R.color.personal_font));
            TextView tvRmb = (TextView) findViewById(tvRmbID[index]);
            tvRmb.setTextColor(getResources().getColor(R.color.grey_letter));
            isbool[index] = false;
        }

    }

    /**
     * The base class handles every click first. The switch then acts only on the back image, the
     * six items and the right title; any other id, such as the exchange text, gets no action here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                // Closes the screen and changes nothing else.
                finish();
                break;
            case R.id.ll_account_one:
                // Clearing the previous item must happen before the toggle below. On a repeat tap
                // of item one it does nothing, so the toggle turns item one off. Example: right
                // after the default selection, tapping item one sets isbool[0] false, paints it
                // white and leaves no item selected.
                setJumpColor(v, tvOneBeans, tvOneRmb);
                if (isbool[0]) {
                    llAccountOne.setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
                    tvOneBeans.setTextColor(getResources().getColor(R.color.personal_font));
                    tvOneRmb.setTextColor(getResources().getColor(R.color.grey_letter));
                    isbool[0] = false;
                } else {
                    llAccountOne.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
                    tvOneBeans.setTextColor(getResources().getColor(R.color.white));
                    tvOneRmb.setTextColor(getResources().getColor(R.color.white));
                    isbool[0] = true;
                }
                // Records this item as the last click, whether it was switched on or off, so a
                // later tap on another item repaints it white. The other five cases follow the
                // same pattern, each with its own index.
                oldID = v.getId();
                index = 0;
                break;
            // Mirrors item one with index 1. Tapping it after the default selection clears item
            // one and selects item two.
            case R.id.ll_account_two:
                setJumpColor(v, tvTwoBeans, tvTwoRmb);
                if (isbool[1]) {
                    llAccountTwo.setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
                    tvTwoBeans.setTextColor(getResources().getColor(R.color.personal_font));
                    tvTwoRmb.setTextColor(getResources().getColor(R.color.grey_letter));
                    isbool[1] = false;
                } else {
                    llAccountTwo.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
                    tvTwoBeans.setTextColor(getResources().getColor(R.color.white));
                    tvTwoRmb.setTextColor(getResources().getColor(R.color.white));
                    isbool[1] = true;

                }
                oldID = v.getId();
                index = 1;
                break;
            case R.id.ll_account_three:
                setJumpColor(v, tvThreeBeans, tvThreeRmb);
                if (isbool[2]) {
                    llAccountThree.setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
                    tvThreeBeans.setTextColor(getResources().getColor(R.color.personal_font));
                    tvThreeRmb.setTextColor(getResources().getColor(R.color.grey_letter));
                    isbool[2] = false;
                } else {
                    llAccountThree.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
                    tvThreeBeans.setTextColor(getResources().getColor(R.color.white));
                    tvThreeRmb.setTextColor(getResources().getColor(R.color.white));
                    isbool[2] = true;
                }
                oldID = v.getId();
                index = 2;
                break;
            case R.id.ll_account_four:
                setJumpColor(v, tvFourBeans, tvFourRmb);
                if (isbool[3]) {
                    llAccountFour.setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
                    tvFourBeans.setTextColor(getResources().getColor(R.color.personal_font));
                    tvFourRmb.setTextColor(getResources().getColor(R.color.grey_letter));
                    isbool[3] = false;
                } else {
                    llAccountFour.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
                    tvFourBeans.setTextColor(getResources().getColor(R.color.white));
                    tvFourRmb.setTextColor(getResources().getColor(R.color.white));
                    isbool[3] = true;
                }
                oldID = v.getId();
                index=3;
                break;
            case R.id.ll_account_five:
                setJumpColor(v, tvFiveBeans, tvFiveRmb);
                if (isbool[4]) {
                    llAccountFive.setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
                    tvFiveBeans.setTextColor(getResources().getColor(R.color.personal_font));
                    tvFiveRmb.setTextColor(getResources().getColor(R.color.grey_letter));
                    isbool[4] = false;
                } else {
                    llAccountFive.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
                    tvFiveBeans.setTextColor(getResources().getColor(R.color.white));
                    tvFiveRmb.setTextColor(getResources().getColor(R.color.white));
                    isbool[4] = true;
                }
                oldID = v.getId();
                index=4;
                break;
            case R.id.ll_account_six:
                setJumpColor(v, tvSixBeans, tvSixRmb);
                if (isbool[5]) {
                    llAccountSix.setBackground(getResources().getDrawable(R.drawable.shape_white_account_background));
                    tvSixBeans.setTextColor(getResources().getColor(R.color.personal_font));
                    tvSixRmb.setTextColor(getResources().getColor(R.color.grey_letter));
                    isbool[5] = false;
                } else {
                    llAccountSix.setBackground(getResources().getDrawable(R.drawable.shape_blue_account_background));
                    tvSixBeans.setTextColor(getResources().getColor(R.color.white));
                    tvSixRmb.setTextColor(getResources().getColor(R.color.white));
                    isbool[5] = true;
                }
                oldID = v.getId();
                index=5;
                break;
            case R.id.tv_title_right:
                // Opens the bill screen. The current selection and the balance are not passed
                // along.
                startActivity(new Intent(this, BillActivity.class));
                break;
        }
    }


}
