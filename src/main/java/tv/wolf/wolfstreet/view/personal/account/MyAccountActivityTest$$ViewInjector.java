/*
 * Binds the three TextViews of MyAccountActivityTest when ButterKnife.inject runs, and reset sets
 * the same three fields back to null. Each id is required, so a layout that lacks one makes
 * injection fail.
 */
package tv.wolf.wolfstreet.view.personal.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class MyAccountActivityTest$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyAccountActivityTest target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (TextView) view;
  }

  public static void reset(MyAccountActivityTest target) {
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
