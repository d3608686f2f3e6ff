// Stand-in for RongCloud IMKit's IPluginModule: an entry of a conversation's input area, shown by its title.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    /** The result of an activity started by RongExtension.startActivityForPluginResult, with its own request code. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
