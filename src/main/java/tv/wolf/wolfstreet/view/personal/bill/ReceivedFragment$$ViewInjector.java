/*
 * Binds the received page's pull-to-refresh list from a view source into
 * ReceivedFragment.listView, failing when the id is missing. reset nulls it again once the
 * fragment's view is destroyed.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class ReceivedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReceivedFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
  }

  public static void reset(ReceivedFragment target) {
    target.listView = null;
  }
}
