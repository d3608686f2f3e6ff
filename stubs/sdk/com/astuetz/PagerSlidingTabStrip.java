// Stand-in for the app's modified copy of com.astuetz PagerSlidingTabStrip (adds setSelectedTextColorResource and setoffestline): ViewPager tabs with a sliding indicator.
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint();
    private ViewPager mPager;
    private int mCurrent;
    private float mPageOffset;
    private int mSelected;
    private boolean mShouldExpand;
    private int mIndicatorColor = 0xFF666666;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF666666;
    private int mTabBackground;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private int mOffsetLine;
    private final int mDividerWidth;
    private final int mDividerPadding;
    private final int mTabPadding;
    private final int mScrollOffset;
    private int mTextSize;

    /**
     * Only the superclass sees attrs here; the library also reads its own styling attributes from
     * XML.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (8 * density);
        mUnderlineHeight = (int) (2 * density);
        mDividerWidth = Math.max(1, (int) density);
        mDividerPadding = (int) (12 * density);
        mTabPadding = (int) (24 * density);
        mScrollOffset = (int) (52 * density);
        mTextSize = (int) (12 * getResources().getDisplayMetrics().scaledDensity);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 按适配器的页标题建标签，点击标签切换页面 */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrent = position;
                mPageOffset = positionOffset;
                View tab = mTabs.getChildAt(position);
                if (tab != null) {
                    int x = tab.getLeft() + (int) (positionOffset * tab.getWidth());
                    scrollTo(position > 0 || positionOffset > 0 ? x - mScrollOffset : x, 0);
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelected = position;
                updateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On idle this stub only resets the indicator; the library also scrolls the strip
                // to the current tab.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mCurrent = mPager.getCurrentItem();
                    mPageOffset = 0;
                    invalidate();
                }
            }
        });
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab);
        }
        mCurrent = mSelected = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setLayoutParams(mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setBackgroundResource(mTabBackground);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // Titles keep their case here; the library upper-cases tab text by default.
            tab.setTextColor(i == mSelected ? mSelectedTextColor : mTextColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabs.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        canvas.drawRect(0, height - mUnderlineHeight, mTabs.getWidth(), height, mPaint);
        // 指示线在当前标签下，翻页时滑向下一个标签；左右各缩进 offestline
        View tab = mTabs.getChildAt(mCurrent);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mPageOffset > 0 && mCurrent < count - 1) {
            View next = mTabs.getChildAt(mCurrent + 1);
            left = mPageOffset * next.getLeft() + (1 - mPageOffset) * left;
            right = mPageOffset * next.getRight() + (1 - mPageOffset) * right;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left + mOffsetLine, height - mIndicatorHeight, right - mOffsetLine, height, mPaint);
        mPaint.setColor(mDividerColor);
        for (int i = 0; i < count - 1; i++) {
            int x = mTabs.getChildAt(i).getRight();
            canvas.drawRect(x, mDividerPadding, x + mDividerWidth, height - mDividerPadding, mPaint);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        updateTabs();
    }

    public void setUnderlineHeight(int px) {
        mUnderlineHeight = px;
        invalidate();
    }

    /** 指示线左右各缩进的像素 */
    public void setoffestline(int px) {
        mOffsetLine = px;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        mUnderlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        mIndicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        mIndicatorHeight = px;
        invalidate();
    }

    public void setTextColorResource(int resId) {
        mTextColor = getResources().getColor(resId);
        updateTabs();
    }

    public void setSelectedTextColorResource(int resId) {
        mSelectedTextColor = getResources().getColor(resId);
        updateTabs();
    }

    public void setTextSize(int px) {
        mTextSize = px;
        updateTabs();
    }

    /** 标签背景资源，0 表示没有背景 */
    public void setTabBackground(int resId) {
        mTabBackground = resId;
        updateTabs();
    }
}
