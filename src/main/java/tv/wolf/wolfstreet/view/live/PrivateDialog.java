/*
 * Shows a bottom-anchored panel with two stacked layouts, a conversation list and a chat view, and
 * only one of them is visible at a time. Choosing a list row (onItemClick) or a contact from
 * ContactDialog (choose) switches to the chat view and sets its title. It then asks the server for
 * the relationship with that member. Depending on the returned type, either a ConversationFragment
 * for that member is placed in the chat frame, or the list comes back with a toast. Both flows
 * share chatLayout, listLayout and the transaction field, and they need onStart to have run first
 * so those layouts have been looked up.
 */
package tv.wolf.wolfstreet.view.live;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.GetMemberConcernPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetMemberConcernPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.Dimension;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.main.letter.ContactDialog;
import tv.wolf.wolfstreet.view.main.letter.FragLetterList;

public class PrivateDialog extends DialogFragment implements AdapterView.OnItemClickListener,View.OnClickListener,ContactDialog.Onchoose  {
    private View view;
    private RelativeLayout chatLayout;
    private LinearLayout listLayout;
    /**
     * Reassigned for every child fragment change and committed right away, so it only ever holds
     * the most recent transaction.
     */
    private FragmentTransaction transaction;
    /**
     * Created anew in onStart and kept so the clear-read button can reach the same list instance.
     */
    private FragLetterList fragLetterList;
    /**
     * Holds the chat fragment last placed in frame_layout; startChat and startChatFromAlbum each
     * replace it with a new one.
     */
    private ConversationFragment conversationFragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout size is not applied; the window size
        // set in onStart decides how big the dialog is.
        view=inflater.inflate(R.layout.dialog_live_private_lettter,null);
        ButterKnife.inject(view);
        return view;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate because DialogFragment applies it when it builds
        // the dialog, which happens after onCreate.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveDialog);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        // Click listeners are attached here because getView() returns the view handed back from
        // onCreateView, which exists by now.
        getView().findViewById(R.id.btn_clear_read).setOnClickListener(this);
        getView().findViewById(R.id.btn_connact).setOnClickListener(this);
        // The window spans the full width, is 400 dp high and sits at the bottom; clearing the
        // decor view's padding lets the content reach both side edges.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = Dimension.dp2px(400);
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.AnimationFade);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transplate)));
        // Both layouts are looked up through the dialog, since the inflated view is the dialog's
        // content; later methods use these fields and need onStart to have run.
        chatLayout= (RelativeLayout) getDialog().findViewById(R.id.chat_layout);
        listLayout= (LinearLayout) getDialog().findViewById(R.id.list_layout);
        // The back button reverses the switch made when a chat opens: chat panel out with the exit
        // animation, list in with the enter animation.
        chatLayout.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatLayout.setVisibility(View.GONE);
                chatLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_ani_exist));
                listLayout.setVisibility(View.VISIBLE);
                listLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_ani_enter));
            }
        });
        // The list fragment is added into conversation_list_framelayout, and DismissTitle and
        // setCtx(this) are called on it before the commit.
        fragLetterList=new FragLetterList();
        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.conversation_list_framelayout, fragLetterList);
        fragLetterList.DismissTitle();
        fragLetterList.setCtx(this);
        transaction.commit();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
         // The adapter position is one ahead of the followdata index, so position 3 reads entry 2;
         // TargetId is final so the nested callbacks can use it.
         final String TargetId=WolfStreetApplication.followdata.get(i-1).getId();
        // Unread status for the private conversation is cleared first, and only its success
        // callback switches to the chat view; onError does nothing, so a failed clear leaves the
        // list showing.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, TargetId,new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The callback can arrive after the host activity is gone; the check skips the
                // view work then, and runOnUiThread moves the view changes onto the main thread.
                if (getActivity()!=null&&!getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listLayout.setVisibility(View.GONE);
                            listLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_ani_exist));
                            chatLayout.setVisibility(View.VISIBLE);
                            chatLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_ani_enter));
                            // The locally stored message count of that entry is zeroed to match
                            // the unread status just cleared on the server side.
                            WolfStreetApplication.followdata.get(i - 1).setMessageCount(0);
                            ((TextView) chatLayout.findViewById(R.id.title)).setText(WolfStreetApplication.followdata.get(i - 1).getTargetUserInfo().getName());
                            // Creating the PostUtils subclass is the only step taken here;
                            // getObservable supplies the relationship query for TargetId and
                            // onNext acts on the reply.
                            new PostUtils(getContext()) {
                                @Override
                                public Observable getObservable(HttpService methods) {
                                    // The loading frame appears as the request is built and is
                                    // hidden by stopAnim when the request ends, whatever
                                    // its result.
                                    initAnim();
                                    GetMemberConcernPushEntity getMemberConcernPushEntity = new GetMemberConcernPushEntity();
                                    // The request carries the signed-in user's token and the
                                    // tapped member's id as the by-member code.
                                    getMemberConcernPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                                    getMemberConcernPushEntity.setByMemberCode(TargetId);
                                    return methods.GetMemberConcern(getMemberConcernPushEntity);
                                }

                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    // The cast relies on GetMemberConcern replying with a
                                    // GetMemberConcernPullEntity.
                                    GetMemberConcernPullEntity r = (GetMemberConcernPullEntity) o;
                                    // Only status "0" is handled, and only while the dialog is
                                    // still added. With any other status, the chat panel stays
                                    // as it is.
                                    if (r.getStatus().equals("0") && isAdded()) {
                                        // Types 9, 5, 3 and 1 each set the listener's two flags to
                                        // a different pair, (false,false), (true,true),
                                        // (false,true) and (true,false), and then open the chat; a
                                        // type not listed changes nothing.
                                        switch (r.getRelationshipType()) {
                                            case "9":
                                                WolfStreetApplication.mySendMessageListener.setFoucs(false, false);
                                                startChat(TargetId);
                                                break;
                                            case "5":
                                                WolfStreetApplication.mySendMessageListener.setFoucs(true, true);
                                                startChat(TargetId);
                                                break;
                                            case "3":
                                                WolfStreetApplication.mySendMessageListener.setFoucs(false, true);
                                                startChat(TargetId);
                                                break;
                                            case "1":
                                                WolfStreetApplication.mySendMessageListener.setFoucs(true, false);
                                                startChat(TargetId);
                                                break;
                                            case "2":
                                            case "4":
                                            case "6":
                                            case "7":
                                            case "8":
                                                // Types 2, 4, 6, 7 and 8 undo the switch: the chat
                                                // panel hides, the list returns, and a short toast
                                                // says a blocking relationship exists.
                                                chatLayout.setVisibility(View.GONE);
                                                chatLayout.setAnimation(AnimationUtils.loadAnimation(PrivateDialog.this.getContext(), R.anim.activity_ani_exist));
                                                listLayout.setVisibility(View.VISIBLE);
                                                listLayout.setAnimation(AnimationUtils.loadAnimation(PrivateDialog.this.getContext(), R.anim.activity_ani_enter));
                                                ToastUtil.showShort(PrivateDialog.this.getContext(), "存在拉黑关系");
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onNetComplete() {
                                    super.onNetComplete();
                                    stopAnim();
                                }
                            };
                        }
                    });
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) { }
        });
    }
    public void startChat(String TargetId){
        Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId",TargetId).build();
        transaction = getChildFragmentManager().beginTransaction();
        conversationFragment = new ConversationFragment();
        conversationFragment.setUri(uri);
        // replace, not add, so frame_layout holds one conversation at a time and opening another
        // member discards the previous fragment.
        transaction.replace(R.id.frame_layout, conversationFragment);
        transaction.commit();
    }

    protected void initAnim(){
        chatLayout.findViewById(R.id.content_layout).setVisibility(View.GONE);
        chatLayout.findViewById(R.id.loading_frame).setVisibility(View.VISIBLE);
        // A fresh AnimationDrawable is set as the loading image's background on each call and
        // started; stopAnim later reads it back from that background.
        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.wolf_anim_drawable);
        chatLayout.findViewById(R.id.loading_frame_img).setBackgroundDrawable(ad);
        ad.start();
    }
    /**
     * Has to follow initAnim: it casts the loading image's background to AnimationDrawable, which
     * only holds once initAnim has set it.
     */
    public void stopAnim(){
        chatLayout.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        chatLayout.findViewById(R.id.loading_frame).setVisibility(View.GONE);
        ((AnimationDrawable)chatLayout.findViewById(R.id.loading_frame_img).getBackground()).stop();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_connact:
                // This dialog is registered as the chooser callback, so the chosen contact comes
                // back through choose.
                ContactDialog contactDialog=new ContactDialog(getContext(), R.style.LiveDialog);
                contactDialog.setOnchoose(PrivateDialog.this);
                contactDialog.show();
                break;
            case R.id.btn_clear_read:
                // Clearing read conversations is left entirely to the list fragment created in
                // onStart.
                fragLetterList.ClearReadContent();
                break;
        }
    }
    @Override
    public void choose(Bundle d) {
        listLayout.setVisibility(View.GONE);
        listLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_ani_exist));
        chatLayout.setVisibility(View.VISIBLE);
        chatLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_ani_enter));
        ((TextView)chatLayout.findViewById(R.id.title)).setText(d.getString("targetName"));
        new PostUtils(getContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                initAnim();
                GetMemberConcernPushEntity getMemberConcernPushEntity=new GetMemberConcernPushEntity();
                getMemberConcernPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                getMemberConcernPushEntity.setByMemberCode(d.getString("targetId"));
                return methods.GetMemberConcern(getMemberConcernPushEntity);

            }
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetMemberConcernPullEntity r= (GetMemberConcernPullEntity) o;
                // Handled as in the list flow: types 9, 3, 1 and 5 set the flag pair and open the
                // chat for the bundle's targetId, while 2, 4, 6, 7 and 8 bring the list back with
                // the blocking toast.
                if (r.getStatus().equals("0") && isAdded()){
                    switch (r.getRelationshipType()){
                        case "9":
                            WolfStreetApplication.mySendMessageListener.setFoucs(false,false);
                            startChatFromAlbum(d);
                            break;
                        case "3":
                            WolfStreetApplication.mySendMessageListener.setFoucs(false,true);
                            startChatFromAlbum(d);
                            break;
                        case "1":
                            WolfStreetApplication.mySendMessageListener.setFoucs(true,false);
                            startChatFromAlbum(d);
                            break;
                        case "5":
                            WolfStreetApplication.mySendMessageListener.setFoucs(true,true);
                            startChatFromAlbum(d);
                            break;
                        case "2":
                        case "4":
                        case "6":
                        case "7":
                        case "8":
                            chatLayout.setVisibility(View.GONE);
                            chatLayout.setAnimation(AnimationUtils.loadAnimation(PrivateDialog.this.getContext(), R.anim.activity_ani_exist));
                            listLayout.setVisibility(View.VISIBLE);
                            listLayout.setAnimation(AnimationUtils.loadAnimation(PrivateDialog.this.getContext(), R.anim.activity_ani_enter));
                            ToastUtil.showShort(PrivateDialog.this.getContext(),"存在拉黑关系");
                            break;
                    }
                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                stopAnim();
            }
        };
    }
    /**
     * Does what startChat does, but takes the target id from the bundle and logs the name and id
     * first.
     */
    public void startChatFromAlbum(Bundle d){
        L.d("列表"+d.getString("targetName")+d.getString("targetId"));
        Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId",d.getString("targetId")).build();
        transaction = getChildFragmentManager().beginTransaction();
        conversationFragment = new ConversationFragment();
        conversationFragment.setUri(uri);
        transaction.replace(R.id.frame_layout, conversationFragment);
        transaction.commit();
    }
}
