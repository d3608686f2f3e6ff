/*
 * Binds the forgot-password screen's six views to ForgetPwdActivity's fields by resource id, and
 * reset clears them again. inject looks up each view through the finder on the given source and
 * casts it to the field's declared type. The string argument names the field in the finder's
 * report if the view is missing. reset nulls the same six fields so the activity stops holding its
 * views.
 */
package tv.wolf.wolfstreet.view.personal.safe.modify.forget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class ForgetPwdActivity$$ViewInjector {
  /**
   * The casts assume the layout's views have these types; a view of another type fails with
   * ClassCastException during inject.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.safe.modify.forget.ForgetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.safe.modify.forget.ForgetPwdActivity target) {
    target.imageTitleLeft = null;
    target.etNumber = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.tvComplete = null;
  }
}
