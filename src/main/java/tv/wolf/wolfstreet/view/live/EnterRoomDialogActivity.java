/*
 * Shows a looping loading animation while deciding whether the current user may enter the room of
 * the VideoBean passed in the "videoBean" extra. The GetRoomInfo reply picks the route: a non-"0"
 * status, a blocked member or concern status 4, 6 or 7 ends with a toast and finish; secret type
 * "none", or "level" with a high enough rank, calls enterLiveRoom, while "password" and "ticket"
 * hand the bean to their verification activities. enterLiveRoom sends inRoom and, on status "0",
 * opens PLVideoTextureActivity with the bean and the reply. Because onPause finishes the activity,
 * starting any of those screens also closes this one.
 */
package tv.wolf.wolfstreet.view.live;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.GetRoomVetifyPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RoomInpullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.GetRoomVetifyPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomInPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.vertify.TicketPasswordActivity;
import tv.wolf.wolfstreet.view.live.vertify.TicketVertifyActivity;

public class EnterRoomDialogActivity extends BaseNoSwipbackActivity {
    private AnimationDrawable ad;
    private VideoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_loading);
        // wolf_anim_drawable must be an animation-list drawable for this cast; it is started here
        // and stopped and detached in onDestroy.
        ad = (AnimationDrawable) getResources().getDrawable(R.drawable.wolf_anim_drawable);
        findViewById(R.id.loading_frame_img).setBackgroundDrawable(ad);
        ad.start();
        initView();
    }

    private void initView() {
        // This one bean instance is used by both requests and carries the verification reply into
        // whichever screen opens next.
        bean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                GetRoomVetifyPushEntity getRoomVetifyPushEntity=new GetRoomVetifyPushEntity();
                // The request pairs the signed-in user's token from personInfoEntity with the room
                // code.
                getRoomVetifyPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                getRoomVetifyPushEntity.setRoomCode(bean.getRoomCode());
                L.d("哈哈"+getRoomVetifyPushEntity.getRoomCode());
                return methods.GetRoomInfo(getRoomVetifyPushEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetRoomVetifyPullEntity getRoomVetifyPullEntity = (GetRoomVetifyPullEntity) o;
                // Any status other than "0" is handled as a closed room: toast, then finish.
                if (getRoomVetifyPullEntity.getStatus().equals("0")) {
                    // Stored on the bean before branching, so the password, ticket and player
                    // screens all receive the verification info inside it.
                    bean.setRoomVertifyInfo(getRoomVetifyPullEntity);
                    // A value of "1" ends the flow here without any further check.
                    if (getRoomVetifyPullEntity.getIsBlockMember().equals("1")) {
                        finish();
                        ToastUtil.showShort(getApplicationContext(),"您无法进入此房间~");
                    } else {
                        // Concern status 4, 6 or 7 goes to the blacklist toast; every other value
                        // goes on to the secret type check.
                        if (!getRoomVetifyPullEntity.getConcernStatus().equals("4") && !getRoomVetifyPullEntity.getConcernStatus().equals("6") && !getRoomVetifyPullEntity.getConcernStatus().equals("7")) {
                            L.d("哈哈"+getRoomVetifyPullEntity.getSecretType());
                            // A secret type outside these four cases matches no branch and leaves
                            // the loading screen showing until the activity is paused.
                            switch (getRoomVetifyPullEntity.getSecretType()) {
                                case "none":
                                    enterLiveRoom();
                                    break;
                                case "password":
                                    // Nothing finishes here directly; the new screen covering this
                                    // one triggers onPause, which finishes it.
                                    startActivity(new Intent(getApplicationContext(), TicketPasswordActivity.class).putExtra("videoBean", bean));
                                    break;
                                case "level":
                                    // Both strings are compared as integers: rank "12" with limit
                                    // "10" enters, rank "8" with limit "10" shows the level toast
                                    // and finishes.
                                    if (Integer.parseInt(WolfStreetApplication.personInfoEntity.getRank()) >= Integer.parseInt(bean.getLevelLimit())) {
                                        enterLiveRoom();
                                    } else {
                                        finish();
                                        ToastUtil.showShort(getApplicationContext(),"您的等级不够进入直播间~");
                                    }
                                    break;
                                case "ticket":
                                    startActivity(new Intent(getApplicationContext(), TicketVertifyActivity.class).putExtra("videoBean", bean));
                                    break;
                            }
                        } else {
                            ToastUtil.showShort(getApplicationContext(),"您在主播黑名单中~");
                            finish();
                        }
                    }
                } else {
                    ToastUtil.showShort(getApplicationContext(),"该直播间已经关闭~");
                    finish();
                }
            }
        };
    }

    /**
     * Sends inRoom for the same room and token; only a status of "0" opens the player, and any
     * other status opens nothing.
     */
    public void enterLiveRoom() {
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                RoomInPushEntity roomInPushEntity = new RoomInPushEntity();
                roomInPushEntity.setRoomCode(bean.getRoomCode());
                roomInPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                L.e("哈哈roomin前面"+bean.getRoomCode());
                return methods.inRoom(roomInPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                RoomInpullEntity r= (RoomInpullEntity) o;
                L.e("哈哈roomin"+ r.toString());
                if (r.getStatus().equals("0")){
                    // The player receives both the bean, with its attached verification info, and
                    // the inRoom reply.
                    startActivity(new Intent(getApplicationContext(), PLVideoTextureActivity.class).putExtra("videoBean", bean).putExtra("RoomInpullEntity", r));

                }
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause makes this screen one-shot: once another activity covers it, or the
        // user leaves, it is gone.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the animation and clearing the background releases the drawable from the view
        // as the activity is destroyed.
        ad.stop();
        findViewById(R.id.loading_frame_img).setBackgroundDrawable(null);
    }
}
