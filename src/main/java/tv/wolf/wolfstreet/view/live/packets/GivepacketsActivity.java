/*
 * Screen for sending a red packet into the current live room. One TextWatcher on the amount and
 * count inputs keeps the stored amount and count in step with the text and mirrors the amount into
 * a label. It enables the give button only when both inputs are filled and the amount is at least
 * 100. A click runs further count checks, picks the message and calls givepacket, which shows the
 * inherited dialog, posts the packet through PostUtils and closes the screen on success.
 */
package tv.wolf.wolfstreet.view.live.packets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.push.SendPacketPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;
import tv.wolf.wolfstreet.view.live.LiveActivity;

public class GivepacketsActivity extends BaseNoSwipbackActivity {


    @InjectView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @InjectView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @InjectView(R.id.rel_my_income_back)
    RelativeLayout relMyIncomeBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.image_title)
    ImageView imageTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.image_title_right)
    ImageView imageTitleRight;
    @InjectView(R.id.tv_group_num)
    TextView tvGroupNum;
    @InjectView(R.id.et_group_number)
    EditText etGroupNumber;
    @InjectView(R.id.tv_group_nummoney)
    TextView tvGroupNummoney;
    @InjectView(R.id.et_group_money)
    EditText etGroupMoney;
    @InjectView(R.id.et_group_say)
    EditText etGroupSay;
    @InjectView(R.id.bt_give)
    TextView btGive;
    @InjectView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @InjectView(R.id.ll_group)
    LinearLayout llGroup;
    @InjectView(R.id.tv_moey)
    TextView tvMoey;
    /**
     * These hold the amount and count as last seen by the watcher, and the message chosen in
     * onClick; givepacket sends these fields rather than re-reading the inputs.
     */
    private String PacketMoney = "";
    private String PacketMessage = "";
    private String PacketCount = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_givepackets);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "发红包");
        initViews();
    }

    private void initViews() {
        // This must run after inject in onCreate: binding sets a click listener on the give
        // button, which makes it clickable, so disabling it here has to come later for the button
        // to start disabled.
        btGive.setClickable(false);
        // One watcher serves both inputs, so an edit to either re-checks the pair; the message
        // input is not watched.
        etGroupMoney.addTextChangedListener(textwatcher);
        etGroupNumber.addTextChangedListener(textwatcher);
    }
    TextWatcher textwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvMoey.setText(etGroupMoney.getText().toString());
            PacketMoney = etGroupMoney.getText().toString();
            PacketCount = etGroupNumber.getText().toString();
            // The emptiness check comes first, so an empty amount never reaches parseDouble.
            // Example: amount 150 with count 3 gives the btn_chengse background and a clickable
            // button, while amount 99, or an empty count, gives the grey background and disables
            // it.
            if (!TextUtils.isEmpty(etGroupMoney.getText().toString()) && Double.parseDouble(etGroupMoney.getText().toString()) >= 100 && !TextUtils.isEmpty(etGroupNumber.getText().toString())) {
                btGive.setBackground(getResources().getDrawable(R.drawable.btn_chengse));
                btGive.setClickable(true);
            } else {
                btGive.setBackground(getResources().getDrawable(R.drawable.btn_grey_unclick));
                btGive.setClickable(false);
            }

        }
    };

    /**
     * The dialog shown here is dismissed on error, on success and on completion. The room code
     * comes from the static LiveActivity.ROOMID, and the packet type is the fixed string pack001.
     */
    public void givepacket() {
        dialog.show();
        final SendPacketPushEntity bean = new SendPacketPushEntity();
        bean.setToken(WolfStreetApplication.personInfoEntity.getToken());
        bean.setPacketMessage(PacketMessage);
        bean.setByRoomCode(LiveActivity.ROOMID);
        bean.setPacketCount(PacketCount);
        bean.setPacketMoney(PacketMoney);
        bean.setPacketType("pack001");
        // Creating the anonymous PostUtils is the only step taken to send; getObservable supplies
        // the Sendpacket call with the bean built above.
        new PostUtils(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }

            @Override
            public Observable getObservable(HttpService methods) {
                return methods.Sendpacket(bean);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtil.showShort(GivepacketsActivity.this, "发送成功");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                dialog.dismiss();
            }
        };

    }

    @OnClick(R.id.bt_give)
    public void onClick() {
        // Checks run in order on the integer values of the inputs: a count above 100 is refused
        // first, then a count larger than the amount. Example: count 120 gets the first message;
        // count 50 with amount 30 gets the second; count 5 with amount 200 goes on to send.
        if (Integer.parseInt(etGroupNumber.getText().toString()) > 100) {
            ToastUtil.showShort(GivepacketsActivity.this, "红包个数不能大于100");
        } else if (Integer.parseInt(etGroupNumber.getText().toString()) > Integer.parseInt(etGroupMoney.getText().toString())) {
            ToastUtil.showShort(GivepacketsActivity.this, "红包个数不能大于沃夫券总额");
        } else {
            // An empty message is replaced by a fixed default greeting before sending.
            if (TextUtils.isEmpty(etGroupSay.getText().toString())) {
                PacketMessage = "搓搓手，讨个好彩头";
            } else {
                PacketMessage = etGroupSay.getText().toString();
            }
            givepacket();
        }
    }
}
