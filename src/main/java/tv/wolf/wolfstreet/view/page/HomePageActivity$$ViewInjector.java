/*
 * Binds the three text views of the home page layout into HomePageActivity's fields and clears
 * them again. inject finds each view by id in source through the finder and casts it to TextView,
 * and reset nulls the same three fields.
 */
package tv.wolf.wolfstreet.view.page;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class HomePageActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final HomePageActivity target, Object source) {
    View view;
    // The description string names the field; ButterKnife puts it into the exception it throws
    // when the id is absent from source.
    view = finder.findRequiredView(source, R.id.tv_home_login, "field 'mHomeLogin'");
    target.mHomeLogin = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_home_service, "field 'mHomeService'");
    target.mHomeService = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_home_register, "field 'mHomeRegister'");
    target.mHomeRegister = (TextView) view;
  }

  public static void reset(HomePageActivity target) {
    target.mHomeLogin = null;
    target.mHomeService = null;
    target.mHomeRegister = null;
  }
}
