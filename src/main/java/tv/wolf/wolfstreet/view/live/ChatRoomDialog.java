/*
 * A bottom-sheet dialog shown over a live room that loads one member's profile and lets the
 * current user follow them, open a private chat, visit their profile, kick them, mute or unmute
 * them, or add or remove them as field control. The target member and room come from
 * LiveActivity's static MENBERCODE and ROOMID, read each time a request is built, and the caller's
 * token and member code come from WolfStreetApplication.personInfoEntity. Each server call is an
 * anonymous PostUtils whose getObservable builds the request from HttpService and whose onNext
 * receives the reply. Some replies are forwarded as Messages to mHander, which fills or changes
 * the views. Others update labels directly. The isTakeBlack and isControl flags hold the last
 * known mute and field-control state, and they decide which request the next tap sends.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.rong.imkit.RongIM;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.BaseBean;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.AddFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ForbitChatroomPushBean;
import tv.wolf.wolfstreet.net.bean.push.MemberInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.NoLiveFocusPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.main.letter.ContactDialog;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static tv.wolf.wolfstreet.view.live.LiveActivity.MENBERCODE;
import static tv.wolf.wolfstreet.view.live.LiveActivity.ROOMID;

public class ChatRoomDialog extends DialogFragment implements View.OnClickListener, ContactDialog.Onchoose {
    private FragmentTransaction transaction;
    private TextView tv_test;
    private TextView iv_level;
    private TextView personalized_signature;
    private ImageView sdv_image;
    private TextView tv_wolf_id;
    private ImageView iv_gender, tv_vip;
    private TextView tv_address;
    private TextView tv_concern, tv_control;
    private TextView tv_forbit;
    private TextView tv_concernum;
    private TextView tv_fansnum;
    private TextView zannum;
    private String nickname = "";
    private RelativeLayout rl_concern;
    /**
     * Mute state of the target, set from gagState when the profile arrives and flipped after each
     * successful mute or unmute; it starts false, so a tap before the profile loads sends a mute
     * request.
     */
    private Boolean isTakeBlack = false;
    private RelativeLayout rl_tell;
    private LinearLayout ll_private, ll_forbit, ll_out, ll_control;
    private View view;
    /**
     * Field-control state of the target; filedcontrol reads it to choose between the delete and
     * add requests, and it is set from the profile reply and from each successful call.
     */
    private boolean isControl = false;
    /**
     * Message codes for mHander: 5 carries a MemberInfoPullEntity profile, 6 marks a successful
     * follow, and 7 carries the add-field-control reply.
     */
    public final int MODEL_REQ_SUCCESS = 5;
    public final int MODEL_CONCERN_SUCCESS = 6;
    public final int MODEL_CONTROL_SUCCESS = 7;

    /**
     * Receives the results that network callbacks post and applies them to the views. The whole
     * switch sits in one try block, so any exception, such as a null field in the reply, is
     * printed and the remaining view updates for that message are skipped.
     */
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case MODEL_REQ_SUCCESS:
                        final MemberInfoPullEntity list = (MemberInfoPullEntity) msg.obj;
                        L.e("请求的结果" + list.toString());
                        ImageLoaderUtil.displayRoundImage(list.getHeadImage(), sdv_image, 25);
                        // Only the exact string "0" selects the female icon; "1", an empty string
                        // or null all fall through to the male icon.
                        if ("0".equals(list.getSex())) {
                            iv_gender.setBackgroundResource(R.drawable.female_icon);
                        } else {
                            iv_gender.setBackgroundResource(R.drawable.male_icon);
                        }
                        // Cached so that the private-chat tap in onClick can pass it as the chat
                        // title.
                        nickname = list.getNickname();
                        tv_test.setText(list.getNickname());
                        tv_wolf_id.setText(list.getMemberCode());
                        tv_address.setText(list.getCity());
                        personalized_signature.setText(list.getSignature());
                        tv_concernum.setText(list.getFollowCount());
                        tv_fansnum.setText(list.getFansCount());
                        zannum.setText(list.getLinkCount());
                        // Relationship "1" means the target is already followed: both the text and
                        // its container stop taking clicks, so initlist cannot be reached again
                        // from this dialog.
                        if (list.getRelationshipType().equals("1")) {
                            tv_concern.setText("已关注");
                            tv_concern.setClickable(false);
                            rl_concern.setClickable(false);
                        } else {
                            tv_concern.setText("+关注");
                            tv_concern.setClickable(true);
                            rl_concern.setClickable(true);
                        }
                        // Gag state "1" marks the target as muted, so the next forbit tap sends
                        // the unmute request.
                        if (list.getGagState().equals("1")) {
                            isTakeBlack = true;
                            tv_forbit.setText("解除禁言");
                        } else {
                            isTakeBlack = false;
                            tv_forbit.setText("禁言");
                        }
                        // The Level instance is not stored; it receives the level view, a context
                        // and the rank from the reply.
                        new Level(iv_level, getContext(), list.getRank());
                        // Boolean.parseBoolean is true only for "true" in any letter case, so "1"
                        // yields false. An empty or null value leaves isControl as it was.
                        if (!TextUtils.isEmpty(list.getIsFieldControl())) {
                            isControl = Boolean.parseBoolean(list.getIsFieldControl());
                        }
                        L.e(isControl + "场控" + list.getIsFieldControl());
                        if (isControl) {
                            tv_control.setText("取消设置场控");
                            isControl = true;
                        } else {
                            tv_control.setText("设置场控");
                            isControl = false;
                        }
                        break;
                    // Follow succeeded: the button shows the followed label and both views stop
                    // taking clicks, the same state a relationship of "1" produces.
                    case MODEL_CONCERN_SUCCESS:
                        tv_concern.setText("已关注");
                        tv_concern.setClickable(false);
                        rl_concern.setClickable(false);
                        break;
                    // Sent only by the add branch of filedcontrol; the next tap on the control row
                    // will send the delete request.
                    case MODEL_CONTROL_SUCCESS:
                        final WolfUnifiedPullEntity obj = (WolfUnifiedPullEntity) msg.obj;
                        tv_control.setText("取消设置场控");
                        isControl = true;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The views are looked up later in onStart through the dialog
        // rather than through this view.
        view = inflater.inflate(R.layout.dialog_live_chatroom, null);
        ButterKnife.inject(view);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
        return view;
    }


    /**
     * Runs each time the dialog becomes started, so the window setup, the view lookups, the
     * listener wiring and the profile request in initdata all repeat on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        // The window fills the screen width, takes a fixed height of 285 passed through
        // Dimension.dp2px, sits at the bottom and has its decor padding removed, so the panel
        // reaches the screen edges.
        WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = Dimension.dp2px(285);
        layoutParams.gravity = Gravity.BOTTOM;
        this.getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getDialog().getWindow().setAttributes(layoutParams);
        this.getDialog().getWindow().setWindowAnimations(R.style.AnimationFade);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_letter)));
        // The views are found on the dialog, not on the fragment's view, and every field is filled
        // before initdata runs, because the handler writes to these fields when the reply arrives.
        iv_gender = (ImageView) this.getDialog().findViewById(R.id.iv_gender);
        tv_test = (TextView) this.getDialog().findViewById(R.id.tv_test);
        iv_level = (TextView) this.getDialog().findViewById(R.id.iv_level);
        tv_wolf_id = (TextView) this.getDialog().findViewById(R.id.tv_wolf_id);
        tv_address = (TextView) this.getDialog().findViewById(R.id.tv_address);
        tv_concern = (TextView) this.getDialog().findViewById(R.id.tv_concern);
        tv_forbit = (TextView) this.getDialog().findViewById(R.id.tv_forbit);
        tv_control = (TextView) this.getDialog().findViewById(R.id.tv_control);
        personalized_signature = (TextView) this.getDialog().findViewById(R.id.personalized_signature);
        tv_concernum = (TextView) this.getDialog().findViewById(R.id.tv_concernum);
        tv_fansnum = (TextView) this.getDialog().findViewById(R.id.tv_fansnum);
        zannum = (TextView) this.getDialog().findViewById(R.id.zannum);
        rl_concern = (RelativeLayout) this.getDialog().findViewById(R.id.rl_concern);
        rl_tell = (RelativeLayout) this.getDialog().findViewById(R.id.rl_tell);
        ll_private = (LinearLayout) this.getDialog().findViewById(R.id.ll_private);
        ll_forbit = (LinearLayout) this.getDialog().findViewById(R.id.ll_forbit);
        ll_out = (LinearLayout) this.getDialog().findViewById(R.id.ll_out);
        ll_control = (LinearLayout) this.getDialog().findViewById(R.id.ll_control);
        sdv_image = (ImageView) this.getDialog().findViewById(R.id.sdv_image);
        rl_concern.setOnClickListener(this);
        rl_tell.setOnClickListener(this);
        ll_private.setOnClickListener(this);
        ll_forbit.setOnClickListener(this);
        ll_out.setOnClickListener(this);
        sdv_image.setOnClickListener(this);
        ll_control.setOnClickListener(this);
        // Started only after the listeners are set; the reply reaches the views through
        // MODEL_REQ_SUCCESS.
        initdata();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate because DialogFragment applies it when it later
        // creates the dialog.
        setStyle(STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_image:
                // The static LiveActivity.isPause flag is cleared before another screen is opened,
                // here and for the private chat.
                LiveActivity.isPause = false;
                // The target's code is passed under the "MemberCode" extra so the profile screen
                // opens for the same member this dialog shows.
                startActivity(new Intent(getActivity(), OtherPersonCenter.class).putExtra("MemberCode", LiveActivity.MENBERCODE));
                break;
            case R.id.ll_out://踢出
                takeout();
                break;
            case R.id.ll_forbit://禁言
                takeforbit();
                break;
            case R.id.rl_concern://关注
                initlist();
                break;
            case R.id.ll_private:
                LiveActivity.isPause = false;
                // Starts a Rong IM one-to-one chat with the target's member code as the id and the
                // cached nickname as the title; the nickname stays "" until the profile has
                // loaded.
                RongIM.getInstance().startPrivateChat(getActivity(), MENBERCODE, nickname);//开启单聊,目标id，标题
                break;
            case R.id.ll_control:
                // Field control is refused when the target's code equals the caller's own member
                // code; only then is filedcontrol called.
                if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(MENBERCODE)) {
                    ToastUtil.showLong(getActivity(), "不能对自己设置场控");
                } else {
                    filedcontrol();
                }
                break;
        }
    }

    @Override
    public void choose(Bundle d) {
    }

    //添加删除场控
    public void filedcontrol() {
        if (isControl) {
            L.e("quxiao唱K");
            new PostUtils<WolfUnifiedPullEntity>(getContext()) {
                @Override
                public Observable<WolfUnifiedPullEntity> getObservable(HttpService methods) {
                    DeleteFieldControlPushEntity controlPushEntity = new DeleteFieldControlPushEntity();
                    controlPushEntity.setManagerCode(LiveActivity.MENBERCODE);
                    controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                    return methods.deleteFieldControl(controlPushEntity);
                }

                @Override
                public void onNext(WolfUnifiedPullEntity o) {
                    super.onNext(o);
                    L.e("添加场控问题" + o.getStatus());
                    tv_control.setText("设置场控");
                    isControl = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
        } else {
            L.e("添加场控");
            new PostUtils<WolfUnifiedPullEntity>(getContext()) {
                @Override
                public Observable<WolfUnifiedPullEntity> getObservable(HttpService methods) {
                    AddFieldControlPushEntity controlPushEntity = new AddFieldControlPushEntity();
                    controlPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                    controlPushEntity.setManagerCode(LiveActivity.MENBERCODE);
                    return methods.addFieldControl(controlPushEntity);
                }

                @Override
                public void onNext(WolfUnifiedPullEntity o) {
                    super.onNext(o);
                    Message msg = new Message();
                    msg.what = MODEL_CONTROL_SUCCESS;
                    msg.obj = o;
                    mHander.sendMessage(msg);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error toast uses a fixed string resource instead of the exception
                    // message that the other calls show.
                    ToastUtil.showShort(ChatRoomDialog.this.getActivity(), ChatRoomDialog.this.getActivity().getString(R.string.personal_system_error));
                }
            };
        }
    }

    /**
     * 获取用户信息
     */
    public void initdata() {
        MemberInfoPushEntity bean = new MemberInfoPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setMemberCode(MENBERCODE);
        bean.setRoomCode(ROOMID);
        bean.setAnchorMemberCode(WolfStreetApplication.personInfoEntity.getMemberCode());
        bean.setIsStatistics(true);
        L.e(ROOMID + "房间号" + MENBERCODE + "参数" + WolfStreetApplication.personInfoEntity.getMemberCode() + "哦哦");
        new PostUtils<MemberInfoPullEntity>(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Observable getObservable(HttpService methods) {
                // The bean is captured from the enclosing method, so it must not be reassigned
                // after it is built.
                return methods.getUserInfo(bean);
            }

            @Override
            public void onNext(MemberInfoPullEntity o) {
                super.onNext(o);
                Message msg = new Message();
                msg.what = MODEL_REQ_SUCCESS;
                msg.obj = o;
                // The whole MemberInfoPullEntity travels in msg.obj; the handler casts it back
                // under MODEL_REQ_SUCCESS.
                mHander.sendMessage(msg);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };


    }

    /**
     * 踢出
     */
    public void takeout() {
        // The request is not sent when the target is the caller; the toast text here is the same
        // one takeforbit shows.
        if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(MENBERCODE)) {
            ToastUtil.showLong(getActivity(), "不能对自己禁言");
        } else {
            final ForbitChatroomPushBean bean = new ForbitChatroomPushBean();
            bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            bean.setTargetMemeberCode(MENBERCODE);
            bean.setRoomCode(ROOMID);
            new PostUtils<BaseBean>(getContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the exception message is shown as the toast; on success a fixed
                    // toast is shown, and no view or flag changes.
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.exeitout(bean);
                }

                @Override
                public void onNext(BaseBean o) {
                    super.onNext(o);
                    ToastUtil.showLong(getActivity(), "踢出成功");
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        }

    }

    /**
     * 禁言
     */
    public void takeforbit() {
        if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(MENBERCODE)) {
            ToastUtil.showLong(getActivity(), "不能对自己禁言");
        } else {
            final ForbitChatroomPushBean bean = new ForbitChatroomPushBean();
            bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            bean.setRoomCode(ROOMID);
            bean.setTargetMemeberCode(MENBERCODE);
            // isTakeBlack comes from the profile's gagState or from the last successful call, so
            // the chosen request matches the state on screen.
            if (isTakeBlack) {
                new PostUtils<BaseBean>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showShort(getActivity(), e.getMessage());
                    }

                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.unforbit(bean);
                    }

                    @Override
                    public void onNext(BaseBean o) {
                        super.onNext(o);
                        // Only a successful reply flips the state; a failure shows the exception
                        // message and leaves both the flag and the label unchanged.
                        isTakeBlack = false;
                        tv_forbit.setText("禁言");
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                    }
                };
            } else {
                new PostUtils<BaseBean>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showShort(getActivity(), e.getMessage());
                    }

                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.forbit(bean);
                    }

                    @Override
                    public void onNext(BaseBean o) {
                        super.onNext(o);
                        tv_forbit.setText("解除禁言");
                        isTakeBlack = true;
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                    }
                };
            }
        }
    }

    /**
     * Follows the target through NoliveFocus after refusing when the target is the caller. Success
     * is forwarded as MODEL_CONCERN_SUCCESS, which switches the button to the followed state and
     * makes it unclickable.
     */
    public void initlist() {
        if (LiveActivity.MENBERCODE.equals(WolfStreetApplication.personInfoEntity.getMemberCode())) {
            ToastUtil.showLong(getActivity(), "不能对自己添加关注");
        } else {
            final NoLiveFocusPushEntity bean = new NoLiveFocusPushEntity();
            bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
            // The target's code goes into setByMemberCode, and the caller is identified only by
            // the token.
            bean.setByMemberCode(MENBERCODE);
            L.e("添加关注" + LiveActivity.MENBERCODE + "呵呵" + LiveActivity.ROOMID + "kk");

            new PostUtils<BaseBean>(getContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.NoliveFocus(bean);
                }

                @Override
                public void onNext(BaseBean o) {
                    super.onNext(o);
                    Message msg = new Message();
                    msg.what = MODEL_CONCERN_SUCCESS;
                    msg.obj = o;
                    // The BaseBean is attached to the message, but the handler's follow case reads
                    // only msg.what.
                    mHander.sendMessage(msg);
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        }
    }
}
