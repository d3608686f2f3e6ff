/*
 * Binds the four clickable rows of the about screen to AboutActivity's fields, and clears them.
 * inject looks up each id in the source through findRequiredView, which fails and names the quoted
 * field if the layout lacks that id. reset nulls the same four fields.
 */
package tv.wolf.wolfstreet.view.personal.about;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity$$ViewInjector {
  /**
   * The source is the activity itself, since AboutActivity calls ButterKnife.inject(this) after
   * setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.about.AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_personal_about_agreement, "field 'relPersonalAboutAgreement'");
    target.relPersonalAboutAgreement = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_about_update, "field 'relPersonalAboutUpdate'");
    target.relPersonalAboutUpdate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_about_convention, "field 'relPersonalAboutConvention'");
    target.relPersonalAboutConvention = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_personal_about_contact, "field 'relPersonalAboutContact'");
    target.relPersonalAboutContact = (RelativeLayout) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.about.AboutActivity target) {
    target.relPersonalAboutAgreement = null;
    target.relPersonalAboutUpdate = null;
    target.relPersonalAboutConvention = null;
    target.relPersonalAboutContact = null;
  }
}
