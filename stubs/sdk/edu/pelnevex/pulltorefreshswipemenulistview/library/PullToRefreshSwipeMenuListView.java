// Stand-in for the pull-to-refresh swipe-menu ListView library: a ListView with pull-down refresh, pull-up load-more and a swipe menu on each row.
package edu.pelnevex.pulltorefreshswipemenulistview.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import edu.pelnevex.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;
import edu.pelnevex.pulltorefreshswipemenulistview.library.pulltorefresh.view.PullToRefreshListHeader;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenuItem;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.interfaces.OnMenuItemClickListener;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.interfaces.SwipeMenuCreator;

public class PullToRefreshSwipeMenuListView extends ListView {

    // 手指移动超过这个距离（像素）后松开即刷新 / 加载更多
    private static final int PULL_THRESHOLD = 60;
    private static final int NONE = 0, SWIPE = 1, PULL_DOWN = 2, PULL_UP = 3;

    private final PullToRefreshListHeader mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mLoadingHeight;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    private IXListViewListener mListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuListener;
    private int mTouchMode = NONE;
    private float mDownX, mDownY;
    private int mStartOffset;
    private MenuRow mTouchRow;
    private MenuRow mOpenRow;

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // 唯一的头部：下拉刷新头，所以点击位置要减 1
        mHeader = new PullToRefreshListHeader(context);
        addHeaderView(mHeader, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.GRAY);
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addFooterView(mFooter, null, false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** 换掉（或清除）空视图时把之前的空视图隐藏 */
    @Override
    public void setEmptyView(View emptyView) {
        View old = getEmptyView();
        if (old != null && old != emptyView) {
            old.setVisibility(GONE);
        }
        super.setEmptyView(emptyView);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mLoading = false;
        setFooter(enable ? mLoadingHeight : 0, "查看更多");
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /** 结束下拉刷新和加载更多 */
    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setState(PullToRefreshListHeader.STATE_NORMAL);
        mHeader.setVisiableHeight(0);
        stopLoadMore();
    }

    public void stopLoadMore() {
        mLoading = false;
        if (mPullLoadEnable) {
            mFooter.setText("查看更多");
        }
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    private void setFooter(int height, String text) {
        ViewGroup.LayoutParams lp = mFooter.getLayoutParams();
        lp.height = height;
        mFooter.setLayoutParams(lp);
        mFooter.setText(text);
        // ListView measures a 0-height row as wrap_content, so a shut footer is hidden as well
        mFooter.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchMode == NONE) {
            pickMode(ev);
        }
        return mTouchMode != NONE || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && mTouchMode == NONE) {
            pickMode(ev);
        }
        if (mTouchMode == NONE) {
            return super.onTouchEvent(ev);
        }
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        boolean up = action == MotionEvent.ACTION_UP;
        float dy = ev.getY() - mDownY;
        if (mTouchMode == SWIPE) {
            int width = mTouchRow.mMenuWidth;
            int offset = Math.max(0, Math.min(width, mStartOffset - (int) (ev.getX() - mDownX)));
            if (end) {
                // On release the row jumps straight to fully open or shut, whereas the swipe-menu
                // library animates the open and close with a scroller.
                offset = up && offset > width / 2 ? width : 0;
                mOpenRow = offset > 0 ? mTouchRow : null;
            }
            mTouchRow.setOffset(offset);
        } else if (mTouchMode == PULL_DOWN) {
            boolean ready = dy >= PULL_THRESHOLD;
            if (up && ready) {
                mRefreshing = true;
                mHeader.setState(PullToRefreshListHeader.STATE_REFRESHING);
                mHeader.setVisiableHeight(mLoadingHeight);
                if (mListener != null) {
                    mListener.onRefresh();
                }
            } else if (end) {
                mHeader.setState(PullToRefreshListHeader.STATE_NORMAL);
                // The header drops to zero height at once here, whereas the pull-to-refresh
                // library scrolls it back with an animation.
                mHeader.setVisiableHeight(0);
            } else {
                mHeader.setState(ready ? PullToRefreshListHeader.STATE_READY : PullToRefreshListHeader.STATE_NORMAL);
                mHeader.setVisiableHeight((int) dy / 2);
            }
        } else {
            boolean ready = -dy >= PULL_THRESHOLD;
            if (up && ready) {
                mLoading = true;
                mFooter.setText("正在加载...");
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            } else {
                mFooter.setText(ready && !end ? "松开载入更多" : "查看更多");
            }
        }
        if (end) {
            mTouchMode = NONE;
        }
        return true;
    }

