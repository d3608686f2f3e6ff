/*
 * Exercises the "me" tab and everything reached from it: profile display, avatar and profile
 * edits, fans and follow lists, and other members' profile pages. Tests sign in as seed members by
 * mobile, drive screens through AppTest helpers, and then check both what the views show and what
 * the backend holds, read back through direct backend calls. Helpers at the bottom find list rows
 * by nickname, deliver results from child screens that were started for a result, and turn the
 * backend's follow and fan lists into sorted code strings. Several tests first change backend
 * state with relate or a direct call, so the screens they then open start from that state.
 */
package tv.wolf.wolfstreet.me;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.personal.fans.FansActivity;
import tv.wolf.wolfstreet.view.personal.follow.FollowActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;
import tv.wolf.wolfstreet.view.personal.personInfo.AreaListActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.CityListAcivity;
import tv.wolf.wolfstreet.view.personal.personInfo.EditNameActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.EditSignActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, my avatar, profile edits, my fans, my follows, another member's profile. */
public class MeTest extends AppTest {

    /** Name, number, signature and counters; a pull reloads the counters. */
    @Test
    public void meTabShowsProfileAndCounters() {
        MainActivity main = loginToMain("13800000001");
        meTab(main);
        assertEquals("狼王", text(main, R.id.tv_nickname));
        assertEquals("沃夫号: 10000001", text(main, R.id.tv_wolf_id));
        assertEquals("每晚八点直播", text(main, R.id.personalized_signature));
        assertEquals("1", text(main, R.id.tv_follow));
        assertEquals("2", text(main, R.id.tv_fans));
        // Another seed member follows this one on the backend; only a pull-to-refresh drag should
        // bring the fan count from 2 to 3.
        relate("13800000003", "Personal/SetFollow", "10000001");
        drag(main.findViewById(R.id.content_layout), 10, 250);
        waitFor(() -> "3".equals(text(main, R.id.tv_fans)));
    }

