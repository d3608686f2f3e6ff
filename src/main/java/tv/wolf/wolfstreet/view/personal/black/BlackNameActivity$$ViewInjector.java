/*
 * Binds the seven views of BlackNameActivity's title bar and list to its fields, and clears them
 * again. inject looks up each required view by id in the given source, passing the field name for
 * the failure message. It then casts the view to the field's type, so a layout view of another
 * type fails with a ClassCastException. reset sets the same seven fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.black;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import edu.pelnevex.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;

import tv.wolf.wolfstreet.R;

public class BlackNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.black.BlackNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_my_income_back, "field 'relMyIncomeBack'");
    target.relMyIncomeBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lv_black_name, "field 'lvBlackName'");
    target.lvBlackName = (PullToRefreshSwipeMenuListView) view;
  }

  /**
   * Clears the field references only; the views themselves are left as they are.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.black.BlackNameActivity target) {
    target.tvTitleLeft = null;
    target.imageTitleLeft = null;
    target.relMyIncomeBack = null;
    target.tvCenterTitle = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.lvBlackName = null;
  }
}
