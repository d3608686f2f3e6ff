// Stand-in for Handmark PullToRefresh's PullToRefreshScrollView: the child declared in XML goes inside the inner ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    ScrollView createRefreshableView(Context context) {
        return new ScrollView(context);
    }

    @Override
    boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    boolean isReadyForPullEnd() {
        View child = mRefreshableView.getChildAt(0);
        // With no child, this stub counts the view as ready for pull-up, whereas the library
        // returns false then.
        return child == null || mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
