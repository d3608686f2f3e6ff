/*
 * Drives the app's live-streaming screens under Robolectric and checks each outcome twice: on
 * screen, and through calls to the shared test backend. Each test signs in as the anchor and opens
 * LiveActivity from the main screen's live tab. Most tests then start the stream and act on it
 * either from the UI or as the viewer through backend calls. The `controller` field holds the
 * current LiveActivity so a test can pause and resume it around a second screen. Room and packet
 * codes are read from LiveActivity's static fields, which are only set once a live or packet has
 * started, so `openLive` or `goLive` must run before `enter`, `hotRoom` or `members`.
 */
package tv.wolf.wolfstreet.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.live.HandleHeatDialog;
import tv.wolf.wolfstreet.view.live.LiveActivity;
import tv.wolf.wolfstreet.view.live.LiveFinishActivity;
import tv.wolf.wolfstreet.view.live.TopicChooseActivity;
import tv.wolf.wolfstreet.view.live.packets.GivepacketsActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.personal.fieldcontrol.add.AddFieldControlActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going live, the camera, the audience, moderators, a room red packet and the end of the live. */
public class LiveTest extends AppTest {

    /**
     * The anchor's replays are later found under member code 10000006, and the moderator added by
     * code 10000004 is the viewer, whose card shows 观众甲.
     */
    private static final String ANCHOR = "13800000006";
    private static final String VIEWER = "13800000004";

    /** LiveActivity.isPause is static: each test starts it as a new app process would. */
    @Before
    public void freshLiveState() {
        LiveActivity.isPause = true;
    }

    @After
    public void clearSettings() {
        // Both properties are set by single tests; clearing them keeps the located city and the
        // installed share apps from carrying into the next test.
        System.clearProperty("baidu.location.city");
        System.clearProperty("sharesdk.clients");
    }

    /** Going live: the title, a topic, a password and the located city go with the new room; another member finds it in the hot list. */
    @Test
    public void goLiveWithTitleTopicPasswordAndCity() {
        // The live screen shows this as its location, and the created room's City must carry the
        // same value.
        System.setProperty("baidu.location.city", "成都市");
        LiveActivity live = openLive();
        waitFor(() -> text(live.getWindow().getDecorView(), R.id.location_text).equals("成都市"));
        type(live, R.id.title_text, "老司机开车");
        click(live, R.id.btn_add_topic);
        // Robolectric only records the topic screen's start, so the test builds it from that same
        // request intent and later hands its result back with receiveResult.
        Intent request = shadowOf(live).getNextStartedActivityForResult().intent;
        TopicChooseActivity topics = Robolectric.buildActivity(TopicChooseActivity.class, request).setup().get();
        ListView list = (ListView) topics.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 4);
        // Picks the third of the four topic rows, position 2 with id 2, whose label the live
        // screen then shows.
        list.performItemClick(list.getChildAt(2), 2, 2);
        click(topics, R.id.tv_title_right);
        shadowOf(live).receiveResult(request, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // The expected label keeps the trailing spaces exactly as the live screen renders the
        // topic.
        assertEquals("聊天   ", text(live.getWindow().getDecorView(), R.id.topic_title));
        click(live, R.id.btn_private_live);
        clickInDialog("密码进房");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("abc123");
        clickInDialog("确定");
        assertEquals("密码直播", text(live.getWindow().getDecorView(), R.id.limlit_text));
        startLive(live);

        // Looks the room up as the viewer, not the anchor, so it proves another member can see it
        // in the hot list.
        Map<String, Object> room = hotRoom(VIEWER, LiveActivity.ROOMID);
        assertEquals("老司机开车", room.get("RoomTitle"));
        assertEquals("成都市", room.get("City"));
        assertEquals("password", room.get("SecretType"));
        assertEquals("abc123", room.get("Password"));
        assertTrue(room.get("Topics").toString().contains("聊天"));
    }

