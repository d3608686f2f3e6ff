/*
 * Binds seventeen views of the concern screen to fields of ConcernFragment by resource id, and
 * later clears the same fields. inject looks up each id in source through the finder, casts the
 * view to the field's widget type and stores it. reset sets the same fields back to null.
 * ConcernFragment calls ButterKnife.inject(this, view) in onCreateView and ButterKnife.reset(this)
 * in onDestroyView, so the fields hold views only between those two calls.
 */
package tv.wolf.wolfstreet.view.main.concernfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import tv.wolf.wolfstreet.R;

public class ConcernFragment$$ViewInjector {
    /**
     * Every lookup is required: findRequiredView fails with an error that names the quoted field
     * when the id is missing from source, so the layout must contain all seventeen ids. A view of
     * a different widget type at one of these ids fails at the cast that follows with a
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.main.concernfragment.ConcernFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_top, "field 'listTop'");
        target.listTop = (ListView) view;
        view = finder.findRequiredView(source, R.id.list_mid, "field 'listMid'");
        target.listMid = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.list_buttom, "field 'listButtom'");
        target.listButtom = (ListView) view;
        // The id content_layout is bound to personalPullToRefresh, so the view with that id must
        // be a PullToRefreshScrollView.
        view = finder.findRequiredView(source, R.id.content_layout, "field 'personalPullToRefresh'");
        target.personalPullToRefresh = (PullToRefreshScrollView) view;
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
        target.imageTitleLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rel_my_income_back, "field 'relMyIncomeBack'");
        target.relMyIncomeBack = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'");
        target.imageTitle = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
        target.imageTitleRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_zhibo, "field 'tvZhibo'");
        target.tvZhibo = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.iv_text, "field 'ivText'");
        target.ivText = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_nullback, "field 'rlNullback'");
        target.rlNullback = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.loading_frame_img, "field 'loadingFrameImg'");
        target.loadingFrameImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.loading_frame, "field 'loadingFrame'");
        target.loadingFrame = (RelativeLayout) view;
    }

    /**
     * Nulls exactly the fields that inject sets, in the same order, so the two lists match one to
     * one.
     */
    public static void reset(tv.wolf.wolfstreet.view.main.concernfragment.ConcernFragment target) {
        target.listTop = null;
        target.listMid = null;
        target.listButtom = null;
        target.personalPullToRefresh = null;
        target.tvTitleLeft = null;
        target.imageTitleLeft = null;
        target.relMyIncomeBack = null;
        target.tvCenterTitle = null;
        target.imageTitle = null;
        target.tvTitleRight = null;
        target.imageTitleRight = null;
        target.tvZhibo = null;
        target.rlTop = null;
        target.ivText = null;
        target.rlNullback = null;
        target.loadingFrameImg = null;
        target.loadingFrame = null;
    }
}
