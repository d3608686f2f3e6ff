/*
 * Supplies a two-page pager with fragments the caller creates and passes in. Page 0, titled 直播
 * (live), is the list fragment, and page 1, titled 金融 (finance), is the finance fragment, so
 * getItem hands back the same two instances every time.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OtherCenterPageAdapter extends FragmentPagerAdapter {
    private Context ctx;
    private FragmentOtherCenterList fragmentOtherCenterList;
    private FragmentOtherCenterFinace fragmentOtherCenterFinace;


    public OtherCenterPageAdapter(FragmentManager fm, Context ctx, FragmentOtherCenterList fragmentOtherCenterList, FragmentOtherCenterFinace fragmentOtherCenterFinace) {
        super(fm);
        this.ctx = ctx;
        this.fragmentOtherCenterFinace = fragmentOtherCenterFinace;
        this.fragmentOtherCenterList = fragmentOtherCenterList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get a null title; getCount keeps the pager to those two.
        String title = null;
        switch (position) {
            case 0: {
                title = "直播";
                break;
            }
            case 1: {
                title = "金融";
                break;
            }
        }
        return title;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = fragmentOtherCenterList;
                break;
            }
            case 1: {
                fragment = fragmentOtherCenterFinace;
                break;
            }
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as gone, so after notifyDataSetChanged the pager removes
        // and re-adds each page.
        return POSITION_NONE;
    }
}