    /** Going live, refused: an empty title, a share app that is not there, a level limit taken back, an empty ticket price. */
    @Test
    public void startRefusals() {
        LiveActivity live = openLive();
        click(live, R.id.btn_start_live);
        assertEquals("标题不能为空哦~", toast());
        type(live, R.id.title_text, "夜聊");
        // Only QQ is listed as installed, so choosing WeChat or Weibo as the share target makes
        // the start refuse with an install prompt.
        System.setProperty("sharesdk.clients", "QQ");
        click(live, R.id.btn_share_weixin);
        click(live, R.id.btn_start_live);
        assertEquals("请先安装微信", toast());
        click(live, R.id.btn_share_weibo);
        click(live, R.id.btn_start_live);
        assertEquals("请先安装新浪微博客户端", toast());
        // The prepare layout still being visible shows that none of the refused starts began
        // streaming.
        assertEquals(View.VISIBLE, live.findViewById(R.id.layout_prepare_stream).getVisibility());
        // a level limit taken back, then an empty ticket price: the room stays public; sharing to QQ (installed) starts it
        click(live, R.id.btn_private_live);
        clickInDialog("限制等级");
        clickInDialog("确定");
        assertEquals("等级限制", text(live.getWindow().getDecorView(), R.id.limlit_text));
        click(live, R.id.btn_private_live);
        clickInDialog("恢复公开直播");
        click(live, R.id.btn_private_live);
        clickInDialog("收取门票");
        clickInDialog("确定");
        assertEquals("私密直播", text(live.getWindow().getDecorView(), R.id.limlit_text));
        click(live, R.id.btn_share_qq);
        startLive(live);
        // SecretType "none" confirms that both the withdrawn level limit and the priceless ticket
        // left the room public.
        assertEquals("none", hotRoom(VIEWER, LiveActivity.ROOMID).get("SecretType"));
    }

    /** Switch camera, mute, flash and the beauty slider; a second tap while the first is pending is ignored. */
    @Test
    public void cameraControls() {
        LiveActivity live = goLive();
        View voice = live.findViewById(R.id.btn_voice);
        // Two taps before the looper idles: the second is ignored while the first is pending, so
        // the icon toggles only once.
        voice.performClick();
        voice.performClick();
        idleFor(100);
        // getCreatedFromResId tells which drawable the button's background was built from, and so
        // which mute state it shows.
        assertEquals(R.drawable.voice, shadowOf(voice.getBackground()).getCreatedFromResId());
        // A single later tap toggles back, which proves the earlier double tap counted once.
        voice.performClick();
        idleFor(100);
        assertEquals(R.drawable.zb_voice_icon, shadowOf(voice.getBackground()).getCreatedFromResId());
        View flash = live.findViewById(R.id.btn_light_flash);
        flash.performClick();
        flash.performClick();
        idleFor(100);
        assertEquals(R.drawable.flash_on_icon, shadowOf(flash.getBackground()).getCreatedFromResId());
        click(live, R.id.switch_btn_2);
        idleFor(100);
        click(live, R.id.btn_mirror);
        assertNotNull(shadowOf(live.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.beautyLevel_seekBar));
    }

    /** A viewer who enters shows in the audience; the anchor follows and kicks them from their card. */
    @Test
    public void kickViewerFromAudience() {
        LiveActivity live = goLive();
        String viewer = backend.login(VIEWER, "12345678");
        // Status "0" is the backend's success reply; the same code is checked for the moderator
        // and the packet grab.
        assertEquals("0", enter(viewer).get("Status"));
        Dialog card = openAudienceCard(live);
        tap(card, R.id.rl_concern);
        waitFor(() -> text(card.getWindow().getDecorView(), R.id.tv_concern).equals("已关注"));
        tap(card, R.id.ll_out);
        waitToast("踢出成功");
        assertTrue(members(LiveActivity.ROOMID).isEmpty());
        // After a kick, entering again is refused, and the reply's Explain holds the reason.
        assertEquals("你已被踢出该直播间", enter(viewer).get("Explain"));
    }

