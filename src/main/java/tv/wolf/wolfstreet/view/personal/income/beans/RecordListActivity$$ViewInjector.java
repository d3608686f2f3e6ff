/*
 * Generated binding that stores the view with id content_layout into listView as a ListView, and
 * clears it in reset.
 */
package tv.wolf.wolfstreet.view.personal.income.beans;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class RecordListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecordListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(RecordListActivity target) {
    target.listView = null;
  }
}
