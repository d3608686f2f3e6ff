/*
 * Binds HelpActivity's three view fields to views looked up by id in the given source, and clears
 * them again on reset.
 */
package tv.wolf.wolfstreet.view.personal.help;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class HelpActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted field description if its id is missing from
     * the layout.
     */
    public static void inject(ButterKnife.Finder finder, HelpActivity target, Object source) {
        target.imageTitleLeft = (ImageView) finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
        target.tvTitleRight = (TextView) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.wvContent = (WebView) finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    }

    /**
     * Nulls all three fields so the activity keeps no view references after reset.
     */
    public static void reset(HelpActivity target) {
        target.imageTitleLeft = null;
        target.tvTitleRight = null;
        target.wvContent = null;
    }
}
