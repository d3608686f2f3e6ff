/*
 * Exercises the sign-in side of the app end to end under Robolectric, with each test driving real
 * screens through AppTest helpers against the test backend. Most tests start from the start page,
 * wait for the home page and open login or registration from there. Third-party sign-in is steered
 * only through "sharesdk.*" system properties, which each test sets before tapping a button and
 * which are cleared after every test. Tests share state through the application's static member
 * entity and the saved preferences, so assertions read both after a flow reaches MainActivity.
 */
package tv.wolf.wolfstreet.login;

import android.provider.MediaStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.view.bindingphone.BinDingPhoneActivity;
import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.login.forgetpassword.LgForgetPwdActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.page.HomePageActivity;
import tv.wolf.wolfstreet.view.register.RegisterActivity;
import tv.wolf.wolfstreet.view.register.binding.BinDingActivity;
import tv.wolf.wolfstreet.view.start.StartPageAvtivity;
import tv.wolf.wolfstreet.view.verification.GetVerificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, WeChat/Weibo login, phone binding, registration, forgotten password. */
public class LoginTest extends AppTest {
    /**
     * Every system property a WeChat or Weibo test may set; the QQ test clears its own key, which
     * is not in this list.
     */
    private static final String[] SHARE_KEYS = {"sharesdk.clients", "sharesdk.wechat.openid", "sharesdk.wechat.nickname",
            "sharesdk.wechat.headimgurl", "sharesdk.weibo.idstr", "sharesdk.weibo.screen_name", "sharesdk.weibo.profile_image_url"};

    /**
     * Clearing after each test keeps one test's third-party identity or installed-client list from
     * steering the next test's sign-in.
     */
    @After
    public void clearShareIdentity() {
        for (String k : SHARE_KEYS) System.clearProperty(k);
    }

