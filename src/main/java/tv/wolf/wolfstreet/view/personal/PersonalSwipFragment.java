/*
 * Runs the user's own profile screen: a header with avatar, nickname, gender, level, ID, signature
 * and follow, fan and like counts, above a two-page pager. refreshPersonInfo posts the stored
 * token, saves the returned member data into WolfStreetApplication.personInfoEntity and then fills
 * the header from that shared object. A refresh starts when the activity is created, on
 * pull-to-refresh, and on resume when the static isRefresh flag is set. Tapping the header starts
 * an avatar change: camera or album, then a square crop written to WolfStreetApplication.tempPath,
 * then a Base64 upload, and a successful upload triggers another refresh.
 */
package tv.wolf.wolfstreet.view.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseSwipFragment;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.PersonInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.MemberInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.PersonInfoPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ActionSheetDialog;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.view.live.Level;
import tv.wolf.wolfstreet.view.personal.bill.BillActivity;
import tv.wolf.wolfstreet.view.personal.fans.FansActivity;
import tv.wolf.wolfstreet.view.personal.follow.FollowActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity;

public class PersonalSwipFragment extends BaseSwipFragment implements View.OnClickListener {


    /*************************
     * 页面控件
     **************************/
    @InjectView(R.id.sdv_image)
    ImageView headPortrait;
    @InjectView(R.id.rel_personal_head)
    RelativeLayout relPersonalHead;
    @InjectView(R.id.tv_personal_live)
    TextView tvPersonalLive;
    @InjectView(R.id.tv_personal_system)
    TextView tvPersonalSystem;
    @InjectView(R.id.personal_view_page)
    ViewPager personalViewPage;
    @InjectView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;
    @InjectView(R.id.ll_follow)
    LinearLayout llFollow;
    @InjectView(R.id.ll_fans)
    LinearLayout llFans;
    @InjectView(R.id.ll_click_a_like)
    LinearLayout llClickALike;
    @InjectView(R.id.tv_follow)
    TextView tvFollow;
    @InjectView(R.id.tv_fans)
    TextView tvFans;
    @InjectView(R.id.tv_click_a_like)
    TextView tvClickALike;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.iv_gender)
    ImageView ivGender;
    @InjectView(R.id.iv_level)
    TextView ivLevel;
    @InjectView(R.id.iv_personal_edit)
    ImageView ivPersonalEdit;
    @InjectView(R.id.tv_wolf_id)
    TextView tvWolfId;
    @InjectView(R.id.personalized_signature)
    TextView personalizedSignature;
    /**************************
     *** refreshview
     **********************************/
    private PullToRefreshScrollView personalPullToRefresh;
    /*************************
     * 附加属性
     *************************/
    List<Fragment> fragments;
    private FragmentSystem SystemFragment;
    private SwipFragmentLive liveFragment;
    private FragmentAdapter mFragmentAdapter;
    /**
     * Static, so it survives this instance. Code elsewhere can set it to ask the next onResume for
     * a reload, and onResume clears it after starting that reload.
     */
    public static Boolean isRefresh = false;

    /**
     * Request codes that onActivityResult uses to tell apart the camera (0), album (1) and crop
     * (3) results.
     */
    private final int REQUEST_CODE_CAPTURE_CAMEIA = 0;
    private final int REQUEST_CODE_PICK_IMAGE = 1;
    private final int REQ_CHOOSE_SMALL_PICTURE = 3;

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.fragment_person_new, null);
        // Fills the @InjectView fields from the inflated view. They stay null until this runs, and
        // onDestroyView nulls them again.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only after onCreateView has injected the views, because initListener calls
        // getView() and everything below uses the injected fields.
        setImage("账单", null, null, null, "我的沃夫");
        initListener();
        refreshPersonInfo();
        initAnim();
        tvPersonalLive.setOnClickListener(this);
        tvPersonalSystem.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        llClickALike.setOnClickListener(this);
        llFans.setOnClickListener(this);
        ivPersonalEdit.setOnClickListener(this);
        relPersonalHead.setOnClickListener(this);
        fragments = new ArrayList<>();
        liveFragment = new SwipFragmentLive();
        SystemFragment = new FragmentSystem();
        fragments.add(liveFragment);
        fragments.add(SystemFragment);
        // getChildFragmentManager nests both pages under this fragment. Page 0 is the live page
        // and page 1 the system page; the tab click cases in onClick rely on that order.
        mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        personalViewPage.setAdapter(mFragmentAdapter);
        personalViewPage.setCurrentItem(0);
    }


    private void initListener() {
        // Keeps the tab colours in step with swipes: the selected tab label turns white and the
        // other gets personal_font_system.
        personalViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvPersonalSystem.setTextColor(getResources().getColor(R.color.personal_font_system));
                    tvPersonalLive.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvPersonalSystem.setTextColor(getResources().getColor(R.color.white));
                    tvPersonalLive.setTextColor(getResources().getColor(R.color.personal_font_system));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        personalPullToRefresh = (PullToRefreshScrollView) getView().findViewById(R.id.content_layout);
        // PULL_FROM_START allows only a pull-down refresh. The spinner is stopped in
        // refreshPersonInfo's onNetComplete.
        personalPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        personalPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshPersonInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads and clears the flag on resume, so a request set while this screen was hidden
        // triggers one reload.
        if (isRefresh) {
            refreshPersonInfo();
            isRefresh = false;
        }
    }

    /**
     * 刷新个人信息
     */
    public void refreshPersonInfo() {
        // setIsStatistics(true) is sent with the token on each call; its effect is decided by the
        // server.
        MemberInfoPushEntity entity = new MemberInfoPushEntity();
        entity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        entity.setIsStatistics(true);

        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.getUserInfo(entity);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // Stops both the loading animation and the pull-to-refresh indicator here, so
                // either kind of refresh ends its visuals.
                stopAnim();
                personalPullToRefresh.onRefreshComplete();
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);

                // The shared profile is updated before the view check, so other screens reading
                // personInfoEntity get the new data even if this fragment's view is gone.
                MemberInfoPullEntity memberInfoPullEntity = (MemberInfoPullEntity) object;
                WolfStreetApplication.personInfoEntity.setMemberInfo(memberInfoPullEntity);
                // tvNickname is null once onDestroyView has called ButterKnife.reset. A response
                // that arrives after the view is destroyed therefore updates the model but touches
                // no widgets.
                if (tvNickname == null) {
                    return;
                }

                tvNickname.setText(WolfStreetApplication.personInfoEntity.getNickname());

                // A sex value of "0" shows the female icon; any other value, empty included, shows
                // the male icon.
                if (WolfStreetApplication.personInfoEntity.getSex().equals("0")) {
                    ivGender.setImageResource(R.drawable.female_icon);
                } else {
                    ivGender.setImageResource(R.drawable.male_icon);
                }

                // An empty head image URL skips loading, so the avatar already on screen is kept.
                if (WolfStreetApplication.personInfoEntity.getHeadImage().length() > 0) {
                    ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), headPortrait, 25);
                }

                new Level(ivLevel, getContext(), WolfStreetApplication.personInfoEntity.getRank());

                tvWolfId.setText("沃夫号: " + WolfStreetApplication.personInfoEntity.getMemberCode());
                personalizedSignature.setText(WolfStreetApplication.personInfoEntity.getSignature());
                // An empty or null count is shown as "0". For example, a fan count of "" displays
                // 0, and "12" displays 12.
                tvFollow.setText(TextUtils.isEmpty(WolfStreetApplication.personInfoEntity.getFollowCount()) ? "0" : WolfStreetApplication.personInfoEntity.getFollowCount());
                tvFans.setText(TextUtils.isEmpty(WolfStreetApplication.personInfoEntity.getFansCount()) ? "0" : WolfStreetApplication.personInfoEntity.getFansCount());
                tvClickALike.setText(TextUtils.isEmpty(WolfStreetApplication.personInfoEntity.getLinkCount()) ? "0" : WolfStreetApplication.personInfoEntity.getLinkCount());
                liveFragment.refresh();
                //刷新直播间用户信息
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(WolfStreetApplication.personInfoEntity.getMemberCode(), WolfStreetApplication.personInfoEntity.getNickname(), Uri.parse(WolfStreetApplication.personInfoEntity.getHeadImage())));
            }

            @Override
            public void onError(Throwable e) {
                L.i("啊哈哈" + e.getMessage());
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                Intent intentBill = new Intent(getActivity(), BillActivity.class);
                startActivity(intentBill);
                break;
            case R.id.rel_personal_head:
                // The sheet can only be closed by picking an option, since both cancel paths are
                // turned off. Each choice starts its own activity for a result that ends in
                // onActivityResult.
                new ActionSheetDialog(getActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getImageFromCamera();
                            }
                        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        getImageFromAlbum();
                    }
                }).show();
                break;
            case R.id.iv_personal_edit:
                startActivity(new Intent(getContext(), PersonInfoActivity.class));
                break;
            case R.id.ll_follow:
                // The follow and fans screens both receive the member code under the "MemberCode"
                // extra.
                startActivity(new Intent(getActivity(), FollowActivity.class).putExtra("MemberCode", WolfStreetApplication.personInfoEntity.getMemberCode()));
                break;
            case R.id.ll_fans:
                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("MemberCode", WolfStreetApplication.personInfoEntity.getMemberCode()));
                break;
            case R.id.tv_personal_live:
                // Sets the colours directly as well as switching the page, matching what
                // onPageSelected does after a swipe.
                tvPersonalSystem.setTextColor(getResources().getColor(R.color.personal_font_system));
                tvPersonalLive.setTextColor(getResources().getColor(R.color.white));
                personalViewPage.setCurrentItem(0);
                break;
            case R.id.tv_personal_system:
                tvPersonalSystem.setTextColor(getResources().getColor(R.color.white));
                tvPersonalLive.setTextColor(getResources().getColor(R.color.personal_font_system));
                personalViewPage.setCurrentItem(1);
                break;

            default:
                break;
        }

    }

    /**
     * 适配器
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so it rebuilds them instead of reusing the old items.
            return POSITION_NONE;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album result: the picked image's URI goes straight to cropping, and a result with no
        // data is ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                startPhotoZoom(uri, REQ_CHOOSE_SMALL_PICTURE);

            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
            // The camera wrote straight to tempPath, so only the result
            // code is checked, not data.
            if (resultCode == Activity.RESULT_OK) {
                startPhotoZoom(Uri.fromFile(new File(WolfStreetApplication.tempPath)), REQ_CHOOSE_SMALL_PICTURE);

            }
        } else if (requestCode == REQ_CHOOSE_SMALL_PICTURE && resultCode == Activity.RESULT_OK) {
            ImageLoaderUtil.displayRoundImageLocal(WolfStreetApplication.tempPath, headPortrait, 32);
            // Dismissed in onNetComplete of the upload below, or in the catch if the file cannot be read.
            dialog.show();
            try {
                final PersonInfoPushEntity personInfoPushEntity = new PersonInfoPushEntity();
                personInfoPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                personInfoPushEntity.setImageFormat("jpg");
                // Reads the cropped file back as a bitmap and sends it as a Base64 string. If the
                // file cannot be opened, the catch below closes the dialog and nothing is
                // uploaded.
                personInfoPushEntity.setHeadImage(CommUtil.Bitmap2StrByBase64(CommUtil.retrunBitmap(WolfStreetApplication.tempPath)));
                new PostUtils(getContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.upPortrait(personInfoPushEntity);
                    }

                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        PersonInfoPullEntity result = (PersonInfoPullEntity) object;
                        L.d("哈哈" + result.getStatus() + result.getExplain());
                        // Only status "0" counts as success and reloads the profile, so the
                        // server's avatar URL replaces the local preview.
                        if (result.getStatus().equals("0")) {
                            refreshPersonInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.d("哈哈" + e);
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * 从摄像头获取图片
     */
    public void getImageFromCamera() {
        // EXTRA_OUTPUT makes the camera save the full picture to tempPath rather than return a
        // thumbnail in the result intent.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(WolfStreetApplication.tempPath)));
        getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
    }

    /**
     * 从相册获取图片
     */
    public void getImageFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 500 by 500 pixels. With return-data set to
     * false, the output is written to tempPath as JPEG instead of being returned in the intent.
     * The caller's requestCode is what onActivityResult later matches.
     */
    public void startPhotoZoom(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(WolfStreetApplication.tempPath)));

        startActivityForResult(intent, requestCode);
    }

}
