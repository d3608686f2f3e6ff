/*
 * Exercises the settings screens and notification taps against the test backend: WeChat binding,
 * phone and password changes, password recovery, logout, cache clearing, push switches, feedback
 * and the about pages. Most tests sign in with open(), tap one row of the settings view and take
 * the screen it started; results are checked on screen, in saved preferences and through direct
 * backend calls. Tests that change a sign-in credential restart the app through
 * signInAfterRestart, because the saved sign-in no longer matches. The WeChat sign-in result is
 * driven by a system property, which is cleared after every test so the next one starts with
 * sign-in cancelled.
 */
package tv.wolf.wolfstreet.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.view.html.CommunityConventionActivity;
import tv.wolf.wolfstreet.view.html.DisclaimerActivity;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.live.PLVideoTextureActivity;
import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.login.forgetpassword.LgForgetPwdActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.page.HomePageActivity;
import tv.wolf.wolfstreet.view.personal.about.AboutActivity;
import tv.wolf.wolfstreet.view.personal.help.HelpActivity;
import tv.wolf.wolfstreet.view.personal.help.feedback.FeedbackActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;
import tv.wolf.wolfstreet.view.personal.pushsetting.PushSetting;
import tv.wolf.wolfstreet.view.personal.safe.AccountSecurityActivity;
import tv.wolf.wolfstreet.view.personal.safe.chagephone.ChangePhoneNubActivity;
import tv.wolf.wolfstreet.view.personal.safe.modify.ModifyPwdActivity;
import tv.wolf.wolfstreet.view.start.StartPageAvtivity;
import tv.wolf.wolfstreet.widget.SwitchView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (account security, phone, password, logout, cache, push, feedback, about) and push taps. */
public class SettingsTest extends AppTest {

    @After
    public void noWechat() {
        // Without this, a later test would inherit the WeChat open id set by the binding test.
        System.clearProperty("sharesdk.wechat.openid");
    }

    private static <T extends Activity> T open(String phone, int row, Class<T> screen) {
        MainActivity main = loginToMain(phone);
        // Taps one row of the settings view, so the row id alone chooses the screen that is
        // returned.
        settings(main).findViewById(row).performClick();
        return next(main, screen);
    }

    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static boolean weixinBound(String openId) {
        Map<String, Object> body = new HashMap<>();
        body.put("LoginType", "weixin");
        body.put("OpenID", openId);
        // Reports bound whenever the lookup's Status is anything other than the string "0".
        return !"0".equals(backend.call("Member/ExistsThirdPartyOpenID", body).get("Status"));
    }

    @Test
    public void accountSecurityBindsAndUnbindsWechat() {
        AccountSecurityActivity sec = open("13800000004", R.id.rel_personal_my_security, AccountSecurityActivity.class);
        // The number is masked except for its first three and last four digits.
        assertEquals("138***0004", shown(sec, R.id.tv_personal_my_nub));
        assertEquals("绑定", shown(sec, R.id.tv_binding));
        // WeChat sign-in cancelled: nothing changes
        click(sec, R.id.rel_wechat);
        // With no open id property set, the WeChat sign-in is cancelled and the label stays
        // unchanged.
        idleFor(500);
        assertEquals("绑定", shown(sec, R.id.tv_binding));
        System.setProperty("sharesdk.wechat.openid", "wx-settings-1");
        click(sec, R.id.rel_wechat);
        waitToast("绑定成功");
        assertEquals("解绑", shown(sec, R.id.tv_binding));
        assertTrue(weixinBound("wx-settings-1"));
        // A successful bind also saves the open id and login type in the app's preferences.
        assertEquals("wx-settings-1", Preference.getString("openID"));
        assertEquals("weixin", Preference.getString("loginType"));
        click(sec, R.id.tv_binding);
        waitToast("解绑成功");
        assertEquals("绑定", shown(sec, R.id.tv_binding));
        assertFalse(weixinBound("wx-settings-1"));
    }

