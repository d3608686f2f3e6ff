/*
 * Wires the six views of the password-change layout into ModifyPwdActivity's fields and clears
 * them again. inject finds each view by resource id through the finder, which fails on a missing
 * view and reports the quoted field name, then casts it to the field's widget type: ImageView,
 * CustomEdittext or TextView.
 */
package tv.wolf.wolfstreet.view.personal.safe.modify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class ModifyPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.safe.modify.ModifyPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_again_new_pwd, "field 'etAgainNewPwd'");
    target.etAgainNewPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_income_exchange, "field 'tvIncomeExchange'");
    target.tvIncomeExchange = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = (TextView) view;
  }

  /**
   * Sets to null the same six fields that inject filled, dropping the activity's references to the
   * layout's views.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.safe.modify.ModifyPwdActivity target) {
    target.imageTitleLeft = null;
    target.etPwd = null;
    target.etNewPwd = null;
    target.etAgainNewPwd = null;
    target.tvIncomeExchange = null;
    target.tvForgetPwd = null;
  }
}
