/*
 * Binds and unbinds the verification screen's views by resource id. inject looks up each required
 * view in the source, casts it to the field's widget type and stores it on the activity; reset
 * nulls the same six fields.
 */
package tv.wolf.wolfstreet.view.verification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class GetVerificationActivity$$ViewInjector {
  /**
   * Each lookup is given a field description so that a missing view can be reported by field name.
   * The casts rely on the layout providing these widget types, with tv_content and tv_pwd being
   * CustomEdittext.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.verification.GetVerificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack'");
    target.ivLoginBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'");
    target.tvPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
    target.tvSendCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = (TextView) view;
  }

  /**
   * Only drops the activity's references to the bound views and leaves the views themselves
   * untouched.
   */
  public static void reset(tv.wolf.wolfstreet.view.verification.GetVerificationActivity target) {
    target.ivLoginBack = null;
    target.tvContent = null;
    target.tvPwd = null;
    target.tvSendCode = null;
    target.tvNext = null;
    target.tvLogin = null;
  }
}
