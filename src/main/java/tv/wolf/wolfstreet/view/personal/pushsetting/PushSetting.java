/*
 * Shows eight on/off switches for push notification preferences, read from and written back to the
 * application-wide push settings entity. onCreate inflates the layout, injects the views, then
 * initView registers this activity as listener on every switch and opens each one from its stored
 * "true"/"false" string. Each toggle callback writes "true" or "false" into that shared entity and
 * calls updatePushSetting. updatePushSetting shows a dialog and posts the whole entity to the
 * server. On completion it asks the application to refresh its push settings and dismisses the
 * dialog.
 */
package tv.wolf.wolfstreet.view.personal.pushsetting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.PushsettingPullEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.widget.SwitchView;

/**
 * Listens to SwitchView state changes; every switch on this screen reports to this activity.
 */
public class PushSetting extends BaseNoSwipbackActivity implements SwitchView.OnStateChangedListener {
    /**
     * Each switch maps to one string field of the shared push settings entity. The same ids drive
     * the switch statements in the toggle callbacks.
     */
    @InjectView(R.id.alarm_voice)
    SwitchView alarmVoice;
    @InjectView(R.id.alarm_comment)
    SwitchView alarmComment;
    @InjectView(R.id.alarm_focus)
    SwitchView alarmFocus;
    @InjectView(R.id.alarm_office)
    SwitchView alarmOffice;
    @InjectView(R.id.alarm_private_letter)
    SwitchView alarmPrivateLetter;
    @InjectView(R.id.alarm_open_live)
    SwitchView alarmOpenLive;
    @InjectView(R.id.alarm_unfllow_letter)
    SwitchView alarmUnfllowLetter;
    @InjectView(R.id.alarm_disturb)
    SwitchView alarmDisturb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        // Injection must follow setContentView, since the views are looked up in the inflated
        // layout. It must also precede initView, which dereferences every field.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // Sets the title bar's back image and localized title through the base activity.
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.push_setting_title));
        alarmVoice.setOnStateChangedListener(this);
        alarmComment.setOnStateChangedListener(this);
        alarmFocus.setOnStateChangedListener(this);
        alarmOffice.setOnStateChangedListener(this);
        alarmPrivateLetter.setOnStateChangedListener(this);
        alarmOpenLive.setOnStateChangedListener(this);
        alarmUnfllowLetter.setOnStateChangedListener(this);
        alarmDisturb.setOnStateChangedListener(this);

        // A switch opens only when its stored value equals exactly "true"; any other string shows
        // it closed. The entity and each getter's value must be non-null here, or this throws
        // NullPointerException.
        alarmVoice.setOpened(WolfStreetApplication.pushsettingPushEntity.getRemindVoice().equals("true"));
        alarmPrivateLetter.setOpened(WolfStreetApplication.pushsettingPushEntity.getPrivateLetterAlert().equals("true"));
        alarmUnfllowLetter.setOpened(WolfStreetApplication.pushsettingPushEntity.getNoFollowAlert().equals("true"));
        alarmComment.setOpened(WolfStreetApplication.pushsettingPushEntity.getCommentNotice().equals("true"));
        alarmFocus.setOpened(WolfStreetApplication.pushsettingPushEntity.getFollowMe().equals("true"));
        alarmOffice.setOpened(WolfStreetApplication.pushsettingPushEntity.getMessageAlert().equals("true"));
        alarmOpenLive.setOpened(WolfStreetApplication.pushsettingPushEntity.getOpenPlayAlert().equals("true"));
        alarmDisturb.setOpened(WolfStreetApplication.pushsettingPushEntity.getDontDisturb().equals("true"));
    }

    /**
     * Writes "true" into the entity field that belongs to the switch's id, then posts the
     * settings. An unknown id falls to default and sends nothing.
     */
    @Override
    public void toggleToOn(View view) {
        switch (view.getId()) {
            case R.id.alarm_voice:
                WolfStreetApplication.pushsettingPushEntity.setRemindVoice("true");
                updatePushSetting();
                break;
            case R.id.alarm_comment:
                WolfStreetApplication.pushsettingPushEntity.setCommentNotice("true");
                updatePushSetting();
                break;
            case R.id.alarm_focus:
                WolfStreetApplication.pushsettingPushEntity.setFollowMe("true");
                updatePushSetting();
                break;
            case R.id.alarm_office:
                WolfStreetApplication.pushsettingPushEntity.setMessageAlert("true");
                updatePushSetting();
                break;
            case R.id.alarm_private_letter:
                WolfStreetApplication.pushsettingPushEntity.setPrivateLetterAlert("true");
                updatePushSetting();
                break;
            case R.id.alarm_open_live:
                WolfStreetApplication.pushsettingPushEntity.setOpenPlayAlert("true");
                updatePushSetting();
                break;
            case R.id.alarm_unfllow_letter:
                WolfStreetApplication.pushsettingPushEntity.setNoFollowAlert("true");
                updatePushSetting();
                break;
            case R.id.alarm_disturb:
                WolfStreetApplication.pushsettingPushEntity.setDontDisturb("true");
                updatePushSetting();
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of toggleToOn that stores "false". For example, turning off alarm_disturb sets
     * DontDisturb to "false" before the request is built.
     */
    @Override
    public void toggleToOff(View view) {
        switch (view.getId()) {
            case R.id.alarm_voice:
                WolfStreetApplication.pushsettingPushEntity.setRemindVoice("false");
                updatePushSetting();
                break;
            case R.id.alarm_comment:
                WolfStreetApplication.pushsettingPushEntity.setCommentNotice("false");
                updatePushSetting();
                break;
            case R.id.alarm_focus:
                WolfStreetApplication.pushsettingPushEntity.setFollowMe("false");
                updatePushSetting();
                break;
            case R.id.alarm_office:
                WolfStreetApplication.pushsettingPushEntity.setMessageAlert("false");
                updatePushSetting();
                break;
            case R.id.alarm_private_letter:
                WolfStreetApplication.pushsettingPushEntity.setPrivateLetterAlert("false");
                updatePushSetting();
                break;
            case R.id.alarm_open_live:
                WolfStreetApplication.pushsettingPushEntity.setOpenPlayAlert("false");
                updatePushSetting();
                break;
            case R.id.alarm_unfllow_letter:
                WolfStreetApplication.pushsettingPushEntity.setNoFollowAlert("false");
                updatePushSetting();
                break;
            case R.id.alarm_disturb:
                WolfStreetApplication.pushsettingPushEntity.setDontDisturb("false");
                updatePushSetting();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the base activity's dialog, then builds a request through an anonymous PostUtils whose
     * instance is not kept. The dialog is dismissed in onNetComplete.
     */
    public void updatePushSetting() {
        dialog.show();
        new PostUtils(getApplicationContext()) {
            @Override
            public Observable getObservable(HttpService methods) {
                // Sends the whole shared entity as it stands when called, so each request carries
                // all eight values, not only the one just toggled.
                return methods.SeetingPush(WolfStreetApplication.pushsettingPushEntity);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                PushsettingPullEntity pushsettingPullEntity = (PushsettingPullEntity) o;
            }

            @Override
            public void onNetComplete() {
                super.onNetComplete();
                // After the request completes, the application reloads its push settings, then the
                // dialog closes.
                WolfStreetApplication.getInstance().updatePushSetting();
                dialog.dismiss();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the left title-bar image then closes this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
