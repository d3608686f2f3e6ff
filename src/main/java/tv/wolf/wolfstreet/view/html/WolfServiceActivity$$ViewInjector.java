/*
 * Binds the back image and the web view of the service and privacy terms screen to its fields and
 * clears them again. inject casts each required view to the field's type, and reset sets both
 * fields to null.
 */
package tv.wolf.wolfstreet.view.html;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

/**
 * Injector for tv.wolf.wolfstreet.view.html.WolfServiceActivity
 */
public class WolfServiceActivity$$ViewInjector {
    /**
     * Fails with the quoted field name if either id is missing from source.
     */
    public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.html.WolfServiceActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
        target.imageTitleLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
        target.wvContent = (WebView) view;
    }

    public static void reset(tv.wolf.wolfstreet.view.html.WolfServiceActivity target) {
        target.imageTitleLeft = null;
        target.wvContent = null;
    }
}
