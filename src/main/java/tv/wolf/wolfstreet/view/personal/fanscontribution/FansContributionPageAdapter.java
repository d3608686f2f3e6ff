/*
 * Supplies the three pages of the fan-contribution pager, each a new fragment of a different
 * class, with titles read from string resources through the given context.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseSwipFragment;

public class FansContributionPageAdapter extends FragmentPagerAdapter {
    private Context ctx;

    public FansContributionPageAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this.ctx = ctx;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Positions outside 0 to 2 get a null title.
        switch (position) {
            case 0:
                title = ctx.getString(R.string.fans_con_title_1);
                break;
            case 1:
                title = ctx.getString(R.string.fans_con_title_2);
                break;
            case 2:
                title = ctx.getString(R.string.fans_con_title_3);
                break;
            default:
                title = null;
        }
        return title;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time the base adapter asks for one. Positions outside 0 to 2
        // return null.
        BaseSwipFragment fragment = null;
        switch (position) {
            case 0:

                fragment = new GiftSendFragement();
                break;
            case 1:

                fragment = new GiftShareFragement();
                break;
            case 2:

                fragment = new WatchTimeFragement();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager redo
        // all its pages instead of keeping them in place.
        return POSITION_NONE;
    }

}
