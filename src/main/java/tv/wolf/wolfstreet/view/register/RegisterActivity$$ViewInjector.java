/*
 * Binds the registration screen's seven views (back icon, avatar image, head row, nickname input,
 * two password inputs and the submit button) to RegisterActivity's fields by resource id. Each
 * lookup goes through the finder on the source and is cast to the field's declared type. A view of
 * another type in the layout fails with ClassCastException during inject.
 */
package tv.wolf.wolfstreet.view.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.register.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack'");
    target.ivLoginBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    target.sdvImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_personal_head, "field 'relPersonalHead'");
    target.relPersonalHead = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_again_pwdr, "field 'etAgainPwdr'");
    target.etAgainPwdr = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
  }

  /**
   * Nulls the same seven fields that inject filled, releasing the activity's references to its
   * views.
   */
  public static void reset(tv.wolf.wolfstreet.view.register.RegisterActivity target) {
    target.ivLoginBack = null;
    target.sdvImage = null;
    target.relPersonalHead = null;
    target.tvNickname = null;
    target.etNewPwd = null;
    target.etAgainPwdr = null;
    target.tvComplete = null;
  }
}
