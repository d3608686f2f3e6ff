/*
 * Picks the enter or exit animation for a dialog from its gravity: centred dialogs fade and bottom
 * dialogs slide.
 */
package tv.wolf.wolfstreet.widget.alterdialog;

import android.view.Gravity;

import tv.wolf.wolfstreet.R;

public class AlertAnimateUtil {
    private static final int INVALID = -1;
    static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Stays -1 unless gravity is exactly CENTER or BOTTOM, so a combined value such as
        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL returns -1.
        int animResId = INVALID;
        switch (gravity) {
            case Gravity.CENTER:
                animResId = isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            case Gravity.BOTTOM:
                animResId = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return animResId;
    }
}
