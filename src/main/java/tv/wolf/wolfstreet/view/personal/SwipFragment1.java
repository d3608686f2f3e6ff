/*
 * A fragment on the swipe base class that supplies no view, since onCreateView returns null.
 */
package tv.wolf.wolfstreet.view.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.wolf.wolfstreet.base.BaseSwipFragment;

public class SwipFragment1 extends BaseSwipFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
