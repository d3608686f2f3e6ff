/*
 * Binds FaBuActivity's two view fields: inject looks up the list and the empty-state layout by id
 * in the given source and casts them, and reset sets both to null so the activity no longer holds
 * the views.
 */
package tv.wolf.wolfstreet.view.personal.fabu;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import edu.pelnevex.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;

import tv.wolf.wolfstreet.R;

public class FaBuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.fabu.FaBuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_fabu, "field 'listFabu'");
    target.listFabu = (PullToRefreshSwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.rl_nullback, "field 'rlNullback'");
    target.rlNullback = (RelativeLayout) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.fabu.FaBuActivity target) {
    target.listFabu = null;
    target.rlNullback = null;
  }
}
