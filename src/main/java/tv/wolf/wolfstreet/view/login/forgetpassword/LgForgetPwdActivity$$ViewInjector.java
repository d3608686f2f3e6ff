/*
 * Binds the forgot-password screen's seven views from source onto the activity's package-private
 * fields, and clears them again. inject must run before any code reads those fields, and reset
 * sets each one back to null so the activity no longer holds the views.
 */
package tv.wolf.wolfstreet.view.login.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class LgForgetPwdActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose description string names the target field
     * in ButterKnife's error if the id is missing from source; the found view is then cast to that
     * field's widget type.
     */
    public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.login.forgetpassword.LgForgetPwdActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack'");
        target.ivLoginBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_get_code, "field 'etGetCode'");
        target.etGetCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
        target.tvGetCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
        target.etNewPwd = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_again_pwd, "field 'etAgainPwd'");
        target.etAgainPwd = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = (TextView) view;
    }

    /**
     * Nulls the same seven fields that inject fills.
     */
    public static void reset(tv.wolf.wolfstreet.view.login.forgetpassword.LgForgetPwdActivity target) {
        target.ivLoginBack = null;
        target.etNumber = null;
        target.etGetCode = null;
        target.tvGetCode = null;
        target.etNewPwd = null;
        target.etAgainPwd = null;
        target.tvComplete = null;
    }
}
