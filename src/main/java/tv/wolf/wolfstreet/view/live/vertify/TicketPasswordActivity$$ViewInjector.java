/*
 * Binds a TicketPasswordActivity's six views to its fields by id through the finder, and connects
 * the enter button so a click calls the activity's onClick with the clicked view. reset sets the
 * same six fields back to null.
 */
package tv.wolf.wolfstreet.view.live.vertify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class TicketPasswordActivity$$ViewInjector
{
  /**
   * Every lookup is required; a missing id or a view of another class stops inject at that field,
   * before later fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final TicketPasswordActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.vip_image, "field 'vipImage'");
    target.vipImage = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)view);
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = ((TextView)view);
    // The clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new android.view.View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_pwd, "field 'edittextPwd'");
    target.edittextPwd = ((EditText)view);
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = ((ScrollView)view);
  }

  public static void reset(TicketPasswordActivity target)
  {
    target.portrait = null;
    target.vipImage = null;
    target.name = null;
    target.btnEnter = null;
    target.edittextPwd = null;
    target.background = null;
  }
}
