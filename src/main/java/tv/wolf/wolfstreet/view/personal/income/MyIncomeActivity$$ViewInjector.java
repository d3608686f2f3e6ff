/*
 * Binds ten MyIncomeActivity view fields to views looked up by id in the given source and clears
 * them again in reset. The activity's ButterKnife.inject call reaches inject, which must run after
 * the layout is set so every id resolves.
 */
package tv.wolf.wolfstreet.view.personal.income;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class MyIncomeActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when an id is absent, and each
     * result is cast to the field's type, so a view of another class in the layout raises
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, MyIncomeActivity target, Object source) {
        target.relMyIncomeBack = (RelativeLayout) finder.findRequiredView(source, R.id.rel_my_income_back, "field 'relMyIncomeBack'");
        target.textView = (TextView) finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.incomeMyY = (TextView) finder.findRequiredView(source, R.id.income_my_y, "field 'incomeMyY'");
        target.tvIncomeBalance = (TextView) finder.findRequiredView(source, R.id.tv_income_balance, "field 'tvIncomeBalance'");
        target.incomeMyY2 = (TextView) finder.findRequiredView(source, R.id.income_my_y2, "field 'incomeMyY2'");
        target.tvIncomePorfit = (TextView) finder.findRequiredView(source, R.id.tv_income_porfit, "field 'tvIncomePorfit'");
        target.tvIncomeExchangeBeans = (TextView) finder.findRequiredView(source, R.id.tv_income_exchange_beans, "field 'tvIncomeExchangeBeans'");
        target.tvIncomeExchange = (TextView) finder.findRequiredView(source, R.id.tv_income_exchange, "field 'tvIncomeExchange'");
        target.imgCheck = (ImageView) finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
        target.tvIncomeAgreement = (TextView) finder.findRequiredView(source, R.id.tv_income_agreement, "field 'tvIncomeAgreement'");
    }

    /**
     * Nulls each of the ten fields that inject set, so a field added there needs a matching line
     * here.
     */
    public static void reset(MyIncomeActivity target) {
        target.relMyIncomeBack = null;
        target.textView = null;
        target.incomeMyY = null;
        target.tvIncomeBalance = null;
        target.incomeMyY2 = null;
        target.tvIncomePorfit = null;
        target.tvIncomeExchangeBeans = null;
        target.tvIncomeExchange = null;
        target.imgCheck = null;
        target.tvIncomeAgreement = null;
    }
}
