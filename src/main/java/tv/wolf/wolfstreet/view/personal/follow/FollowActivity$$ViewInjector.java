/*
 * Binds FollowActivity's title left image and its pull-to-refresh list, found under the id
 * pull_lv_fans, into the activity's fields by id and cast; reset sets both back to null.
 */
package tv.wolf.wolfstreet.view.personal.follow;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class FollowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.follow.FollowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, tv.wolf.wolfstreet.R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, tv.wolf.wolfstreet.R.id.pull_lv_fans, "field 'pullLvFollow'");
    target.pullLvFollow = (PullToRefreshListView) view;
  }

  /**
   * Clears both references; in this class only inject sets them again.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.follow.FollowActivity target) {
    target.imageTitleLeft = null;
    target.pullLvFollow = null;
  }
}
