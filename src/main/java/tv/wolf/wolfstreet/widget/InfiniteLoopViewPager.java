package tv.wolf.wolfstreet.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页轮播 ViewPager：从中间位置开始，可左右无限滑动；可禁止手动滑动。
 * 手指按下时清掉 handler 里待执行的自动翻页消息，抬起时发送消息 1，由 handler 重新开始计时翻页。
 */
public class InfiniteLoopViewPager extends ViewPager {
    /**
     * 起始页：接近 Integer.MAX_VALUE / 2，且是 1..12 的公倍数（27720），
     * 所以 12 条以内的数据起始页 % 条数 == 0，与第一个指示点一致。
     */
    private static final int START_POSITION = Integer.MAX_VALUE / 2 / 27720 * 27720;
    private static final int MSG_RESTART = 1;

    private boolean canScroll = true;
    private Handler handler;

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * @param fragment 承载轮播的界面（调用方传 this）
     * @param handler  处理自动翻页的 handler：消息 0 翻到下一页，消息 1 重新开始计时
     */
    public void setInfinateAdapter(Object fragment, Handler handler, InfiniteLoopViewPagerAdapter adapter) {
        this.handler = handler;
        setAdapter(adapter);
        setCurrentItem(Math.min(START_POSITION, Math.max(adapter.getCount() - 1, 0)), false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handler != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.sendEmptyMessage(MSG_RESTART);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
