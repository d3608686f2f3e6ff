/*
 * Binds the views of the other-member profile screen to the matching fields of an
 * OtherPersonCenter and routes its clickable views to that screen's single onClick handler. inject
 * looks up each view by id from the given source through the ButterKnife finder, casts it to the
 * field's declared type and stores it, then attaches a listener where a click is wanted. reset
 * clears the same field references afterwards. inject must run before the screen touches any of
 * these fields, because every one of them stays null until then.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.MyViewPager;

public class OtherPersonCenter$$ViewInjector
{
    /**
     * Lookups run in a fixed order, and the first id that cannot be found stops the whole binding,
     * so any fields after it stay unset. Clicks on five views are forwarded: btn_focus, btn_add,
     * ll_follow, ll_fans and ll_click_a_like.
     */
    public static void inject(ButterKnife.Finder finder, final OtherPersonCenter target, Object source)
    {
        // The quoted description names the field or method being bound, and ButterKnife puts it in
        // the error it raises when the id is absent from the layout.
        View view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
        target.sdvImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_isVip, "field 'imageIsVip'");
        target.imageIsVip = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
        target.ivGender = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
        // The cast follows the field's declared type, TextView, so the layout must supply a
        // TextView-compatible view under iv_level or a ClassCastException is thrown here.
        target.ivLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_personal_edit, "field 'ivPersonalEdit'");
        target.ivPersonalEdit = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_wolf_id, "field 'tvWolfId'");
        target.tvWolfId = (TextView) view;
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.content_layout, "field 'personalPullToRefresh'");
        target.personalPullToRefresh = (PullToRefreshScrollView) view;
        // btn_focus is both stored in a field and given a click listener, which is why its
        // description mentions the field and the method.
        view = finder.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onClick'");
        target.btnFocus = (RelativeLayout) view;
        // Each listener passes the clicked view straight to target.onClick, which tells the views
        // apart by their id.
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = (TextView) view;
        view = finder.findRequiredView(source, R.id.personalized_signature, "field 'personalizedSignature'");
        target.personalizedSignature = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
        target.tvFollow = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
        target.tvFans = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_click_a_like, "field 'tvClickALike'");
        target.tvClickALike = (TextView) view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'pager'");
        target.pager = (MyViewPager) view;
        view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
        target.imageTitleRight = (ImageView) view;
        // ll_follow is looked up only to attach a listener and is not kept in any field, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_click_a_like, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View p0)
                    {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the 18 field references set by inject so the target stops holding those views; the
     * click listeners attached in inject are left on the views.
     */
    public static void reset(OtherPersonCenter target)
    {
        target.sdvImage = null;
        target.imageIsVip = null;
        target.ivGender = null;
        target.ivLevel = null;
        target.ivPersonalEdit = null;
        target.tvWolfId = null;
        target.bottomLayout = null;
        target.personalPullToRefresh = null;
        target.btnFocus = null;
        target.btnAdd = null;
        target.tvNickname = null;
        target.personalizedSignature = null;
        target.tvFollow = null;
        target.tvFans = null;
        target.tvClickALike = null;
        target.tabs = null;
        target.pager = null;
        target.imageTitleRight = null;
    }
}
