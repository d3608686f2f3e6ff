/*
 * Binds the recharge page's pull-to-refresh list from a view source into
 * RechargeFragment.listView, failing when the id is missing. reset nulls it after the fragment's
 * view is destroyed.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class RechargeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RechargeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
  }

  public static void reset(RechargeFragment target) {
    target.listView = null;
  }
}
