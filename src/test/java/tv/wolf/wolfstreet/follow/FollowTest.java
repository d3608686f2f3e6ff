/*
 * Exercises the follow tab, the post editor, a post's detail page and a member's own post list,
 * checking the UI against backend calls. Helpers read texts from laid-out list rows, wait for
 * expected row texts, take the next started intent from Robolectric's shadow, and query the
 * backend for a member's newest post, fans and feed. Location comes from two system properties,
 * set by one test and cleared after every test.
 */
package tv.wolf.wolfstreet.follow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.main.concernfragment.EditConcernActivity;
import tv.wolf.wolfstreet.view.personal.fabu.FaBuActivity;
import tv.wolf.wolfstreet.view.personal.fabu.FaBuDetailActivity;
import tv.wolf.wolfstreet.view.personal.fabu.MyFaBuActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow tab, publishing a photo post, a post's detail, my posts. */
public class FollowTest extends AppTest {

    @org.junit.After
    public void defaultPlace() {
        // publishPhotoFromCameraWithLocation sets these two properties; clearing them after each
        // test keeps later tests from inheriting its place.
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.district");
    }

    private static View followTab(MainActivity main) {
        click(main, R.id.tv_tab_concern);
        idleFor(100);
        return main.findViewById(R.id.fl_main_content);
    }

    /** Texts of this id in the laid-out rows of a list. */
    private static List<String> rows(View root, int list, int id) {
        // The list may be a ListView or a RecyclerView. Only current children are read, and
        // children lacking the id, such as a header, are skipped, giving one text per laid-out
        // row.
        ViewGroup lv = (ViewGroup) root.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View t = lv.getChildAt(i).findViewById(id);
            if (t != null) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    private static void waitRows(final View root, final int list, final int id, final List<String> expected) {
        // Polls until the texts equal expected in order; an empty expected list waits until no
        // laid-out row has that id.
        waitFor(() -> rows(root, list, id).equals(expected));
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the oldest recorded intent off Robolectric's list, so each
        // call checks the next launch, and a launch is never checked twice.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The newest post of this member as the backend keeps it (GetTalkDetail of GetHeList's first row). */
    private static Map<?, ?> newestPost(String memberCode) {
        // Always reads as 13800000006, whichever member is asked for. PageNum 0 with PageSize 50
        // fetches the first page, whose first row is taken as newest.
        Map<String, Object> body = signedIn("13800000006");
        body.put("ByMemberCode", memberCode);
        body.put("PageNum", "0");
        body.put("PageSize", "50");
        List<?> rows = (List<?>) backend.call("Talk/GetHeList", body).get("DataList");
        body.put("TalkID", ((Map<?, ?>) rows.get(0)).get("TalkID"));
        return backend.call("Talk/GetTalkDetail", body);
    }

    private static String fans(String memberCode) {
        Map<String, Object> body = signedIn("13800000006");
        body.put("MemberCode", memberCode);
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) backend.call("Personal/GetFansList", body).get("DataList")) {
            out.add("" + ((Map<?, ?>) o).get("MemberCode"));
        }
        return String.join(" ", out);
    }

