// Stand-in for Handmark PullToRefresh's PullToRefreshBase: a vertical container whose pull gestures refresh its inner view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    // 手指移动超过这个距离（像素）后松开即刷新
    static final int PULL_THRESHOLD = 60;

    final T mRefreshableView;
    final FrameLayout mWrapper;
    final TextView mHeaderLoading;
    final TextView mFooterLoading;
    private final int mTouchSlop;
    private final int mLoadingHeight;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mDragFromStart;
    private float mDownX, mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // 布局里的 ptrMode：1 = pullFromStart，2 = pullFromEnd，3 = both
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    int m = attrs.getAttributeIntValue(i, 1);
                    // Any other value, 0 and 4 included, falls back to PULL_FROM_START here; in
                    // the library 0 disables pulling and 4 allows only manual refresh.
                    mMode = m == 2 ? Mode.PULL_FROM_END : m == 3 ? Mode.BOTH : Mode.PULL_FROM_START;
                }
            }
        }
        mRefreshableView = createRefreshableView(context);
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderLoading = newLoadingView(context);
        mFooterLoading = newLoadingView(context);
        addHeaderLoading(mHeaderLoading);
        super.addView(mWrapper, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLoading, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    abstract T createRefreshableView(Context context);

    abstract boolean isReadyForPullStart();

    abstract boolean isReadyForPullEnd();

    /** 默认把下拉提示放在内部视图上方；列表版把它作为 ListView 的头部 */
    void addHeaderLoading(View header) {
        super.addView(header, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView newLoadingView(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.GRAY);
        return v;
    }

    /** 布局里写在本控件内的子视图放进内部视图（ScrollView 版） */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
        mListener = null;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** 结束刷新；在回调里或未刷新时调用都可以 */
    public void onRefreshComplete() {
        // Both loading rows close at once, whether or not a refresh is running; the library acts
        // only while refreshing and scrolls its header back with an animation.
        mRefreshing = false;
        showLoading(mHeaderLoading, 0, null);
        showLoading(mFooterLoading, 0, null);
    }

    private static void showLoading(TextView v, int height, String text) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = height;
        v.setLayoutParams(lp);
        v.setText(text);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfPulled(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    int pull = (int) Math.abs(ev.getY() - mDownY);
                    // The threshold is a fixed 60 px here; the library waits until the header,
                    // pulled at half the finger distance, is fully shown.
                    boolean ready = pull >= PULL_THRESHOLD;
                    showLoading(mDragFromStart ? mHeaderLoading : mFooterLoading, pull / 2,
                            mDragFromStart ? (ready ? "松开刷新" : "下拉刷新") : (ready ? "松开加载更多" : "上拉加载更多"));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean ready = Math.abs(ev.getY() - mDownY) >= PULL_THRESHOLD;
                    // Only ACTION_UP starts a refresh here, even with no listener set; the library
                    // also accepts ACTION_CANCEL but needs a listener.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ready) {
                        startRefresh(mDragFromStart);
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void touchDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mRefreshing || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) {
            return;
        }
        if (dy > 0 && mMode != Mode.PULL_FROM_END && isReadyForPullStart()) {
            mDragging = true;
            mDragFromStart = true;
        } else if (dy < 0 && mMode != Mode.PULL_FROM_START && isReadyForPullEnd()) {
            mDragging = true;
            mDragFromStart = false;
        }
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        showLoading(fromStart ? mHeaderLoading : mFooterLoading, mLoadingHeight, fromStart ? "正在刷新..." : "正在加载...");
        if (mListener != null) {
            mListener.onRefresh(this);
        } else if (mListener2 != null) {
            if (fromStart) {
                mListener2.onPullDownToRefresh(this);
            } else {
                mListener2.onPullUpToRefresh(this);
            }
        }
    }
}
