/*
 * Sets FansActivity's back image and pull-to-refresh list from views found by resource ID in the
 * given source, and reset sets both fields back to null. Each lookup passes its field's name as
 * the description for the view it requires.
 */
package tv.wolf.wolfstreet.view.personal.fans;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class FansActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.fans.FansActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, tv.wolf.wolfstreet.R.id.pull_lv_fans, "field 'pullLvFans'");
    target.pullLvFans = (PullToRefreshListView) view;
  }

  /**
   * Dropping both references stops the activity from holding its views.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.fans.FansActivity target) {
    target.imageTitleLeft = null;
    target.pullLvFans = null;
  }
}
