/*
 * Splash screen that decides which screen the app opens on. On a first launch (the "isFist" flag
 * reads as true when absent) it goes to LeadActivity after three seconds. Otherwise iniData logs
 * in again with what Preference holds: the third-party open ID when no password is stored, and the
 * phone number and password otherwise. A reply with status "0" is saved through
 * SaveLoginInformation and leads to MainActivity, while any other status or an error leads to
 * HomePageActivity. Every route goes through handler messages 0, 1 or 2 posted with a 3000 ms
 * delay, and onDestroy drops any that are still pending.
 */
package tv.wolf.wolfstreet.view.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import rx.Observable;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginPushEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginThirdPartyPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.view.login.SaveLoginInformation;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.page.HomePageActivity;

public class StartPageAvtivity extends BaseNoSwipbackActivity {
    /**
     * Keys under which the start-up state and saved login details are read from Preference.
     */
    private String ISFOR_THE_FIRST_TIME = "isFist";
    private String USER_PHONE_NUMBER = "number";
    private String USER_PHONE_PASSWORD = "password";
    private String LOGIN_TYPE = "loginType";
    private String OPEN_ID = "openID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        WolfStreetApplication.getInstance().addActivity(this);
        // A missing key reads as true, so a fresh install takes the guide route; nothing in this
        // class writes the flag.
        boolean isFist = Preference.getBoolean(ISFOR_THE_FIRST_TIME, true);
        if (isFist) {
            // Message 2 after 3000 ms opens LeadActivity, and no login is attempted on this path.
            handler.sendEmptyMessageDelayed(2, 3000);
        } else {
            iniData();
        }

    }

    private void iniData() {
        String number = Preference.getString(USER_PHONE_NUMBER);
        String pwd = Preference.getString(USER_PHONE_PASSWORD);
        final String openID = Preference.getString(OPEN_ID);
        final String loginType = Preference.getString(LOGIN_TYPE);
        // An empty stored password selects the third-party login; for example, with pwd "" the
        // request carries only the stored loginType and openID plus the JPush fields.
        if (pwd.length() == 0) {//第三方登录

            new PostUtils(getApplicationContext()) {
                @Override
                public Observable getObservable(HttpService methods) {

                    LoginThirdPartyPushEntity loginThirdPartyPushEntity = new LoginThirdPartyPushEntity();
                    // The JPush registration ID and the version and platform string resources are
                    // sent along with the login.
                    loginThirdPartyPushEntity.setJpushRegID(JPushInterface.getRegistrationID(StartPageAvtivity.this));
                    loginThirdPartyPushEntity.setJpushVersion(getString(R.string.jpush_version));
                    loginThirdPartyPushEntity.setJpushPlatform(getString(R.string.android));
                    loginThirdPartyPushEntity.setLoginType(loginType);
                    loginThirdPartyPushEntity.setOpenID(openID);
                    return methods.loginThird(loginThirdPartyPushEntity);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    MemberInfoPullEntity infoPullEntity = (MemberInfoPullEntity) o;
                    if (infoPullEntity.getStatus().equals("0")) {
                        // On success openID and loginType are written back under the same keys
                        // they were read from.
                        Preference.putString(OPEN_ID, openID);
                        Preference.putString(LOGIN_TYPE, loginType);
                        new SaveLoginInformation(getApplicationContext(), infoPullEntity, new SaveLoginInformation.Finish() {
                            @Override
                            public void DoFinish() {
                                // Navigation waits for DoFinish from SaveLoginInformation, then a
                                // further 3000 ms, before message 0 opens MainActivity.
                                handler.sendEmptyMessageDelayed(0, 3000);
                            }
                        });

                    } else {
                        // A status other than "0" leads to HomePageActivity through message 1, and
                        // the saved credentials stay in Preference.
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            };

        } else {//用户注册登录
            // The entity is final so the anonymous PostUtils can read it in getObservable; the
            // stored number is sent as the user name.
            final LoginPushEntity loginPushEntity = new LoginPushEntity();
            loginPushEntity.setLoginPwd(pwd);
            loginPushEntity.setUserName(number);
            loginPushEntity.setJpushRegID(JPushInterface.getRegistrationID(this));
            L.d("rong regeid" + JPushInterface.getRegistrationID(this));
            loginPushEntity.setJpushVersion(getString(R.string.jpush_version));
            loginPushEntity.setJpushPlatform(getString(R.string.android));

            new PostUtils(getApplicationContext()) {
                @Override
                public Observable getObservable(HttpService methods) {
                    return methods.login(loginPushEntity);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);

                    MemberInfoPullEntity loginPullEntity = (MemberInfoPullEntity) o;
                    if (loginPullEntity.getStatus().equals("0")) {
                        new SaveLoginInformation(getApplicationContext(), loginPullEntity, new SaveLoginInformation.Finish() {
                            @Override
                            public void DoFinish() {
                                handler.sendEmptyMessageDelayed(0, 3000);
                            }
                        });

                    } else {
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            };

        }
    }

    /**
     * Maps message codes to screens: 0 to MainActivity, 1 to HomePageActivity and 2 to
     * LeadActivity. Each case finishes the splash before starting the next screen, so back does
     * not return to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    startActivity(new Intent(StartPageAvtivity.this, MainActivity.class));
                    break;
                case 1:
                    finish();
                    startActivity(new Intent(StartPageAvtivity.this, HomePageActivity.class));
                    break;
                case 2:
                    finish();
                    startActivity(new Intent(StartPageAvtivity.this, LeadActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages here keeps a delayed screen switch from running after the
        // splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
