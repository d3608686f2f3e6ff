/*
 * Binds FeedbackActivity's contact and feedback text fields to views found by id in the source,
 * and nulls both on reset so no view stays referenced.
 */
package tv.wolf.wolfstreet.view.personal.help.feedback;

import android.widget.EditText;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class FeedbackActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, FeedbackActivity target, Object source) {
        target.etContactWay = (EditText) finder.findRequiredView(source, R.id.et_contact_way, "field 'etContactWay'");
        target.etFeedback = (EditText) finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    }

    public static void reset(FeedbackActivity target) {
        target.etContactWay = null;
        target.etFeedback = null;
    }
}
