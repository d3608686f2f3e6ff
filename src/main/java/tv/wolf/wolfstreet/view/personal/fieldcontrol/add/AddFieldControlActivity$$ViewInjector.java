/*
 * Binds three views from AddFieldControlActivity's layout to its fields and clears them again.
 * inject looks each view up by id through the finder and casts it to the field's type, while reset
 * sets the same three fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.fieldcontrol.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class AddFieldControlActivity$$ViewInjector
{
  /**
   * The quoted text passed with each lookup names the target field, which identifies the lookup if
   * the view is not found in source.
   */
  public static void inject(ButterKnife.Finder finder, AddFieldControlActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = ((EditText)view);
    view = finder.findRequiredView(source, R.id.lv_add_filed_control, "field 'lvAddFiledControl'");
    target.lvAddFiledControl = ((ListView)view);
  }
  
  public static void reset(AddFieldControlActivity target)
  {
    target.imageTitleLeft = null;
    target.etSearch = null;
    target.lvAddFiledControl = null;
  }
}
