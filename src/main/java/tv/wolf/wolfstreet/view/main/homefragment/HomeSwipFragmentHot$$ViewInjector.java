/*
 * Binds the list and empty-state views of HomeSwipFragmentHot by id from the given source, and
 * findRequiredView fails if either is missing. reset clears both fields, so the fragment holds no
 * views after ButterKnife.reset runs in onDestroyView.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class HomeSwipFragmentHot$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentHot target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_hot, "field 'listHot'");
    target.listHot = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.rl_nullback, "field 'rlNullback'");
    target.rlNullback = (RelativeLayout) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentHot target) {
    target.listHot = null;
    target.rlNullback = null;
  }
}