    /** Camera from the me tab, album from PersonInfoActivity, each cropped; the last one after a restart. */
    @Test
    public void newAvatarFromCameraAndAlbumShowsAfterRestart() throws Exception {
        MainActivity main = loginToMain("13800000003");
        meTab(main);
        // The avatar before any change, used to detect when the upload has landed.
        String seed = WolfStreetApplication.personInfoEntity.getHeadImage();
        click(main, R.id.rel_personal_head);
        clickInDialog("拍照");
        // The camera returns a 1000 px image and the crop a 500 px one; the served width of 500
        // shows that the cropped image, not the raw photo, was uploaded.
        answerImage(main, MediaStore.ACTION_IMAGE_CAPTURE, 1000, false);
        answerImage(main, "com.android.camera.action.CROP", 500, false);
        waitFor(() -> !seed.equals(WolfStreetApplication.personInfoEntity.getHeadImage()));
        String first = WolfStreetApplication.personInfoEntity.getHeadImage();
        assertEquals(500, servedWidth(first));
        click(main, R.id.iv_personal_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        click(info, R.id.btn_portrait);
        clickInDialog("从手机相册选择");
        answerImage(info, Intent.ACTION_PICK, 800, true);
        answerImage(info, "com.android.camera.action.CROP", 300, false);
        // Waits on the backend value, not the view, because the album upload is asynchronous.
        waitFor(() -> !first.equals(info("13800000003", "HeadImage")));
        // A fresh login reloads the member, so the last (300 px) avatar must be what comes back.
        MainActivity again = loginToMain("13800000003");
        meTab(again);
        String now = WolfStreetApplication.personInfoEntity.getHeadImage();
        assertNotEquals(first, now);
        assertEquals(300, servedWidth(now));
    }

    /** Nickname, signature, gender, constellation and region, shown after a restart. */
    @Test
    public void profileEditsShowAfterRestart() {
        MainActivity main = loginToMain("13800000004");
        meTab(main);
        click(main, R.id.iv_personal_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        click(info, R.id.btn_name);
        EditNameActivity name = next(info, EditNameActivity.class);
        type(name, R.id.editText_name, "夜猫子");
        click(name, R.id.tv_title_right);
        // EditNameActivity was started for a result, so its result must be handed back before the
        // profile screen sees the new name.
        returnTo(info, name);
        waitFor(() -> "夜猫子".equals(info("13800000004", "Nickname")));
        click(info, R.id.btn_sign);
        EditSignActivity sign = next(info, EditSignActivity.class);
        type(sign, R.id.editText_sign, "只看不说");
        click(sign, R.id.tv_title_right);
        returnTo(info, sign);
        waitFor(() -> "只看不说".equals(info("13800000004", "Signature")));
        click(info, R.id.btn_sex);
        clickInDialog("女");
        // Choosing the female option stores Sex as "0" on the backend.
        waitFor(() -> "0".equals(info("13800000004", "Sex")));
        click(info, R.id.btn_sagittarius);
        // Turns the picker four steps from its starting value before confirming, which the view
        // must show as the chosen constellation.
        scrollPicker(4);
        clickInDialog("确定");
        assertEquals("狮子座", text(info, R.id.text_sagittarius));
        waitFor(() -> "狮子座".equals(info("13800000004", "Constellation")));
        click(info, R.id.btn_address);
        CityListAcivity city = next(info, CityListAcivity.class);
        // The city list takes a province and then a city before opening the area list; the two
        // results are then passed back in reverse order of the starts.
        clickRow(city, "浙江");
        clickRow(city, "杭州");
        AreaListActivity area = next(city, AreaListActivity.class);
        clickRow(area, "西湖区");
        returnTo(city, area);
        returnTo(info, city);
        // Right after editing, the profile screen shows city and area; after a restart it shows
        // country, province and city instead.
        assertEquals("杭州 西湖区", text(info, R.id.text_address));
        waitFor(() -> "杭州".equals(info("13800000004", "City")));

        MainActivity again = loginToMain("13800000004");
        meTab(again);
        assertEquals("夜猫子", text(again, R.id.tv_nickname));
        assertEquals("只看不说", text(again, R.id.personalized_signature));
        ImageView gender = (ImageView) again.findViewById(R.id.iv_gender);
        assertEquals(R.drawable.female_icon, shadowOf(gender.getDrawable()).getCreatedFromResId());
        // Switching the me tab's section first and idling lets the my-data row be tapped.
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

    /** My fans; follow one back, unfollow another, a row opens the fan's profile. */
    @Test
    public void fansListFollowsBackAndUnfollows() {
        MainActivity main = loginToMain("13800000001");
        meTab(main);
        click(main, R.id.ll_fans);
        FansActivity fans = next(main, FansActivity.class);
        waitFor(() -> row(fans, "老司机") != null);
        // The row button reads one label for a fan already followed back and another for one not
        // followed.
        assertEquals("已关注", button(fans, "观众甲"));
        assertEquals("关注", button(fans, "老司机"));
        row(fans, "老司机").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "已关注".equals(button(fans, "老司机")));
        // Following member 10000006 back adds it to the list, sorted after the existing follow.
        assertEquals("10000004 10000006", codes("Personal/GetFollowList", "10000001"));
        assertTrue(codes("Personal/GetFansList", "10000006").contains("10000001"));
        row(fans, "观众甲").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "关注".equals(button(fans, "观众甲")));
        assertEquals("10000006", codes("Personal/GetFollowList", "10000001"));
        // Unfollowing 10000004 must also remove 10000001 from that member's fan list, which
        // becomes empty.
        assertEquals("", codes("Personal/GetFansList", "10000004"));
        tapRow(fans, "观众甲");
        OtherPersonCenter other = next(fans, OtherPersonCenter.class);
        waitFor(() -> "观众甲".equals(text(other, R.id.tv_nickname)));
    }

    /** Who I follow; unfollow and follow again, a row opens the profile. */
    @Test
    public void followListUnfollowsAndFollowsAgain() {
        // Starts as member 10000004 on their loaded follow list.
        FollowActivity follows = followsOf4();
        assertEquals("已关注", button(follows, "狼王"));
        row(follows, "财经老张").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "关注".equals(button(follows, "财经老张")));
        assertEquals("10000001", codes("Personal/GetFollowList", "10000004"));
        // Unfollowing 10000002 removes its only fan, and following again restores it.
        assertEquals("", codes("Personal/GetFansList", "10000002"));
        row(follows, "财经老张").findViewById(R.id.tv_add_follow).performClick();
        waitFor(() -> "已关注".equals(button(follows, "财经老张")));
        assertEquals("10000004", codes("Personal/GetFansList", "10000002"));
        tapRow(follows, "财经老张");
        OtherPersonCenter other = next(follows, OtherPersonCenter.class);
        waitFor(() -> "财经老张".equals(text(other, R.id.tv_nickname)));
    }

