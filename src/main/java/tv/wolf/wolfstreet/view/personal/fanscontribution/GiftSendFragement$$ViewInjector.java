/*
 * Binds the pull-to-refresh list to the fragment's listView field by id, failing with the field
 * name if the view is missing. reset sets the field back to null.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class GiftSendFragement$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftSendFragement target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
  }

  public static void reset(GiftSendFragement target) {
    target.listView = null;
  }
}
