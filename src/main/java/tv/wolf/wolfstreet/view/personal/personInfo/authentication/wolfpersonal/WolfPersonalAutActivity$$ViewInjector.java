/*
 * Binds the views of WolfPersonalAutActivity for ButterKnife. inject looks up each of twelve
 * required views by resource ID in source, casts it to the field's declared type and assigns it to
 * the target. reset sets the same twelve fields back to null. inject only works once the layout
 * holding these IDs has been inflated, and reset lets the target drop its view references when
 * those views are no longer used.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication.wolfpersonal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;
import tv.wolf.wolfstreet.widget.SwitchView;

public class WolfPersonalAutActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an ID is absent from source, so
   * a layout lacking any of these views stops injection at that view. Each cast must match the
   * type the layout declares, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.personInfo.authentication.wolfpersonal.WolfPersonalAutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sdv_personal_aut_1, "field 'sdvPersonalAut1'");
    target.sdvPersonalAut1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sdv_personal_aut_2, "field 'sdvPersonalAut2'");
    target.sdvPersonalAut2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sdv_personal_aut_3, "field 'sdvPersonalAut3'");
    target.sdvPersonalAut3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_personal_name, "field 'etPersonalName'");
    target.etPersonalName = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_personal_phone_nub, "field 'etPersonalPhoneNub'");
    target.etPersonalPhoneNub = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_personal_code, "field 'etPersonalCode'");
    target.etPersonalCode = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.et_personal_id, "field 'etPersonalID'");
    target.etPersonalID = (CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.tv_income_exchange, "field 'tvIncomeExchange'");
    target.tvIncomeExchange = (TextView) view;
    view = finder.findRequiredView(source, R.id.sv_hide, "field 'svHide'");
    target.svHide = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
    target.tvSendCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_personal_ms, "field 'etPersonalMs'");
    target.etPersonalMs = (CustomEdittext) view;
  }

  /**
   * Clears exactly the fields inject assigned, in the same order. Listeners set on those views are
   * left untouched.
   */
  public static void reset(tv.wolf.wolfstreet.view.personal.personInfo.authentication.wolfpersonal.WolfPersonalAutActivity target) {
    target.imageTitleLeft = null;
    target.sdvPersonalAut1 = null;
    target.sdvPersonalAut2 = null;
    target.sdvPersonalAut3 = null;
    target.etPersonalName = null;
    target.etPersonalPhoneNub = null;
    target.etPersonalCode = null;
    target.etPersonalID = null;
    target.tvIncomeExchange = null;
    target.svHide = null;
    target.tvSendCode = null;
    target.etPersonalMs = null;
  }
}
