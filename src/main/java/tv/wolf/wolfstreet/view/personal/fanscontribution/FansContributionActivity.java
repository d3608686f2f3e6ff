/*
 * Hosts three fan-contribution pages in a ViewPager with a tab strip above it, and closes when the
 * left title image is tapped. onCreate sets the layout, binds the views, then builds the pager,
 * styles the tabs and sets up the title bar.
 */
package tv.wolf.wolfstreet.view.personal.fanscontribution;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.util.Dimension;

public class FansContributionActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private FansContributionPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_contribution);
        // This must run after setContentView and before setAdapter, which uses the bound tabs
        // field.
        ButterKnife.inject(this);
        setAdapter();
        setImage(null,getResources().getDrawable(R.drawable.nav_back_btn_selector),null,null,getString(R.string.fans_contribution_title));
    }

    public void setAdapter() {
        adapter = new FansContributionPageAdapter(getSupportFragmentManager(), this);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Drops any page views left on the pager before a new adapter is attached, since this
        // public method can run again.
        viewpager.removeAllViews();
        viewpager.setAdapter(adapter);
        // The strip takes its tab titles from the adapter's getPageTitle, so the pager needs its
        // adapter before this call.
        tabs.setViewPager(viewpager);
        tabs.setShouldExpand(true);
        tabs.setUnderlineHeight(Dimension.dp2px(1));
        tabs.setoffestline(Dimension.dp2px(25));
        tabs.setUnderlineColorResource(R.color.background);
        tabs.setDividerColor(0);
        tabs.setIndicatorColorResource(R.color.fragment_top_back);
        tabs.setIndicatorHeight(8);
        tabs.setTextColorResource(R.color.tab_text_color);
        tabs.setTextSize(Dimension.sp2px(15));
        tabs.setTabBackground(0);
        tabs.setSelectedTextColorResource(R.color.fragment_top_back);

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only the left title image is handled here, and
        // it closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }
}
