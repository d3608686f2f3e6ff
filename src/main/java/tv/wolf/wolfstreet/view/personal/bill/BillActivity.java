/*
 * Shows the bill screen as a tab strip over a pager whose pages and titles come from
 * BillPageAdapter. onCreate sets the layout before injecting views, because injection looks the
 * ids up in that layout. It then sets the title bar and wires the pager to the strip. A click on
 * the left title image closes the screen.
 */
package tv.wolf.wolfstreet.view.personal.bill;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.util.Dimension;

/**
 * 沃夫账单
 *
 */
public class BillActivity extends BaseNoSwipbackActivity {

	@InjectView(R.id.image_title_left)
	ImageView imageTitleLeft;

	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@InjectView(R.id.viewpager)
	ViewPager viewpager;
	private BillPageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans_contribution);
		ButterKnife.inject(this);
		setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "沃夫账单");
		setAdapter();
	}

	public void setAdapter() {
		// The adapter gets the support fragment manager, so the page fragments live inside this
		// activity's fragment manager.
		adapter = new BillPageAdapter(getSupportFragmentManager(), this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		viewpager.removeAllViews();
		viewpager.setAdapter(adapter);
		// The strip reads its tab count and titles from the pager's adapter, so setViewPager has
		// to come after viewpager.setAdapter.
		tabs.setViewPager(viewpager);
		tabs.setShouldExpand(true);
		tabs.setUnderlineHeight(Dimension.dp2px(1));
		tabs.setoffestline(Dimension.dp2px(20));
		tabs.setUnderlineColorResource(R.color.background);
		// A zero ARGB value makes the dividers between tabs fully transparent.
		tabs.setDividerColor(0x00000000);
		tabs.setIndicatorColorResource(R.color.fragment_top_back);
		// The indicator height is 8 raw pixels, not passed through Dimension like the sizes around
		// it.
		tabs.setIndicatorHeight(8);
		tabs.setTextColorResource(R.color.tab_text_color);
		tabs.setTextSize(Dimension.sp2px(15));
		tabs.setTabBackground(0);
		tabs.setSelectedTextColorResource(R.color.fragment_top_back);

	}

	@Override
	public void onClick(View v) {
		// The base class handles every click first; only the left title image then ends the
		// activity.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.image_title_left:
				finish();
				break;
			default:
				break;
		}
	}
}
