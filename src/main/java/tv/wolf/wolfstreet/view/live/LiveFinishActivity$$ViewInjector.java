/*
 * ButterKnife binding for LiveFinishActivity: it finds twelve views by id in the source and
 * assigns them to the target's fields. It also forwards clicks on the save and cancel buttons to
 * target.onClick. reset sets all twelve fields back to null.
 */
package tv.wolf.wolfstreet.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class LiveFinishActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LiveFinishActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing; the description string names the field for
    // that error message.
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rater, "field 'rater'");
    target.rater = (TextView) view;
    view = finder.findRequiredView(source, R.id.live_time, "field 'liveTime'");
    target.liveTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.watch_number, "field 'watchNumber'");
    target.watchNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.wolf_coin, "field 'wolfCoin'");
    target.wolfCoin = (TextView) view;
    view = finder.findRequiredView(source, R.id.focus_number, "field 'focusNumber'");
    target.focusNumber = (TextView) view;
    // The same view becomes both the btnSave field and a click source.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = (TextView) view;
    // The listener captures the final target and passes the clicked view on, so onClick can switch
    // on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Wired the same way as save, so one onClick handles both buttons.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vip_image, "field 'vipImage'");
    target.vipImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = (ScrollView) view;
  }

  /**
   * Clears only the field references; the click listeners stay on the views.
   */
  public static void reset(LiveFinishActivity target) {
    target.portrait = null;
    target.name = null;
    target.gender = null;
    target.rater = null;
    target.liveTime = null;
    target.watchNumber = null;
    target.wolfCoin = null;
    target.focusNumber = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.vipImage = null;
    target.background = null;
  }
}
