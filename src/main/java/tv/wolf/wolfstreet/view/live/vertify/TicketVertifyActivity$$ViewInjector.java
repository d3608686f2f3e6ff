/*
 * Binds a TicketVertifyActivity's nine views to its fields by id through the finder and sets
 * listeners on the buy and enter buttons; reset returns the same nine fields to null.
 */
package tv.wolf.wolfstreet.view.live.vertify;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class TicketVertifyActivity$$ViewInjector
{
  /**
   * Every lookup is required; a missing id or a view of another class stops inject at that field.
   */
  public static void inject(ButterKnife.Finder finder, final TicketVertifyActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.vip_image, "field 'vipImage'");
    target.vipImage = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)view);
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = ((TextView)view);
    view = finder.findRequiredView(source, R.id.wolf_dou, "field 'wolfDou'");
    target.wolfDou = ((TextView)view);
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = ((TextView)view);
    // The buy and enter buttons get separate listeners that both call the same onClick with the
    // clicked view, so the activity tells them apart by id.
    view.setOnClickListener(new android.view.View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = ((TextView)view);
    view.setOnClickListener(new android.view.View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_personal_head, "field 'relPersonalHead'");
    target.relPersonalHead = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = ((ScrollView)view);
  }

  /**
   * Only field references are cleared; the listeners stay on the buttons.
   */
  public static void reset(TicketVertifyActivity target)
  {
    target.portrait = null;
    target.vipImage = null;
    target.name = null;
    target.price = null;
    target.wolfDou = null;
    target.btnBuy = null;
    target.btnEnter = null;
    target.relPersonalHead = null;
    target.background = null;
  }
}
