/*
 * Binds PersonInfoActivity's views: inject finds each required view by id in source, casts it to
 * the field's type and assigns it on target, and reset sets each of those fields back to null.
 * Eight display views, the portrait image and seven text views, are only assigned, while each of
 * the seven RelativeLayout rows also gets a click listener that forwards the clicked view to
 * target.onClick, where the view id picks the action.
 */
package tv.wolf.wolfstreet.view.personal.personInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class PersonInfoActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. findRequiredView fails with
   * an error naming the given field description when the id is absent from source, so every id
   * here must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity target, Object source) {
    View view;
    // Display-only views: assigned without a listener.
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
    target.textNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_sex, "field 'textSex'");
    target.textSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_sagittarius, "field 'textSagittarius'");
    target.textSagittarius = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_wolf_id, "field 'textWolfId'");
    target.textWolfId = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_sign, "field 'textSign'");
    target.textSign = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_wolf_ident, "field 'textWolfIdent'");
    target.textWolfIdent = (TextView) view;
    // From here on each row gets its own listener instance, yet all call the same target.onClick,
    // so adding a clickable row means binding it here and adding a case for its id in that method.
    view = finder.findRequiredView(source, R.id.rel_wolf_authentication, "field 'relWolfAuthentication' and method 'onClick'");
    target.relWolfAuthentication = (RelativeLayout) view;
    // The listener passes only the clicked view on, so target.onClick must tell rows apart by
    // getId.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_portrait, "field 'btnPortrait' and method 'onClick'");
    target.btnPortrait = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_name, "field 'btnName' and method 'onClick'");
    target.btnName = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onClick'");
    target.btnSex = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sagittarius, "field 'btnSagittarius' and method 'onClick'");
    target.btnSagittarius = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onClick'");
    target.btnAddress = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
    target.btnSign = (RelativeLayout) view;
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
   * Only the field references are cleared; the listeners attached in inject stay on the views and
   * still capture target.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity target) {
    target.portrait = null;
    target.textNickname = null;
    target.textSex = null;
    target.textSagittarius = null;
    target.textAddress = null;
    target.textWolfId = null;
    target.textSign = null;
    target.textWolfIdent = null;
    target.relWolfAuthentication = null;
    target.btnPortrait = null;
    target.btnName = null;
    target.btnSex = null;
    target.btnSagittarius = null;
    target.btnAddress = null;
    target.btnSign = null;
  }
}
