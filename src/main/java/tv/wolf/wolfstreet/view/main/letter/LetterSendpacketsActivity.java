/*
 * Lets the user send a red packet to one chat partner, with an amount field, an optional message
 * field and a send button that stays unclickable until the amount parses to at least 100. Sending
 * hides the keyboard, shows the inherited progress dialog and posts the token, target id, message
 * and raw amount text through PostUtils. Status "0" hands the message and amount back to the
 * caller with RESULT_OK and closes the screen; status "42001" shows a toast about insufficient
 * balance. The dialog is dismissed when the request completes, whatever the status.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.SendSingRedpacketsPullEntity;
import tv.wolf.wolfstreet.net.bean.push.SendSingRedpacketsPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.ToastUtil;

public class LetterSendpacketsActivity extends BaseNoSwipbackActivity {
    @InjectView(R.id.et_group_money)
    EditText etGroupMoney;
    @InjectView(R.id.et_group_say)
    EditText etGroupSay;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.btn_send_packet)
    TextView btnSendPacket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_send_packets);
        // Must run after setContentView so the injected views can be found in the inflated layout.
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, "发红包");
        initViews();
    }

    private void initViews() {
        // The button starts unclickable; only the amount watcher turns it on.
        btnSendPacket.setClickable(false);
        etGroupMoney.addTextChangedListener(textwatcher);
    }

    /**
     * Returns the parsed value, or 0 when the text is not a number, so input such as "" or "."
     * counts as below the minimum instead of throwing.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.btn_send_packet)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_left://返回
                finish();
                break;
            case R.id.btn_send_packet:
	            //发送红包
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etGroupMoney.getWindowToken(), 0);
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(etGroupSay.getWindowToken(), 0);
                dialog.show();
                // No method is called on the new object; getObservable supplies the request, and
                // onNext and onNetComplete receive its outcome.
                new PostUtils(getApplicationContext()){
                    @Override
                    public Observable getObservable(HttpService methods) {
                        SendSingRedpacketsPushEntity s=new SendSingRedpacketsPushEntity();
                        s.setToken(WolfStreetApplication.personInfoEntity.getToken());
                        // Reads the TargetId extra from the launching intent; getExtras() is
                        // dereferenced directly, so the screen expects extras to be present.
                        s.setByMemberCode(getIntent().getExtras().getString("TargetId"));
                        s.setPacketMessage(etGroupSay.getText().toString());
                        // The amount goes out as the field's text, not the parsed double, so
                        // "100.50" is sent exactly as typed.
                        s.setPacketMoney(etGroupMoney.getText().toString());

                        return methods.SendSingRedpackets(s);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        SendSingRedpacketsPullEntity r=(SendSingRedpacketsPullEntity) o;
                        // Only "0" and "42001" are handled; any other status changes nothing here
                        // besides the dialog closing in onNetComplete.
                        if(r.getStatus().equals("0")){
                            Intent it = new Intent();
                            // An empty message is replaced by a fixed default greeting, so the
                            // caller always receives non-empty content.
                            it.putExtra("content", TextUtils.isEmpty(etGroupSay.getText().toString()) ? "搓搓手，讨个好彩头~" : etGroupSay.getText().toString());
                            it.putExtra("number", etGroupMoney.getText().toString());
                            setResult(RESULT_OK, it);
                            finish();
                        }else if(r.getStatus().equals("42001")){
                            ToastUtil.showShort(getApplicationContext(),"您的账户余额不足哦~");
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

    TextWatcher textwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors the raw amount text into tvNumber on every edit.
            tvNumber.setText(etGroupMoney.getText().toString());
            // Enables the button when the text parses to 100 or more: "100" or "250.5" give the
            // btn_chengse background and a clickable button, while "99.9" or "abc" give the grey
            // background and an unclickable one.
            if (!TextUtils.isEmpty(etGroupMoney.getText().toString()) && parseAmount(etGroupMoney.getText().toString()) >= 100) {
                btnSendPacket.setBackground(getResources().getDrawable(R.drawable.btn_chengse));
                btnSendPacket.setClickable(true);
            } else {
                btnSendPacket.setBackground(getResources().getDrawable(R.drawable.btn_grey_unclick));
                btnSendPacket.setClickable(false);
            }
        }
    };
}
