/*
 * Robolectric tests of entering and watching live rooms. A seeded member signs in, taps a room in
 * the home hot list, and the test follows the activity chain from the entry gate through any
 * password or ticket page to the player. Other members act by calling the in-process backend
 * through as(), which delivers queued chat-room system messages before it returns. The app reacts
 * to those messages asynchronously, so the tests poll with waitFor or waitToast. Server state
 * persists within a test, so the order of steps matters, above all in the gate test, where each
 * refusal is set up before its tap.
 */
package tv.wolf.wolfstreet.watch;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.Callable;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.ConcernOtherMapPullEntity;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.live.PLVideoFinishActivity;
import tv.wolf.wolfstreet.view.live.PLVideoTextureActivity;
import tv.wolf.wolfstreet.view.live.PlayBackActivity;
import tv.wolf.wolfstreet.view.live.vertify.TicketPasswordActivity;
import tv.wolf.wolfstreet.view.live.vertify.TicketVertifyActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering and watching a live room. */
public class WatchTest extends AppTest {

    /**
     * Signed-in main screen cached per test. JUnit 4 makes a new instance for each test method, so
     * each test signs in at most once.
     */
    private MainActivity main;

    /** Signs in (first call only) and taps the room's row in the home hot list; returns the entry gate. */
    private EnterRoomDialogActivity tapRoom(String phone, String roomCode) {
        // Only the first call signs in. Later calls reuse main, so their phone argument is
        // ignored.
        if (main == null) {
            main = loginToMain(phone);
        }
        return tapHotRoom(main, roomCode);
    }

    private PLVideoTextureActivity enter(String phone, String roomCode) {
        // Expects the gate to start the player directly, so it suits only rooms with no password,
        // ticket or refusal.
        return next(tapRoom(phone, roomCode), PLVideoTextureActivity.class);
    }

    /** Runs an endpoint as another member. */
    private static Map<String, Object> as(String mobile, String path, String... kv) {
        // Appends the key/value pairs to the signed-in body. An odd number of kv strings throws
        // ArrayIndexOutOfBoundsException on the last key.
        Map<String, Object> body = signedIn(mobile);
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        // Backend.call runs the endpoint in-process and delivers its chat-room system messages
        // before returning. The reply values pass through Gson, so numbers and strings come back
        // as the server wrote them, for example "950".
        return backend.call(path, body);
    }

    private static void touch(View v, float x1, float y1, float x2, float y2) {
        // Sends a down event at time 0 and an up event 10 ms later with no move events in between.
        // A drop in y is an upward drag: 400 to 100 moves 300 px up. Equal points make a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void freeRoomOpensFromHotList() {
        PLVideoTextureActivity room = enter("13800000004", "20000001");
        // The label carries the prefix, while the clipboard test shows the bare code 10000001 is
        // what gets copied.
        assertEquals("沃夫号: 10000001", text(room.getWindow().getDecorView(), R.id.wolf_id));
        assertEquals("狼王", text(room.getWindow().getDecorView(), R.id.text_anchor_name));
    }

    @Test
    public void gateRefusesLevelBlacklistBlockedAndClosedRooms() {
        // rank 5 against a level-10 room
        tapRoom("13800000004", "20000004");
        waitToast("您的等级不够进入直播间~");
        // the anchor of 20000002 blacklists the viewer
        as("13800000003", "Personal/SetBlacklist", "ByMemberCode", "10000004");
        tapRoom("13800000004", "20000002");
        waitToast("您在主播黑名单中~");
        // kicked out of 20000001 by the anchor
        as("13800000001", "Live/Room/BlockAdd", "RoomCode", "20000001", "targetMemeberCode", "10000004");
        tapRoom("13800000004", "20000001");
        waitToast("您无法进入此房间~");
        // the ticket room ends while the list still shows it
        as("13800000005", "Live/Room/Destory", "RoomCode", "20000003");
        tapRoom("13800000004", "20000003");
        waitToast("该直播间已经关闭~");
    }

    @Test
    public void passwordRoomChecksPassword() {
        TicketPasswordActivity pwd = next(tapRoom("13800000004", "20000002"), TicketPasswordActivity.class);
        // With an empty field the page toasts and starts nothing. The wrong password gets a
        // different toast, and only the right one opens the player.
        click(pwd, R.id.btn_enter);
        assertEquals("请输入密码~", toast());
        type(pwd, R.id.edittext_pwd, "9999");
        click(pwd, R.id.btn_enter);
        assertEquals("密码不正确~", toast());
        type(pwd, R.id.edittext_pwd, "1234");
        click(pwd, R.id.btn_enter);
        PLVideoTextureActivity room = next(pwd, PLVideoTextureActivity.class);
        assertEquals("小美", text(room.getWindow().getDecorView(), R.id.text_anchor_name));
    }

