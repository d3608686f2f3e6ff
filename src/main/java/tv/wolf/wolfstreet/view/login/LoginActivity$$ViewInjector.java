/*
 * Binds the login screen's views to LoginActivity's fields by resource id and clears them again.
 * inject asks the ButterKnife finder for each required view under the given root object and casts
 * it to the field's type. The text argument names the field or fields for the finder's
 * missing-view message. reset sets every field that inject assigned back to null, so the activity
 * keeps no view references once it has been called.
 */
package tv.wolf.wolfstreet.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.CustomEdittext;

public class LoginActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, LoginActivity loginActivity, Object object) {
        // One lookup serves two fields, so ivLoginBack and relBack end up referring to the same
        // ImageView.
        View view = finder.findRequiredView(object, R.id.iv_login_back, "field 'ivLoginBack' and field 'relBack'");
        loginActivity.ivLoginBack = (ImageView)view;
        loginActivity.relBack = (ImageView)view;
        loginActivity.tvContent = (CustomEdittext)finder.findRequiredView(object, R.id.tv_content, "field 'tvContent'");
        loginActivity.tvPwd = (CustomEdittext)finder.findRequiredView(object, R.id.tv_pwd, "field 'tvPwd'");
        loginActivity.tvLogin = (TextView)finder.findRequiredView(object, R.id.tv_login, "field 'tvLogin'");
        loginActivity.ivLoginWeChat = (ImageView)finder.findRequiredView(object, R.id.iv_login_we_chat, "field 'ivLoginWeChat'");
        loginActivity.ivLoginQq = (ImageView)finder.findRequiredView(object, R.id.iv_login_qq, "field 'ivLoginQq'");
        loginActivity.ivLoginWeibo = (ImageView)finder.findRequiredView(object, R.id.iv_login_weibo, "field 'ivLoginWeibo'");
        loginActivity.tvGetPwd = (TextView)finder.findRequiredView(object, R.id.tv_get_pwd, "field 'tvGetPwd'");
        loginActivity.activityMain = (LinearLayout)finder.findRequiredView(object, R.id.activity_main, "field 'activityMain'");
        loginActivity.tvRegister = (TextView)finder.findRequiredView(object, R.id.tv_register, "field 'tvRegister'");
    }

    /**
     * Clears the same eleven fields that inject assigns, in the same order.
     */
    public static void reset(LoginActivity loginActivity) {
        loginActivity.ivLoginBack = null;
        loginActivity.relBack = null;
        loginActivity.tvContent = null;
        loginActivity.tvPwd = null;
        loginActivity.tvLogin = null;
        loginActivity.ivLoginWeChat = null;
        loginActivity.ivLoginQq = null;
        loginActivity.ivLoginWeibo = null;
        loginActivity.tvGetPwd = null;
        loginActivity.activityMain = null;
        loginActivity.tvRegister = null;
    }
}
