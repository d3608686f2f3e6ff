/*
 * Binds the live-viewing screen's layout views into the fields of PLVideoTextureActivity and wires
 * their clicks. inject looks up each view by resource ID, casts it to the field's widget type and
 * stores it. For ten of those views it also attaches a listener that forwards the click to the
 * activity's one onClick(View), which tells the sources apart by view ID. reset sets all 27 fields
 * back to null and so pairs with a prior inject on the same target.
 */
package tv.wolf.wolfstreet.view.live;

import android.view.View;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class PLVideoTextureActivity$$ViewInjector {
  /**
   * Views are looked up from source through finder, so the same method serves whatever kind of
   * root the finder understands. findRequiredView fails when the ID is absent, and its description
   * string names the field, plus the method for clickable views, so that failure points at the
   * right binding. Each cast fails if the layout declares a different widget class than the field
   * expects. The field order here follows the activity's declarations, and clicks never reach the
   * activity until their listener has been set.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.live.PLVideoTextureActivity target, Object source) {
    // One local is reused for every lookup. Each listener block must run before view is reassigned
    // by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.text_anchor_name, "field 'textAnchorName'");
    target.textAnchorName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.text_watch_number, "field 'textWatchNumber'");
    target.textWatchNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onClick'");
    target.btnFocus = (android.widget.ImageView) view;
    // The anonymous listener captures the final target and passes the clicked view through
    // unchanged. The activity's switch on view.getId() is what separates these ten sources, so a
    // new clickable view also needs a case there.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audience_list, "field 'audienceList'");
    target.audienceList = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_letter, "field 'btnLetter' and method 'onClick'");
    target.btnLetter = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_mirror, "field 'btnMirror' and method 'onClick'");
    target.btnMirror = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_layout_info, "field 'btnLayoutInfo' and method 'onClick'");
    target.btnLayoutInfo = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lv_chatroom, "field 'lvChatroom'");
    target.lvChatroom = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.input_panel, "field 'inputPanel'");
    target.inputPanel = (tv.wolf.wolfstreet.widget.InputPanel) view;
    view = finder.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.viewLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lv_concernchat, "field 'lvConcernchat'");
    target.lvConcernchat = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.heart_layout, "field 'heartLayout'");
    target.heartLayout = (tv.wolf.wolfstreet.widget.animation.HeartLayout) view;
    view = finder.findRequiredView(source, R.id.wolf_coin, "field 'wolfCoin'");
    target.wolfCoin = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.wolf_id, "field 'wolfId' and method 'onClick'");
    target.wolfId = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_layout1, "field 'giftLayout1'");
    target.giftLayout1 = (tv.wolf.wolfstreet.widget.giftanim.GiftFrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_redname, "field 'tvRedname'");
    target.tvRedname = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_redmsg, "field 'tvRedmsg'");
    target.tvRedmsg = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_redpacket, "field 'llRedpacket' and method 'onClick'");
    target.llRedpacket = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fornt_yingdao_layout, "field 'forntYingdao'");
    target.forntYingdao = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.yingdao_iv, "field 'yingdaoIv'");
    target.yingdaoIv = (android.widget.ImageView) view;
  }
  /**
   * Clears every field that inject set, and no others, so a new binding must be added in both
   * methods. Listeners attached by inject are not removed here; they still hold target.
   */
  public static void reset(tv.wolf.wolfstreet.view.live.PLVideoTextureActivity target) {
    target.portrait = null;
    target.textAnchorName = null;
    target.textWatchNumber = null;
    target.btnFocus = null;
    target.audienceList = null;
    target.closeBtn = null;
    target.btnChat = null;
    target.btnLetter = null;
    target.btnGift = null;
    target.btnMirror = null;
    target.btnShare = null;
    target.btnLayoutInfo = null;
    target.rlBottom = null;
    target.lvChatroom = null;
    target.inputPanel = null;
    target.viewLayout = null;
    target.lvConcernchat = null;
    target.heartLayout = null;
    target.wolfCoin = null;
    target.wolfId = null;
    target.giftLayout1 = null;
    target.tvRedname = null;
    target.tvRedmsg = null;
    target.tvRed = null;
    target.llRedpacket = null;
    target.forntYingdao = null;
    target.yingdaoIv = null;
  }
}
