/*
 * Pager adapter over a fixed list of prebuilt views, one per page. instantiateItem attaches the
 * page's view and returns it as the key, isViewFromObject matches by identity, and destroyItem
 * detaches the view so it can be added again later.
 */
package tv.wolf.wolfstreet.view.live;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 礼物面板的分页：每页一个已建好的 View（ChatRoomGiftDialog 的 pageradapter 字段类型）
 */
public class GiftViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public GiftViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