    @Test
    public void changedPhoneLogsIn() {
        AccountSecurityActivity sec = open("13800000004", R.id.rel_personal_my_security, AccountSecurityActivity.class);
        click(sec, R.id.rel_personal_about_update);
        final ChangePhoneNubActivity change = next(sec, ChangePhoneNubActivity.class);
        type(change, R.id.et_new_nub, "13900000044");
        click(change, R.id.tv_get_code);
        waitToast("验证码已发送");
        // Reads the code the backend issued for the new number instead of a real SMS.
        type(change, R.id.et_ver_code, backend.lastCode("13900000044"));
        type(change, R.id.et_pwd, "12345678");
        click(change, R.id.tv_complete);
        waitToast("手机号修改成功");
        assertTrue(change.isFinishing());
        signInAfterRestart("13900000044", "12345678");
        // The same member code after signing in with the new number shows the account moved rather
        // than a new one being created.
        assertEquals("10000004", WolfStreetApplication.personInfoEntity.getMemberCode());
    }

    @Test
    public void changePhoneRefusals() {
        AccountSecurityActivity sec = open("13800000004", R.id.rel_personal_my_security, AccountSecurityActivity.class);
        click(sec, R.id.rel_personal_about_update);
        ChangePhoneNubActivity change = next(sec, ChangePhoneNubActivity.class);
        click(change, R.id.tv_get_code);
        // Empty and malformed numbers are refused locally, so the toasts are read at once.
        assertEquals("手机号码不能为空", toast());
        type(change, R.id.et_new_nub, "12345");
        click(change, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", toast());
        // The finish button stays disabled until the fields are filled.
        assertFalse(change.findViewById(R.id.tv_complete).isEnabled());
        // a number already in use, then a wrong password
        type(change, R.id.et_new_nub, "13800000003");
        click(change, R.id.tv_get_code);
        waitToast("验证码已发送");
        click(change, R.id.tv_get_code);
        // A second code request right after the first is refused.
        assertEquals("请稍后再试", toast());
        type(change, R.id.et_ver_code, backend.lastCode("13800000003"));
        type(change, R.id.et_pwd, "12345678");
        click(change, R.id.tv_complete);
        // The in-use number is refused by the server, then a wrong password with the same code.
        waitToast("该手机号已注册");
        type(change, R.id.et_pwd, "wrongpass");
        click(change, R.id.tv_complete);
        waitToast("密码错误");
        assertFalse(change.isFinishing());
    }

    /**
     * Restarts the app: the saved sign-in (the old number or password) is refused, so the home page shows; then
     * signs in on the login screen.
     */
    private static void signInAfterRestart(String phone, String pwd) {
        // Builds a fresh start page as a new launch would.
        StartPageAvtivity start = Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
        // Gives the start page time to try the saved sign-in and move on.
        idleFor(3000);
        // The home page, rather than the main screen, shows because the saved sign-in was refused.
        HomePageActivity home = next(start, HomePageActivity.class);
        click(home, R.id.tv_home_login);
        LoginActivity login = next(home, LoginActivity.class);
        type(login, R.id.tv_content, phone);
        type(login, R.id.tv_pwd, pwd);
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
    }

    private static ModifyPwdActivity modifyPwd(String phone) {
        AccountSecurityActivity sec = open(phone, R.id.rel_personal_my_security, AccountSecurityActivity.class);
        click(sec, R.id.rel_personal_about_convention);
        return next(sec, ModifyPwdActivity.class);
    }

    @Test
    public void changedPasswordReplacesOld() {
        ModifyPwdActivity m = modifyPwd("13800000005");
        type(m, R.id.et_pwd, "12345678");
        type(m, R.id.et_new_pwd, "newpass99");
        type(m, R.id.et_again_new_pwd, "newpass99");
        // The confirm button on this screen has the id tv_income_exchange.
        click(m, R.id.tv_income_exchange);
        waitToast("密码修改成功");
        assertTrue(m.isFinishing());
        signInAfterRestart("13800000005", "newpass99");
    }

    @Test
    public void changePasswordRefusals() {
        ModifyPwdActivity m = modifyPwd("13800000005");
        // The confirm button is disabled while the fields are empty.
        assertFalse(m.findViewById(R.id.tv_income_exchange).isEnabled());
        type(m, R.id.et_pwd, "12345678");
        type(m, R.id.et_new_pwd, "short1");
        type(m, R.id.et_again_new_pwd, "short1");
        click(m, R.id.tv_income_exchange);
        assertEquals("新密码不得小于六位", toast());
        type(m, R.id.et_new_pwd, "newpass99");
        type(m, R.id.et_again_new_pwd, "newpass98");
        click(m, R.id.tv_income_exchange);
        // Matching is checked locally before any request.
        assertEquals("两次输入的密码不一致", toast());
        type(m, R.id.et_pwd, "wrongpass");
        // Fixes the mismatch so the only fault left is the wrong original password, which the
        // server reports.
        type(m, R.id.et_again_new_pwd, "newpass99");
        click(m, R.id.tv_income_exchange);
        waitToast("原密码错误");
        assertFalse(m.isFinishing());
        // The original password must still work on the server.
        assertNotNull(backend.login("13800000005", "12345678"));
    }

    @Test
    public void forgottenPasswordRecoveredFromSettings() {
        ModifyPwdActivity m = modifyPwd("13800000006");
        click(m, R.id.tv_forget_pwd);
        LgForgetPwdActivity f = next(m, LgForgetPwdActivity.class);
        type(f, R.id.et_number, "13800000006");
        click(f, R.id.tv_get_code);
        // Waits for the code to be issued, as the request is sent in the background and no toast
        // is awaited.
        waitFor(() -> backend.lastCode("13800000006") != null);
        type(f, R.id.et_get_code, backend.lastCode("13800000006"));
        type(f, R.id.et_new_pwd, "recover77");
        type(f, R.id.et_again_pwd, "recover77");
        click(f, R.id.tv_complete);
        waitFor(f::isFinishing);
        // The old password no longer signs in and the new one does.
        assertNull(backend.login("13800000006", "12345678"));
        assertNotNull(backend.login("13800000006", "recover77"));
    }

    @Test
    public void logoutReturnsToLoginAndStopsAutoSignIn() {
        MainActivity main = loginToMain("13800000004");
        View sys = settings(main);
        sys.findViewById(R.id.tv_exit).performClick();
        clickInDialog("取消");
        // Cancelling the dialog leaves the main screen open.
        assertFalse(main.isFinishing());
        sys.findViewById(R.id.tv_exit).performClick();
        clickInDialog("确定");
        assertTrue(main.isFinishing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Logging out also stops JPush.
        assertTrue(JPushInterface.isPushStopped(main));
        StartPageAvtivity again = Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
        idleFor(3000);
        // A new launch lands on the home page, so no saved sign-in remains.
        next(again, HomePageActivity.class);
    }

    @Test
    public void clearCacheEmptiesIt() throws Exception {
        // Fills the cache before signing in, so the settings view shows its size when built.
        File cache = new File(CommUtil.getInstance().getExternCachePath());
        new File(cache, "img").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "img/a.bin"))) {
            out.write(new byte[4096]);
        }
        MainActivity main = loginToMain("13800000004");
        View sys = settings(main);
        // The displayed size is the failure message.
        assertTrue(text(sys, R.id.tv_cache), CommUtil.getFolderSize(cache) >= 4096);
        sys.findViewById(R.id.rel_personal_my_clear).performClick();
        clickInDialog("取消");
        assertTrue(new File(cache, "img/a.bin").exists());
        sys.findViewById(R.id.rel_personal_my_clear).performClick();
        clickInDialog("确定");
        // Confirming empties the cache folder and the label then shows zero kilobytes.
        assertEquals(0, CommUtil.getFolderSize(cache));
        assertEquals("0.00KB", text(sys, R.id.tv_cache));
    }

    @Test
    public void pushSettingStaysOffAfterRestart() {
        PushSetting p = open("13800000004", R.id.rel_personal_my_setting, PushSetting.class);
        SwitchView comment = beside(p, "评论提醒");
        assertTrue(comment.isOpened());
        comment.performClick();
        // Each switch change shows a dialog while it saves; waiting for it to close means the save
        // finished.
        waitFor(() -> !p.dialog.isShowing());
        assertEquals("false", WolfStreetApplication.pushsettingPushEntity.getCommentNotice());
        // do-not-disturb stops the pushes
        beside(p, "夜间免打扰").performClick();
        waitFor(() -> !p.dialog.isShowing());
        // Turning on do-not-disturb stops JPush at once.
        assertTrue(JPushInterface.isPushStopped(p));
        // A fresh sign-in must show the saved switch states, with the voice switch left on.
        PushSetting again = open("13800000004", R.id.rel_personal_my_setting, PushSetting.class);
        assertFalse(beside(again, "评论提醒").isOpened());
        assertTrue(beside(again, "夜间免打扰").isOpened());
        assertTrue(beside(again, "提醒语音").isOpened());
        assertTrue(JPushInterface.isPushStopped(again));
    }

    /** The switch beside this label. */
    private static SwitchView beside(Activity a, String label) {
        View l = find(a.getWindow().getDecorView(), label);
        ViewGroup row = (ViewGroup) l.getParent();
        // The switch is the view right after the label in the same parent row.
        return (SwitchView) row.getChildAt(row.indexOfChild(l) + 1);
    }

    @Test
    public void feedbackNeedsBothFields() {
        HelpActivity help = open("13800000004", R.id.rel_personal_my_help, HelpActivity.class);
        // The help screen shows a web page in its WebView.
        assertEquals("http://h5.streamapp.example/userxy/fk/fk.html",
                shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(help, R.id.tv_title_right);
        FeedbackActivity fb = next(help, FeedbackActivity.class);
        type(fb, R.id.et_contact_way, "qq 12345");
        click(fb, R.id.tv_title_right);
        // A contact alone is refused locally and the screen stays open.
        assertEquals("请输入反馈内容", toast());
        assertFalse(fb.isFinishing());
        type(fb, R.id.et_feedback, "直播卡顿");
        click(fb, R.id.tv_title_right);
        // With both fields filled the server accepts it and the screen closes.
        waitToast("反馈成功");
        assertTrue(fb.isFinishing());
    }

    @Test
    public void aboutPagesOpen() {
        AboutActivity about = open("13800000004", R.id.rel_personal_my_about, AboutActivity.class);
        click(about, R.id.rel_personal_about_agreement);
        DisclaimerActivity d = next(about, DisclaimerActivity.class);
        assertEquals("http://h5.videoapp.example/userxy/mz/mz.html",
                shadowOf((WebView) d.findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(about, R.id.rel_personal_about_convention);
        CommunityConventionActivity c = next(about, CommunityConventionActivity.class);
        assertEquals("http://h5.videoapp.example/userxy/gy/gy.html",
                shadowOf((WebView) c.findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(about, R.id.rel_personal_about_contact);
        // The contact row opens a dialog showing a contact address.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "support@contact.example"));
    }

    /** The notification-opened broadcast JPush sends when a notification is tapped. */
    private static Intent tap(String extras) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The category and package restrict the broadcast to this app's receiver, the way a tapped
        // JPush notification reaches it; the extras carry the JSON payload.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idleFor(100);
        // Null when the receiver started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushTapOpensRoomOrProfile() {
        loginToMain("13800000004");
        Intent room = tap("{\"AlertType\":\"jpush100\",\"RoomCode\":\"20000001\"}");
        // A room alert opens the room gate, which then starts the player for that room code.
        assertEquals(EnterRoomDialogActivity.class.getName(), room.getComponent().getClassName());
        EnterRoomDialogActivity gate = Robolectric.buildActivity(EnterRoomDialogActivity.class, room).setup().get();
        PLVideoTextureActivity watch = next(gate, PLVideoTextureActivity.class);
        assertEquals("20000001", ((VideoBean) watch.getIntent().getSerializableExtra("videoBean")).getRoomCode());
        Intent profile = tap("{\"AlertType\":\"jpush102\",\"MemberCode\":\"10000003\"}");
        // A profile alert opens the profile for the member code in the payload, whose id label
        // fills in after loading.
        final OtherPersonCenter other = Robolectric.buildActivity(OtherPersonCenter.class, profile).setup().get();
        waitFor(() -> shown(other, R.id.tv_wolf_id).contains("10000003"));
        // An alert type with no screen of its own opens nothing.
        assertNull(tap("{\"AlertType\":\"jpush10\"}"));
    }

    /** A tapped notification whose extras carry no AlertType opens nothing. */
    @Test
    public void pushTapWithoutAlertTypeOpensNothing() {
        loginToMain("13800000004");
        // An empty payload opens nothing and does not crash the receiver.
        assertNull(tap("{}"));
    }
}
