/*
 * Binds the view fields of MyAccountActivity to views looked up by id, and clears them again.
 * ButterKnife.inject(this) finds this class by the target's name and calls inject. inject fetches
 * each view through the finder, casts it to the field's declared type and stores it on the target.
 * reset sets the same 26 fields back to null. Every lookup is required, so the layout in place at
 * injection must contain every id listed. The two methods must name the same fields, or a field
 * would keep holding a view after reset.
 */
package tv.wolf.wolfstreet.view.personal.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class MyAccountActivity$$ViewInjector {
  /**
   * Runs the lookups in order. The first id the finder cannot find stops the binding with an error
   * that quotes the field description string, which leaves the earlier fields set and the later
   * ones null. A view whose class does not match its field fails at the cast with
   * ClassCastException, for example a TextView found under ll_account_one.
   */
  public static void inject(ButterKnife.Finder finder, final MyAccountActivity target, Object source) {
    View view;
    // The third argument only labels this lookup in the failure message; it does not change which
    // view is found.
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_my_income_back, "field 'relMyIncomeBack'");
    target.relMyIncomeBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.income_my_y, "field 'incomeMyY'");
    target.incomeMyY = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_income_balance, "field 'tvIncomeBalance'");
    target.tvIncomeBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_income_exchange, "field 'tvIncomeExchange'");
    target.tvIncomeExchange = (TextView) view;
    // The six item containers are bound as LinearLayout. MyAccountActivity later finds the same
    // ids again by position through its id array.
    view = finder.findRequiredView(source, R.id.ll_account_one, "field 'llAccountOne'");
    target.llAccountOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_account_two, "field 'llAccountTwo'");
    target.llAccountTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_account_three, "field 'llAccountThree'");
    target.llAccountThree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_account_four, "field 'llAccountFour'");
    target.llAccountFour = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_account_five, "field 'llAccountFive'");
    target.llAccountFive = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_account_six, "field 'llAccountSix'");
    target.llAccountSix = (LinearLayout) view;
    // Each of the six items has a beans label and an rmb label, bound here in item order one to
    // six.
    view = finder.findRequiredView(source, R.id.tv_one_beans, "field 'tvOneBeans'");
    target.tvOneBeans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one_rmb, "field 'tvOneRmb'");
    target.tvOneRmb = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two_beans, "field 'tvTwoBeans'");
    target.tvTwoBeans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two_rmb, "field 'tvTwoRmb'");
    target.tvTwoRmb = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three_beans, "field 'tvThreeBeans'");
    target.tvThreeBeans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three_rmb, "field 'tvThreeRmb'");
    target.tvThreeRmb = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_four_beans, "field 'tvFourBeans'");
    target.tvFourBeans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_four_rmb, "field 'tvFourRmb'");
    target.tvFourRmb = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_five_beans, "field 'tvFiveBeans'");
    target.tvFiveBeans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_five_rmb, "field 'tvFiveRmb'");
    target.tvFiveRmb = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_six_beans, "field 'tvSixBeans'");
    target.tvSixBeans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_six_rmb, "field 'tvSixRmb'");
    target.tvSixRmb = (TextView) view;
  }

  /**
   * Drops every view reference that inject stored, so the activity no longer holds the views. It
   * touches no views itself, so it works even when the fields are already null.
   */
  public static void reset(MyAccountActivity target) {
    target.imageTitleLeft = null;
    target.relMyIncomeBack = null;
    target.tvCenterTitle = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.incomeMyY = null;
    target.tvIncomeBalance = null;
    target.tvIncomeExchange = null;
    target.llAccountOne = null;
    target.llAccountTwo = null;
    target.llAccountThree = null;
    target.llAccountFour = null;
    target.llAccountFive = null;
    target.llAccountSix = null;
    target.tvOneBeans = null;
    target.tvOneRmb = null;
    target.tvTwoBeans = null;
    target.tvTwoRmb = null;
    target.tvThreeBeans = null;
    target.tvThreeRmb = null;
    target.tvFourBeans = null;
    target.tvFourRmb = null;
    target.tvFiveBeans = null;
    target.tvFiveRmb = null;
    target.tvSixBeans = null;
    target.tvSixRmb = null;
  }
}
