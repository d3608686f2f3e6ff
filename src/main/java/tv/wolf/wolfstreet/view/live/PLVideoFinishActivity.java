/*
 * Shows a summary screen after a live session ends. onCreate inflates the layout, binds the views
 * through ButterKnife, then fills them from a ChatRoomfinshBean passed in the launching Intent
 * under the key "PLFINISH". The only interaction is the save button, which closes the screen.
 */
package tv.wolf.wolfstreet.view.live;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.ChatRoomfinshBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.ImageLoaderUtil;

public class PLVideoFinishActivity extends BaseNoSwipbackActivity {


    @InjectView(R.id.portrait)
    ImageView portrait;
    @InjectView(R.id.vip_image)
    ImageView vipImage;
    @InjectView(R.id.rel_personal_head)
    RelativeLayout relPersonalHead;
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
    @InjectView(R.id.btn_save)
    TextView btnSave;
    @InjectView(R.id.background)
    ScrollView background;
    private ChatRoomfinshBean finshbean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plvideo_finish);
        // Binding must come after setContentView and before initView, because initView writes to
        // the bound fields directly.
        ButterKnife.inject(this);
        initView();

    }

    /**
     * 填充数据
     */
    private void initView() {
        // The bitmap read through CommUtil is wrapped with the app resources, so it is drawn at
        // the resources' density.
        background.setBackground(new BitmapDrawable(getResources(), CommUtil.readBitMap(getApplicationContext(), R.drawable.bg_finish_live)));
        finshbean = (ChatRoomfinshBean) getIntent().getSerializableExtra("PLFINISH");
        //观看人数
        watchNumber.setText(finshbean.getMemberNum());
        //头像
        ImageLoaderUtil.displayRoundImage(finshbean.getHeadImage(), portrait, 32);
        //姓名
        name.setText(finshbean.getNickName());
        //性别
        if (finshbean.getSex().equals("0")) {
            //女性
            gender.setImageResource(R.drawable.female_icon);

        } else {
            //男性
            gender.setImageResource(R.drawable.male_icon);
        }


        /**
         * 等级
         */
        new Level(rater, getApplicationContext(), finshbean.getLiveMemberRank());

    }


    @OnClick(R.id.btn_save)
    public void onClick() {
        finish();
    }
}