    private void touchDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mTouchMode = NONE;
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View v = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchRow = v instanceof MenuRow ? (MenuRow) v : null;
        // 点在别处（不是打开的菜单上）就关掉打开的菜单
        if (mOpenRow != null && (mTouchRow != mOpenRow || mDownX < mOpenRow.getWidth() - mOpenRow.mOffset)) {
            mOpenRow.setOffset(0);
            mOpenRow = null;
        }
        mStartOffset = mTouchRow == null ? 0 : mTouchRow.mOffset;
    }

    private void pickMode(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            if (mTouchRow != null && mTouchRow.mMenuWidth > 0) {
                mTouchMode = SWIPE;
            }
        } else if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && !mRefreshing && !mLoading) {
            if (dy > 0 && mPullRefreshEnable && isAtTop()) {
                mTouchMode = PULL_DOWN;
            } else if (dy < 0 && mPullLoadEnable && isAtBottom()) {
                mTouchMode = PULL_UP;
            }
        }
        if (mTouchMode != NONE) {
            // 列表自己的点击、长按和滚动到此为止
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
    }

    private boolean isAtTop() {
        // 位置 0 是收起时高度为 0 的刷新头，所以第 1 项顶到头也算到顶
        View first = getChildAt(0);
        return getFirstVisiblePosition() <= 1 && (first == null || first.getTop() >= getPaddingTop());
    }

    private boolean isAtBottom() {
        View last = getChildAt(getChildCount() - 1);
        return last == null || getLastVisiblePosition() >= getCount() - 1 && last.getBottom() <= getHeight() - getPaddingBottom();
    }

    /** 一行：左边是适配器给的内容，右边是滑开后露出的菜单 */
    private class MenuRow extends ViewGroup {
        View mContent;
        LinearLayout mMenuView;
        SwipeMenu mMenu;
        int mMenuWidth;
        int mPosition;
        int mOffset;

        MenuRow(Context context) {
            super(context);
        }

        void bind(View content, int position) {
            if (content != mContent) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                addView(content, 0);
            }
            mPosition = position;
            if (mOpenRow == this) {
                mOpenRow = null;
            }
            mOffset = 0;
            if (mMenu == null && mMenuCreator != null) {
                buildMenu();
            }
        }

        private void buildMenu() {
            mMenu = new SwipeMenu();
            mMenuCreator.create(mMenu);
            mMenuView = new LinearLayout(getContext());
            int index = 0;
            for (SwipeMenuItem item : mMenu.getMenuItems()) {
                // Each menu item becomes a plain text button here, so an item's icon is never
                // shown, whereas the swipe-menu library also draws the icon.
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.getBackground());
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                final int itemIndex = index++;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOffset(0);
                        mOpenRow = null;
                        if (mMenuListener != null) {
                            mMenuListener.onMenuItemClick(mPosition, mMenu, itemIndex);
                        }
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
                mMenuWidth += item.getWidth();
            }
            addView(mMenuView);
        }

        void setOffset(int offset) {
            mOffset = offset;
            place(getWidth(), getHeight());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, mContent.getLayoutParams().height));
            int height = mContent.getMeasuredHeight();
            if (mMenuView != null) {
                mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            place(r - l, b - t);
        }

        private void place(int width, int height) {
            mContent.layout(-mOffset, 0, width - mOffset, height);
            if (mMenuView != null) {
                mMenuView.layout(width - mOffset, 0, width - mOffset + mMenuWidth, height);
            }
        }
    }

    /** 把适配器的每一行包进 MenuRow */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            row.bind(mAdapter.getView(position, row.mContent, parent), position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
