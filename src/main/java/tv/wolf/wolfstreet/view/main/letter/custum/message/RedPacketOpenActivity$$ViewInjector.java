/*
 * Binds the five view fields of RedPacketOpenActivity to their layout views, and later releases
 * them. inject has to run after the content view is set, and reset drops the references again.
 */
package tv.wolf.wolfstreet.view.main.letter.custum.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class RedPacketOpenActivity$$ViewInjector {
  /**
   * Each findRequiredView looks up an id in source and fails with the quoted field description if
   * that view is absent, so the layout must contain all five ids.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketOpenActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    target.sdvImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.image_isVip, "field 'imageIsVip'");
    target.imageIsVip = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_from_person, "field 'tvFromPerson'");
    target.tvFromPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketOpenActivity target) {
    target.sdvImage = null;
    target.imageIsVip = null;
    target.tvFromPerson = null;
    target.tvContent = null;
    target.tvNumber = null;
  }
}
