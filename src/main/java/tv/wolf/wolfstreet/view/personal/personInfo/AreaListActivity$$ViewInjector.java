/*
 * Binds AreaListActivity's list: inject finds the required view with id list_view in source and
 * stores it in target.listView, and reset sets that field back to null.
 */
package tv.wolf.wolfstreet.view.personal.personInfo;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class AreaListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.personInfo.AreaListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.personInfo.AreaListActivity target) {
    target.listView = null;
  }
}
