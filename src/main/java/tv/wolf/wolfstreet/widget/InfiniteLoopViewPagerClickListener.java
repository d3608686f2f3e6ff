/*
 * Callback that receives the position of a clicked pager page.
 */
package tv.wolf.wolfstreet.widget;

public interface InfiniteLoopViewPagerClickListener
{
    /**单击事件*/
    public void doClickViewPager(int position);

}
