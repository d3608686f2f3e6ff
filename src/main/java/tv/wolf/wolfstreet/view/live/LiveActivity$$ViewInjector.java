/*
 * Wires the views of an already inflated LiveActivity layout into the activity's fields and its
 * click handling. inject looks up each id through the ButterKnife finder in source, casts the view
 * to the field's declared widget type and stores it on target. Ids bound to a method also get a
 * click listener that passes the clicked view to target.onClick, which tells them apart by id.
 * reset clears the same fields again. An id missing from the layout makes findRequiredView throw,
 * and a widget of another type makes its cast throw ClassCastException, so the layout and the
 * fields must change together.
 */
package tv.wolf.wolfstreet.view.live;

import android.view.View;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

/**
 * Holds only static methods and keeps no state between inject and reset.
 */
public class LiveActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. source is what the finder
   * resolves ids against, which is the activity itself when ButterKnife.inject(this) is called.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.live.LiveActivity target, Object source) {
    // Reused for every lookup; it only carries the current view from the lookup to the cast and,
    // where needed, to setOnClickListener.
    View view;
    // The last argument only describes the binding for the error that is raised when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.locationText = (android.widget.TextView) view;
    // switch_btn is both a field and a click target, so the listener goes on the same view that
    // was just stored.
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = (android.widget.ImageView) view;
    // Each listener forwards the clicked view unchanged, so target.onClick must branch on
    // view.getId(), because every id here shares that one method.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is attached here, so the lookup is cast and stored in one step. Other plain
    // fields go through view with the same effect.
    target.titleText = (android.widget.EditText) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.btn_private_live, "field 'btnPrivateLive' and method 'onClick'");
    target.btnPrivateLive = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add_topic, "field 'btnAddTopic' and method 'onClick'");
    target.btnAddTopic = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The five share radio buttons are bound one by one. They are read through isChecked when the
    // start button is pressed, so each one must exist in the layout.
    target.btnShareWeixin = (android.widget.RadioButton) finder.findRequiredView(source, R.id.btn_share_weixin, "field 'btnShareWeixin'");
    view = finder.findRequiredView(source, R.id.btn_share_pyq, "field 'btnSharePyq'");
    target.btnSharePyq = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq'");
    target.btnShareQq = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_share_qzone, "field 'btnShareQzone'");
    target.btnShareQzone = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'btnShareWeibo'");
    target.btnShareWeibo = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.share_group, "field 'shareGroup'");
    target.shareGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onClick'");
    target.btnStartLive = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The preparing layout and the streaming layout below are both bound here; the activity later
    // swaps their visibility.
    target.layoutPrepareStream = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_prepare_stream, "field 'layoutPrepareStream'");
    view = finder.findRequiredView(source, R.id.audience_list, "field 'audienceList'");
    // The cast targets the support-library RecyclerView, so the layout must declare that class for
    // the assignment to succeed.
    target.audienceList = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_streaming, "field 'layoutStreaming'");
    target.layoutStreaming = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_mirror, "field 'btnMirror' and method 'onClick'");
    target.btnMirror = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // InputPanel and the gift and heart layouts further down are app widgets. The layout has to
    // declare these exact classes or subclasses of them.
    target.inputPanel = (tv.wolf.wolfstreet.widget.InputPanel) finder.findRequiredView(source, R.id.input_panel, "field 'inputPanel'");
    view = finder.findRequiredView(source, R.id.lv_chatroom, "field 'lvChatroom'");
    target.lvChatroom = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.lv_concernchat, "field 'lvConcernchat'");
    target.lvConcernchat = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.limlit_text, "field 'limlitText'");
    target.limlitText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.topic_title, "field 'topicTitle'");
    target.topicTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.live_portrait, "field 'livePortrait'");
    target.livePortrait = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.wolf_coin, "field 'wolfCoin'");
    target.wolfCoin = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.room_member_number, "field 'roomMemberNumber'");
    target.roomMemberNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.wolf_id_textView, "field 'wolfIdTextView'");
    target.wolfIdTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gift_layout1, "field 'giftLayout1'");
    target.giftLayout1 = (tv.wolf.wolfstreet.widget.giftanim.GiftFrameLayout) view;
    view = finder.findRequiredView(source, R.id.heart_layout, "field 'heartLayout'");
    target.heartLayout = (tv.wolf.wolfstreet.widget.animation.HeartLayout) view;
    view = finder.findRequiredView(source, R.id.btn_light_flash, "field 'btnLightFlash' and method 'onClick'");
    target.btnLightFlash = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait' and method 'onClick'");
    target.portrait = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvRedname is cast in one step because it has no click method, while ll_redpacket below is
    // both stored and given a listener.
    target.tvRedname = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_redname, "field 'tvRedname'");
    view = finder.findRequiredView(source, R.id.tv_redmsg, "field 'tvRedmsg'");
    target.tvRedmsg = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_redpacket, "field 'llRedpacket' and method 'onClick'");
    target.llRedpacket = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on, ids are bound for clicks only. No field receives them, so reset has nothing to
    // clear for them, and their listeners keep referring to target.
    view = finder.findRequiredView(source, R.id.switch_btn_2, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.close_btn_2, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_my_admin, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_gift, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_letter, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity stops holding its
   * views. The click listeners that inject attached stay on the views.
   */
  public static void reset(tv.wolf.wolfstreet.view.live.LiveActivity target) {
    target.locationText = null;
    target.switchBtn = null;
    target.closeBtn = null;
    target.titleText = null;
    target.btnPrivateLive = null;
    target.btnAddTopic = null;
    target.btnShareWeixin = null;
    target.btnSharePyq = null;
    target.btnShareQq = null;
    target.btnShareQzone = null;
    target.btnShareWeibo = null;
    target.shareGroup = null;
    target.btnStartLive = null;
    target.layoutPrepareStream = null;
    target.audienceList = null;
    target.layoutStreaming = null;
    target.btnVoice = null;
    target.btnMirror = null;
    target.inputPanel = null;
    target.lvChatroom = null;
    target.lvConcernchat = null;
    target.limlitText = null;
    target.topicTitle = null;
    target.livePortrait = null;
    target.wolfCoin = null;
    target.roomMemberNumber = null;
    target.wolfIdTextView = null;
    target.giftLayout1 = null;
    target.heartLayout = null;
    target.btnLightFlash = null;
    target.portrait = null;
    target.tvRedname = null;
    target.tvRedmsg = null;
    target.llRedpacket = null;
  }
}
