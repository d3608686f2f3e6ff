/*
 * Generated binding code for the exchange screen. It looks up four views by id from source, casts
 * each to its field's type on the target and stores it. It also routes clicks on the confirm
 * button to the target's no-argument onClick. reset clears the same four fields.
 */
package tv.wolf.wolfstreet.view.personal.income.beans;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.RiseNumberTextView;

public class BeansActivity$$ViewInjector {
  /**
   * findRequiredView fails, citing the quoted field description, when an id is absent, so each
   * cast below assumes the layout's view types match the fields.
   */
  public static void inject(ButterKnife.Finder finder, final BeansActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wolf_coins, "field 'tvWolfCoins'");
    target.tvWolfCoins = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = (TextView) view;
    // The click listener ignores the clicked view and calls the no-argument onClick overload, not
    // onClick(View); target is final so this anonymous class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_income_balance, "field 'tvIncomeBalance'");
    target.tvIncomeBalance = (RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.tv_wolf_dou, "field 'tvWolfDou'");
    target.tvWolfDou = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject set; the click listener already set on the button stays
   * attached.
   */
  public static void reset(BeansActivity target) {
    target.tvWolfCoins = null;
    target.btnConfirm = null;
    target.tvIncomeBalance = null;
    target.tvWolfDou = null;
  }
}
