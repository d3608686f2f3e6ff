/*
 * UI tests for the home screen's four ViewPager lists (hot, finance, fun, video) and for member
 * search, run against the in-process backend that AppTest provides. The helpers reach a page
 * through its pager fragment, read row texts from the adapter behind the pull-to-refresh headers,
 * tap data rows by index, and read the activity a tap started. Each test signs in first. It then
 * changes backend state (a member goes live, rooms are destroyed, the server stops) and pulls the
 * list to refresh. It checks the rows, the empty placeholder and the started activity's extras.
 */
package tv.wolf.wolfstreet.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;
import tv.wolf.wolfstreet.view.live.VideoWebViewActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.main.search.SearchActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four home lists, search and follow from the results. */
public class HomeTest extends AppTest {

    /** The root view of the home ViewPager's page at this position, brought into view. */
    private static View page(MainActivity main, int position) {
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(position, false);
        // The short idle lets the pager attach the newly selected page's fragment and view before
        // it is looked up.
        idleFor(100);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment at that position without access to the adapter.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":" + position);
        return f.getView();
    }

    /** The texts of this id in the rows the list's adapter makes (headers left out). */
    private static List<String> rows(PullToRefreshListView ptr, int id) {
        // The pull-to-refresh widget wraps a plain ListView; rows and headers live on that inner
        // view.
        ListView lv = ptr.getRefreshableView();
        List<String> out = new ArrayList<>();
        // The pull-to-refresh headers make the ListView wrap the data adapter in a
        // HeaderViewListAdapter. Unwrapping it means index 0 is the first data item, and headers
        // never appear in the result.
        ListAdapter a = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Each row is built fresh from the adapter with no convert view. The list therefore
            // does not need to be laid out or scrolled for off-screen rows to be read.
            out.add(((TextView) a.getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Polls until the row texts equal the expected list in order, then reads them once more for
     * the caller.
     */
    private static List<String> waitRows(final PullToRefreshListView ptr, final int id, final List<String> expected) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(ptr, id).equals(expected);
            }
        });
        return rows(ptr, id);
    }

    /** Taps the list row for data item index (the list's own headers come first). */
    private static void tapRow(PullToRefreshListView ptr, int index) {
        ListView lv = ptr.getRefreshableView();
        // Adapter positions on the ListView count the headers first; for example, with one header,
        // data index 1 is position 2.
        int pos = lv.getHeaderViewsCount() + index;
        // The position is also passed as the id, so listeners that use either argument see the
        // same item.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    /**
     * Consumes the next started activity from the shadow. A later call sees the one after it,
     * which is why tests that check several taps call this once per tap.
     */
    private static VideoBean started(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return (VideoBean) i.getSerializableExtra("videoBean");
    }

    /** Another member goes live through the backend; returns the new RoomCode. */
    private static String goLive(String mobile, String title, String topic) {
        // signedIn supplies the member's signed request body; the room fields are added on top
        // before the call.
        Map<String, Object> body = signedIn(mobile);
        body.put("RoomTitle", title);
        body.put("Topics", topic);
        return (String) backend.call("Live/Room/CreateRoom", body).get("RoomCode");
    }

    @Test
    public void hotListWithBannerRefreshesAndOpensRoom() {
        // Each test signs in as the same member.
        MainActivity main = loginToMain("13800000004");
        View hot = page(main, 0);
        PullToRefreshListView list = (PullToRefreshListView) hot.findViewById(R.id.list_hot);
        // These four rooms come from the backend's seed data; the order on screen is the order the
        // list must keep.
        waitRows(list, R.id.tv_msg, Arrays.asList("狼王夜话", "小美的秘密花园", "股神内参", "期货早知道"));
        // the banner: one dot per banner of the backend, the first one lit
        final ViewGroup dots = (ViewGroup) hot.findViewById(R.id.dots_container);
        // The dot count follows the backend's banner count, two here.
        waitFor(() -> dots.getChildCount() == 2);
        assertEquals(R.drawable.dot_p, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        // it turns by itself every 2 s, and the lit dot follows
        waitFor(() -> shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId() == R.drawable.dot_p);
        // Once the second dot is lit, the first must have switched back to the unlit drawable;
        // only one dot is lit at a time.
        assertEquals(R.drawable.dot_n, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        // The new room exists only on the backend until the list is pulled. It must then appear
        // last, after the four seeded rooms.
        goLive("13800000006", "新人首播", "3");
        // drag(list, 20, 200) is the pull-down that starts a refresh (the search test uses 200 to
        // 20 for a pull-up). The list must report refreshing right away and stop once the rows are
        // in.
        drag(list, 20, 200);
        assertTrue(list.isRefreshing());
        waitRows(list, R.id.tv_msg, Arrays.asList("狼王夜话", "小美的秘密花园", "股神内参", "期货早知道", "新人首播"));
        assertTrue(!list.isRefreshing());

        // Data index 1 is the second row, which must open the entry check for room 20000002 and
        // pass that room in the videoBean extra.
        tapRow(list, 1);
        assertEquals("20000002", started(main, EnterRoomDialogActivity.class).getRoomCode());
    }

    @Test
    public void financeListOpensRoom() {
        MainActivity main = loginToMain("13800000004");
        PullToRefreshListView list = (PullToRefreshListView) page(main, 1).findViewById(R.id.list);
        // Finance shows only two of the seeded rooms, unlike hot.
        waitRows(list, R.id.tv_msg, Arrays.asList("股神内参", "期货早知道"));
        tapRow(list, 1);
        assertEquals("20000004", started(main, EnterRoomDialogActivity.class).getRoomCode());
    }

    @Test
    public void funListRefreshesAndOpensRoom() {
        MainActivity main = loginToMain("13800000004");
        PullToRefreshListView list = (PullToRefreshListView) page(main, 2).findViewById(R.id.list_hot);
        // The fun list reuses the hot list's view id on its own page. The room created with topic
        // "4" appears there after the pull.
        waitRows(list, R.id.tv_msg, Arrays.asList("狼王夜话", "小美的秘密花园"));
        goLive("13800000006", "唱一首", "4");
        drag(list, 20, 200);
        waitRows(list, R.id.tv_msg, Arrays.asList("狼王夜话", "小美的秘密花园", "唱一首"));
        tapRow(list, 0);
        assertEquals("20000001", started(main, EnterRoomDialogActivity.class).getRoomCode());
    }

    @Test
    public void videoListOpensVideo() {
        MainActivity main = loginToMain("13800000004");
        final PullToRefreshListView list = (PullToRefreshListView) page(main, 3).findViewById(R.id.list_video);
        waitRows(list, R.id.tv_video_name, Arrays.asList("K线入门", "直播精选"));
        drag(list, 20, 200);
        assertTrue(list.isRefreshing());
        // The refresh brings no new video, so the same two names must remain and must not be
        // doubled.
        waitFor(() -> !list.isRefreshing());
        assertEquals(Arrays.asList("K线入门", "直播精选"), rows(list, R.id.tv_video_name));
        tapRow(list, 1);
        // Peeking leaves the intent in place so that next() can still take the started activity;
        // the extra is read from the peeked copy.
        Intent i = shadowOf(main).peekNextStartedActivity();
        next(main, VideoWebViewActivity.class);
        assertEquals("直播精选", ((VideoBean) i.getSerializableExtra("videoBean")).getVideoName());
    }

    /** A failed request and an empty result (no finance room live any more) both show the empty placeholder. */
    @Test
    public void failedOrEmptyListShowsPlaceholder() throws Exception {
        MainActivity main = loginToMain("13800000004");
        View fin = page(main, 1);
        final PullToRefreshListView list = (PullToRefreshListView) fin.findViewById(R.id.list);
        waitRows(list, R.id.tv_msg, Arrays.asList("股神内参", "期货早知道"));
        final View empty = fin.findViewById(R.id.rl_nullback);
        assertTrue(!empty.isShown());

        // The port is kept so the backend can be restarted on the same address the app already
        // sends to.
        int port = java.net.URI.create(backend.baseUrl()).getPort();
        backend.stop();
        drag(list, 20, 200);
        // With the server down, the refresh must still end: the toast shows, the placeholder
        // appears and the rows are cleared.
        waitFor(() -> !list.isRefreshing());
        assertEquals("网络中断，请检查您的网络状态", toast());
        assertTrue(empty.isShown());
        assertEquals(Collections.emptyList(), rows(list, R.id.tv_msg));

        // A pull after the restart must bring both rooms back and hide the placeholder again.
        backend = wolfstreet.backend.Backend.start(port);
        drag(list, 20, 200);
        waitRows(list, R.id.tv_msg, Arrays.asList("股神内参", "期货早知道"));
        assertTrue(!empty.isShown());

        // Each pair is an owner's mobile and the room they close. Closing both finance rooms makes
        // the next answer a successful but empty list.
        for (String[] owner : new String[][]{{"13800000005", "20000003"}, {"13800000002", "20000004"}}) {
            Map<String, Object> body = signedIn(owner[0]);
            body.put("RoomCode", owner[1]);
            backend.call("Live/Room/Destory", body);
        }
        drag(list, 20, 200);
        waitFor(() -> !list.isRefreshing());
        assertTrue(empty.isShown());
        assertEquals(Collections.emptyList(), rows(list, R.id.tv_msg));
    }

    /** The RecyclerView of room cards in the list's first result row, as laid out on screen. */
    private static RecyclerView cards(PullToRefreshListView list) {
        return (RecyclerView) firstRow(list).findViewById(R.id.room_list);
    }

    private static View firstRow(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        // A ListView's children are only the visible rows, so the first data row's adapter
        // position (the header count) is shifted by the first visible position. For example, with
        // 1 header and position 0 at the top, this takes child 1; if the list scrolled by one, it
        // takes child 0.
        return lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
    }

    @Test
    public void searchFindsMemberAndRoomsAndFollows() {
        MainActivity main = loginToMain("13800000004");
        click(main, R.id.iv_home_search);
        SearchActivity search = next(main, SearchActivity.class);
        final PullToRefreshListView list = (PullToRefreshListView) search.findViewById(R.id.list_view);
        // by name: an anchor the user follows already, with a live room and a replay
        type(search, R.id.et_search, "狼王");
        waitRows(list, R.id.tv_nickname, Arrays.asList("狼王"));
        // A member the signed-in user already follows shows "已关注" on the follow button.
        assertEquals("已关注", text(firstRow(list), R.id.tv_add_follow));
        RecyclerView rooms = cards(list);
        // The row's card strip holds two items for this anchor: a live room first, then a replay.
        assertEquals(2, rooms.getAdapter().getItemCount());
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        assertEquals("20000001", started(search, EnterRoomDialogActivity.class).getRoomCode());
        rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        // The replay card opens PlayBackActivity, whose play-back URL includes the room code
        // 20000005.
        assertTrue(started(search, PlayBackActivity.class).getPlayBackUrl().contains("20000005"));
        firstRow(list).findViewById(R.id.sdv_image).performClick();
        Intent person = shadowOf(search).getNextStartedActivity();
        assertEquals(OtherPersonCenter.class.getName(), person.getComponent().getClassName());
        // Tapping the avatar opens that member's profile with the member code as an extra.
        assertEquals("10000001", person.getStringExtra("MemberCode"));

        // by number: follow from the results; a new search shows it kept
        type(search, R.id.et_search, "10000003");
        // A search by member number finds the member as well.
        waitRows(list, R.id.tv_nickname, Arrays.asList("小美"));
        final TextView follow = (TextView) firstRow(list).findViewById(R.id.tv_add_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The follow is sent to the backend; the button text changes only once the answer comes
        // back.
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        type(search, R.id.et_search, "小美");
        waitRows(list, R.id.tv_nickname, Arrays.asList("小美"));
        // The extra idle lets the new search's rows bind before the button text is read.
        idleFor(100);
        assertEquals("已关注", text(firstRow(list), R.id.tv_add_follow));
        // a pull up at the end asks again for a longer page
        drag(list, 200, 20);
        assertTrue(list.isRefreshing());
        waitFor(() -> !list.isRefreshing());
        assertEquals(Arrays.asList("小美"), rows(list, R.id.tv_nickname));
    }

    /**
     * An empty query clears the results at once and asks nothing (the backend would answer every member); the answer to a
     * keyword cleared before it came is not shown.
     */
    @Test
    public void emptyQueryClearsWithoutRequest() {
        MainActivity main = loginToMain("13800000004");
        click(main, R.id.iv_home_search);
        SearchActivity search = next(main, SearchActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) search.findViewById(R.id.list_view);
        type(search, R.id.et_search, "股神");
        waitRows(list, R.id.tv_nickname, Arrays.asList("股神"));
        // The empty query comes before the answer for "狼王" arrives; that late answer must not fill
        // the list.
        type(search, R.id.et_search, "狼王");
        type(search, R.id.et_search, "");
        assertEquals(Collections.emptyList(), rows(list, R.id.tv_nickname));
        // Two seconds is long enough for any answer still on its way; the list must stay empty.
        idleFor(2000);
        assertEquals(Collections.emptyList(), rows(list, R.id.tv_nickname));
    }

    /** A pull-down while the first load is still on its way lists each video once. */
    @Test
    public void videoPullDuringFirstLoadListsEachOnce() throws Exception {
        MainActivity main = loginToMain("13800000004");
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(3, false);
        // The page is picked without page()'s idle, so the pull starts while the tab's first
        // request is still pending.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":3");
        final PullToRefreshListView list = (PullToRefreshListView) f.getView().findViewById(R.id.list_video);
        drag(list, 20, 200);
        assertTrue(list.isRefreshing());
        // Waits for the refresh to end and at least two rows to be present. The check that follows
        // then catches any row listed twice.
        waitFor(() -> !list.isRefreshing() && rows(list, R.id.tv_video_name).size() >= 2);
        // The real-time sleep lets a second response finish on its network thread; idleFor then
        // runs its main-thread callbacks before the rows are read.
        Thread.sleep(500);
        idleFor(100);
        assertEquals(Arrays.asList("K线入门", "直播精选"), rows(list, R.id.tv_video_name));
    }

    /** Leaving for the video tab while a finance refresh is on its way (no finance room live any more) does not crash. */
    @Test
    public void leaveFinanceWhileItRefreshes() throws Exception {
        final List<Throwable> crashes = new ArrayList<>();
        // An exception thrown on this thread while callbacks run is collected here instead of
        // failing elsewhere, so the test can assert that there were none.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            MainActivity main = loginToMain("13800000004");
            PullToRefreshListView list = (PullToRefreshListView) page(main, 1).findViewById(R.id.list);
            waitRows(list, R.id.tv_msg, Arrays.asList("股神内参", "期货早知道"));
            // Both finance rooms close, so the pending refresh will answer with an empty list.
            for (String[] owner : new String[][]{{"13800000005", "20000003"}, {"13800000002", "20000004"}}) {
                Map<String, Object> body = signedIn(owner[0]);
                body.put("RoomCode", owner[1]);
                backend.call("Live/Room/Destory", body);
            }
            drag(list, 20, 200);
            // Switching to the video tab right after the pull means the empty finance answer
            // arrives while the finance page is no longer selected.
            page(main, 3);
            Thread.sleep(500);
            idleFor(100);
        } finally {
            // The handler is reset even when a step throws, so later tests on this thread are not
            // affected.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