    @Test
    public void ticketRoomTakesPriceFromBalance() {
        TicketVertifyActivity ticket = next(tapRoom("13800000004", "20000003"), TicketVertifyActivity.class);
        // The ticket price is shown before paying. TicketIn then moves it from the viewer's
        // WolfDou to the anchor: 1000 - 50 = 950.
        assertEquals("50", text(ticket.getWindow().getDecorView(), R.id.price));
        click(ticket, R.id.btn_enter);
        next(ticket, PLVideoTextureActivity.class);
        assertEquals("950", as("13800000004", "Member/GetMemberInfo").get("WolfDou"));
    }

    @Test
    public void ticketBeyondBalanceIsRefused() {
        // Creates a new ticket room as another member, priced at 5000, above the viewer's 1000
        // balance. CreateRoom first ends any room of that member still live, and the room code
        // comes from the reply.
        String code = (String) as("13800000002", "Live/Room/CreateRoom", "SecretType", "ticket", "TicketPrice", "5000").get("RoomCode");
        TicketVertifyActivity ticket = next(tapRoom("13800000004", code), TicketVertifyActivity.class);
        click(ticket, R.id.btn_enter);
        waitToast("你的余额不足~");
        // Nothing was started after the refusal, and the balance below stays at 1000 because
        // TicketIn returns before deducting.
        assertEquals(null, shadowOf(ticket).getNextStartedActivity());
        assertEquals("1000", as("13800000004", "Member/GetMemberInfo").get("WolfDou"));
    }

