/*
 * Paid-ticket gate in front of a live room. initView reads the VideoBean from the intent and shows
 * its portrait, nickname and ticket price, along with the user's wolfDou value from the
 * application's person info. Pressing enter sends a TicketIn request for the room, and a reply
 * with status 0 leads to enterLiveRoom. enterLiveRoom sends the room-entry request and opens
 * PLVideoTextureActivity on a second status 0. The two requests therefore run in sequence, the
 * second started from the first one's onNext, and the activity finishes when the second completes.
 */
package tv.wolf.wolfstreet.view.live.vertify;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.RoomInpullEntity;
import tv.wolf.wolfstreet.net.bean.pull.TicketInPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.net.bean.push.RoomInPushEntity;
import tv.wolf.wolfstreet.net.bean.push.TicketInPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.PLVideoTextureActivity;

public class TicketVertifyActivity extends BaseNoSwipbackActivity {


    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.vip_image)
    ImageView vipImage;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.wolf_dou)
    TextView wolfDou;
    @InjectView(R.id.btn_buy)
    TextView btnBuy;
    @InjectView(R.id.btn_enter)
    TextView btnEnter;
    @InjectView(R.id.rel_personal_head)
    RelativeLayout relPersonalHead;
    @InjectView(R.id.background)
    ScrollView background;
    private VideoBean videoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_vertify_ticket);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        background.setBackground(new BitmapDrawable(getResources(), CommUtil.readBitMap(getApplicationContext(), R.drawable.bg_finish_live)));
        // The extra under videoBean must be present, since each later step reads this field.
        videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        ImageLoaderUtil.displayRoundImage(videoBean.getHeadImage(), portrait, 32);
        name.setText(videoBean.getNickname());
        price.setText(videoBean.getTicketPrice());
        // The label joins the wolf_dou string resource with the value held in
        // WolfStreetApplication.personInfoEntity when the screen is created; nothing here
        // refreshes it afterwards.
        wolfDou.setText("您的" + getString(R.string.wolf_dou) + ": " + WolfStreetApplication.personInfoEntity.getWolfDou());
    }

    @Override
    @OnClick({R.id.btn_buy, R.id.btn_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enter:
                // This dialog is dismissed by the TicketIn request's onNetComplete.
                dialog.show();
                final TicketInPushEntity t = new TicketInPushEntity();
                t.setRoomCode(videoBean.getRoomCode());
                t.setToken(WolfStreetApplication.personInfoEntity.getToken());
                new PostUtils(getApplicationContext()) {
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.TicketIn(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.d("哈哈" + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);

                        TicketInPullEntity r = (TicketInPullEntity) o;
                        L.d("哈哈" + r.getStatus() + r.getExplain());
                        // Status 0 from TicketIn chains into enterLiveRoom; any other status shows
                        // a toast saying the balance is insufficient, whatever getExplain reports.
                        if (r.getStatus().equals("0")) {
                            enterLiveRoom();
                        } else {
                            ToastUtil.showShort(getApplicationContext(), "你的余额不足~");
                        }
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };
                break;

        }
    }

    public void enterLiveRoom() {
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                // The entry request uses the same room code and the current token, so it depends
                // on the same videoBean as the ticket request.
                RoomInPushEntity roomInPushEntity = new RoomInPushEntity();
                roomInPushEntity.setRoomCode(videoBean.getRoomCode());
                roomInPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                return methods.inRoom(roomInPushEntity);
            }


            @Override
            public void onNext(Object o) {
                super.onNext(o);
                RoomInpullEntity r = (RoomInpullEntity) o;
                L.d("哈哈" + r.getStatus() + r.getExplain());
                // Only a second status 0 opens the player, passing the bean and the entry reply as
                // extras under videoBean and RoomInpullEntity.
                if (r.getStatus().equals("0")) {
                    startActivity(new Intent(getApplicationContext(), PLVideoTextureActivity.class).putExtra("videoBean", videoBean).putExtra("RoomInpullEntity", r));
                }
            }

            @Override
            public void onNetComplete() {
                // Dismisses the dialog and closes this screen whenever this runs, whether or not
                // the player was opened.
                super.onNetComplete();
                dialog.dismiss();
                finish();
            }
        };
    }
}
