/*
 * Binds the activity's tab strip and view pager to their fields by view id, failing with the field
 * name in the message if either view is missing. reset sets both fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import tv.wolf.wolfstreet.R;

public class FansContributionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FansContributionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
  }

  public static void reset(FansContributionActivity target) {
    target.tabs = null;
    target.viewpager = null;
  }
}
