/*
 * Shows a centred card for one red packet. The sender image, name, message and packet code come
 * from static fields on LiveActivity, and PLVideoTextureActivity's fields are used whenever
 * LiveActivity's are empty. Each onStart looks the packet up with searchpacket, and the open
 * button claims it with getpacket; both send the packet code with the user token and change the
 * card by the returned status. The front layout offers the open button, the back layout shows the
 * amount, and the close button on either face dismisses the dialog.
 */
package tv.wolf.wolfstreet.view.live;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.GetPacketPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetPacketPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.main.letter.ContactDialog;

public class RedPacketDialog extends DialogFragment implements View.OnClickListener ,ContactDialog.Onchoose{
    private View view;
    private LinearLayout ll_front,ll_back;
    private AnimatorSet mFrontAnimator;
    private AnimatorSet mBackAnimator;
    private FrameLayout flContainer;
    private boolean isShowFront = true;
    private ImageView image_title_left, iv_open,image_title_left_back,sdv_image_back;
    private RelativeLayout rl_tell, rl_concern;
    private FragmentTransaction transaction;
    private ImageView sdv_image;
    private TextView tv_from_person,tv_test, tv_content, tv_number,tv_from_person_back,tv_content_back;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the window size set in onStart decides the card's size
        // instead of the layout root.
        view = inflater.inflate(R.layout.dialog_redpacket_open, null);
        ButterKnife.inject(view);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        // The window is 280 by 460 dp and centred, with 40 dp of decor padding on each side and a
        // white background.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = Dimension.dp2px(280);
        layoutParams.height = Dimension.dp2px(460);
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().getDecorView().setPadding(Dimension.dp2px(40), 0, Dimension.dp2px(40), 0);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFade);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // Views are looked up through the dialog on every start, because the status handlers below
        // change them directly.
        ll_front = (LinearLayout) getDialog().findViewById(R.id.ll_front);
        ll_back = (LinearLayout) getDialog().findViewById(R.id.ll_back);
        iv_open = (ImageView) getDialog().findViewById(R.id.iv_open);
        image_title_left = (ImageView) getDialog().findViewById(R.id.image_title_left);
        image_title_left_back = (ImageView) getDialog().findViewById(R.id.image_title_left_back);
        sdv_image_back=(ImageView) getDialog().findViewById(R.id.sdv_image_back);
        sdv_image=(ImageView)getDialog().findViewById(R.id.sdv_image);
        tv_from_person=(TextView) getDialog().findViewById(R.id.tv_from_person);
        tv_test=(TextView) getDialog().findViewById(R.id.tv_test);
        tv_content=(TextView) getDialog().findViewById(R.id.tv_content);
        tv_from_person_back=(TextView) getDialog().findViewById(R.id.tv_from_person_back);
        tv_content_back=(TextView) getDialog().findViewById(R.id.tv_content_back);
        tv_number=(TextView) getDialog().findViewById(R.id.tv_number);
        image_title_left.setOnClickListener(this);
        iv_open.setOnClickListener(this);
        image_title_left_back.setOnClickListener(this);
        // Both faces show the same sender image, rounded with a 20 dp radius.
        ImageLoaderUtil.displayRoundImage(LiveActivity.packetheadimage, sdv_image, CommUtil.dp2px(getActivity(), 20));
        ImageLoaderUtil.displayRoundImage(LiveActivity.packetheadimage, sdv_image_back, CommUtil.dp2px(getActivity(), 20));
        // Each text uses LiveActivity's value unless it is null or empty, in which case
        // PLVideoTextureActivity's value is shown, e.g. an empty LiveActivity.packetname shows
        // PLVideoTextureActivity.packetname.
        tv_from_person.setText(TextUtils.isEmpty(LiveActivity.packetname)?PLVideoTextureActivity.packetname:LiveActivity.packetname);
        tv_content.setText(TextUtils.isEmpty(LiveActivity.packemsg)?PLVideoTextureActivity.packemsg:LiveActivity.packemsg);
        tv_content_back.setText(TextUtils.isEmpty(LiveActivity.packemsg)?PLVideoTextureActivity.packemsg:LiveActivity.packemsg);
        tv_from_person_back.setText(TextUtils.isEmpty(LiveActivity.packetname)?PLVideoTextureActivity.packetname:LiveActivity.packetname);
       // The lookup runs on every start, so the card reflects the packet's server state each time
       // the dialog becomes visible.
       searchpacket();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so DialogFragment uses it when it builds the
        // dialog.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }

    private void initAnimator() { //载入动画资源
        mFrontAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_in);
        mBackAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_out);
    }

    //在向前和向后翻转时都设置摄像机镜头距离
    private void setCameraDistance() {
        int distance = 6000;
        float scale = getResources().getDisplayMetrics().density * distance;
        ll_front.setCameraDistance(scale);
        ll_back.setCameraDistance(scale);
    }
    private void setAnimatorListener(){ //在执行动画时设置View不可点
        mFrontAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                flContainer.setClickable(false);
            }
        });
    }
    public void startAnimation(View view) { //启动动画
        if (!isShowFront) {
            mFrontAnimator.setTarget(ll_front);
            mBackAnimator.setTarget(ll_back);
            mFrontAnimator.start();
            mBackAnimator.start();
            isShowFront = true;
        } else {
            mFrontAnimator.setTarget(ll_back);
            mBackAnimator.setTarget(ll_front);
            mFrontAnimator.start();
            mBackAnimator.start();
            isShowFront = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Both close buttons dismiss the dialog, and only iv_open sends a claim request.
        switch (v.getId()) {
            case R.id.image_title_left:
                this.dismiss();
                break;
            case R.id.iv_open:
                getpacket();
                break;
            case R.id.image_title_left_back:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void choose(Bundle d) {

    }

    //打开红包
    private void getpacket(){
        // The claim request uses the same token and the same packet-code fallback as searchpacket,
        // so both calls refer to the same packet.
        GetPacketPushEntity bean=new GetPacketPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setPacketCode(TextUtils.isEmpty(LiveActivity.packetCode)?PLVideoTextureActivity.packetCode:LiveActivity.packetCode);
        new PostUtils(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.Getpacket(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetPacketPullEntity bean= (GetPacketPullEntity) o;
                L.e("红包接口"+bean);
                // For a claim, 42006 and 42005 only show a toast (already grabbed, expired) and
                // leave the card as it is. 42004 shows "too slow, all given out", hides the open
                // button and shows tv_test, and 0 flips to the back face with the amount. Any
                // other status changes nothing.
                if(bean.getStatus().equals("42006")){
                    ToastUtil.showShort(RedPacketDialog.this.getActivity(),"您已经抢过了");
                }
                else if(bean.getStatus().equals("42004")){
                    tv_content.setText("手慢了，红包派完了");
                    iv_open.setVisibility(View.GONE);
                    tv_test.setVisibility(View.VISIBLE);
                }
                else if(bean.getStatus().equals("42005")){
                    ToastUtil.showShort(RedPacketDialog.this.getActivity(),"红包过期了");
                }
                else if(bean.getStatus().equals("0")){
                    ll_back.setVisibility(View.VISIBLE);
                    ll_front.setVisibility(View.GONE);
                    tv_number.setText(bean.getPacketAmount());
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }

    //查看红包
    private void searchpacket(){
        GetPacketPushEntity bean=new GetPacketPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setPacketCode(TextUtils.isEmpty(LiveActivity.packetCode)?PLVideoTextureActivity.packetCode:LiveActivity.packetCode);
        new PostUtils(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.searchpacket(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetPacketPullEntity bean= (GetPacketPullEntity) o;
                // For a lookup, 42006 goes straight to the back face with the amount, so a packet
                // already claimed opens on its amount. 42004 and 42005 both show the given-out
                // text and hide the open button, and 0 leaves the front face with the button to
                // tap.
                if(bean.getStatus().equals("42006")){//代表领过了
                    ll_back.setVisibility(View.VISIBLE);
                    ll_front.setVisibility(View.GONE);
                    tv_number.setText(bean.getPacketAmount());
                }
                else if(bean.getStatus().equals("42004")){
                    tv_content.setText("手慢了，红包派完了");
                    iv_open.setVisibility(View.GONE);
                    tv_test.setVisibility(View.VISIBLE);
                }
                else if(bean.getStatus().equals("42005")){
                    tv_content.setText("手慢了，红包派完了");
                    iv_open.setVisibility(View.GONE);
                    tv_test.setVisibility(View.VISIBLE);
                }
                else if(bean.getStatus().equals("0")){
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }
}
