/*
 * Binds and unbinds the list view field of SendFragment: inject looks up the required view by id
 * in the given source and casts it, and reset sets the field back to null.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class SendFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.bill.SendFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.bill.SendFragment target) {
    target.listView = null;
  }
}
