package tv.wolf.wolfstreet.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.main.MainActivity;

import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.view.personal.fans.FansActivity;
import tv.wolf.wolfstreet.view.personal.follow.FollowActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;
import tv.wolf.wolfstreet.view.personal.personInfo.AreaListActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.CityListAcivity;
import tv.wolf.wolfstreet.view.personal.personInfo.EditNameActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.EditSignActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46-J50, J61: the me tab, avatar, profile edits, fans, follows, another member's profile. */
public class MeTest extends AppTest {

    /** The me tab, after its profile request. */
    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static View meTab(final MainActivity main) {
        click(main, R.id.tv_tab_personal);
        waitFor(() -> main.findViewById(R.id.tv_wolf_id) != null && text(main, R.id.tv_wolf_id).contains("1000"));
        return main.findViewById(R.id.fl_main_content);
    }

    @Test
    public void meTabShowsProfileAndCounters() {
        MainActivity main = loginToMain("13800000001");
        View me = meTab(main);
        assertEquals("狼王", text(me, R.id.tv_nickname));
        assertEquals("沃夫号: 10000001", text(me, R.id.tv_wolf_id));
        assertEquals("每晚八点直播", text(me, R.id.personalized_signature));
        assertEquals("1", text(me, R.id.tv_follow));
        assertEquals("2", text(me, R.id.tv_fans));
        // the counters follow the backend: 小美 follows me, and a pull refreshes the header
        relate("13800000003", "Personal/SetFollow", "10000001");
        pullDown(main.findViewById(R.id.content_layout));
        waitFor(() -> "3".equals(text(main, R.id.tv_fans)));
    }