    @Test
    public void followTabShowsLiveRoomsRecommendationsAndFeed() {
        MainActivity main = loginToMain("13800000004");
        final View tab = followTab(main);
        // Before anything is posted, the feed shows three rows by these authors, in this order.
        waitRows(tab, R.id.list_buttom, R.id.tv_name, Arrays.asList("财经老张", "狼王", "狼王"));
        // the live rooms and the recommendations come by their own requests
        waitRows(tab, R.id.list_top, R.id.tv_msg, Arrays.asList("狼王夜话", "期货早知道"));
        waitFor(() -> tab.findViewById(R.id.list_mid).isShown());
        assertTrue(!tab.findViewById(R.id.rl_nullback).isShown());

        AbsListView top = (AbsListView) tab.findViewById(R.id.list_top);
        // The second live room (child and position 1) starts EnterRoomDialogActivity with room
        // 20000004; the first recommendation starts it with 20000001.
        top.performItemClick(top.getChildAt(1), 1, 1);
        assertEquals("20000004", ((VideoBean) started(main, EnterRoomDialogActivity.class).getSerializableExtra("videoBean")).getRoomCode());
        RecyclerView mid = (RecyclerView) tab.findViewById(R.id.list_mid);
        assertEquals(4, mid.getAdapter().getItemCount());
        mid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        assertEquals("20000001", ((VideoBean) started(main, EnterRoomDialogActivity.class).getSerializableExtra("videoBean")).getRoomCode());
        ViewGroup feed = (ViewGroup) tab.findViewById(R.id.list_buttom);
        // The first feed row is a post and opens its detail with WORKID 30000002. The second is a
        // replay and opens PlayBackActivity with a URL containing 20000005.
        feed.getChildAt(0).performClick();
        Intent detail = started(main, FaBuDetailActivity.class);
        assertEquals("30000002", detail.getStringExtra("WORKID"));
        assertEquals("财经老张", detail.getStringExtra("NICKNAME"));
        feed.getChildAt(1).performClick();
        assertTrue(((VideoBean) started(main, PlayBackActivity.class).getSerializableExtra("videoBean")).getPlayBackUrl().contains("20000005"));

        // a followed member posts: a pull down brings it in on top, once
        Map<String, Object> post = signedIn("13800000001");
        post.put("Contents", "新动态");
        backend.call("Talk/SetTalk", post);
        // Dragging content_layout from y 20 to 300 is a pull down that reloads; 狼王's new post then
        // heads the feed as a fourth row.
        drag(tab.findViewById(R.id.content_layout), 20, 300);
        waitRows(tab, R.id.list_buttom, R.id.tv_name, Arrays.asList("狼王", "财经老张", "狼王", "狼王"));
        // A second later the rows are unchanged, so the new post was not added twice.
        idleFor(1000);
        assertEquals(Arrays.asList("狼王", "财经老张", "狼王", "狼王"), rows(tab, R.id.list_buttom, R.id.tv_name));
    }

    /** With nothing to show, or no answer, the follow tab shows its placeholder. */
    @Test
    public void emptyOrFailedFollowTabShowsPlaceholder() {
        MainActivity main = loginToMain("13800000003");
        final View tab = followTab(main);
        // This account's top list has no rows, yet the recommendations still show and the
        // placeholder stays hidden.
        waitRows(tab, R.id.list_top, R.id.tv_msg, new ArrayList<String>());
        waitFor(() -> tab.findViewById(R.id.list_mid).isShown());
        assertTrue(!tab.findViewById(R.id.rl_nullback).isShown());

        // With the backend stopped, the next refresh fails, and the pull leaves rl_nullback shown.
        backend.stop();
        drag(tab.findViewById(R.id.content_layout), 20, 300);
        waitFor(() -> tab.findViewById(R.id.rl_nullback).isShown());
    }

    @Test
    public void publishPhotoFromCameraWithLocation() throws Exception {
        // The post's Position is these two values joined: 杭州市西湖区.
        System.setProperty("baidu.location.city", "杭州市");
        System.setProperty("baidu.location.district", "西湖区");
        MainActivity main = loginToMain("13800000004");
        followTab(main);
        click(main, R.id.image_title_left);
        clickInDialog("拍照");
        answerImage(main, MediaStore.ACTION_IMAGE_CAPTURE, 120, false);
        EditConcernActivity edit = next(main, EditConcernActivity.class);
        type(edit, R.id.et_content, "西湖边");
        // Only this test taps alarm_voice. With it the post carries a Position; without it, in the
        // album test, Position is empty.
        click(edit, R.id.alarm_voice);
        idleFor(500);
        click(edit, R.id.tv_title_right);
        // Polling isFinishing means the toast is read only after the publish has ended.
        waitFor(edit::isFinishing);
        assertEquals("发布成功", toast());

        Map<?, ?> post = newestPost("10000004");
        assertEquals("西湖边", post.get("Contents"));
        assertEquals("杭州市西湖区", post.get("Position"));
        assertEquals(120, servedWidth((String) post.get("ImageUrl")));
        // the author's follower (10000001) finds it at the top of the feed
        Map<String, Object> body = signedIn("13800000001");
        body.put("MaxID", "0");
        body.put("PageNum", "0");
        body.put("PageSize", "50");
        Map<?, ?> first = (Map<?, ?>) ((List<?>) backend.call("Talk/GetMyFollowList", body).get("DataList")).get(0);
        assertEquals("西湖边", first.get("Contents"));
    }

