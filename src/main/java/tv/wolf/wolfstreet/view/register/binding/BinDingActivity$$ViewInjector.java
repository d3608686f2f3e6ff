/*
 * Binds the five view fields of a BinDingActivity from a source through the finder's required-view
 * lookup, casting each view to its field's type, and reset sets those same five fields back to
 * null.
 */
package tv.wolf.wolfstreet.view.register.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class BinDingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BinDingActivity target, Object source) {
    View view;
    // Each lookup pairs a layout id with a description of the field it fills, and the cast that
    // follows assumes the view under that id has the field's type.
    view = finder.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack'");
    target.ivLoginBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
    target.tvSkip = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat'");
    target.btnShareWechat = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo'");
    target.tvWeibo = (LinearLayout) view;
  }

  /**
   * Clears every field that inject assigned, so the activity holds no view references after reset.
   */
  public static void reset(BinDingActivity target) {
    target.ivLoginBack = null;
    target.tvSkip = null;
    target.btnShareWechat = null;
    target.tvQq = null;
    target.tvWeibo = null;
  }
}
