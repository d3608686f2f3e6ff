/*
 * Binds the views of a GivepacketsActivity layout to its fields. inject looks up each id in the
 * given source through the finder, casts the view to the field's widget type and assigns it, and
 * connects the give button to the activity's onClick. reset clears the same sixteen fields, so the
 * activity no longer holds the views. inject must run before any field is read, and after reset
 * every field stays null until inject runs again.
 */
package tv.wolf.wolfstreet.view.live.packets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class GivepacketsActivity$$ViewInjector
{
  /**
   * Each lookup is required: when an id is absent from source the finder fails, and the quoted
   * text names the field (and, for bt_give, the method) in that failure. A view of a different
   * class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final GivepacketsActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = ((TextView)view);
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.rel_my_income_back, "field 'relMyIncomeBack'");
    target.relMyIncomeBack = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'");
    target.imageTitle = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = ((TextView)view);
    view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_group_num, "field 'tvGroupNum'");
    target.tvGroupNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_group_number, "field 'etGroupNumber'");
    target.etGroupNumber = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tv_group_nummoney, "field 'tvGroupNummoney'");
    target.tvGroupNummoney = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_group_money, "field 'etGroupMoney'");
    target.etGroupMoney = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_group_say, "field 'etGroupSay'");
    target.etGroupSay = ((EditText)view);
    // The give button is both stored and given a listener. The listener ignores the clicked view
    // and calls the no-argument onClick, so the activity's own checks decide what a click does.
    view = finder.findRequiredView(source, R.id.bt_give, "field 'btGive' and method 'onClick'");
    target.btGive = ((TextView)view);
    // Setting this listener also makes the button clickable, which the activity has to undo
    // afterwards if it wants the button to start disabled.
    view.setOnClickListener(new android.view.View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi'");
    target.tvChongzhi = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll_group, "field 'llGroup'");
    target.llGroup = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_moey, "field 'tvMoey'");
    target.tvMoey = ((TextView)view);
  }

  /**
   * Nulls exactly the fields inject set; the listener stays on the give button.
   */
  public static void reset(GivepacketsActivity target)
  {
    target.tvTitleLeft = null;
    target.imageTitleLeft = null;
    target.relMyIncomeBack = null;
    target.tvCenterTitle = null;
    target.imageTitle = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.tvGroupNum = null;
    target.etGroupNumber = null;
    target.tvGroupNummoney = null;
    target.etGroupMoney = null;
    target.etGroupSay = null;
    target.btGive = null;
    target.tvChongzhi = null;
    target.llGroup = null;
    target.tvMoey = null;
  }
}
