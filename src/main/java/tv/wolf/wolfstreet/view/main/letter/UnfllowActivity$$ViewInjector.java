/*
 * Binds the list_view id to the activity's listView field, throwing with the field name if the
 * layout lacks it, and clears the field again on reset.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.view.View;

import butterknife.ButterKnife;

import edu.pelnevex.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;

import tv.wolf.wolfstreet.R;

public class UnfllowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.letter.UnfllowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshSwipeMenuListView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.main.letter.UnfllowActivity target) {
    target.listView = null;
  }
}
