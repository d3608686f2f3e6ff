/*
 * Supplies the bill pager's fragments and tab titles by position, while getCount sets how many
 * pages the pager asks for. getItem and getPageTitle share one position-to-page mapping. A
 * position without a case gets a null title and a null fragment.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseSwipFragment;

public class BillPageAdapter extends FragmentPagerAdapter {

	private Context ctx;

	public BillPageAdapter(FragmentManager fm, Context ctx) {
		super(fm);
		this.ctx = ctx;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
			case 0:
				title = ctx.getString(R.string.personal_received);
				break;
			case 1:
				title = ctx.getString(R.string.personal_send);
				break;
			case 2:
				title = ctx.getString(R.string.personal_recharge);
				break;
			case 3:
				title = ctx.getString(R.string.personal_reflect);
				break;
			default:
				break;
		}

		return title;
	}

	@Override
	public int getCount() {
		// With a count of 3 the pager asks only for positions 0 to 2: received, sent and recharge.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment is already stored for the
		// position, so a page is built once while the fragment manager keeps it.
		BaseSwipFragment fragment = null;
		switch (position) {
			case 0:
				fragment = new ReceivedFragment();
				break;
			case 1:
				fragment = new SendFragment();
				break;
			case 2:
				fragment = new RechargeFragment();
				break;
			case 3:
				fragment = new ReflectFragment();
				break;
			default:
				break;
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
		// drop and re-add each one.
		return POSITION_NONE;
	}

}
