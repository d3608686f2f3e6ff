/*
 * Screen shown after a broadcast ends. It fills in the user's avatar, nickname, gender icon and
 * level badge from the app-wide personInfoEntity. It shows the elapsed time since the "startTime"
 * extra, then sends a stop request for the "RoomCode" extra and shows the viewer, coin and
 * follower counts from the reply. Save sends a save request for the same room and closes the
 * screen on status "0"; cancel closes it right away. The inherited progress dialog stays open
 * during each request and is dismissed in onNetComplete.
 */
package tv.wolf.wolfstreet.view.live;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.NumberFormat;
import java.util.Date;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.SaveLivePullEntity;
import tv.wolf.wolfstreet.net.bean.pull.StopLivingPullEntity;
import tv.wolf.wolfstreet.net.bean.push.SaveLivePushEntity;
import tv.wolf.wolfstreet.net.bean.push.StopLivingPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.ToastUtil;

/**
 * 直播结束页面
 */
public class LiveFinishActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.gender)
    ImageView gender;
    @InjectView(R.id.rater)
    TextView rater;
    @InjectView(R.id.live_time)
    TextView liveTime;
    @InjectView(R.id.watch_number)
    TextView watchNumber;
    @InjectView(R.id.wolf_coin)
    TextView wolfCoin;
    @InjectView(R.id.focus_number)
    TextView focusNumber;
    @InjectView(R.id.btn_save)
    TextView btnSave;
    @InjectView(R.id.btn_cancel)
    TextView btnCancel;
    @InjectView(R.id.vip_image)
    ImageView vipImage;
    @InjectView(R.id.background)
    ScrollView background;
    /**
     * Read from the intent once, then used by both the stop request and the save request.
     */
    private String RoomCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_finish);
        // Must follow setContentView so the annotated views exist to be bound.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The full-screen background bitmap is decoded through CommUtil.readBitMap and wrapped as
        // a drawable for the ScrollView.
        background.setBackground(new BitmapDrawable(getResources(),
                CommUtil.readBitMap( getApplicationContext(), R.drawable.bg_finish_live)));
        RoomCode=getIntent().getStringExtra("RoomCode");
        Date stopDate=new Date();
        // Elapsed time in milliseconds, counted from the "startTime" extra to now.
        Long time =stopDate.getTime()-getIntent().getLongExtra("startTime", 0);
        // Each part is taken modulo one day, so durations wrap: 3,725,000 ms gives hour 1, min 2,
        // seconds 5, while 25 hours shows as 01:00:00.
        long hour=time%86400000 / 3600000;
        long min=time%86400000 % 3600000 / 60000;
        long seconds=time%86400000 % 3600000 % 60000 / 1000;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        // Pads each part to two digits with grouping off, so the example above prints "01:02:05".
        nf.setMinimumIntegerDigits(2);
        liveTime.setText(nf.format(hour) + ":" + nf.format(min) + ":" +nf.format(seconds));
        ImageLoaderUtil.displayRoundImage(WolfStreetApplication.personInfoEntity.getHeadImage(), portrait, 32);
        name.setText(WolfStreetApplication.personInfoEntity.getNickname());
        // "0" shows the female icon; any other value shows the male icon.
        if (WolfStreetApplication.personInfoEntity.getSex().equals("0"))
            gender.setImageResource(R.drawable.female_icon);
        else
            gender.setImageResource(R.drawable.male_icon);
        // Level's constructor styles the rater view as the badge; the instance itself is
        // discarded.
        new Level(rater,this,WolfStreetApplication.personInfoEntity.getRank());
        dialog.show();
        final StopLivingPushEntity stopLivingPushEntity=new StopLivingPushEntity();
        stopLivingPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
        stopLivingPushEntity.setRoomCode(RoomCode);
        new PostUtils(getApplicationContext()){
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.stopLive(stopLivingPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                StopLivingPullEntity stopLivingPullEntity= (StopLivingPullEntity) o;
                // Each count is concatenated with "" to turn it into display text.
                watchNumber.setText(stopLivingPullEntity.getMemberNum()+"");
                wolfCoin.setText(stopLivingPullEntity.getWolfCoins()+"");
                focusNumber.setText(stopLivingPullEntity.getConcerns()+"");
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                dialog.dismiss();
            }
        };
    }

    /**
     * Both button ids lead here through the generated injector.
     */
    @OnClick({R.id.btn_save, R.id.btn_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                dialog.show();
                final SaveLivePushEntity saveLivePushEntity=new SaveLivePushEntity();
                saveLivePushEntity.setRoomCode(RoomCode);
                saveLivePushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                new PostUtils(getApplicationContext()){
                    @Override
                    public Observable getObservable(HttpService methods) {
                        return methods.saveLive(saveLivePushEntity);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        SaveLivePullEntity saveLivePullEntity= (SaveLivePullEntity) o;
                        L.d("哈哈"+saveLivePullEntity.getStatus()+saveLivePullEntity.getExplain());
                        // Only status "0" counts as saved and closes the screen. Any other status
                        // shows a fixed server-error toast instead of the reply's explain text.
                        if(saveLivePullEntity.getStatus().equals("0")){
                            ToastUtil.showShort(LiveFinishActivity.this, "保存成功！");
                            finish();
                        }else {
                            ToastUtil.showShort(LiveFinishActivity.this, "服务器异常！");
                        }
                    }

                    @Override
                    public void onNetComplete() {
                        super.onNetComplete();
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.btn_cancel:
                // Closes without saving; the stop request already went out in initView.
                finish();
                break;
        }
    }
}
