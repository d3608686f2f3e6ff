/*
 * Hosts the main screen: a home area with a tabbed ViewPager and a bottom bar that switches
 * between that area and a content frame for the follow, letter and personal fragments. onClick
 * routes each bar button. Home shows the pager layout, three tabs go through showTab, search
 * launches SearchActivity, and the live button calls goLive. showTab creates each tab fragment on
 * first use and afterwards only hides and shows it, so a fragment keeps its state across switches.
 * goLive asks the server to pre-create a room and opens LiveActivity with the returned stream
 * data.
 */
package tv.wolf.wolfstreet.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.RoomCreatePullEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomCreatePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.LiveActivity;
import tv.wolf.wolfstreet.view.main.concernfragment.ConcernFragment;
import tv.wolf.wolfstreet.view.main.letter.FragLetterList;
import tv.wolf.wolfstreet.view.main.search.SearchActivity;
import tv.wolf.wolfstreet.view.personal.PersonalSwipFragment;

/**
 * 主界面：首页(热门/财经/有趣/视频)、关注、开播、私信、我的
 */
public class MainActivity extends BaseNoSwipbackActivity {
    /**
     * homeLayout and content are toggled as a pair: after any tab click exactly one of them is
     * visible.
     */
    private View homeLayout;
    private View content;
    /**
     * Slots 0, 1 and 2 hold ConcernFragment, FragLetterList and PersonalSwipFragment. Each slot
     * stays null until showTab is first called with that index.
     */
    private Fragment[] fragments = new Fragment[3];
    /**
     * The fragment last shown in the content frame. It is hidden before another is shown, and is
     * null until the first showTab.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeLayout = findViewById(R.id.ll_home);
        content = findViewById(R.id.fl_main_content);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_home);
        pager.setAdapter(new HealthPageAdapter(getSupportFragmentManager(), this));
        ((PagerSlidingTabStrip) findViewById(R.id.tabs_home)).setViewPager(pager);
        // All six views share this activity as their click listener, and onClick tells them apart
        // by view id.
        int[] ids = {R.id.tv_tab_home, R.id.tv_tab_concern, R.id.iv_tab_live, R.id.tv_tab_letter, R.id.tv_tab_personal, R.id.iv_home_search};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                // Going home only hides the frame. The current fragment stays added, so a later
                // showTab still hides it correctly.
                homeLayout.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_concern:
                showTab(0);
                break;
            case R.id.tv_tab_letter:
                showTab(1);
                break;
            case R.id.tv_tab_personal:
                showTab(2);
                break;
            case R.id.iv_home_search:
                launch(SearchActivity.class);
                break;
            case R.id.iv_tab_live:
                goLive();
                break;
        }
    }

    private void showTab(int index) {
        homeLayout.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding the previous fragment first keeps at most one tab visible. Reselecting the same
        // tab hides and then shows it in one transaction, so it ends up visible.
        if (current != null) {
            ft.hide(current);
        }
        if (fragments[index] == null) {
            // For example, the first tap on the letter tab (index 1) creates FragLetterList and
            // adds it to the frame; later taps only show it.
            fragments[index] = index == 0 ? new ConcernFragment() : index == 1 ? new FragLetterList() : new PersonalSwipFragment();
            ft.add(R.id.fl_main_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        current = fragments[index];
        ft.commit();
    }

    /**
     * 开播：先向服务器预创建房间，拿到推流信息后进入直播界面
     */
    private void goLive() {
        final RoomCreatePushEntity roomCreatePushEntity = new RoomCreatePushEntity();
        roomCreatePushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        new PostUtils<RoomCreatePullEntity>(this) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.createPre(roomCreatePushEntity);
            }

            @Override
            public void onNext(RoomCreatePullEntity o) {
                // Only status "0" opens the live screen, and the server's stream JSON is passed on
                // as a string extra. Any other status toasts the server's explain text and stays
                // on this screen.
                if ("0".equals(o.getStatus())) {
                    Intent intent = new Intent(MainActivity.this, LiveActivity.class);
                    intent.putExtra("streamJsonStrFromServer", o.getStreamJson());
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(MainActivity.this, o.getExplain());
                }
            }
        };
    }
}
