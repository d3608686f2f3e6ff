/*
 * Shows another member's profile, chosen by the MemberCode intent extra, and lets the viewer
 * follow or unfollow them, open a private chat, or open their follow and fan lists. onCreate
 * injects the views, starts a profile request whose response fills the header and the follow
 * button, then sets up pull-to-refresh and a two-page pager of fragments that receive the same
 * MemberCode. The last profile response is kept in memberInfoPullEntity. The follow button reads
 * its relationship type and rewrites it after each successful follow or unfollow, so repeated taps
 * alternate between the two requests.
 */
package tv.wolf.wolfstreet.view.personal.otherpersoncenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import io.rong.imkit.RongIM;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.DeleteFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MemberInfoPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.Level;
import tv.wolf.wolfstreet.view.personal.fans.FansActivity;
import tv.wolf.wolfstreet.view.personal.follow.FollowActivity;
import tv.wolf.wolfstreet.widget.MyViewPager;

// 他人个人中心
public class OtherPersonCenter extends BaseNoSwipbackActivity {
    /**
     * Filled by ButterKnife.inject in onCreate; each field holds null until that call.
     */
    @InjectView(R.id.sdv_image)
    ImageView sdvImage;

    @InjectView(R.id.image_isVip)
    ImageView imageIsVip;
    @InjectView(R.id.iv_gender)
    ImageView ivGender;
    @InjectView(R.id.iv_level)
    TextView ivLevel;
    @InjectView(R.id.iv_personal_edit)
    ImageView ivPersonalEdit;
    @InjectView(R.id.tv_wolf_id)
    TextView tvWolfId;
    @InjectView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @InjectView(R.id.content_layout)
    PullToRefreshScrollView personalPullToRefresh;
    @InjectView(R.id.btn_focus)
    RelativeLayout btnFocus;
    @InjectView(R.id.btn_add)
    RelativeLayout btnAdd;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.personalized_signature)
    TextView personalizedSignature;
    @InjectView(R.id.tv_follow)
    TextView tvFollow;
    @InjectView(R.id.tv_fans)
    TextView tvFans;
    @InjectView(R.id.tv_click_a_like)
    TextView tvClickALike;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewpager)
    MyViewPager pager;


    private OtherCenterPageAdapter adapter;

    private FragmentOtherCenterList fragmentOtherCenterList;
    private FragmentOtherCenterFinace fragmentOtherCenterFinace;

    /**
     * Read once from the intent in onCreate and reused for the profile request, the fragment
     * arguments, the follow requests, the chat and the list screens; it is null when the extra is
     * absent.
     */
    private String MemberCode;

    /**
     * Stays null until the first profile response arrives; click handlers that need it do nothing
     * until then.
     */
    private MemberInfoPullEntity memberInfoPullEntity;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;


    /**
     * Views are injected before getData runs because the response callback writes into them.
     * setAdapter must finish before any pull to refresh, since the refresh listener calls into
     * fragmentOtherCenterList, which only exists after setAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_person_center);
        ButterKnife.inject(this);
        MemberCode = getIntent().getStringExtra("MemberCode");
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, getResources().getDrawable(R.drawable.nav_more_btn_selector), getString(R.string.person_info_title));
        initAnim();
        getData();
        initView();
        setAdapter();
        // After a 1000 ms delay, focus moves to the avatar view.
        sdvImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                sdvImage.requestFocus();
            }
        }, 1000);

    }

    /**
     * Builds the two fragments, gives both the MemberCode, places them in the pager and styles the
     * tab strip bound to it.
     */
    public void setAdapter() {
        fragmentOtherCenterList = new FragmentOtherCenterList();
        fragmentOtherCenterFinace = new FragmentOtherCenterFinace();
        // One Bundle instance is passed to both fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("MemberCode", MemberCode);
        fragmentOtherCenterList.setArguments(bundle);
        fragmentOtherCenterFinace.setArguments(bundle);
        adapter = new OtherCenterPageAdapter(getSupportFragmentManager(), OtherPersonCenter.this, fragmentOtherCenterList, fragmentOtherCenterFinace);
        pager.removeAllViews();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        fragmentOtherCenterList.refreshHeight();
                        break;
                    case 1:
                        fragmentOtherCenterFinace.refreshHeight();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.invalidate();
        tabs.setViewPager(pager);
        tabs.setShouldExpand(true);
        tabs.setUnderlineHeight(1);
        // A divider color of 0 is fully transparent, and an indicator height of 0 draws no
        // indicator, so the selected tab shows only through its white text.
        tabs.setDividerColor(0);
        tabs.setIndicatorColorResource(R.color.white);
        tabs.setIndicatorHeight(0);
        tabs.setTabBackground(R.color.view_pager_grey);
        tabs.setTextColorResource(R.color.personal_font_system);
        // The 15 is in sp; Dimension.sp2px turns it into pixels for the current screen density.
        tabs.setTextSize(Dimension.sp2px(15));
        tabs.setSelectedTextColorResource(R.color.white);

    }

    /**
     * Asks the server for the member's profile with the viewer's token and updates the header when
     * the reply arrives. It runs once from onCreate and again on each pull to refresh.
     */
    private void getData() {
        final MemberInfoPushEntity memberInfoPushEntity = new MemberInfoPushEntity();
        memberInfoPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        memberInfoPushEntity.setIsStatistics(true);
        memberInfoPushEntity.setMemberCode(MemberCode);

        L.d("哈哈请求" + memberInfoPushEntity.toString());
        // Creating this PostUtils subclass is the only step here, so it is what sends the request.
        // getObservable supplies the HTTP call, onNext receives the parsed reply and onNetComplete
        // runs when the request ends.
        new PostUtils(getApplicationContext()) {
            public Observable getObservable(HttpService methods) {
                return methods.getUserInfo(memberInfoPushEntity);
            }

            @Override
            public void onNext(Object memberInfoPullEntities) {
                super.onNext(memberInfoPullEntities);
                memberInfoPullEntity = (MemberInfoPullEntity) memberInfoPullEntities;
                L.d("哈哈" + memberInfoPullEntity.getStatus() + memberInfoPullEntity.getExplain());
                // Only status "0" updates the views; any other status leaves them as they were and
                // only logs the reply.
                if (memberInfoPullEntity.getStatus().equals("0")) {
                    ImageLoaderUtil.displayRoundImage(memberInfoPullEntity.getHeadImage(), sdvImage, 32);

                    tvNickname.setText(memberInfoPullEntity.getNickname());
                    // Sex "0" shows the female icon and any other value shows the male icon.
                    if (memberInfoPullEntity.getSex().equals("0")) {
                        ivGender.setImageResource(R.drawable.female_icon);
                    } else {
                        ivGender.setImageResource(R.drawable.male_icon);
                    }
                    new Level(ivLevel, getApplicationContext(), memberInfoPullEntity.getRank());
                    tvWolfId.setText("沃夫号: " + memberInfoPullEntity.getMemberCode());
                    // An empty or null count is displayed as "0", so a missing field never leaves
                    // the counter blank.
                    tvFollow.setText(TextUtils.isEmpty(memberInfoPullEntity.getFollowCount()) ? "0" : memberInfoPullEntity.getFollowCount());
                    tvFans.setText(TextUtils.isEmpty(memberInfoPullEntity.getFansCount()) ? "0" : memberInfoPullEntity.getFansCount());
                    tvClickALike.setText(TextUtils.isEmpty(memberInfoPullEntity.getLinkCount()) ? "0" : memberInfoPullEntity.getLinkCount());
                    personalizedSignature.setText(memberInfoPullEntity.getSignature());
                    // If the relationship type matches none of the cases below, the button keeps
                    // its current clickability and background and its label shows this initial
                    // literal.
                    String followStatus = "null";
                    // "1" means already followed; "2" makes the button unclickable; "3" means not
                    // yet followed and uses the orange-style background, so a tap will follow.
                    switch (memberInfoPullEntity.getRelationshipType()) {
                        case "1":
                            followStatus = getString(R.string.yiguanzhu);
                            btnFocus.setClickable(true);
                            btnFocus.setBackground(getResources().getDrawable(R.drawable.btn_yiguanzhu));
                            break;
                        case "2":
                            followStatus = getString(R.string.heimingdan);
                            btnFocus.setClickable(false);
                            btnFocus.setBackground(getResources().getDrawable(R.drawable.btn_yiguanzhu));
                            break;
                        case "3":
                            followStatus = getString(R.string.guanzhu);
                            btnFocus.setClickable(true);
                            btnFocus.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
                            break;
                    }
                    ((TextView) btnFocus.findViewById(R.id.focus_status)).setText(followStatus);

                }

            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
                personalPullToRefresh.onRefreshComplete();
            }

        };

    }

    private void initView() {
        ivPersonalEdit.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        // Only pulling down from the top triggers a refresh.
        personalPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        personalPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh reloads the profile header and the list fragment; the finance fragment
                // is not asked to reload here.
                getData();
                fragmentOtherCenterList.getData();
            }
        });
    }

    /**
     * Every bound click arrives here and is dispatched by view id.
     */
    @OnClick({R.id.btn_focus, R.id.btn_add, R.id.ll_follow, R.id.ll_fans, R.id.ll_click_a_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.btn_focus:
                // Ignores taps until a profile response has been stored, because the choice of
                // request depends on its relationship type.
                if (memberInfoPullEntity == null) {
                    break;
                }
                // The dialog opened here is closed in onNetComplete of whichever request is sent.
                dialog.show();
                // Type "3" sends addFollow and any other type sends deleteFollow. For example, a
                // tap while the type is "1" unfollows, and on success the type becomes "3", so the
                // next tap follows.
                if (memberInfoPullEntity.getRelationshipType().equals("3")) {
                    new PostUtils(getApplicationContext()) {
                        public Observable getObservable(HttpService methods) {
                            // The follow request uses the same push entity type as the unfollow
                            // request and fills in the same token and target member code.
                            DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                            pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            pushEntity.setByMemberCode(MemberCode);
                            return methods.addFollow(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            DeleteFollowPullEntity pullEntity = (DeleteFollowPullEntity) o;
                            // The reply status is parsed as an integer, and 0 means success.
                            if (Integer.valueOf(pullEntity.getStatus()) == 0) {
                                ((TextView) btnFocus.findViewById(R.id.focus_status)).setText(getString(R.string.yiguanzhu));
                                btnFocus.setClickable(true);
                                // Updating the cached type makes the next tap send the opposite
                                // request without reloading the profile.
                                memberInfoPullEntity.setRelationshipType("1");
                                btnFocus.setBackground(getResources().getDrawable(R.drawable.btn_yiguanzhu));
                            } else {
                                // On failure the button is left unchanged and the server's
                                // explanation is shown as a short toast.
                                ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onNetComplete() {
                            super.onNetComplete();
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                } else {
                    new PostUtils(getApplicationContext()) {
                        public Observable getObservable(HttpService methods) {
                            DeleteFollowPushEntity pushEntity = new DeleteFollowPushEntity();
                            pushEntity.setByMemberCode(MemberCode);
                            pushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                            return methods.deleteFollow(pushEntity);
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            DeleteFollowPullEntity pullEntity = (DeleteFollowPullEntity) o;
                            if (Integer.valueOf(pullEntity.getStatus()) == 0) {
                                ((TextView) btnFocus.findViewById(R.id.focus_status)).setText(getString(R.string.guanzhu));
                                btnFocus.setClickable(true);
                                // After a successful unfollow the cached type becomes "3",
                                // matching the not-followed state set by getData.
                                memberInfoPullEntity.setRelationshipType("3");
                                btnFocus.setBackground(getResources().getDrawable(R.drawable.btn_chengse_selector));
                            } else {
                                ToastUtil.showShort(getApplicationContext(), pullEntity.getExplain());
                            }
                        }

                        @Override
                        public void onNetComplete() {
                            super.onNetComplete();
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                }


                break;
            case R.id.btn_add:
                if (memberInfoPullEntity == null) {
                    break;
                }
                // Opens a RongIM private chat that uses the MemberCode as the conversation target
                // and the loaded nickname as its title.
                RongIM.getInstance().startPrivateChat(this, MemberCode, memberInfoPullEntity.getNickname());
                break;
            case R.id.ll_follow:
                // The follow and fan list screens receive the same MemberCode extra, so they show
                // this member's lists.
                startActivity(new Intent(getApplicationContext(), FollowActivity.class).putExtra("MemberCode", MemberCode));
                break;
            case R.id.ll_fans:
                startActivity(new Intent(getApplicationContext(), FansActivity.class).putExtra("MemberCode", MemberCode));
                break;
        }

    }


}