    @Test
    public void phoneLoginOpensMainAndIsSaved() {
        // A valid mobile plus the seeded password must reach MainActivity and fill both the
        // in-memory member and the saved number and password.
        LoginActivity login = loginScreen();
        type(login, R.id.tv_content, "13800000002");
        type(login, R.id.tv_pwd, "12345678");
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        assertEquals("10000002", WolfStreetApplication.personInfoEntity.getMemberCode());
        assertEquals("13800000002", Preference.getString("number"));
        assertEquals("the password is saved as its md5 only", CommUtil.md5("12345678"), Preference.getString("password"));
        // The started-activity queue is empty here, so the login tap started MainActivity exactly
        // once.
        assertNull("MainActivity is started once", shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginRefusesBadInput() {
        LoginActivity login = loginScreen();
        // Ten digits, one short of a mobile number, is rejected locally without a network call, so
        // the toast is read at once.
        type(login, R.id.tv_content, "1380000000");
        type(login, R.id.tv_pwd, "12345678");
        click(login, R.id.tv_login);
        assertEquals("手机号码格式不正确", toast());
        type(login, R.id.tv_content, "13800000002");
        type(login, R.id.tv_pwd, "");
        click(login, R.id.tv_login);
        assertEquals("用户名或密码不能为空", toast());
        // A well-formed but wrong password needs the backend to answer, so the test polls for the
        // toast instead of reading it straight away.
        type(login, R.id.tv_pwd, "87654321");
        click(login, R.id.tv_login);
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        // no WeChat client; a sign-in the user cancels does nothing
        System.setProperty("sharesdk.clients", "SinaWeibo");
        click(login, R.id.iv_login_we_chat);
        assertEquals("请先安装微信", toast());
        click(login, R.id.iv_login_weibo);
        idleFor(1000);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatNewIdBindsPhoneThenSignsStraightIn() {
        // The open id is unknown to the backend, so the first WeChat sign-in has to go through
        // phone binding.
        wechatIdentity("wx-new-1", "微信新人");
        LoginActivity login = loginScreen();
        click(login, R.id.iv_login_we_chat);
        BinDingPhoneActivity bind = next(login, BinDingPhoneActivity.class);
        type(bind, R.id.et_number, "13900000011");
        click(bind, R.id.tv_get_code);
        waitForToast("获取成功");
        // The backend hands the test the code it sent to this number, so the test never guesses a
        // code.
        type(bind, R.id.et_get_code, backend.lastCode("13900000011"));
        click(bind, R.id.tv_complete);
        next(bind, MainActivity.class);
        String member = WolfStreetApplication.personInfoEntity.getMemberCode();
        assertEquals("微信新人", WolfStreetApplication.personInfoEntity.getNickname());

        // A second WeChat sign-in with the same open id must skip binding and land on the same
        // member, and it saves the open id and login type.
        LoginActivity again = loginScreen();
        click(again, R.id.iv_login_we_chat);
        next(again, MainActivity.class);
        assertEquals(member, WolfStreetApplication.personInfoEntity.getMemberCode());
        assertEquals("wx-new-1", Preference.getString("openID"));
        assertEquals("weixin", Preference.getString("loginType"));
    }

    @Test
    public void bindPhoneChecksInputCodeAndCountdown() {
        wechatIdentity("wx-new-2", "微信二号");
        LoginActivity login = loginScreen();
        click(login, R.id.iv_login_we_chat);
        BinDingPhoneActivity bind = next(login, BinDingPhoneActivity.class);
        // Each check in the binding screen is hit in order: empty number, a number not starting
        // with 1, a valid one, then a second request while the countdown still runs.
        click(bind, R.id.tv_get_code);
        assertEquals("手机号码不能为空", toast());
        type(bind, R.id.et_number, "23900000012");
        click(bind, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", toast());
        type(bind, R.id.et_number, "13900000012");
        click(bind, R.id.tv_get_code);
        waitForToast("获取成功");
        click(bind, R.id.tv_get_code);
        assertEquals("请稍后再试", toast());
        click(bind, R.id.tv_complete);
        assertEquals("验证码不能为空", toast());
        // A correctly formatted code that differs from the real one must be refused by the
        // backend, not by local checks.
        type(bind, R.id.et_get_code, wrong(backend.lastCode("13900000012")));
        click(bind, R.id.tv_complete);
        waitForToast("验证码错误或已过期");
        // 60 s the first time, 15 s after that
        idleFor(61000);
        assertEquals("获取验证码", text(bind.getWindow().getDecorView(), R.id.tv_get_code));
        click(bind, R.id.tv_get_code);
        waitForToast("获取成功");
        idleFor(16000);
        assertEquals("获取验证码", text(bind.getWindow().getDecorView(), R.id.tv_get_code));
        click(bind, R.id.iv_login_back);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void newPhoneRegistersWithAvatarAndStaysSignedIn() throws Exception {
        // Step one of registration already ran; skipping the third-party link leads to the profile
        // step.
        BinDingActivity step2 = stepOne("13900000021");
        click(step2, R.id.tv_skip);
        RegisterActivity step3 = next(step2, RegisterActivity.class);
        click(step3, R.id.sdv_image);
        clickInDialog("拍照");
        // The camera result and then the crop result are answered in the order the screen asks for
        // them.
        answerImage(step3, MediaStore.ACTION_IMAGE_CAPTURE, 16, false);
        answerImage(step3, "com.android.camera.action.CROP", 16, false);
        type(step3, R.id.tv_nickname, "新来的");
        type(step3, R.id.et_new_pwd, "abcd1234");
        type(step3, R.id.et_again_pwdr, "abcd1234");
        click(step3, R.id.tv_complete);
        next(step3, MainActivity.class);
        assertEquals(CommUtil.md5("abcd1234"), Preference.getString("password"));
        String member = WolfStreetApplication.personInfoEntity.getMemberCode();
        assertEquals("新来的", WolfStreetApplication.personInfoEntity.getNickname());
        // The message argument prints the actual URL if the uploaded avatar path is not the
        // expected one.
        assertTrue(WolfStreetApplication.personInfoEntity.getHeadImage(), WolfStreetApplication.personInfoEntity.getHeadImage().contains("img/u"));

        // With the in-memory member cleared, reaching MainActivity again from a fresh start page
        // can only come from what registration saved.
        WolfStreetApplication.personInfoEntity = null;
        StartPageAvtivity restart = Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
        next(restart, MainActivity.class);
        assertEquals(member, WolfStreetApplication.personInfoEntity.getMemberCode());
    }

    @Test
    public void registerLinkingWeiboThenWeiboSignsIn() {
        BinDingActivity step2 = stepOne("13900000031");
        // The Weibo identity is set after step one so that tapping Weibo on the link step uses it
        // to create and sign in the new member.
        System.setProperty("sharesdk.weibo.idstr", "wb-31");
        System.setProperty("sharesdk.weibo.screen_name", "微博三一");
        System.setProperty("sharesdk.weibo.profile_image_url", backend.baseUrl() + "img/c_64b5f6.png");
        click(step2, R.id.tv_weibo);
        next(step2, MainActivity.class);
        String member = WolfStreetApplication.personInfoEntity.getMemberCode();
        assertEquals("微博三一", WolfStreetApplication.personInfoEntity.getNickname());

        // A later Weibo sign-in from the login screen must resolve to the member just created.
        LoginActivity login = loginScreen();
        click(login, R.id.iv_login_weibo);
        next(login, MainActivity.class);
        assertEquals(member, WolfStreetApplication.personInfoEntity.getMemberCode());
    }

    @Test
    public void registrationChecksInput() {
        HomePageActivity home = homePage();
        click(home, R.id.tv_home_register);
        GetVerificationActivity step1 = next(home, GetVerificationActivity.class);
        click(step1, R.id.tv_send_code);
        assertEquals("手机号码不能为空", toast());
        type(step1, R.id.tv_content, "1380000000a");
        click(step1, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", toast());
        // The number already belongs to a member, yet a code is still sent; the refusal only comes
        // at the final step.
        type(step1, R.id.tv_content, "13800000001"); // already a member
        click(step1, R.id.tv_send_code);
        waitForToast("验证码：");
        click(step1, R.id.tv_send_code);
        assertEquals("请稍后再试", toast());
        click(step1, R.id.tv_next);
        assertEquals("验证码不能为空", toast());
        type(step1, R.id.tv_pwd, wrong(backend.lastCode("13800000001")));
        click(step1, R.id.tv_next);
        waitForToast("验证码错误或已过期");
        assertNull(shadowOf(step1).getNextStartedActivity());

        // The right code lets step one pass, so the duplicate number is caught only by the backend
        // at the last step.
        type(step1, R.id.tv_pwd, backend.lastCode("13800000001"));
        click(step1, R.id.tv_next);
        BinDingActivity step2 = next(step1, BinDingActivity.class);
        click(step2, R.id.tv_skip);
        RegisterActivity step3 = next(step2, RegisterActivity.class);
        type(step3, R.id.et_new_pwd, "abcd1234");
        click(step3, R.id.tv_complete);
        // Local checks run in this order: empty nickname or password, password shorter than eight,
        // then the two passwords differing.
        assertEquals("昵称或密码不能为空", toast());
        type(step3, R.id.tv_nickname, "重复");
        type(step3, R.id.et_new_pwd, "abc123");
        type(step3, R.id.et_again_pwdr, "abc123");
        click(step3, R.id.tv_complete);
        assertEquals("密码不能少于八位", toast());
        type(step3, R.id.et_new_pwd, "abcd1234");
        type(step3, R.id.et_again_pwdr, "abcd12345");
        click(step3, R.id.tv_complete);
        assertEquals("两次输入的密码不一致", toast());
        type(step3, R.id.et_again_pwdr, "abcd1234");
        click(step3, R.id.tv_complete);
        waitForToast("该手机号已注册");
        // The failed registration must leave the existing member's password working.
        assertNotEquals(null, backend.login("13800000001", "12345678"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_get_pwd);
        LgForgetPwdActivity forget = next(login, LgForgetPwdActivity.class);
        type(forget, R.id.et_number, "13800000003");
        click(forget, R.id.tv_get_code);
        waitForToast("验证码：");
        type(forget, R.id.et_get_code, backend.lastCode("13800000003"));
        type(forget, R.id.et_new_pwd, "newpass99");
        type(forget, R.id.et_again_pwd, "newpass99");
        click(forget, R.id.tv_complete);
        // The reset screen closing is the success signal; after that the old password must no
        // longer log in.
        waitFor(forget::isFinishing);
        assertNull(backend.login("13800000003", "12345678"));

        // The login screen under the closed reset screen is reused, proving the new password works
        // there.
        type(login, R.id.tv_content, "13800000003");
        type(login, R.id.tv_pwd, "newpass99");
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        assertEquals("10000003", WolfStreetApplication.personInfoEntity.getMemberCode());
    }

    @Test
    public void forgottenPasswordChecksInputAndCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_get_pwd);
        LgForgetPwdActivity forget = next(login, LgForgetPwdActivity.class);
        // The reset screen's own empty-number toast ends with a full-width exclamation mark,
        // unlike the other screens.
        click(forget, R.id.tv_get_code);
        assertEquals("手机号码不能为空！", toast());
        type(forget, R.id.et_number, "139000");
        click(forget, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", toast());
        type(forget, R.id.et_number, "13900000099");
        // An unregistered number is refused by the backend but still starts the cooldown, which
        // the next tap hits.
        click(forget, R.id.tv_get_code);
        waitForToast("该手机号未注册");
        click(forget, R.id.tv_get_code);
        assertEquals("请稍后再试", toast());
        // Waiting out the 60 s countdown lets a registered number request a code.
        idleFor(61000);
        type(forget, R.id.et_number, "13800000005");
        click(forget, R.id.tv_get_code);
        waitForToast("验证码：");

        // Order of local checks on submit: number or code empty, then password empty, then
        // passwords differ; only then does the backend see the deliberately wrong code.
        click(forget, R.id.tv_complete);
        assertEquals("手机号码或验证码不能为空！", toast());
        type(forget, R.id.et_get_code, wrong(backend.lastCode("13800000005")));
        click(forget, R.id.tv_complete);
        assertEquals("密码不能为空", toast());
        type(forget, R.id.et_new_pwd, "newpass99");
        type(forget, R.id.et_again_pwd, "newpass98");
        click(forget, R.id.tv_complete);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.et_again_pwd, "newpass99");
        click(forget, R.id.tv_complete);
        waitForToast("验证码错误或已过期");
        assertFalse(forget.isFinishing());
        // A failed reset must leave the seeded password in place.
        assertNotEquals(null, backend.login("13800000005", "12345678"));
    }

    // ------------------------------------------------------------------ helpers

    private static HomePageActivity homePage() {
        // The start page holds for a while before moving on, hence the 3 s idle before expecting
        // the home page.
        StartPageAvtivity start = launch("", "");
        idleFor(3000);
        return next(start, HomePageActivity.class);
    }

    private static LoginActivity loginScreen() {
        HomePageActivity home = homePage();
        click(home, R.id.tv_home_login);
        return next(home, LoginActivity.class);
    }

    /** Register step 1 from the home page: phone, SMS code, next. */
    private static BinDingActivity stepOne(String phone) {
        HomePageActivity home = homePage();
        click(home, R.id.tv_home_register);
        GetVerificationActivity step1 = next(home, GetVerificationActivity.class);
        type(step1, R.id.tv_content, phone);
        click(step1, R.id.tv_send_code);
        waitForToast("验证码：");
        type(step1, R.id.tv_pwd, backend.lastCode(phone));
        click(step1, R.id.tv_next);
        BinDingActivity step2 = next(step1, BinDingActivity.class);
        // Passing step one saves the number to preferences, which later steps rely on.
        assertEquals(phone, Preference.getString("number"));
        return step2;
    }

    /**
     * Sets the WeChat identity the sign-in will report, with an avatar URL served by the test
     * backend.
     */
    private void wechatIdentity(String openid, String nickname) {
        System.setProperty("sharesdk.wechat.openid", openid);
        System.setProperty("sharesdk.wechat.nickname", nickname);
        System.setProperty("sharesdk.wechat.headimgurl", backend.baseUrl() + "img/c_4db6ac.png");
    }

    /**
     * Returns a six-digit code that always differs from the input by adding one and wrapping at a
     * million: "123456" gives "123457" and "999999" gives "000000". The code must parse as an
     * integer.
     */
    private static String wrong(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    /** Waits for a toast that starts with the text. */
    private static void waitForToast(final String text) {
        // Polls until the latest toast begins with the text, so callers can pass only the fixed
        // start of a message followed by variable text.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return toast() != null && toast().startsWith(text);
            }
        });
    }

    /** The QQ button signs in with QQ; a new QQ id goes on to phone binding as the QQ id. */
    @Test
    public void qqSignInGoesOnToPhoneBinding() {
        // The QQ key is cleared in the finally block because the after-test cleanup does not list
        // it.
        System.setProperty("sharesdk.qq.openid", "qq-new-1");
        try {
            LoginActivity login = loginScreen();
            click(login, R.id.iv_login_qq);
            BinDingPhoneActivity bind = next(login, BinDingPhoneActivity.class);
            // The binding screen receives the QQ open id and an extra marking its kind, which the
            // test reads from the intent.
            assertEquals("qq-new-1", bind.getIntent().getStringExtra("openID"));
            assertEquals("QQOpenID", bind.getIntent().getStringExtra("open"));
        } finally {
            System.clearProperty("sharesdk.qq.openid");
        }
    }
}