    /** Another member's profile; follow and unfollow (my follows, their fans), message, their rooms and posts. */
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
        // Follows the member from their profile as 10000002, then checks their fan list and the
        // viewer's own follow list both pick it up.
        click(other, R.id.btn_focus);
        waitFor(() -> "已关注".equals(text(other, R.id.focus_status)));
        click(other, R.id.ll_fans);
        FansActivity theirFans = next(other, FansActivity.class);
        waitFor(() -> row(theirFans, "财经老张") != null);
        // The main screen is still usable under the other screens, so the viewer's own follow list
        // is opened from it.
        click(main, R.id.ll_follow);
        FollowActivity mine = next(main, FollowActivity.class);
        waitFor(() -> row(mine, "观众甲") != null);
        click(other, R.id.btn_focus);
        waitFor(() -> "关注".equals(text(other, R.id.focus_status)));
        // After unfollowing, 10000002 follows nobody, and 10000004 keeps only its other fan.
        assertEquals("", codes("Personal/GetFollowList", "10000002"));
        assertEquals("10000001", codes("Personal/GetFansList", "10000004"));

        click(other, R.id.btn_add);
        // The message button starts a conversation screen whose URI names the profile's member,
        // resolved through the package manager to the activity class.
        Intent chat = shadowOf(other).getNextStartedActivity();
        assertEquals("10000004", chat.getData().getQueryParameter("targetId"));
        assertEquals("tv.wolf.wolfstreet.view.main.letter.ConversationActivity",
                other.getPackageManager().resolveActivity(chat, 0).activityInfo.name);

