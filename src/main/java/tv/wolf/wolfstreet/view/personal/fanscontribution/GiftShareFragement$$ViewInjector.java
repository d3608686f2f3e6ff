/*
 * Binds the fragment's listView field to the required view with id list_view in the given source,
 * and reset sets that field back to null when the fragment's view is torn down.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.wolf.wolfstreet.R;

public class GiftShareFragement$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final GiftShareFragement target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (PullToRefreshListView) view;
    }

    public static void reset(GiftShareFragement target) {
        target.listView = null;
    }
}
