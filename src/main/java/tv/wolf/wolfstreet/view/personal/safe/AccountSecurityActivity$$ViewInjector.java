/*
 * Copies seven views of the account security layout (image views, rows and text views) into
 * AccountSecurityActivity fields, and clears them again. inject casts each found view to the type
 * of its field, and reset nulls the same fields.
 */
package tv.wolf.wolfstreet.view.personal.safe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class AccountSecurityActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes the finder throw, naming the field from the
   * quoted description. A view of the wrong kind fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final AccountSecurityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_personal_about_update, "field 'relPersonalAboutUpdate'");
    target.relPersonalAboutUpdate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_about_convention, "field 'relPersonalAboutConvention'");
    target.relPersonalAboutConvention = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_personal_my_nub, "field 'tvPersonalMyNub'");
    target.tvPersonalMyNub = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tvBinding'");
    target.tvBinding = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_wechat, "field 'relWechat'");
    target.relWechat = (RelativeLayout) view;
  }

  /**
   * Nulls the same seven fields so the activity stops holding its views.
   */
  public static void reset(AccountSecurityActivity target) {
    target.imageTitleLeft = null;
    target.relPersonalAboutUpdate = null;
    target.relPersonalAboutConvention = null;
    target.imageView = null;
    target.tvPersonalMyNub = null;
    target.tvBinding = null;
    target.relWechat = null;
  }
}
