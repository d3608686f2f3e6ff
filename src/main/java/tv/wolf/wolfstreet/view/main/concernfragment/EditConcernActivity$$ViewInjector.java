/*
 * Binds the views of EditConcernActivity. inject looks up each required view by id in source
 * through the finder and assigns it, cast, to the field of the same name on the target. The text
 * passed with each lookup names that field. reset sets the same eleven fields back to null.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.SwitchView;

public class EditConcernActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView fails when an id is absent rather than leaving a field null, so
   * the layout must contain all eleven ids.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.concernfragment.EditConcernActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_my_income_back, "field 'relMyIncomeBack'");
    target.relMyIncomeBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'");
    target.imageTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = (ImageView) view;
    view = finder.findRequiredView(source, R.id.alarm_voice, "field 'alarmVoice'");
    // The cast must match the view type in the layout, or a ClassCastException is thrown here.
    target.alarmVoice = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.sdw_image, "field 'sdwImage'");
    target.sdwImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) view;
  }

  /**
   * Drops the target's view references, for example after the views are no longer in use.
   */
  public static void reset(tv.wolf.wolfstreet.view.main.concernfragment.EditConcernActivity target) {
    target.tvTitleLeft = null;
    target.imageTitleLeft = null;
    target.relMyIncomeBack = null;
    target.tvCenterTitle = null;
    target.imageTitle = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.ivLocation = null;
    target.alarmVoice = null;
    target.sdwImage = null;
    target.etContent = null;
  }
}