        click(other, R.id.ll_follow);
        FollowActivity theirs = next(other, FollowActivity.class);
        waitFor(() -> row(theirs, "狼王") != null);
        tapRow(theirs, "狼王");
        OtherPersonCenter wolf = next(theirs, OtherPersonCenter.class);
        // The three lists of the profile (live rooms, replays and posts) all load asynchronously,
        // so the test polls for each one's expected text.
        waitFor(() -> shows(wolf, R.id.list_top, "狼王夜话") && shows(wolf, R.id.list_mid, "回放")
                && shows(wolf, R.id.list_buttom, "今晚见"));
        ListView posts = (ListView) wolf.findViewById(R.id.list_buttom);
        View post = find(posts, "今晚见");
        while (post.getParent() != posts) post = (View) post.getParent();
        posts.performItemClick(post, posts.getPositionForView(post), 0);
        // Tapping a post opens a screen whose WORKID extra carries the post's code.
        assertEquals("30000001", shadowOf(wolf).getNextStartedActivity().getStringExtra("WORKID"));
    }

    /** A cancelled crop or picker changes nothing; an empty signature is taken; a city that is its own province. */
    @Test
    public void profileEditRulesAndCancels() throws Exception {
        MainActivity main = loginToMain("13800000003");
        meTab(main);
        // The backend's avatar before the cancelled edit, compared again at the end.
        Object seed = info("13800000003", "HeadImage");
        click(main, R.id.rel_personal_head);
        clickInDialog("从手机相册选择");
        answerImage(main, Intent.ACTION_PICK, 800, true);
        // Takes the crop that the album result started, and also pops the plain started-activity
        // queue to keep it in step, before reporting the crop as cancelled.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        idleFor(1000);
        // A cancelled crop must leave no dialog showing and the avatar unchanged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(seed, info("13800000003", "HeadImage"));

        click(main, R.id.iv_personal_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        click(info, R.id.btn_sagittarius);
        scrollPicker(3);
        // Cancelling the picker after scrolling must leave the constellation empty, on the view
        // and on the backend.
        clickInDialog("取消");
        assertEquals("", text(info, R.id.text_sagittarius));
        click(info, R.id.btn_sign);
        EditSignActivity sign = next(info, EditSignActivity.class);
        // An empty signature is accepted and saved as an empty string.
        type(sign, R.id.editText_sign, "");
        click(sign, R.id.tv_title_right);
        returnTo(info, sign);
        waitFor(() -> "".equals(info("13800000003", "Signature")));

        click(info, R.id.btn_address);
        CityListAcivity city = next(info, CityListAcivity.class);
        clickRow(city, "北京");
        AreaListActivity area = next(city, AreaListActivity.class);
        clickRow(area, "朝阳区");
        returnTo(city, area);
        returnTo(info, city);
        assertEquals("北京 朝阳区", text(info, R.id.text_address));
        // For a municipality the backend stores the same name as both province and city.
        waitFor(() -> "北京".equals(info("13800000003", "Province")));
        assertEquals("北京", info("13800000003", "City"));
        assertEquals("", info("13800000003", "Constellation"));
    }

    /** The profile's follow button: refused on my own profile and by a member who blacklisted me; 黑名单 and locked for one I blacklisted. */
    @Test
    public void profileFollowRefusalsAndBlacklist() {
        // Member 10000001 blacklists the viewer (10000002), and the viewer blacklists 10000006,
        // before anything is opened.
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
        // Opening the viewer's own profile through another member's follow list gives a profile
        // whose follow tap is refused.
        OtherPersonCenter self = next(theirs, OtherPersonCenter.class);
        waitFor(() -> "关注".equals(text(self, R.id.focus_status)));
        click(self, R.id.btn_focus);
        waitToast("不能关注自己");
        assertEquals("关注", text(self, R.id.focus_status));
        tapRow(theirs, "狼王");
        OtherPersonCenter wolf = next(theirs, OtherPersonCenter.class);
        waitFor(() -> "关注".equals(text(wolf, R.id.focus_status)));
        click(wolf, R.id.btn_focus);
        // Following a member who blacklisted the viewer is refused, leaving the label and the
        // follow list unchanged.
        waitToast("对方已将你拉黑");
        assertEquals("关注", text(wolf, R.id.focus_status));
        assertEquals("", codes("Personal/GetFollowList", "10000002"));
        click(wolf, R.id.ll_fans);
        FansActivity wolfFans = next(wolf, FansActivity.class);
        waitFor(() -> row(wolfFans, "老司机") != null);
        tapRow(wolfFans, "老司机");
        OtherPersonCenter blocked = next(wolfFans, OtherPersonCenter.class);
        // A member the viewer blacklisted shows the blacklist label, and the follow button is no
        // longer clickable.
        waitFor(() -> "黑名单".equals(text(blocked, R.id.focus_status)));
        assertFalse(blocked.findViewById(R.id.btn_focus).isClickable());
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Activity a, int id) {
        // Looks the id up from the activity's decor view so the shared view-based helper can be
        // used.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Turns the picker in the latest dialog forward by so many steps, as a user's scroll would. */
    private static void scrollPicker(int steps) {
        // Finds the first NumberPicker in the latest dialog's views.
        NumberPicker p = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int old = p.getValue();
        // NumberPicker.setValue does not notify listeners, so the change is reported to the
        // listener by hand; the value read back after setting is passed, so any clamping or
        // wrapping by the picker is what the listener sees.
        p.setValue(old + steps);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, p.getValue());
    }

    /**
     * Depth-first search returning the first NumberPicker at or under the view, or null when there
     * is none.
     */
    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker f = find(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** Hands the finished child's result back to the activity that started it for a result. */
    private static void returnTo(Activity from, Activity child) {
        // The child must already be finishing; its result code and intent are then delivered to
        // the next activity the parent started for a result, so calls must follow the order the
        // children were started.
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(r.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the row of the plain list_view that shows this text. */
    private static void clickRow(Activity a, String label) {
        ListView lv = (ListView) a.findViewById(R.id.list_view);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Matches the adapter item's string form, not the rendered view; the row view passed
            // to the click is built fresh from the adapter and the id passed is the position.
            if (label.equals(lv.getAdapter().getItem(i).toString())) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                return;
            }
        }
        // Fails the test rather than returning quietly when no row matches.
        throw new AssertionError("no row " + label);
    }

    private static ListView members(Activity a) {
        // Fans and follow screens share this pull-to-refresh list id; the inner ListView holds the
        // rows.
        return ((PullToRefreshListView) a.findViewById(R.id.pull_lv_fans)).getRefreshableView();
    }

    /** The shown row of a fans or follows list whose nickname is this, or null. */
    private static View row(Activity a, String nickname) {
        ListView lv = members(a);
        // Only rows currently laid out as children are searched, so a row scrolled out of view or
        // not yet loaded gives null, which callers poll on.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View r = lv.getChildAt(i);
            if (r.findViewById(R.id.tv_nickname) != null && nickname.equals(text(r, R.id.tv_nickname))) return r;
        }
        return null;
    }

    private static String button(Activity a, String nickname) {
        return text(row(a, nickname), R.id.tv_add_follow);
    }

    /** Taps a fans or follows row itself (not its button). */
    private static void tapRow(Activity a, String nickname) {
        ListView lv = members(a);
        // Looks the row up twice, once for its position and once to pass to the item click.
        int pos = lv.getPositionForView(row(a, nickname));
        lv.performItemClick(row(a, nickname), pos, lv.getItemIdAtPosition(pos));
    }

    private static boolean shows(Activity a, int id, String label) {
        return a.findViewById(id) != null && find(a.findViewById(id), label) != null;
    }

    /** The sorted member codes in a member's follows (Personal/GetFollowList) or fans (Personal/GetFansList). */
    private static String codes(String path, String memberCode) {
        // Always calls as member 13800000001 and names the target in the body. Each entry
        // contributes its ByMemberCode when present, otherwise its MemberCode. The TreeSet sorts
        // and drops duplicates, so entries 10000006 and 10000004 give "10000004 10000006", and an
        // empty list gives "".
        Map<String, Object> body = signedIn("13800000001");
        body.put("MemberCode", memberCode);
        TreeSet<String> all = new TreeSet<>();
        for (Object o : (List<?>) backend.call(path, body).get("DataList")) {
            Map<?, ?> m = (Map<?, ?>) o;
            all.add("" + (m.containsKey("ByMemberCode") ? m.get("ByMemberCode") : m.get("MemberCode")));
        }
        return String.join(" ", all);
    }

    /** One field of a seed member's profile as the backend now holds it. */
    private static Object info(String phone, String key) {
        // Signs in as that member and returns one key of the member info map, or null if the key
        // is absent.
        return backend.call("Member/GetMemberInfo", signedIn(phone)).get(key);
    }

    /** 观众甲's list of whom they follow, loaded. */
    private static FollowActivity followsOf4() {
        MainActivity main = loginToMain("13800000004");
        meTab(main);
        click(main, R.id.ll_follow);
        FollowActivity follows = next(main, FollowActivity.class);
        // Waiting for a known row proves the list has loaded before the caller acts on it.
        waitFor(() -> row(follows, "财经老张") != null);
        return follows;
    }

    /** A seed member (by mobile) sets a relation to another (Personal/SetFollow or SetBlacklist). */
    private static void relate(String phone, String path, String memberCode) {
        Map<String, Object> body = signedIn(phone);
        body.put("ByMemberCode", memberCode);
        // Status "0" is the backend's success answer; any other value fails here, before the test
        // depends on the relation.
        assertEquals("0", backend.call(path, body).get("Status"));
    }

    /** A profile that could not load (network down): follow and message do nothing. */
    @Test
    public void otherProfileNotLoadedIgnoresFollowAndMessage() {
        FollowActivity follows = followsOf4();
        // Stopping the backend before the tap means the profile's own load fails and shows the
        // network toast.
        backend.stop();
        tapRow(follows, "财经老张");
        OtherPersonCenter other = next(follows, OtherPersonCenter.class);
        waitToast("网络中断，请检查您的网络状态");
        click(other, R.id.btn_focus);
        click(other, R.id.btn_add);
        // With no profile loaded, neither the follow nor the message button starts a screen.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    /** The posts of a member who is not live now show in their page under the empty live list. */
    @Test
    public void otherProfileShowsPostsWhenNotLive() {
        Map<String, Object> body = signedIn("13800000002");
        body.put("RoomCode", "20000004");
        // Destroying room 20000004 as its owner leaves that member with no live room, so their
        // live list is empty.
        assertEquals("0", backend.call("Live/Room/Destory", body).get("Status"));
        FollowActivity follows = followsOf4();
        tapRow(follows, "财经老张");
        OtherPersonCenter other = next(follows, OtherPersonCenter.class);
        waitFor(() -> shows(other, R.id.list_buttom, "大盘三千点"));
        // Lets layout settle before measuring; the post list must end within its parent's height,
        // so it is on screen under the empty live list.
        idleFor(500);
        View posts = other.findViewById(R.id.list_buttom);
        assertTrue(posts.getBottom() <= ((View) posts.getParent()).getHeight());
    }
}
