/*
 * Binds the five views of the phone-binding screen to BinDingPhoneActivity's fields and clears
 * them again. inject looks up each id in source, casts the view to the field's type and assigns
 * it, and reset nulls the same fields.
 */
package tv.wolf.wolfstreet.view.bindingphone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

/**
 * Injector for tv.wolf.wolfstreet.view.bindingphone.BinDingPhoneActivity
 */
public class BinDingPhoneActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted field name when its id is absent from
     * source, so all five fields are set once this returns.
     */
    public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.bindingphone.BinDingPhoneActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack'");
        target.ivLoginBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = (CustomEdittext) view;
        view = finder.findRequiredView(source, R.id.et_get_code, "field 'etGetCode'");
        target.etGetCode = (CustomEdittext) view;
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
        target.tvGetCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = (TextView) view;
    }

    /**
     * Nulls exactly the fields inject set, so the activity holds no view references after the
     * reset.
     */
    public static void reset(tv.wolf.wolfstreet.view.bindingphone.BinDingPhoneActivity target) {
        target.ivLoginBack = null;
        target.etNumber = null;
        target.etGetCode = null;
        target.tvGetCode = null;
        target.tvComplete = null;
    }
}
