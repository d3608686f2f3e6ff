/*
 * ButterKnife binding for InvestmentPortfolioDialog: it assigns listView from the view with id
 * list_view and sets it back to null on reset.
 */
package tv.wolf.wolfstreet.view.live;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class InvestmentPortfolioDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestmentPortfolioDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(InvestmentPortfolioDialog target) {
    target.listView = null;
  }
}
