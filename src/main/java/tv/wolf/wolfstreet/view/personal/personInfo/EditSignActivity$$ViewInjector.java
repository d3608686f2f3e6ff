/*
 * Binds EditSignActivity's text field: inject finds the required view with id editText_sign in
 * source and stores it in target.editTextSign, and reset sets that field back to null.
 */
package tv.wolf.wolfstreet.view.personal.personInfo;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import tv.wolf.wolfstreet.R;

public class EditSignActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final tv.wolf.wolfstreet.view.personal.personInfo.EditSignActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_sign, "field 'editTextSign'");
    target.editTextSign = (EditText) view;
  }

  public static void reset(tv.wolf.wolfstreet.view.personal.personInfo.EditSignActivity target) {
    target.editTextSign = null;
  }
}
