/*
 * Shows a bottom-anchored profile card for one chat-room member on the live video screen and lets
 * the viewer act on that member. Each time the dialog starts, it looks up its views, routes their
 * clicks to onClick, and calls initdata. The reply from initdata is posted through mHander, which
 * fills the card and sets isControl and isTakeBlack. onClick reads those two flags to choose
 * between takeout/takeforbit and takereport/takebalck. Every request reads the target member and
 * room from static fields on PLVideoTextureActivity and the caller's token from
 * WolfStreetApplication, then goes out through an anonymous PostUtils subclass.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.AddConcernPushBean;
import tv.wolf.wolfstreet.net.bean.push.ForbitChatroomPushBean;
import tv.wolf.wolfstreet.net.bean.push.MemberInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.NoLiveFocusPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RePortPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;
import tv.wolf.wolfstreet.widget.alterdialog.AlertView;
import tv.wolf.wolfstreet.widget.alterdialog.OnDismissListener;
import tv.wolf.wolfstreet.widget.alterdialog.OnItemClickListener;

public class ChatRoomPersonDialog extends DialogFragment implements View.OnClickListener, OnItemClickListener, OnDismissListener {
    private ImageView sdv_image;
    private TextView zannum;
    private RelativeLayout rl_concern;
    private View view;
    private TextView tv_wolf_id, iv_level,
            tv_address,
            tv_concern, personalized_signature, tv_concernum, tv_fansnum, tv_test;
    private ImageView iv_gender, tv_vip;
    private LinearLayout ll_private, ll_forbit, ll_out;
    private ImageView iv_out, iv_forbit;
    private TextView tv_forbit, tv_out;
    /**
     * Set from the loaded profile and passed to the private chat; it stays empty if the chat is
     * opened before initdata's reply is handled.
     */
    private String nickname = "";
    private boolean isControl = false;//是否是管理员
    /**
     * Its meaning depends on isControl: with control it tracks whether the target is muted (gag
     * state "1"), otherwise whether the target is blacklisted (relationship "2"). The toggle
     * methods read it to pick which request to send.
     */
    private Boolean isTakeBlack = false;//是否拉黑/禁言
    private RelativeLayout rl_tell;

    /**
     * Tag that initdata's onNext puts on the Message so handleMessage knows msg.obj holds a
     * MemberInfoPullEntity.
     */
    public final int MODEL_REQ_SUCCESS = 4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_plvideo_chatroom, null);
        ButterKnife.inject(view);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        // Runs on every start, not just the first. Returning to this fragment, for example after
        // OtherPersonCenter closes, re-applies the layout, looks up the views again and fetches
        // the profile again.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The card is full width, a fixed 285 dp tall, and sits at the bottom edge. Zeroing the
        // decor padding on the next line lets it reach the screen edges.
        lp.height = Dimension.dp2px(285);
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFade);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_letter)));
        // Views are found through the dialog and not through the returned view, so these lookups
        // depend on the dialog already holding its content, which it does by onStart.
        iv_gender = (ImageView) getDialog().findViewById(R.id.iv_gender);
        iv_forbit = (ImageView) getDialog().findViewById(R.id.iv_forbit);
        iv_out = (ImageView) getDialog().findViewById(R.id.iv_out);
        tv_out = (TextView) getDialog().findViewById(R.id.tv_out);
        tv_test = (TextView) getDialog().findViewById(R.id.tv_test);
        iv_level = (TextView) getDialog().findViewById(R.id.iv_level);
        tv_wolf_id = (TextView) getDialog().findViewById(R.id.tv_wolf_id);
        tv_address = (TextView) getDialog().findViewById(R.id.tv_address);
        tv_concern = (TextView) getDialog().findViewById(R.id.tv_concern);
        tv_forbit = (TextView) getDialog().findViewById(R.id.tv_forbit);
        personalized_signature = (TextView) getDialog().findViewById(R.id.personalized_signature);
        tv_concernum = (TextView) getDialog().findViewById(R.id.tv_concernum);
        tv_fansnum = (TextView) getDialog().findViewById(R.id.tv_fansnum);
        zannum = (TextView) getDialog().findViewById(R.id.zannum);
        rl_concern = (RelativeLayout) getDialog().findViewById(R.id.rl_concern);
        rl_tell = (RelativeLayout) getDialog().findViewById(R.id.rl_tell);
        ll_private = (LinearLayout) getDialog().findViewById(R.id.ll_private);
        ll_forbit = (LinearLayout) getDialog().findViewById(R.id.ll_forbit);
        ll_out = (LinearLayout) getDialog().findViewById(R.id.ll_out);
        sdv_image = (ImageView) getDialog().findViewById(R.id.sdv_image);
        rl_concern.setOnClickListener(this);
        rl_tell.setOnClickListener(this);
        ll_private.setOnClickListener(this);
        ll_forbit.setOnClickListener(this);
        ll_out.setOnClickListener(this);
        sdv_image.setOnClickListener(this);
        // Runs after the listeners are set, so the buttons work before the profile arrives. Until
        // then isControl is false and nickname is empty.
        initdata();
    }

    @Override
    public void onClick(View v) {
        // The two bottom buttons have a double role. ll_out and ll_forbit call the control actions
        // only when isControl is true. Otherwise they report or blacklist. For example, a tap on
        // ll_forbit before the profile reply arrives always goes to takebalck.
        switch (v.getId()) {
            case R.id.sdv_image:
                // Opens the member page for whatever PLVideoTextureActivity.MENBERCODE holds at
                // tap time, not a code saved when the dialog opened.
                startActivity(new Intent(getActivity(), OtherPersonCenter.class).putExtra("MemberCode", PLVideoTextureActivity.MENBERCODE));
                break;
            case R.id.ll_out:
                if (isControl) {
                    takeout();
                } else {
                    takereport();
                }
                break;
            case R.id.ll_forbit:
                if (isControl) {
                    takeforbit();
                } else {
                    takebalck();
                }
                break;
            case R.id.rl_concern:
                initlist();
                break;
            case R.id.ll_private:
                RongIM.getInstance().startPrivateChat(getActivity(), PLVideoTextureActivity.MENBERCODE, nickname);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the profile request for the current target in the current room. Statistics are turned
     * on for this request. Only the success path updates the card. An error shows a toast and
     * leaves the views as they were.
     */
    public void initdata() {//拿到用户个人数据
        final MemberInfoPushEntity bean = new MemberInfoPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setMemberCode(PLVideoTextureActivity.MENBERCODE);
        bean.setRoomCode(PLVideoTextureActivity.ROOMID);
        bean.setIsStatistics(true);
        L.e("token自己的" + WolfStreetApplication.personInfoEntity.getToken() + "他人的menbercode   " + PLVideoTextureActivity.MENBERCODE + "房间号roomid   " + PLVideoTextureActivity.ROOMID);
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(getActivity(), "错误信息" + e.getMessage());
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.getUserInfo(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                L.e("成功了没");
                // The response object is handed to mHander instead of being applied here, so every
                // view change happens in handleMessage on the handler's looper.
                Message msg = new Message();
                msg.what = MODEL_REQ_SUCCESS;
                msg.obj = o;
                mHander.sendMessage(msg);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. It
     * handles only MODEL_REQ_SUCCESS and ignores any other what value.
     */
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception thrown while filling the card is caught and printed, which skips the
            // rest of the fill. For example, a null gag state or relationship type stops the code
            // before the follow label and the rank are set.
            try {
                switch (msg.what) {
                    case MODEL_REQ_SUCCESS:
                        MemberInfoPullEntity list = (MemberInfoPullEntity) msg.obj;
                        L.e("所哟的信息" + list.toString());
                        ImageLoaderUtil.displayRoundImage(list.getHeadImage(), sdv_image, 25);
                        // Sex "0" picks the female icon. Any other value, including null, picks
                        // the male icon.
                        if ("0".equals(list.getSex())) {
                            iv_gender.setBackgroundResource(R.drawable.female_icon);
                        } else {
                            iv_gender.setBackgroundResource(R.drawable.male_icon);
                        }
                        nickname = list.getNickname();
                        tv_test.setText(list.getNickname());
                        tv_wolf_id.setText("沃夫号:  " + list.getMemberCode());
                        tv_address.setText(list.getCity());
                        personalized_signature.setText(list.getSignature());
                        tv_concernum.setText(list.getFollowCount());
                        tv_fansnum.setText(list.getFansCount());
                        zannum.setText(list.getLinkCount());
                        // Reset before the branches below set it again, so a value from an earlier
                        // load never carries over.
                        isTakeBlack = false;
                        // An empty or null value keeps the previous isControl. Otherwise
                        // Boolean.parseBoolean makes only "true" (in any letter case) enable
                        // control, so "1" or "yes" give false.
                        if (!TextUtils.isEmpty(list.getIsFieldControl())) {
                            isControl = Boolean.parseBoolean(list.getIsFieldControl());
                            L.e(isControl + "是否是唱K" + list.getIsFieldControl());
                        }
                        if (isControl) {
                            tv_out.setText("踢人");
                            iv_out.setBackground(getActivity().getResources().getDrawable(R.drawable.tiren_btn));
                            iv_forbit.setBackground(getActivity().getResources().getDrawable(R.drawable.gag_btn));
                            // In control mode the mute label and isTakeBlack follow the gag state:
                            // "1" means muted and arms the unmute path in takeforbit.
                            if (list.getGagState().equals("1")) {
                                isTakeBlack = true;
                                tv_forbit.setText("解除禁言");
                            } else {
                                tv_forbit.setText("禁言");
                                isTakeBlack = false;
                            }
                        } else {
                            tv_out.setText("举报");
                            iv_out.setBackground(getActivity().getResources().getDrawable(R.drawable.jubao_btn_p));
                            iv_forbit.setBackground(getActivity().getResources().getDrawable(R.drawable.lahei_btn));
                            // In viewer mode relationship type "2" means blacklisted, which arms
                            // the remove path in takebalck.
                            if (list.getRelationshipType().equals("2")) {
                                tv_forbit.setText("已拉黑");
                                isTakeBlack = true;
                            } else {
                                tv_forbit.setText("拉黑");
                                isTakeBlack = false;
                            }
                        }
                        // Applies in both modes. Relationship "1" marks the target as already
                        // followed and disables the follow row, so initlist cannot be triggered
                        // again.
                        if (list.getRelationshipType().equals("1")) {
                            tv_concern.setText("已关注");
                            tv_concern.setClickable(false);
                            rl_concern.setClickable(false);
                        }
                        // The Level instance is not kept. It receives the rank label view, the
                        // context and the member's rank.
                        new Level(iv_level, getContext(), list.getRank());
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Every position other than AlertView.CANCELPOSITION sends the same fixed report through
     * takereport, whichever item was picked.
     */
    @Override
    public void onItemClick(Object o, int position) {
        switch (position) {
            case AlertView.CANCELPOSITION:
                break;
            default:
                takereport();
        }
    }

    public void takeout() {
        // Compares the logged-in member code with the target code so the caller cannot remove
        // themselves. This check runs before any request is built.
        if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(PLVideoTextureActivity.MENBERCODE)) {
            ToastUtil.showLong(getActivity(), "不能踢出自己");
            return;
        }
        final ForbitChatroomPushBean bean = new ForbitChatroomPushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setTargetMemeberCode(PLVideoTextureActivity.MENBERCODE);
        bean.setRoomCode(PLVideoTextureActivity.ROOMID);
        // Creating the PostUtils subclass is the whole request step. PostUtils obtains the call
        // from getObservable and reports back through onNext or onError. Kicking out the target
        // does not change any state in this dialog.
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(getActivity(), e.getMessage());
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.exeitout(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtil.showLong(getActivity(), "踢出成功");
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }

    public void takeforbit() {
        if (WolfStreetApplication.personInfoEntity.getMemberCode().equals(PLVideoTextureActivity.MENBERCODE)) {
            ToastUtil.showLong(getActivity(), "不能对自己禁言");
            return;
        }
        final ForbitChatroomPushBean bean = new ForbitChatroomPushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setRoomCode(PLVideoTextureActivity.ROOMID);
        bean.setTargetMemeberCode(PLVideoTextureActivity.MENBERCODE);
        // Toggles from the state last seen. When isTakeBlack is true it sends unforbit, otherwise
        // forbit, and both use the same bean. The flag and label flip only in onNext, so a failed
        // call leaves both unchanged and a second tap retries the same direction.
        if (isTakeBlack) {
            new PostUtils(getContext()) {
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
                public void onNext(Object o) {
                    super.onNext(o);
                    isTakeBlack = false;
                    tv_forbit.setText("禁言");
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        } else {
            new PostUtils(getContext()) {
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
                public void onNext(Object o) {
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

    public void takebalck() {
        // Same self-check as takeout, with the comparison written the other way round. It needs
        // PLVideoTextureActivity.MENBERCODE to be non-null.
        if (PLVideoTextureActivity.MENBERCODE.equals(WolfStreetApplication.personInfoEntity.getMemberCode())) {
            ToastUtil.showShort(getActivity(), "不能对自己拉黑");
            return;
        }
        final NoLiveFocusPushEntity bean = new NoLiveFocusPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setByMemberCode(PLVideoTextureActivity.MENBERCODE);
        L.e("是否lahei000" + isTakeBlack);
        // Mirrors takeforbit, but the viewer's blacklist calls carry only the token and target,
        // with no room code. Success sets isTakeBlack and the label to the new state.
        if (isTakeBlack) {
            L.e("是否lahei11" + isTakeBlack);
            new PostUtils(getContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.deleteblacklist(bean);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    isTakeBlack = false;
                    L.e("是否lahei1111" + String.valueOf(isTakeBlack));
                    tv_forbit.setText("拉黑");
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        } else {
            new PostUtils(getContext()) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showShort(getActivity(), e.getMessage());
                }

                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.blacklist(bean);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    L.e("是否lahei2222" + String.valueOf(isTakeBlack));
                    isTakeBlack = true;
                    tv_forbit.setText("已拉黑");
                }

                @Override
                public void onNetComplete() {
                    super.onNetComplete();
                }
            };
        }
    }

    /**
     * Sends a report for the current target with the fixed explanation "其他". The user supplies no
     * reason, and success only shows a toast.
     */
    public void takereport() {
        final RePortPushEntity bean = new RePortPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setByMemberCode(PLVideoTextureActivity.MENBERCODE);
        bean.setExplain("其他");
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(getActivity(), e.getMessage());
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.report(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtil.showLong(getActivity(), "举报成功");
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so the dialog built afterwards uses the
        // LiveDialog theme without a title.
        setStyle(STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }

    /**
     * Follows the target in the current room. After success the follow row is disabled, the same
     * as the fill step does for an already-followed member, so a repeat tap sends no duplicate
     * request. On failure the row stays clickable.
     */
    public void initlist() {
        if (PLVideoTextureActivity.MENBERCODE.equals(WolfStreetApplication.personInfoEntity.getMemberCode())) {
            ToastUtil.showShort(getActivity(), "不能对自己关注");
            return;
        }
        final AddConcernPushBean bean = new AddConcernPushBean();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setRoomCode(PLVideoTextureActivity.ROOMID);
        bean.setByMemberCode(PLVideoTextureActivity.MENBERCODE);
        new PostUtils(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(getActivity(), e.getMessage());
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.addconcern(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                tv_concern.setText("已关注");
                tv_concern.setClickable(false);
                rl_concern.setClickable(false);
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }
        };
    }
}