    @Test
    public void watchingPlaysShowsAudienceAndLeaves() {
        final EnterRoomDialogActivity gate = tapRoom("13800000004", "20000001");
        // An array holder lets the anonymous Callable store the intent, since captured locals must
        // be effectively final.
        final Intent[] started = {null};
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (started[0] = shadowOf(gate).getNextStartedActivity()) != null;
            }
        });
        // The player is built by hand from the captured intent, not through next(), so the test
        // holds its controller and can drive pause, stop and destroy at the end.
        ActivityController<PLVideoTextureActivity> controller = Robolectric.buildActivity(PLVideoTextureActivity.class, started[0]).setup();
        final PLVideoTextureActivity room = controller.get();
        final View root = room.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return room.findViewById(R.id.LoadingView).getVisibility() == View.GONE;
            }
        });
        // "1人" counts the viewer alone. The backend's In route never adds the anchor to the room's
        // online set.
        assertEquals("1人", text(root, R.id.text_watch_number));
        // another member comes in: the room's InRoom message greets them and reloads the audience
        as("13800000006", "Live/Room/In", "RoomCode", "20000001");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(root, R.id.text_watch_number).equals("2人");
            }
        });
        // Two audience rows: the viewer and the newcomer.
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.audience_list)).getAdapter().getItemCount());
        ListView greet = (ListView) room.findViewById(R.id.lv_concernchat);
        // Row 0 of the greeting list is inflated directly and shows the newcomer's nickname.
        assertEquals("老司机", text(greet.getAdapter().getView(0, null, greet), R.id.tv_name));
        // after the first-watch guide, swipe down hides the overlay, swipe up brings it back
        touch(root, 280, 400, 280, 100);
        // 150 to 400 is a 250 px downward drag, which hides the overlay. The drag at 213 brings it
        // back.
        touch(root, 280, 150, 280, 400);
        assertEquals(View.GONE, room.findViewById(R.id.view_layout).getVisibility());
        touch(root, 280, 400, 280, 150);
        assertEquals(View.VISIBLE, room.findViewById(R.id.view_layout).getVisibility());
        // closing leaves the room
        click(room, R.id.close_btn);
        assertTrue(room.isFinishing());
        // Running the teardown lets the activity tell the backend it left. The wait then polls
        // until the server's MemberNum, a string, drops back to "1".
        controller.pause().stop().destroy();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(as("13800000006", "Live/Room/GetRoomMemberList", "RoomCode", "20000001").get("MemberNum"));
            }
        });
    }

    @Test
    public void kickedViewerLeavesRoom() {
        PLVideoTextureActivity room = enter("13800000004", "20000001");
        // BlockAdd removes the viewer from the room's online set and sends a BlockAdd system
        // message naming the viewer's code. The app answers with a toast and closes the player.
        as("13800000001", "Live/Room/BlockAdd", "RoomCode", "20000001", "targetMemeberCode", "10000004");
        waitToast("你已被踢出房间");
        assertTrue(room.isFinishing());
    }

    @Test
    public void tapSendsLikeAndHeartsShow() {
        PLVideoTextureActivity room = enter("13800000004", "20000001");
        // hearts float away and are removed when their animation ends: count them as they come
        final int[] hearts = {0};
        ((ViewGroup) room.findViewById(R.id.heart_layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                hearts[0]++;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // the first-watch guide: its tap likes too, a swipe dismisses it
        View guide = room.findViewById(R.id.fornt_yingdao_layout), root = room.getWindow().getDecorView();
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The upward swipe is what hides the guide. The next touch starts and ends at the same
        // point, so it is a tap.
        touch(root, 280, 400, 280, 100);
        assertEquals(View.GONE, guide.getVisibility());
        touch(root, 280, 150, 280, 150);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return hearts[0] == 2;
            }
        });
    }

    @Test
    public void chatMessageShowsInRoomList() {
        final PLVideoTextureActivity room = enter("13800000004", "20000001");
        click(room, R.id.btn_chat);
        ViewGroup panel = (ViewGroup) room.findViewById(R.id.input_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((android.widget.TextView) panel.getChildAt(0)).setText("大家好");
        panel.getChildAt(1).performClick();
        final ListView chat = (ListView) room.findViewById(R.id.lv_chatroom);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.getAdapter().getCount() > 0;
            }
        });
        View row = chat.getAdapter().getView(0, null, chat);
        // The row is the sender's nickname, a full-width colon and the text. The level is the
        // viewer's rank, 5.
        assertEquals("观众甲：大家好", text(row, R.id.tv_msg));
        assertEquals("5", text(row, R.id.tv_level));
    }

    @Test
    public void followAnchorFromRoom() {
        // 13800000003 is used because the room's follow button is visible for that member at the
        // start.
        PLVideoTextureActivity room = enter("13800000003", "20000001");
        final View focus = room.findViewById(R.id.btn_focus);
        assertEquals(View.VISIBLE, focus.getVisibility());
        focus.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return focus.getVisibility() == View.GONE;
            }
        });
        click(room, R.id.close_btn);
        // The second entry reuses the signed-in main screen. The follow relation was stored on the
        // backend, so the button stays hidden.
        PLVideoTextureActivity again = enter("13800000003", "20000001");
        assertEquals(View.GONE, again.findViewById(R.id.btn_focus).getVisibility());
    }

    @Test
    public void endedRoomShowsFinishCard() {
        PLVideoTextureActivity room = enter("13800000004", "20000001");
        // Destory ends the room and sends DestoryRoom with MemberNum set to the number of people
        // who ever watched, here just the viewer, hence "1" on the card.
        as("13800000001", "Live/Room/Destory", "RoomCode", "20000001");
        PLVideoFinishActivity end = next(room, PLVideoFinishActivity.class);
        assertTrue(room.isFinishing());
        assertEquals("狼王", text(end.getWindow().getDecorView(), R.id.name));
        assertEquals("1", text(end.getWindow().getDecorView(), R.id.watch_number));
        click(end, R.id.btn_save);
        assertTrue(end.isFinishing());
    }

    @Test
    public void wolfIdCopiedToClipboard() {
        PLVideoTextureActivity room = enter("13800000004", "20000001");
        click(room, R.id.wolf_id);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000001", cm.getText().toString());
        assertEquals("已经复制到剪切板", toast());
    }

    @Test
    public void replayFromFollowFeedPlaysToTheEnd() {
        // main is assigned directly, because this test opens the follow feed and never goes
        // through tapRoom.
        main = loginToMain("13800000004");
        click(main, R.id.tv_tab_concern);
        final ListView[] list = {null};
        final int[] at = {-1};
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                list[0] = (ListView) main.findViewById(R.id.list_buttom);
                ListView feed = list[0];
                if (feed == null) return false;
                // Keeps the index of the last "video" row. The cast assumes every adapter item is
                // a ConcernOtherMapPullEntity.DataListBean.
                for (int i = 0; i < feed.getAdapter().getCount(); i++) {
                    if ("video".equals(((ConcernOtherMapPullEntity.DataListBean) feed.getAdapter().getItem(i)).getDataType())) at[0] = i;
                }
                return at[0] >= 0;
            }
        });
        list[0].getAdapter().getView(at[0], null, list[0]).performClick();
        final PlayBackActivity play = next(main, PlayBackActivity.class);
        // The playback activity finishes itself when the replay ends, and only then is the closing
        // toast checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return play.isFinishing();
            }
        });
        assertEquals("播放结束~", toast());
    }
}
