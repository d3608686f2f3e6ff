/*
 * Copies the eight switch views of the push settings layout into the matching PushSetting fields,
 * and clears them again. inject finds each view by resource id through the ButterKnife finder and
 * casts it to SwitchView. reset nulls the same fields.
 */
package tv.wolf.wolfstreet.view.personal.pushsetting;

import android.view.View;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.widget.SwitchView;

public class PushSetting$$ViewInjector {
  /**
   * Each lookup is required. A view missing from source makes the finder throw, with the quoted
   * field name in its message, and a view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final PushSetting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alarm_voice, "field 'alarmVoice'");
    target.alarmVoice = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_comment, "field 'alarmComment'");
    target.alarmComment = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_focus, "field 'alarmFocus'");
    target.alarmFocus = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_office, "field 'alarmOffice'");
    target.alarmOffice = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_private_letter, "field 'alarmPrivateLetter'");
    target.alarmPrivateLetter = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_open_live, "field 'alarmOpenLive'");
    target.alarmOpenLive = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_unfllow_letter, "field 'alarmUnfllowLetter'");
    target.alarmUnfllowLetter = (SwitchView) view;
    view = finder.findRequiredView(source, R.id.alarm_disturb, "field 'alarmDisturb'");
    target.alarmDisturb = (SwitchView) view;
  }

  /**
   * Sets every injected field back to null so the target no longer holds its views.
   */
  public static void reset(PushSetting target) {
    target.alarmVoice = null;
    target.alarmComment = null;
    target.alarmFocus = null;
    target.alarmOffice = null;
    target.alarmPrivateLetter = null;
    target.alarmOpenLive = null;
    target.alarmUnfllowLetter = null;
    target.alarmDisturb = null;
  }
}
