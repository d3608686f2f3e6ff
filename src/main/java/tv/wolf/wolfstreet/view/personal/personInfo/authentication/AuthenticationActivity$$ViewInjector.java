/*
 * Binds the five widget fields of AuthenticationActivity to views in its layout and clears them
 * again. inject looks up each view by id in the given source and casts it into the matching field
 * on the target. reset sets every one of those fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AuthenticationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.personInfo.authentication.AuthenticationActivity target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, which Butter Knife puts in the
    // error it raises when the id is missing from source. The cast that follows throws
    // ClassCastException if the view found is not of the field's type.
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'btnShareWeibo'");
    target.btnShareWeibo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_personal_rz, "field 'tvPersonalRz'");
    target.tvPersonalRz = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_personal_jg, "field 'tvPersonalJg'");
    target.tvPersonalJg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_personal_zy, "field 'tvPersonalZy'");
    target.tvPersonalZy = (LinearLayout) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.personInfo.authentication.AuthenticationActivity target) {
    target.imageTitleLeft = null;
    target.btnShareWeibo = null;
    target.tvPersonalRz = null;
    target.tvPersonalJg = null;
    target.tvPersonalZy = null;
  }
}
