/*
 * Binds the two views that MyFieldControlActivity reads, its title's left image and its list, by
 * looking each up by id in source and casting it to the field's type; reset sets both fields back
 * to null.
 */
package tv.wolf.wolfstreet.view.personal.fieldcontrol.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class MyFieldControlActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.fieldcontrol.my.MyFieldControlActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, tv.wolf.wolfstreet.R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, tv.wolf.wolfstreet.R.id.lv_my_filed_control, "field 'lvMyFiledControl'");
    target.lvMyFiledControl = (ListView) view;
  }

  /**
   * Drops both view references; only inject sets them again.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.fieldcontrol.my.MyFieldControlActivity target) {
    target.imageTitleLeft = null;
    target.lvMyFiledControl = null;
  }
}
