/*
 * Wires the six views of the phone-number change layout into the matching fields of
 * ChangePhoneNubActivity and clears them again. inject looks up each view by resource id through
 * the finder, which fails on a missing view and names the quoted field in its error, then casts it
 * to the field's widget type; reset sets the same six fields to null.
 */
package tv.wolf.wolfstreet.view.personal.safe.chagephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class ChangePhoneNubActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.safe.chagephone.ChangePhoneNubActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_new_nub, "field 'etNewNub'");
    target.etNewNub = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_ver_code, "field 'etVerCode'");
    target.etVerCode = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
  }

  /**
   * Sets every field that inject filled back to null, so the activity keeps no view references
   * after unbinding.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.safe.chagephone.ChangePhoneNubActivity target) {
    target.imageTitleLeft = null;
    target.etNewNub = null;
    target.tvGetCode = null;
    target.etVerCode = null;
    target.etPwd = null;
    target.tvComplete = null;
  }
}
