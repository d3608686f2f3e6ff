/*
 * Binds SearchActivity's search field and pull-to-refresh list to their layout views, failing with
 * the quoted field description if either id is missing. reset clears both references so the views
 * are no longer held.
 */
package tv.wolf.wolfstreet.view.main.search;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.search.SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.main.search.SearchActivity target) {
    target.etSearch = null;
    target.listView = null;
  }
}