    /** The album answers with a content URI, as the system gallery does; the location switch left off sends no place. */
    @Test
    public void publishPhotoFromAlbumWithoutLocation() throws Exception {
        MainActivity main = loginToMain("13800000004");
        followTab(main);
        click(main, R.id.image_title_left);
        clickInDialog("从手机相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The pick is drained from the plain started list too, so the null check after the cancel
        // looks only at what the cancel started.
        shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // cancelling the album opens nothing
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        click(main, R.id.image_title_left);
        clickInDialog("从手机相册选择");
        pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // A content URI with a stream registered on the shadow resolver plays the part of a
        // gallery pick; the 80-pixel JPEG behind it is what the backend later serves.
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(80)));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        EditConcernActivity edit = next(main, EditConcernActivity.class);
        idleFor(500);
        click(edit, R.id.tv_title_right);
        waitFor(edit::isFinishing);

        Map<?, ?> post = newestPost("10000004");
        // Nothing was typed and location was left off, so Contents and Position are both empty.
        assertEquals("", post.get("Contents"));
        assertEquals("", post.get("Position"));
        assertEquals(80, servedWidth((String) post.get("ImageUrl")));
    }

    @Test
    public void readPostFollowUnfollowAndReport() {
        MainActivity main = loginToMain("13800000004");
        final View tab = followTab(main);
        waitRows(tab, R.id.list_buttom, R.id.tv_name, Arrays.asList("财经老张", "狼王", "狼王"));
        ((ViewGroup) tab.findViewById(R.id.list_buttom)).getChildAt(0).performClick();
        final FaBuDetailActivity detail = next(main, FaBuDetailActivity.class);
        // Waiting for tv_intrct means the detail has loaded before its other fields are read.
        waitFor(() -> "大盘三千点".equals(text(detail.getWindow().getDecorView(), R.id.tv_intrct)));
        assertEquals("财经老张", text(detail.getWindow().getDecorView(), R.id.tv_nickname));
        final TextView follow = (TextView) detail.findViewById(R.id.tv_add_follow);
        // 取消关注 shows because 10000004 already follows 10000002, as the fans check confirms. Each
        // tap then flips both the label and the backend's fans list.
        assertEquals("取消关注", follow.getText().toString());
        assertTrue(fans("10000002").contains("10000004"));

        follow.performClick();
        waitFor(() -> "添加关注".equals(follow.getText().toString()));
        assertTrue(!fans("10000002").contains("10000004"));
        follow.performClick();
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertTrue(fans("10000002").contains("10000004"));

        click(detail, R.id.iv_jubao);
        clickInDialog("广告骚扰");
        waitToast("举报成功");

        click(detail, R.id.sdv_head);
        // The avatar opens the author's profile with MemberCode 10000002.
        assertEquals("10000002", started(detail, OtherPersonCenter.class).getStringExtra("MemberCode"));
    }

    /** Posts (TalkIDs) in the feed of member 10000004, who follows 10000001. */
    private static String feedOf4() {
        Map<String, Object> body = signedIn("13800000004");
        body.put("MaxID", "0");
        body.put("PageNum", "0");
        body.put("PageSize", "50");
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) backend.call("Talk/GetMyFollowList", body).get("DataList")) {
            out.add("" + ((Map<?, ?>) o).get("TalkID"));
        }
        return String.join(" ", out);
    }

    /** The position in the list of the row showing this text. */
    private static int position(AbsListView lv, String label) {
        View v = find(lv, label);
        // getPositionForView gives the adapter position, which counts the header, or -1 when no
        // laid-out row shows the label.
        return v == null ? -1 : lv.getPositionForView(v);
    }

    /** 狼王's own posts, opened from the me tab. */
    private static FaBuActivity myPostsOf1() {
        MainActivity main = loginToMain("13800000001");
        click(main, R.id.tv_tab_personal);
        waitFor(() -> main.findViewById(R.id.rel_personal_my_release) != null);
        click(main, R.id.rel_personal_my_release);
        return next(main, FaBuActivity.class);
    }

    private static View child(AbsListView lv, int position) {
        // Children exist only for laid-out rows, so the first visible position is subtracted:
        // position 2 with first visible 0 is child 2.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    @Test
    public void manageMyPosts() {
        final FaBuActivity list = myPostsOf1();
        final AbsListView lv = (AbsListView) list.findViewById(R.id.list_fabu);
        // Position 0 is the list header, so the two posts sit at 1 and 2.
        waitFor(() -> position(lv, "今晚见") == 2 && position(lv, "昨夜回放") == 1);

        // a tap opens the post under the finger; my own post refuses a follow
        int pos = position(lv, "今晚见");
        // The position doubles as the id argument of the click.
        lv.performItemClick(child(lv, pos), pos, pos);
        final FaBuDetailActivity detail = next(list, FaBuDetailActivity.class);
        assertEquals("30000001", detail.getIntent().getStringExtra("WORKID"));
        waitFor(() -> "今晚见".equals(text(detail.getWindow().getDecorView(), R.id.tv_intrct)));
        click(detail, R.id.tv_add_follow);
        assertEquals("不能对自己添加关注", toast());

        // long press, confirm: the image post is gone here and from the follower's feed
        assertTrue(feedOf4().contains("30000001"));
        // showContextMenuForChild acts as the long press. After both dialogs are confirmed, post
        // 30000001 must leave the list and 10000004's feed.
        lv.showContextMenuForChild(child(lv, pos));
        clickInDialog("确认删除吗");
        clickInDialog("确定");
        waitFor(() -> position(lv, "今晚见") == -1);
        assertEquals("删除成功", toast());
        assertTrue(!feedOf4().contains("30000001"));

        // the grid shows what is left; it toggles back to the list
        click(list, R.id.image_title_right);
        final MyFaBuActivity grid = next(list, MyFaBuActivity.class);
        assertTrue(list.isFinishing());
        final AbsListView cells = (AbsListView) grid.findViewById(R.id.list_my);
        waitFor(() -> cells.getChildCount() == 1);
        assertTrue(cells.getChildAt(0).findViewById(R.id.tv_zhibo).isShown());
        click(grid, R.id.image_title_right);
        final FaBuActivity again = next(grid, FaBuActivity.class);
        final AbsListView lv2 = (AbsListView) again.findViewById(R.id.list_fabu);
        waitFor(() -> position(lv2, "昨夜回放") == 1);

        // the replay goes the same way, through the record delete
        lv2.showContextMenuForChild(child(lv2, 1));
        clickInDialog("确定");
        waitFor(() -> position(lv2, "昨夜回放") == -1);
        // The replay's code, 20000005, is the one its playback URL carried, and it leaves the feed
        // too.
        assertTrue(!feedOf4().contains("20000005"));
    }

    @Test
    public void myPostsLoadMoreAtTheEnd() {
        // Adds 59 posts, each of which must answer Status 0; together with the account's earlier
        // posts they make the 61 counted below.
        for (int i = 0; i < 59; i++) {
            Map<String, Object> body = signedIn("13800000001");
            body.put("Contents", "帖子" + i);
            assertEquals("0", "" + backend.call("Talk/SetTalk", body).get("Status"));
        }
        final FaBuActivity list = myPostsOf1();
        final AbsListView lv = (AbsListView) list.findViewById(R.id.list_fabu);
        // the header, the first 60 of the 61 posts and the footer
        waitFor(() -> lv.getCount() == 62);
        // count - 2 is the last post row, just above the footer: 62 - 2 = 60.
        lv.setSelection(lv.getCount() - 2);
        idleFor(100);
        // a pull up at the end of the list brings the 61st
        drag(lv, 300, 100);
        waitFor(() -> lv.getCount() == 63);
    }
}
