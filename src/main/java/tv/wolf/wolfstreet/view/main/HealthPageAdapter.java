/*
 * Feeds a ViewPager four tabbed pages, mapping each index 0–3 to a fixed title in getPageTitle and
 * a swipe fragment in getItem. Both switches and getCount must agree on the same four positions.
 */
package tv.wolf.wolfstreet.view.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentFinance;
import tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentFun;
import tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentHot;
import tv.wolf.wolfstreet.view.main.homefragment.HomeSwipFragmentVideo;

// ViewPager控制
public class HealthPageAdapter extends FragmentPagerAdapter {

    private Context ctx;

    public HealthPageAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this.ctx = ctx;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Positions outside 0–3 match no case, so the title stays null.
        switch (position) {
            // Tab默认标题
            case 0:
                title = "热门";
                break;
            case 1:
                title = "财经";
                break;
            case 2:
                title = "有趣";
                break;
            case 3:
                title = "视频";
                break;
        }
        return title;
    }


    @Override
    public int getCount() {
        // Must equal the number of cases handled in both switches below.
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged makes the pager remove and re-add
        // all pages.
        return POSITION_NONE;
    }

    /**
     * 分页显示Fragment
     */
    @Override
    public Fragment getItem(int position) {
        BaseSwipFragment baseSwipFragment = null;
        // Each call builds a new fragment; the base adapter calls getItem only when the
        // FragmentManager holds none for that position.
        switch (position) {
            case 0:
                baseSwipFragment = new HomeSwipFragmentHot();
                break;
            case 1:
                baseSwipFragment = new HomeSwipFragmentFinance();
                break;
            case 2:
                baseSwipFragment = new HomeSwipFragmentFun();
                break;
            case 3:
                baseSwipFragment = new HomeSwipFragmentVideo();
                break;
        }
        // Null for any position outside 0–3.
        return baseSwipFragment;
    }
}
