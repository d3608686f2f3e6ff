// Stand-in for Handmark PullToRefresh's PullToRefreshListView: a ListView whose only built-in header is the pull-down loading header.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private View mEmptyView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    /** 加载头部是内部 ListView 的第一个（也是自带的唯一一个）头部，所以点击位置要减 1 */
    @Override
    void addHeaderLoading(View header) {
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        mRefreshableView.addHeaderView(header, null, false);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    /** 空视图从原来的父布局移到列表所在的位置；null 时移走之前的空视图 */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != null && mEmptyView != emptyView) {
            mWrapper.removeView(mEmptyView);
        }
        if (emptyView != null && emptyView.getParent() != mWrapper) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            // The empty view always fills the wrapper here, whatever layout params it had, whereas
            // the library adds it with the view's own layout params converted for the frame.
            mWrapper.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mEmptyView = emptyView;
        mRefreshableView.setEmptyView(emptyView);
    }

    @Override
    boolean isReadyForPullStart() {
        ListView lv = mRefreshableView;
        Adapter adapter = lv.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // 位置 0 是高度为 0 的加载头部，所以第 1 项顶到头也算到顶
        View first = lv.getChildAt(0);
        return lv.getFirstVisiblePosition() <= 1 && (first == null || first.getTop() >= lv.getPaddingTop());
    }

    @Override
    boolean isReadyForPullEnd() {
        ListView lv = mRefreshableView;
        Adapter adapter = lv.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View last = lv.getChildAt(lv.getChildCount() - 1);
        return last == null || lv.getLastVisiblePosition() >= lv.getCount() - 1 && last.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
    }
}