    /** Mute and field control toggle both ways; the anchor cannot act on themself. */
    @Test
    public void muteControlAndSelfRefusals() {
        LiveActivity live = goLive();
        // Tapping the anchor's own portrait opens the same ChatRoomDialog card used for viewers,
        // where every action is refused for oneself.
        fingerTap(live.findViewById(R.id.portrait));
        Dialog self = chatRoomCard(live);
        tap(self, R.id.ll_control);
        assertEquals("不能对自己设置场控", toast());
        tap(self, R.id.rl_concern);
        assertEquals("不能对自己添加关注", toast());
        tap(self, R.id.ll_forbit);
        assertEquals("不能对自己禁言", toast());
        self.dismiss();

        enter(backend.login(VIEWER, "12345678"));
        Dialog card = openAudienceCard(live);
        View root = card.getWindow().getDecorView();
        tap(card, R.id.ll_forbit);
        waitFor(() -> text(root, R.id.tv_forbit).equals("解除禁言"));
        tap(card, R.id.ll_forbit);
        waitFor(() -> text(root, R.id.tv_forbit).equals("禁言"));
        tap(card, R.id.ll_control);
        waitFor(() -> text(root, R.id.tv_control).equals("取消设置场控"));
        // Checks the anchor's moderator list on the backend, not just the button label.
        assertEquals(1, fieldControls().size());
        tap(card, R.id.ll_control);
        waitFor(() -> text(root, R.id.tv_control).equals("设置场控"));
        assertTrue(fieldControls().isEmpty());
    }

    /** The moderators dialog lists the anchor's field control and removes them. */
    @Test
    public void removeModeratorFromLiveScreen() {
        LiveActivity live = goLive();
        Map<String, Object> body = signedIn(ANCHOR);
        body.put("ManagerCode", "10000004");
        // The moderator is added straight through the backend, so the dialog must fetch it on
        // opening.
        assertEquals("0", backend.call("Personal/SetFieldControl", body).get("Status"));
        click(live, R.id.btn_my_admin);
        idleFor(100);
        // This dialog lives in the framework fragment manager, while the member card is found in
        // the support manager.
        HandleHeatDialog heat = (HandleHeatDialog) live.getFragmentManager().findFragmentByTag("HandleHeatDialog");
        ListView list = (ListView) heat.getDialog().findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 1);
        clickInDialog("取消场控");
        waitToast("删除成功");
        assertTrue(fieldControls().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
        // with none left, the empty view leads to adding one
        tap(heat.getDialog(), R.id.tv_field_control);
        next(live, AddFieldControlActivity.class);
    }

    /** A red packet sent from the live screen announces itself in the room and a viewer grabs a share. */
    @Test
    public void sendRoomRedPacket() {
        LiveActivity live = goLive();
        String viewer = backend.login(VIEWER, "12345678");
        enter(viewer);
        click(live, R.id.btn_gift);
        GivepacketsActivity give = next(live, GivepacketsActivity.class);
        // Pauses the live screen while the packet screen is in front, as the real lifecycle would,
        // and the later resume brings it back.
        controller.pause();
        View send = give.findViewById(R.id.bt_give);
        // Send stays disabled below the minimum amount even with a count set, and turns on once
        // the amount reaches 200.
        assertFalse(send.isClickable());
        type(give, R.id.et_group_money, "99");
        type(give, R.id.et_group_number, "5");
        assertFalse(send.isClickable());
        type(give, R.id.et_group_money, "200");
        assertTrue(send.isClickable());
        // A count above 100 is not blocked by the button; the refusal comes as a toast on send.
        type(give, R.id.et_group_number, "101");
        send.performClick();
        assertEquals("红包个数不能大于100", toast());
        type(give, R.id.et_group_money, "100");
        type(give, R.id.et_group_number, "10");
        send.performClick();
        waitFor(() -> "发送成功".equals(toast()) && give.isFinishing());
        controller.resume();
        assertNull("the live goes on behind the packet screen", shadowOf(live).getNextStartedActivity());
        // Reads the anchor's WolfDou balance from the backend after the 100 packet has gone.
        assertEquals("500", balance(ANCHOR));
        waitFor(() -> live.findViewById(R.id.ll_redpacket).getVisibility() == View.VISIBLE);
        assertEquals("搓搓手，讨个好彩头", text(live.getWindow().getDecorView(), R.id.tv_redmsg));
        Map<String, Object> body = new HashMap<>();
        body.put("Token", viewer);
        // The live screen keeps the announced packet's code in a static field, which the viewer's
        // grab request reuses.
        body.put("PacketCode", LiveActivity.packetCode);
        Map<String, Object> grab = backend.call("Redpackets/GetRedpackets", body);
        assertEquals("0", grab.get("Status"));
        assertTrue(Double.parseDouble(grab.get("PacketAmount").toString()) > 0);
    }

