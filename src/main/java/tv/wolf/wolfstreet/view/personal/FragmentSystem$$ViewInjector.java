/*
 * Wires the settings fragment's views: inject finds eight views by id in source and stores each in
 * its matching FragmentSystem field. For seven of them it also sets a click listener forwarding to
 * target.onClick, so one switch in the fragment handles every tap. tvCache is only stored, with no
 * listener. reset nulls all eight fields but leaves the listeners on the views.
 */
package tv.wolf.wolfstreet.view.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class FragmentSystem$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final FragmentSystem target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_personal_my_data, "field 'relPersonalMyData' and method 'onClick'");
    target.relPersonalMyData = (RelativeLayout) view;
    // The anonymous listener captures target, which is why the parameter is final, and passes the
    // clicked view on so the fragment can tell the rows apart by view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_personal_my_security, "field 'relPersonalMySecurity' and method 'onClick'");
    target.relPersonalMySecurity = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_personal_my_setting, "field 'relPersonalMySetting' and method 'onClick'");
    target.relPersonalMySetting = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_personal_my_help, "field 'relPersonalMyHelp' and method 'onClick'");
    target.relPersonalMyHelp = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_personal_my_clear, "field 'relPersonalMyClear' and method 'onClick'");
    target.relPersonalMyClear = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_personal_my_about, "field 'relPersonalMyAbout' and method 'onClick'");
    target.relPersonalMyAbout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    // tv_cache gets no listener; it only displays the cache size the fragment computes.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the field references are dropped here; the listeners set in inject stay attached to the
   * views.
   */
  public static void reset(FragmentSystem target) {
    target.relPersonalMyData = null;
    target.relPersonalMySecurity = null;
    target.relPersonalMySetting = null;
    target.relPersonalMyHelp = null;
    target.relPersonalMyClear = null;
    target.relPersonalMyAbout = null;
    target.tvCache = null;
    target.tvExit = null;
  }
}
