/*
 * Binds each view field of MechanismActivity from the layout when the activity calls
 * ButterKnife.inject, and clears those fields again on reset. inject looks up every id through the
 * Finder, then casts the result to the field's declared widget type. reset nulls the same twelve
 * fields so the activity no longer holds the views.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication.mechanism;

import android.view.View;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class MechanismActivity$$ViewInjector
{
	/**
	 * Each lookup passes the field name as a description, which ButterKnife uses in its error when
	 * a required view is missing. A view id that is absent from the inflated layout therefore
	 * fails here rather than leaving a null field. The casts must match the layout's widget types,
	 * or a ClassCastException is thrown.
	 */
	public static void inject (ButterKnife.Finder finder, final MechanismActivity target, Object source)
	{
		View view;

		view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
		target.imageTitleLeft = (android.widget.ImageView)view;

		view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
		target.etName = (tv.wolf.wolfstreet.widget.CustomEdittext)view;

		view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
		target.etNumber = (tv.wolf.wolfstreet.widget.CustomEdittext)view;

		view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
		target.tvSendCode = (android.widget.TextView)view;

		view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
		target.etCode = (tv.wolf.wolfstreet.widget.CustomEdittext)view;

		view = finder.findRequiredView(source, R.id.et_mechanism_name, "field 'etMechanismName'");
		target.etMechanismName = (tv.wolf.wolfstreet.widget.CustomEdittext)view;

		view = finder.findRequiredView(source, R.id.et_official_website, "field 'etOfficialWebsite'");
		target.etOfficialWebsite = (tv.wolf.wolfstreet.widget.CustomEdittext)view;

		view = finder.findRequiredView(source, R.id.et_business_registration_number, "field 'etBusinessRegistrationNumber'");
		target.etBusinessRegistrationNumber = (tv.wolf.wolfstreet.widget.CustomEdittext)view;

		view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
		target.tvSubmit = (android.widget.TextView)view;

		view = finder.findRequiredView(source, R.id.sdv_personal_aut_1, "field 'sdvPersonalAut1'");
		target.sdvPersonalAut1 = (android.widget.ImageView)view;

		view = finder.findRequiredView(source, R.id.sdv_personal_aut_2, "field 'sdvPersonalAut2'");
		target.sdvPersonalAut2 = (android.widget.ImageView)view;

		view = finder.findRequiredView(source, R.id.sdv_personal_aut_3, "field 'sdvPersonalAut3'");
		target.sdvPersonalAut3 = (android.widget.ImageView)view;
	}

	/**
	 * Sets every field that inject assigned back to null, covering the same twelve fields, so the
	 * activity releases its view references.
	 */
	public static void reset (MechanismActivity target)
	{
		target.imageTitleLeft = null;
		target.etName = null;
		target.etNumber = null;
		target.tvSendCode = null;
		target.etCode = null;
		target.etMechanismName = null;
		target.etOfficialWebsite = null;
		target.etBusinessRegistrationNumber = null;
		target.tvSubmit = null;
		target.sdvPersonalAut1 = null;
		target.sdvPersonalAut2 = null;
		target.sdvPersonalAut3 = null;
	}
}