    /** Closing the live shows its figures (watchers, new follows); saving makes a replay in the anchor's list. */
    @Test
    public void endLiveSeeSummaryAndSave() {
        LiveActivity live = goLive();
        // The code is read while the live is running, since the later checks run after the live
        // screen is closed and destroyed.
        String room = LiveActivity.ROOMID;
        String viewer = backend.login(VIEWER, "12345678");
        enter(viewer);
        Map<String, Object> follow = new HashMap<>();
        follow.put("Token", viewer);
        follow.put("RoomCode", room);
        // The viewer follows the room through the backend, which is what the summary's follow
        // count of 1 counts.
        backend.call("Live/Room/SetFollow", follow);
        click(live, R.id.close_btn_2);
        clickInDialog("确定");
        assertTrue(live.isFinishing());
        // The live screen is paused before the finish screen is taken, then stopped and destroyed,
        // so the summary screen runs on its own.
        controller.pause();
        LiveFinishActivity finish = next(live, LiveFinishActivity.class);
        controller.stop().destroy();
        waitFor(() -> text(finish.getWindow().getDecorView(), R.id.watch_number).equals("1"));
        assertEquals("1", text(finish.getWindow().getDecorView(), R.id.focus_number));
        click(finish, R.id.btn_save);
        waitToast("保存成功！");
        assertTrue(finish.isFinishing());
        Map<String, Object> body = signedIn(VIEWER);
        body.put("OtherMemberCode", "10000006");
        List<Map<String, Object>> rooms = list(backend.call("Live/Room/OthersLiveRoomList", body), "DataList");
        assertEquals(1, rooms.size());
        assertEquals(room, rooms.get(0).get("RoomCode"));
        assertEquals("0", rooms.get(0).get("RoomStatus"));
    }

    // ------------------------------------------------------------------ helpers

    /** The go-live button's screen, kept with its controller so a test can move it through pause and destroy. */
    private ActivityController<LiveActivity> controller;

