/*
 * Binds the red packet screen's four views to the activity's fields from the given source and
 * routes clicks on the send button to the activity's onClick; reset clears those fields again.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class LetterSendpacketsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.letter.LetterSendpacketsActivity target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so each of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_group_money, "field 'etGroupMoney'");
    target.etGroupMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_group_say, "field 'etGroupSay'");
    target.etGroupSay = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_send_packet, "field 'btnSendPacket' and method 'onClick'");
    target.btnSendPacket = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views.
   */
  public static void reset(tv.wolf.wolfstreet.view.main.letter.LetterSendpacketsActivity target) {
    target.etGroupMoney = null;
    target.etGroupSay = null;
    target.tvNumber = null;
    target.btnSendPacket = null;
  }
}