    /** A finger pulling the view down from its top and letting go. */
    static void pullDown(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 100, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 10, 250, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 10, 250, 0));
    }

    /** Taps the view showing this text in the latest dialog (ActionSheetDialog, MyDialog, AlertView). */
    static void clickInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), label);
        assertTrue("no " + label, v != null);
        v.performClick();
        idleFor(100);
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The media scanner a camera request goes through (a file:// output of an app targeting API 22). */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle b = new android.os.Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }

        public boolean onCreate() { return true; }
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @org.junit.Before
    public void mediaScanner() {
        org.robolectric.Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    /** Answers the camera, album or crop request the activity made, as the system would: a JPEG of size x size. */
    static void answerImage(Activity a, String action, int size, boolean pick) throws Exception {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(action, r.intent.getAction());
        File out = pick ? new File(a.getCacheDir(), "album.jpg")
                : new File(((Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, pick ? new Intent().setData(Uri.fromFile(out)) : null);
    }

    /** Hands the finished child's result back to the activity that started it for a result. */
    static void returnTo(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(r.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the row of a plain list that shows this text. */
    static void clickRow(Activity a, String label) {
        android.widget.ListView lv = (android.widget.ListView) a.findViewById(R.id.list_view);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (label.equals(lv.getAdapter().getItem(i).toString())) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Turns the picker in the latest dialog forward by so many steps, as a user's scroll would. */
    static void scrollPicker(int steps) {
        android.widget.NumberPicker p = (android.widget.NumberPicker) findType(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class);
        int old = p.getValue();
        p.setValue(old + steps);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, p.getValue());
    }

    private static View findType(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findType(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The shown row of a fans or follows list (pull_lv_fans) whose nickname is this, or null. */
    static View row(Activity a, String nickname) {
        android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(R.id.pull_lv_fans)).getRefreshableView();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View r = lv.getChildAt(i);
            if (r.findViewById(R.id.tv_nickname) != null && nickname.equals(text(r, R.id.tv_nickname))) return r;
        }
        return null;
    }

    static String button(Activity a, String nickname) {
        return text(row(a, nickname), R.id.tv_add_follow);
    }

    /** Taps the row itself (not its button). */
    static void tapRow(Activity a, String nickname) {
        android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(R.id.pull_lv_fans)).getRefreshableView();
        View r = row(a, nickname);
        int pos = lv.getPositionForView(r);
        lv.performItemClick(r, pos, lv.getItemIdAtPosition(pos));
    }

    /** The member codes, in order, in a member's follows (GetFollowList, ByMemberCode) or fans (GetFansList, MemberCode). */
    static String codes(String path, String memberCode) {
        java.util.Map<String, Object> body = tokenOf("13800000001");
        body.put("MemberCode", memberCode);
        java.util.TreeSet<String> all = new java.util.TreeSet<>();
        for (Object o : (java.util.List<?>) backend.call(path, body).get("DataList")) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            all.add("" + (m.containsKey("ByMemberCode") ? m.get("ByMemberCode") : m.get("MemberCode")));
        }
        return String.join(" ", all);
    }

    /** Whether a view under this id shows this text. */
    static boolean shows(Activity a, int id, String label) {
        return a.findViewById(id) != null && find(a.findViewById(id), label) != null;
    }

    /** The caller (a seed mobile) sets a relation to a member: path Personal/SetFollow, SetBlacklist, DeleteFollow. */
    static void relate(String phone, String path, String memberCode) {
        java.util.Map<String, Object> body = tokenOf(phone);
        body.put("ByMemberCode", memberCode);
        assertEquals("0", backend.call(path, body).get("Status"));
    }

    /** A request body signed in as this seed member. */
    static java.util.Map<String, Object> tokenOf(String phone) {
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("Token", backend.login(phone, "12345678"));
        return body;
    }

    private static int servedWidth(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in).getWidth();
        }
    }

    @Test
    public void newAvatarFromCameraAndAlbumShowsAfterRestart() throws Exception {
        MainActivity main = loginToMain("13800000003");
        meTab(main);
        String seed = WolfStreetApplication.personInfoEntity.getHeadImage();
        // me tab: camera, then the crop
        click(main, R.id.rel_personal_head);
        clickInDialog("拍照");
        answerImage(main, MediaStore.ACTION_IMAGE_CAPTURE, 1000, false);
        answerImage(main, "com.android.camera.action.CROP", 500, false);
        waitFor(() -> !seed.equals(WolfStreetApplication.personInfoEntity.getHeadImage()));
        String first = WolfStreetApplication.personInfoEntity.getHeadImage();
        assertEquals(500, servedWidth(first));
        // PersonInfoActivity: album, then the crop
        click(main, R.id.iv_personal_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        click(info, R.id.btn_portrait);
        clickInDialog("从手机相册选择");
        answerImage(info, Intent.ACTION_PICK, 800, true);
        answerImage(info, "com.android.camera.action.CROP", 300, false);
        waitFor(() -> !first.equals(backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("HeadImage")));
        // after a restart
        MainActivity again = loginToMain("13800000003");
        meTab(again);
        String now = WolfStreetApplication.personInfoEntity.getHeadImage();
        assertNotEquals(first, now);
        assertEquals(300, servedWidth(now));
    }

    @Test
    public void profileEditsShowAfterRestart() throws Exception {
        MainActivity main = loginToMain("13800000004");
        meTab(main);
        click(main, R.id.iv_personal_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        click(info, R.id.btn_name);
        EditNameActivity name = next(info, EditNameActivity.class);
        type(name, R.id.editText_name, "夜猫子");
        click(name, R.id.tv_title_right);
        returnTo(info, name);
        waitFor(() -> "夜猫子".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000004")).get("Nickname")));
        click(info, R.id.btn_sign);
        EditSignActivity sign = next(info, EditSignActivity.class);
        type(sign, R.id.editText_sign, "只看不说");
        click(sign, R.id.tv_title_right);
        returnTo(info, sign);
        waitFor(() -> "只看不说".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000004")).get("Signature")));
        click(info, R.id.btn_sex);
        clickInDialog("女");
        waitFor(() -> "0".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000004")).get("Sex")));
        click(info, R.id.btn_sagittarius);
        scrollPicker(4);
        clickInDialog("确定");
        assertEquals("狮子座", text(info, R.id.text_sagittarius));
        waitFor(() -> "狮子座".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000004")).get("Constellation")));
        click(info, R.id.btn_address);
        CityListAcivity city = next(info, CityListAcivity.class);
        clickRow(city, "浙江");
        clickRow(city, "杭州");
        AreaListActivity area = next(city, AreaListActivity.class);
        clickRow(area, "西湖区");
        returnTo(city, area);
        returnTo(info, city);
        assertEquals("杭州 西湖区", text(info, R.id.text_address));
        waitFor(() -> "杭州".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000004")).get("City")));
        // after a restart
        MainActivity again = loginToMain("13800000004");
        meTab(again);
        assertEquals("夜猫子", text(again, R.id.tv_nickname));
        assertEquals("只看不说", text(again, R.id.personalized_signature));
        assertEquals(R.drawable.female_icon, shadowOf(((android.widget.ImageView) again.findViewById(R.id.iv_gender)).getDrawable()).getCreatedFromResId());
        click(again, R.id.tv_personal_system);
        idleFor(500);
        click(again, R.id.rel_personal_my_data);
        PersonInfoActivity shown = next(again, PersonInfoActivity.class);
        assertEquals("夜猫子", text(shown, R.id.text_nickname));
        assertEquals("女", text(shown, R.id.text_sex));
        assertEquals("狮子座", text(shown, R.id.text_sagittarius));
        assertEquals("中国 浙江 杭州", text(shown, R.id.text_address));
        assertEquals("只看不说", text(shown, R.id.text_sign));
    }

    @Test
    public void fansListFollowsBackAndUnfollows() {
        MainActivity main = loginToMain("13800000001");
        meTab(main);
        click(main, R.id.ll_fans);
        FansActivity fans = next(main, FansActivity.class);
        waitFor(() -> row(fans, "老司机") != null);
        assertEquals("已关注", button(fans, "观众甲"));
        assertEquals("关注", button(fans, "老司机"));
        row(fans, "老司机").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "已关注".equals(button(fans, "老司机")));
        assertEquals("10000004 10000006", codes("Personal/GetFollowList", "10000001"));
        assertTrue(codes("Personal/GetFansList", "10000006").contains("10000001"));
        row(fans, "观众甲").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "关注".equals(button(fans, "观众甲")));
        assertEquals("10000006", codes("Personal/GetFollowList", "10000001"));
        assertEquals("", codes("Personal/GetFansList", "10000004"));
        tapRow(fans, "观众甲");
        OtherPersonCenter other = next(fans, OtherPersonCenter.class);
        waitFor(() -> "观众甲".equals(text(other, R.id.tv_nickname)));
    }

    @Test
    public void followListUnfollowsAndFollowsAgain() {
        MainActivity main = loginToMain("13800000004");
        meTab(main);
        click(main, R.id.ll_follow);
        FollowActivity follows = next(main, FollowActivity.class);
        waitFor(() -> row(follows, "财经老张") != null);
        assertEquals("已关注", button(follows, "狼王"));
        row(follows, "财经老张").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "关注".equals(button(follows, "财经老张")));
        assertEquals("10000001", codes("Personal/GetFollowList", "10000004"));
        assertEquals("", codes("Personal/GetFansList", "10000002"));
        row(follows, "财经老张").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "已关注".equals(button(follows, "财经老张")));
        assertEquals("10000004", codes("Personal/GetFansList", "10000002"));
        tapRow(follows, "财经老张");
        OtherPersonCenter other = next(follows, OtherPersonCenter.class);
        waitFor(() -> "财经老张".equals(text(other, R.id.tv_nickname)));
    }

    @Test
    public void otherProfileFollowMessageRoomsAndPosts() {
        MainActivity main = loginToMain("13800000002");
        meTab(main);
        click(main, R.id.ll_fans);
        FansActivity fans = next(main, FansActivity.class);
        waitFor(() -> row(fans, "观众甲") != null);
        tapRow(fans, "观众甲");
        OtherPersonCenter other = next(fans, OtherPersonCenter.class);
        waitFor(() -> "关注".equals(text(other, R.id.focus_status)));
        assertEquals("沃夫号: 10000004", text(other, R.id.tv_wolf_id));
        // follow: in my follows and in their fans
        click(other, R.id.btn_focus);
        waitFor(() -> "已关注".equals(text(other, R.id.focus_status)));
        click(other, R.id.ll_fans);
        FansActivity theirFans = next(other, FansActivity.class);
        waitFor(() -> row(theirFans, "财经老张") != null);
        click(main, R.id.ll_follow);
        FollowActivity mine = next(main, FollowActivity.class);
        waitFor(() -> row(mine, "观众甲") != null);
        // unfollow: gone from both
        click(other, R.id.btn_focus);
        waitFor(() -> "关注".equals(text(other, R.id.focus_status)));
        assertEquals("", codes("Personal/GetFollowList", "10000002"));
        assertEquals("10000001", codes("Personal/GetFansList", "10000004"));
        // message
        click(other, R.id.btn_add);
        Intent chat = shadowOf(other).getNextStartedActivity();
        assertEquals("10000004", chat.getData().getQueryParameter("targetId"));
        assertEquals("tv.wolf.wolfstreet.view.main.letter.ConversationActivity",
                other.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // their follows → 狼王, whose rooms, replays and posts list on his profile
        click(other, R.id.ll_follow);
        FollowActivity theirs = next(other, FollowActivity.class);
        waitFor(() -> row(theirs, "狼王") != null);
        tapRow(theirs, "狼王");
        OtherPersonCenter wolf = next(theirs, OtherPersonCenter.class);
        waitFor(() -> shows(wolf, R.id.list_top, "狼王夜话") && shows(wolf, R.id.list_mid, "回放")
                && shows(wolf, R.id.list_buttom, "今晚见"));
        android.widget.ListView posts = (android.widget.ListView) wolf.findViewById(R.id.list_buttom);
        View post = find(posts, "今晚见");
        while (post.getParent() != posts) post = (View) post.getParent();
        posts.performItemClick(post, posts.getPositionForView(post), 0);
        assertEquals("30000001", shadowOf(wolf).getNextStartedActivity().getStringExtra("WORKID"));
    }

    /** A cancelled crop or picker changes nothing; an empty nickname is refused, an empty signature taken; a city that is its own province. */
    @Test
    public void profileEditRulesAndCancels() throws Exception {
        MainActivity main = loginToMain("13800000003");
        meTab(main);
        Object seed = backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("HeadImage");
        click(main, R.id.rel_personal_head);
        clickInDialog("从手机相册选择");
        answerImage(main, Intent.ACTION_PICK, 800, true);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        idleFor(1000);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(seed, backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("HeadImage"));

        click(main, R.id.iv_personal_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        click(info, R.id.btn_sagittarius);
        scrollPicker(3);
        clickInDialog("取消");
        assertEquals("", text(info, R.id.text_sagittarius));
        click(info, R.id.btn_name);
        EditNameActivity name = next(info, EditNameActivity.class);
        type(name, R.id.editText_name, "  ");
        click(name, R.id.tv_title_right);
        assertEquals("昵称不能为空", toast());
        assertTrue(!name.isFinishing());
        click(info, R.id.btn_sign);
        EditSignActivity sign = next(info, EditSignActivity.class);
        type(sign, R.id.editText_sign, "");
        click(sign, R.id.tv_title_right);
        returnTo(info, sign);
        waitFor(() -> "".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("Signature")));

        click(info, R.id.btn_address);
        CityListAcivity city = next(info, CityListAcivity.class);
        clickRow(city, "广东");
        city.onBackPressed();
        assertTrue(!city.isFinishing());
        clickRow(city, "北京");
        AreaListActivity area = next(city, AreaListActivity.class);
        clickRow(area, "朝阳区");
        returnTo(city, area);
        returnTo(info, city);
        assertEquals("北京 朝阳区", text(info, R.id.text_address));
        waitFor(() -> "北京".equals(backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("Province")));
        assertEquals("北京", backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("City"));
        assertEquals("", backend.call("Member/GetMemberInfo", tokenOf("13800000003")).get("Constellation"));
    }

    /** The profile's follow button: refused on my own profile and by a member who blacklisted me; 黑名单 and locked for one I blacklisted. */
    @Test
    public void profileFollowRefusalsAndBlacklist() {
        relate("13800000001", "Personal/SetBlacklist", "10000002");
        relate("13800000002", "Personal/SetBlacklist", "10000006");
        MainActivity main = loginToMain("13800000002");
        meTab(main);
        click(main, R.id.ll_fans);
        FansActivity fans = next(main, FansActivity.class);
        waitFor(() -> row(fans, "观众甲") != null);
        tapRow(fans, "观众甲");
        OtherPersonCenter other = next(fans, OtherPersonCenter.class);
        waitFor(() -> "关注".equals(text(other, R.id.focus_status)));
        click(other, R.id.ll_follow);
        FollowActivity theirs = next(other, FollowActivity.class);
        waitFor(() -> row(theirs, "财经老张") != null);
        tapRow(theirs, "财经老张");
        OtherPersonCenter self = next(theirs, OtherPersonCenter.class);
        waitFor(() -> "关注".equals(text(self, R.id.focus_status)));
        click(self, R.id.btn_focus);
        waitFor(() -> "不能关注自己".equals(toast()));
        assertEquals("关注", text(self, R.id.focus_status));
        tapRow(theirs, "狼王");
        OtherPersonCenter wolf = next(theirs, OtherPersonCenter.class);
        waitFor(() -> "关注".equals(text(wolf, R.id.focus_status)));
        click(wolf, R.id.btn_focus);
        waitFor(() -> "对方已将你拉黑".equals(toast()));
        assertEquals("关注", text(wolf, R.id.focus_status));
        assertEquals("", codes("Personal/GetFollowList", "10000002"));
        click(wolf, R.id.ll_fans);
        FansActivity wolfFans = next(wolf, FansActivity.class);
        waitFor(() -> row(wolfFans, "老司机") != null);
        tapRow(wolfFans, "老司机");
        OtherPersonCenter blocked = next(wolfFans, OtherPersonCenter.class);
        waitFor(() -> "黑名单".equals(text(blocked, R.id.focus_status)));
        assertTrue(!blocked.findViewById(R.id.btn_focus).isClickable());
    }
}
