/*
 * Binds the bill screen's back image, tab strip and pager from a view source into BillActivity's
 * fields, and reset clears them again. Each lookup is required, so inject fails when the layout
 * shown lacks one of these ids.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import tv.wolf.wolfstreet.R;

public class BillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
  }

  public static void reset(BillActivity target) {
    target.imageTitleLeft = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
