/*
 * Binds the thirteen views of the live-room personal page to the fields of SwipFragmentLive, and
 * clears them again. inject looks up each id in the given source, casts the view to the field's
 * type and stores it. reset sets the same fields back to null. SwipFragmentLive reaches both
 * methods through ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, so
 * the fields hold views only between those two calls.
 */
package tv.wolf.wolfstreet.view.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

// Generated code from Butter Knife. Do not modify!
public class SwipFragmentLive$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from the source, and it puts the quoted field
   * description into that error. Every id here must therefore exist in the inflated layout, and a
   * view of a different type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.SwipFragmentLive target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_personal_fans, "field 'relPersonalFans'");
    target.relPersonalFans = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_my_release, "field 'relPersonalMyRelease'");
    target.relPersonalMyRelease = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_my_level, "field 'relPersonalMyLevel'");
    target.relPersonalMyLevel = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_my_profit, "field 'relPersonalMyProfit'");
    target.relPersonalMyProfit = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_account, "field 'relPersonalAccount'");
    target.relPersonalAccount = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_blacklist, "field 'relPersonalBlacklist'");
    target.relPersonalBlacklist = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_field_control, "field 'relPersonalFieldControl'");
    target.relPersonalFieldControl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_Investment, "field 'relPersonalInvestment'");
    target.relPersonalInvestment = (RelativeLayout) view;
    // From here on the targets are TextViews. The eight fields above are RelativeLayouts that the
    // fragment uses as clickable rows.
    view = finder.findRequiredView(source, R.id.personal_my_level, "field 'personalMyLevel'");
    target.personalMyLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.personal_my_profit, "field 'personalMyProfit'");
    target.personalMyProfit = (TextView) view;
    view = finder.findRequiredView(source, R.id.personal_my_wolf_d, "field 'personalMyWolfD'");
    target.personalMyWolfD = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wolf_coins, "field 'tvWolfCoins'");
    target.tvWolfCoins = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wolf_dou, "field 'tvWolfDou'");
    target.tvWolfDou = (TextView) view;
  }

  /**
   * Drops every reference so the fragment does not keep the destroyed view hierarchy alive. Any
   * use of these fields after this point sees null.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.SwipFragmentLive target) {
    target.relPersonalFans = null;
    target.relPersonalMyRelease = null;
    target.relPersonalMyLevel = null;
    target.relPersonalMyProfit = null;
    target.relPersonalAccount = null;
    target.relPersonalBlacklist = null;
    target.relPersonalFieldControl = null;
    target.relPersonalInvestment = null;
    target.personalMyLevel = null;
    target.personalMyProfit = null;
    target.personalMyWolfD = null;
    target.tvWolfCoins = null;
    target.tvWolfDou = null;
  }
}
