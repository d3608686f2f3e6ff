/*
 * Bottom dialog fragment with five share buttons and a cancel button. onCreateView sets this
 * fragment as the click listener of every button and creates the ShareSdkUtil. onStart stretches
 * the window full width at the bottom, with a fade animation and a transparent background. onClick
 * builds the title, text and image from the logged-in member, calls the matching share method,
 * then dismisses for every button.
 */
package tv.wolf.wolfstreet.view.live;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.util.ShareSdkUtil;

/**
 * 直播间底部分享面板：微信、朋友圈、QQ、QQ空间、微博，分享由 ShareSdkUtil 完成
 */
public class ShareSdkDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Every id here gets this fragment as its listener; tv_cancel has no switch case, so a tap on
     * it only dismisses.
     */
    private static final int[] BUTTONS = {R.id.btn_share_weixin, R.id.btn_share_pyq, R.id.btn_share_qq,
            R.id.btn_share_qzone, R.id.btn_share_weibo, R.id.tv_cancel};
    private ShareSdkUtil shareSdkUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the style and theme are in place when the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, null);
        for (int id : BUTTONS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // 分享结果的提示在对话框关闭后才回来，所以用 Activity 而不是对话框
        shareSdkUtil = new ShareSdkUtil(getActivity());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart. Zeroing the decor padding removes the default window inset, so
        // the full-width sheet reaches both screen edges.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFadeBottom);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transplate)));
    }

    @Override
    public void onClick(View v) {
        // Nickname and head image are read on each click, so they reflect the member at tap time.
        String title = WolfStreetApplication.personInfoEntity.getNickname() + "邀请你看直播";
        String text = "看直播还能把钱给赚喽？我咋就不信呢！自己去看看就知道啦~";
        String image = WolfStreetApplication.personInfoEntity.getHeadImage();
        // 主播去分享应用时不暂停推流（同 LiveActivity 开播分享）
        if (v.getId() != R.id.tv_cancel && getActivity() instanceof LiveActivity) {
            // Reached only for share buttons and only when the host is LiveActivity; cancel and
            // other hosts leave the flag as it was.
            LiveActivity.isPause = false;
        }
        switch (v.getId()) {
            case R.id.btn_share_weixin:
                shareSdkUtil.share_WxFriend(title, text, image);
                break;
            case R.id.btn_share_pyq:
                shareSdkUtil.share_CircleFriend(title, text, image);
                break;
            case R.id.btn_share_qq:
                shareSdkUtil.share_QQFriend(title, text, image);
                break;
            case R.id.btn_share_qzone:
                shareSdkUtil.share_Qzone(title, text, image);
                break;
            case R.id.btn_share_weibo:
                shareSdkUtil.share_SinaWeibo(title, text, image);
                break;
        }
        // Runs for every id, including cancel, after any share call has been started.
        dismiss();
    }
}
