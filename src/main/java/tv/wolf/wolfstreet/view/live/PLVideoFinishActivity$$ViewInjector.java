/*
 * Binds the finish-screen views of PLVideoFinishActivity. inject looks up each view by id in the
 * given source, casts it to the field's declared type, stores it on the target, and wires the save
 * button to the activity's onClick; reset clears the same fields. inject must run after the layout
 * is set, because every lookup is required and the finder reports the quoted description when an
 * id is missing.
 */
package tv.wolf.wolfstreet.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class PLVideoFinishActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PLVideoFinishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vip_image, "field 'vipImage'");
    target.vipImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_personal_head, "field 'relPersonalHead'");
    target.relPersonalHead = (RelativeLayout) view;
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
    // The save button is stored and also gets a listener. The clicked view is dropped because the
    // activity's onClick takes no argument.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.background = (ScrollView) finder.findRequiredView(source, R.id.background, "field 'background'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer refers to the view tree.
   */
  public static void reset(PLVideoFinishActivity target) {
    target.portrait = null;
    target.vipImage = null;
    target.relPersonalHead = null;
    target.name = null;
    target.gender = null;
    target.rater = null;
    target.liveTime = null;
    target.watchNumber = null;
    target.btnSave = null;
    target.background = null;
  }
}
