/*
 * A list header that grows as the list is pulled. initView inflates the header layout into an
 * inner container at zero height, and setVisiableHeight later sets that container's height, so
 * only as much shows as the caller asks for. setState tracks three states, stopping or starting
 * the arrow image's frame animation as the state changes.
 */
package edu.pelnevex.pulltorefreshswipemenulistview.library.pulltorefresh.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import edu.pelnevex.pulltorefreshswipemenulistview.library.R;

/**
 * 描述：下拉刷新头部的显示
 */
public class PullToRefreshListHeader extends LinearLayout
{

    public static final int STATE_NORMAL = 0;//正常状态
    public static final int STATE_READY = 1;//准备刷新
    public static final int STATE_REFRESHING = 2;//刷新状态

    private LinearLayout mContainer;
    private ImageView mArrowImageView;
    /**
     * Starts at STATE_NORMAL. Because setState returns early on a repeated value, the refreshing
     * animation is started only once for each move into that state.
     */
    private int mState = STATE_NORMAL;

    private final int ROTATE_ANIM_DURATION = 180;

    public PullToRefreshListHeader(Context context)
    {
        super(context);
        initView(context);
    }

    public PullToRefreshListHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context content)
    {
        // A height of 0 keeps the header hidden until setVisiableHeight gives it a size.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        //初始化容器，填充布局文件
        mContainer = (LinearLayout) LayoutInflater.from(content).inflate(R.layout.xlistview_header, null);
        //添加到容器中
        addView(mContainer, lp);
        // Aligns the inner container to the bottom of this layout whenever the layout is taller
        // than the container.
        setGravity(Gravity.BOTTOM);
        // This lookup searches the container added just above. The arrow's drawable must be an
        // AnimationDrawable for the casts in setState to succeed.
        mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
    }

    /**
     * 方法描述：设置当前下拉刷新的状态
     */
    public void setState(int state)
    {
        if (state == mState) return;//如果状态一致，不进行变更

        switch (state)
        {
            case STATE_NORMAL://如果是正常状态
                // Leaving READY clears the view animation; leaving REFRESHING stops the frame
                // animation.
                if (mState == STATE_READY)
                {
                    mArrowImageView.clearAnimation();
                }
                if (mState == STATE_REFRESHING)
                {
                    // 停止帧动画
                    ((AnimationDrawable) mArrowImageView.getDrawable()).stop();
                }
                break;
            case STATE_READY://准备状态
                if (mState != STATE_READY)
                {
                    mArrowImageView.clearAnimation();
                }
                break;
            case STATE_REFRESHING://刷新状态
                // 播放帧动画
                ((AnimationDrawable) mArrowImageView.getDrawable()).start();
                break;
            default:
        }
        mState = state;
    }

    /**
     * 方法描述：更改高度
     */
    public void setVisiableHeight(int height)
    {
        // Negative heights clamp to 0, so -15 becomes 0. The value is written into the container's
        // existing LayoutParams, which were set in initView.
        int h = height < 0 ? 0 : height;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = h;
        mContainer.setLayoutParams(lp);
    }

    public int getVisiableHeight()
    {
        // Returns the height from the last layout pass, which can lag behind a height just set
        // until the view is laid out again.
        return mContainer.getHeight();
    }
}