    /**
     * Signs in as the anchor, taps the live tab, and builds LiveActivity from the intent the main
     * screen started, keeping its controller in the field.
     */
    private LiveActivity openLive() {
        MainActivity main = loginToMain(ANCHOR);
        click(main, R.id.iv_tab_live);
        Intent[] started = new Intent[1];
        // The lambda stores the started intent as it polls, since only an array element can be
        // assigned from inside it.
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LiveActivity.class.getName(), started[0].getComponent().getClassName());
        controller = Robolectric.buildActivity(LiveActivity.class, started[0]).setup();
        return controller.get();
    }

    /**
     * Streaming counts as started only when the streaming layout shows and the prepare layout is
     * gone.
     */
    private static void startLive(LiveActivity live) {
        click(live, R.id.btn_start_live);
        waitFor(() -> live.findViewById(R.id.layout_streaming).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.findViewById(R.id.layout_prepare_stream).getVisibility());
    }

    /**
     * A title is typed first because an empty title refuses the start, as the refusal test shows.
     */
    private LiveActivity goLive() {
        LiveActivity live = openLive();
        type(live, R.id.title_text, "老司机开车");
        startLive(live);
        return live;
    }

    /**
     * Enters the current room as the member with this token; LiveActivity.ROOMID is only set once
     * a live has started.
     */
    private static Map<String, Object> enter(String token) {
        Map<String, Object> body = new HashMap<>();
        body.put("Token", token);
        body.put("RoomCode", LiveActivity.ROOMID);
        return backend.call("Live/Room/In", body);
    }

    private static Dialog openAudienceCard(LiveActivity live) {
        RecyclerView audience = (RecyclerView) live.findViewById(R.id.audience_list);
        // Waits for exactly one audience row, so callers must have let exactly one viewer enter.
        waitFor(() -> audience.getChildCount() == 1);
        fingerTap(audience.getChildAt(0).findViewById(R.id.portrait));
        Dialog card = chatRoomCard(live);
        // The card fills its name after a fetch, so waiting for 观众甲 ensures its buttons act on the
        // viewer.
        waitFor(() -> text(card.getWindow().getDecorView(), R.id.tv_test).equals("观众甲"));
        return card;
    }

    private static Dialog chatRoomCard(LiveActivity live) {
        // Idling first lets the dialog fragment's transaction commit so the tag lookup finds it.
        idleFor(100);
        return ((DialogFragment) live.getSupportFragmentManager().findFragmentByTag("ChatRoomDialog")).getDialog();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> reply, String key) {
        return (List<Map<String, Object>>) reply.get(key);
    }

    /**
     * Only the first page of 20 rooms is searched; a room missing from that page fails the test
     * with an AssertionError.
     */
    private static Map<String, Object> hotRoom(String phone, String roomCode) {
        Map<String, Object> body = signedIn(phone);
        body.put("PageNum", "0");
        body.put("PageSize", "20");
        for (Map<String, Object> row : list(backend.call("Live/Room/LiveRoomList", body), "DataList")) {
            if (roomCode.equals(row.get("RoomCode"))) {
                return row;
            }
        }
        throw new AssertionError("room " + roomCode + " not in the hot list");
    }

    private static List<Map<String, Object>> members(String roomCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("RoomCode", roomCode);
        return list(backend.call("Live/Room/GetRoomMemberList", body), "MemberList");
    }

    /**
     * Returns the anchor's moderators as the backend lists them under DataList.
     */
    private static List<Map<String, Object>> fieldControls() {
        return list(backend.call("Personal/GetMyFildControl", signedIn(ANCHOR)), "DataList");
    }

    private static String balance(String phone) {
        return backend.call("Member/GetMemberInfo", signedIn(phone)).get("WolfDou").toString();
    }

    /** With no moderators the dialog's empty view leads to adding one; back on the live screen the dialog lists them and the empty view is gone. */
    @Test
    public void moderatorAddedFromEmptyDialogIsListed() {
        LiveActivity live = goLive();
        click(live, R.id.btn_my_admin);
        idleFor(100);
        Dialog heat = ((HandleHeatDialog) live.getFragmentManager().findFragmentByTag("HandleHeatDialog")).getDialog();
        // With no moderators the dialog shows this empty view instead of a list, and tapping it
        // opens the add screen.
        View empty = heat.findViewById(R.id.tv_field_control);
        waitFor(empty::isShown);
        tap(heat, R.id.tv_field_control);
        // The live screen is paused while the add screen is in front and resumed after, so the
        // dialog reloads its list on return.
        controller.pause();
        AddFieldControlActivity add = next(live, AddFieldControlActivity.class);
        ListView found = (ListView) add.findViewById(R.id.lv_add_filed_control);
        type(add, R.id.et_search, "观众");
        waitFor(() -> found.getChildCount() == 1);
        // The row's tv_cancel_field button here makes the found member a moderator, as the success
        // toast confirms.
        found.getChildAt(0).findViewById(R.id.tv_cancel_field).performClick();
        waitToast("设置场控成功");
        add.finish();
        controller.resume();
        ListView list = (ListView) heat.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 1);
        // Once a moderator is listed, the empty view must be hidden.
        assertFalse(empty.isShown());
    }
}
