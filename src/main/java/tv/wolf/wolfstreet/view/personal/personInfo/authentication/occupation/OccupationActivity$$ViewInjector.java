/*
 * Binds the eleven annotated view fields of OccupationActivity to views in the given source and
 * clears them again. inject looks each view up by resource id, casts it to the field's declared
 * type and stores it on the target. reset sets every one of those fields back to null.
 */
package tv.wolf.wolfstreet.view.personal.personInfo.authentication.occupation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class OccupationActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a missing id fails with the quoted field description
     * in the error. A view whose real type differs from the cast fails with a ClassCastException.
     * The order of lookups has no effect on the result.
     */
    public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.personInfo.authentication.occupation.OccupationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
        target.imageTitleLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (CustomEdittext) view;
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = (CustomEdittext) view;
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
        target.tvSendCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = (CustomEdittext) view;
        view = finder.findRequiredView(source, R.id.tv_qualifications, "field 'tvQualifications'");
        target.tvQualifications = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_certificate_code, "field 'etCertificateCode'");
        target.etCertificateCode = (CustomEdittext) view;
        view = finder.findRequiredView(source, R.id.sdv_personal_aut_1, "field 'sdvPersonalAut1'");
        target.sdvPersonalAut1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.sdv_personal_aut_2, "field 'sdvPersonalAut2'");
        target.sdvPersonalAut2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.sdv_personal_aut_3, "field 'sdvPersonalAut3'");
        target.sdvPersonalAut3 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (TextView) view;
    }

    /**
     * Clears exactly the fields set by inject, so the target holds no view references after it
     * runs.
     */
    public static void reset(tv.wolf.wolfstreet.view.personal.personInfo.authentication.occupation.OccupationActivity target) {
        target.imageTitleLeft = null;
        target.etName = null;
        target.etNumber = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.tvQualifications = null;
        target.etCertificateCode = null;
        target.sdvPersonalAut1 = null;
        target.sdvPersonalAut2 = null;
        target.sdvPersonalAut3 = null;
        target.tvSubmit = null;
    }
}
