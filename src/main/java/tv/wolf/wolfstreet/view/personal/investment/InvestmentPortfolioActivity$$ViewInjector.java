/*
 * Fills the seven view fields of an InvestmentPortfolioActivity and clears them again. inject
 * looks up each view in source by its layout ID through the finder, whose required lookup names
 * the field in its failure message, and casts it to that field's widget type. reset sets the same
 * seven fields back to null so the activity no longer holds the views.
 */
package tv.wolf.wolfstreet.view.personal.investment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class InvestmentPortfolioActivity$$ViewInjector {
    /**
     * Each cast assumes the layout gives that ID the matching widget type; any other type throws
     * ClassCastException during injection.
     */
    public static void inject(ButterKnife.Finder finder, final InvestmentPortfolioActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
        target.imageTitleLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_set_right, "field 'imageSetRight'");
        target.imageSetRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_title_edit_right, "field 'imageTitleEditRight'");
        target.imageTitleEditRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.lv_invest_item, "field 'lvInvestItem'");
        target.lvInvestItem = (ListView) view;
        view = finder.findRequiredView(source, R.id.ll_add_investment, "field 'llAddInvestment'");
        target.llAddInvestment = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = (TextView) view;

    }

    public static void reset(InvestmentPortfolioActivity target) {
        target.imageTitleLeft = null;
        target.imageSetRight = null;
        target.imageTitleEditRight = null;
        target.lvInvestItem = null;
        target.llAddInvestment = null;
        target.tvTitleLeft = null;
        target.tvComplete = null;
    }
}
