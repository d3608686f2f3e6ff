/*
 * Connects HomeSwipFragmentFun's view fields to its layout: inject finds the list_hot list and the
 * empty-state view by id in source and casts them into the fragment, failing with the quoted field
 * name if one is missing, and reset sets both fields back to null.
 */
package tv.wolf.wolfstreet.view.main.homefragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class HomeSwipFragmentFun$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentFun target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_hot, "field 'listHot'");
    target.listHot = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.rl_nullback, "field 'rlNullback'");
    target.rlNullback = (RelativeLayout) view;
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView.
   */
  public static void reset(tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentFun target) {
    target.listHot = null;
    target.rlNullback = null;
  }
}
