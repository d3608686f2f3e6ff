/*
 * Binds the personal-page fragment's views from its inflated layout and releases them again.
 * inject looks up each of the nineteen required views by resource id and casts it to the type of
 * the matching field. reset sets every one of those fields back to null. ButterKnife.inject and
 * ButterKnife.reset in the fragment reach these two methods, so inject must run after the layout
 * is inflated and before any field is read.
 */
package tv.wolf.wolfstreet.view.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class PersonalSwipFragment$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent from source, and the quoted field name goes
     * into that error, so a layout missing any of these ids fails here, not later with a null
     * view. Each cast must match the layout's real widget type, or it fails with a
     * ClassCastException. Fields set before a failing lookup stay set.
     */
    public static void inject(ButterKnife.Finder finder, final PersonalSwipFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_image, "field 'headPortrait'");
        target.headPortrait = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rel_personal_head, "field 'relPersonalHead'");
        target.relPersonalHead = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_personal_live, "field 'tvPersonalLive'");
        target.tvPersonalLive = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_personal_system, "field 'tvPersonalSystem'");
        target.tvPersonalSystem = (TextView) view;
        view = finder.findRequiredView(source, R.id.personal_view_page, "field 'personalViewPage'");
        target.personalViewPage = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
        target.imageTitleRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_follow, "field 'llFollow'");
        target.llFollow = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
        target.llFans = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_click_a_like, "field 'llClickALike'");
        target.llClickALike = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
        target.tvFollow = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
        target.tvFans = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_click_a_like, "field 'tvClickALike'");
        target.tvClickALike = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
        target.ivGender = (ImageView) view;
        // ivLevel is cast to TextView even though its id is iv_level, because the field is
        // declared as a TextView.
        view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
        target.ivLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_personal_edit, "field 'ivPersonalEdit'");
        target.ivPersonalEdit = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_wolf_id, "field 'tvWolfId'");
        target.tvWolfId = (TextView) view;
        view = finder.findRequiredView(source, R.id.personalized_signature, "field 'personalizedSignature'");
        target.personalizedSignature = (TextView) view;
    }

    /**
     * Clears exactly the fields that inject assigned, so the fragment keeps no view references
     * once its view is destroyed. After this, code that checks a field such as tvNickname for null
     * can tell that the views are gone.
     */
    public static void reset(PersonalSwipFragment target) {
        target.headPortrait = null;
        target.relPersonalHead = null;
        target.tvPersonalLive = null;
        target.tvPersonalSystem = null;
        target.personalViewPage = null;
        target.tvTitleLeft = null;
        target.imageTitleRight = null;
        target.llFollow = null;
        target.llFans = null;
        target.llClickALike = null;
        target.tvFollow = null;
        target.tvFans = null;
        target.tvClickALike = null;
        target.tvNickname = null;
        target.ivGender = null;
        target.ivLevel = null;
        target.ivPersonalEdit = null;
        target.tvWolfId = null;
        target.personalizedSignature = null;
    }
}
