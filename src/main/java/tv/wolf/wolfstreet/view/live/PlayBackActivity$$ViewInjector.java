/*
 * Binds PlayBackActivity's player, loading indicator, anchor avatar and name, close button and
 * info bar by id, casting each to its field type. The close button forwards clicks, with the
 * clicked view, to the activity's onClick(View), which checks the id. reset nulls those six
 * fields.
 */
package tv.wolf.wolfstreet.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import tv.wolf.wolfstreet.R;

public class PlayBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.VideoView, "field 'VideoView'");
    target.VideoView = (PLVideoTextureView) view;
    view = finder.findRequiredView(source, R.id.LoadingView, "field 'LoadingView'");
    target.LoadingView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_anchor_name, "field 'textAnchorName'");
    target.textAnchorName = (TextView) view;
    // The description names both the field and the method, so a missing close button is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Looked up and cast in one step. Like the others it is required, so a layout without this id
    // fails injection.
    target.btnLayoutInfo = (RelativeLayout) finder.findRequiredView(source, R.id.btn_layout_info, "field 'btnLayoutInfo'");
  }

  public static void reset(PlayBackActivity target) {
    target.VideoView = null;
    target.LoadingView = null;
    target.portrait = null;
    target.textAnchorName = null;
    target.closeBtn = null;
    target.btnLayoutInfo = null;
  }
}
