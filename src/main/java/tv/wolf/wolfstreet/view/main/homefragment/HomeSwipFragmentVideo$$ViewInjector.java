/*
 * Binds the list and empty-state views of HomeSwipFragmentVideo by id from the given source, and
 * findRequiredView fails if either is missing. reset clears both fields, so the fragment holds no
 * views after ButterKnife.reset runs in onDestroyView.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class HomeSwipFragmentVideo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentVideo target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_video, "field 'listVideo'");
    target.listVideo = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.rl_nullback, "field 'rlNullback'");
    target.rlNullback = (RelativeLayout) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentVideo target) {
    target.listVideo = null;
    target.rlNullback = null;
  }
}
