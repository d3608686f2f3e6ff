/*
 * Binds the three text views of the contact-us screen to ContactUsActivity's fields through
 * findRequiredView, which fails and names the field if an id is missing. reset sets the same
 * fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.about;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

// Generated code from Butter Knife. Do not modify!
public class ContactUsActivity$$ViewInjector {
  /**
   * Each found view is cast to TextView, so a view of another type in the layout fails here.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.about.ContactUsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (TextView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.about.ContactUsActivity target) {
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
