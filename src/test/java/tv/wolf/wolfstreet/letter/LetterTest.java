package tv.wolf.wolfstreet.letter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.main.letter.ContactActivity;
import tv.wolf.wolfstreet.view.main.letter.ConversationActivity;
import tv.wolf.wolfstreet.view.main.letter.LetterSendpacketsActivity;
import tv.wolf.wolfstreet.view.main.letter.UnfllowActivity;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketOpenActivity;
import tv.wolf.wolfstreet.view.main.search.SearchActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private chat, strangers' conversations, address book, red packets in a chat. */
public class LetterTest extends AppTest {

    private static View find(Activity a, String label) {
        return find(a.getWindow().getDecorView(), label);
    }

    /** The list row (direct child of the list) that shows this text, or null. */
    private static View row(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), label) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static void tap(ListView list, String label) {
        View r = row(list, label);
        int pos = list.getPositionForView(r);
        list.performItemClick(r, pos, list.getItemIdAtPosition(pos));
    }

    /** The chat the activity opened through the IM kit's rong:// link, with its relationship check answered. */
    private static ConversationActivity chat(Activity from, String targetId) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(targetId, intent.getData().getQueryParameter("targetId"));
        assertEquals(ConversationActivity.class.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        final ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        waitFor(() -> chat.isFinishing() || chat.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return chat;
    }

    private static void say(Activity chat, String text) {
        View input = find(chat, "发送");
        ((EditText) ((ViewGroup) input.getParent()).getChildAt(1)).setText(text);
        input.performClick();
    }

    private static ListView messages(Activity chat) {
        return (ListView) ((ViewGroup) find(chat, "发送").getParent().getParent()).getChildAt(0);
    }

    private static ListView letterTab(final MainActivity main) {
        click(main, R.id.tv_tab_letter);
        idleFor(100);
        return (ListView) main.findViewById(R.id.list_view);
    }

    /** Logs out (me tab, settings, 退出) and signs in on the login screen as this seed member, on the same device. */
    private static MainActivity signInAs(MainActivity main, String phone) {
        settings(main).findViewById(R.id.tv_exit).performClick();
        clickInDialog("确定");
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.tv_content, phone);
        type(login, R.id.tv_pwd, "12345678");
        click(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }

    /**
     * From a followed member's profile (found by search) to a chat; the texts show there and in the messages tab, which
     * reopens it. 狼王, signed in next on the device, finds them unread under 私信 (he follows back); his reply comes back.
     */
    @Test
    public void chatFromProfileReachesTheMemberAndTheReplyComesBack() {
        MainActivity main = loginToMain("13800000004");
        click(main, R.id.iv_home_search);
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.et_search, "狼王");
        waitFor(() -> search.findViewById(R.id.tv_nickname) != null && "狼王".equals(text(search.getWindow().getDecorView(), R.id.tv_nickname)));
        search.findViewById(R.id.sdv_image).performClick();
        OtherPersonCenter profile = next(search, OtherPersonCenter.class);
        waitFor(() -> "狼王".equals(text(profile.getWindow().getDecorView(), R.id.tv_nickname)));
        click(profile, R.id.btn_add);
        ConversationActivity chat = chat(profile, "10000001");
        assertEquals("狼王", text(chat.getWindow().getDecorView(), R.id.tv_center_title));
        say(chat, "晚上好");
        say(chat, "在吗");
        ListView messages = messages(chat);
        waitFor(() -> row(messages, "晚上好") != null && row(messages, "在吗") != null);
        chat.finish();
        ListView letters = letterTab(main);
        waitFor(() -> row(letters, "在吗") != null);
        assertNotNull(find(row(letters, "在吗"), "狼王"));
        // the tab's row opens the chat again, whose title button leads to the profile
        tap(letters, "在吗");
        ConversationActivity again = chat(main, "10000001");
        ListView history = messages(again);
        waitFor(() -> row(history, "晚上好") != null);
        click(again, R.id.image_title_right);
        assertEquals("10000001", next(again, OtherPersonCenter.class).getIntent().getStringExtra("MemberCode"));
        again.finish();
        MainActivity wolf = signInAs(main, "13800000001");
        ListView inbox = letterTab(wolf);
        waitFor(() -> row(inbox, "在吗") != null);
        assertNotNull(find(row(inbox, "在吗"), "观众甲"));
        assertEquals("2", text(row(inbox, "在吗"), R.id.count));
        tap(inbox, "在吗");
        ConversationActivity reply = chat(wolf, "10000004");
        waitFor(() -> row(messages(reply), "晚上好") != null);
        say(reply, "收到");
        reply.finish();
        ListView back = letterTab(signInAs(wolf, "13800000004"));
        waitFor(() -> row(back, "收到") != null);
        assertNotNull(find(row(back, "收到"), "狼王"));
        assertEquals("1", text(row(back, "收到"), R.id.count));
    }

    /**
     * The IM server delivers another member's message: the conversation is the sender's, the content carries the sender's
     * UserInfo and the relationship extra the sender's MySendMessageListener put (care: sender follows me, cared: I follow
     * the sender).
     */
    private static void deliver(String from, String name, MessageContent content) {
        content.setUserInfo(new UserInfo(from, name, Uri.parse("")));
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, from, from, content);
    }

    private static TextMessage text(String text, boolean care, boolean cared) {
        TextMessage message = TextMessage.obtain(text);
        message.setExtra("{\"care\":" + care + ",\"cared\":" + cared + "}");
        return message;
    }

    /** A stranger's messages go to 未关注人消息, not the messages tab; there they open (read) and delete. */
    @Test
    public void strangerMessagesListedApartOpenAndDelete() {
        MainActivity main = loginToMain("13800000004");
        ListView letters = letterTab(main);
        deliver("10000003", "小美", text("在吗", false, false));
        deliver("10000001", "狼王", text("来看直播", true, true));
        waitFor(() -> row(letters, "来看直播") != null);
        assertNull(row(letters, "在吗"));
        find(main, "未关注人消息").performClick();
        UnfllowActivity strangers = next(main, UnfllowActivity.class);
        ListView list = (ListView) strangers.findViewById(R.id.list_view);
        waitFor(() -> row(list, "在吗") != null);
        assertEquals("1", text(row(list, "在吗"), R.id.count));
        deliver("10000003", "小美", text("人呢", false, false));
        waitFor(() -> row(list, "人呢") != null);
        assertEquals("2", text(row(list, "人呢"), R.id.count));
        assertNull(row(list, "来看直播"));
        tap(list, "小美");
        ConversationActivity chat = chat(strangers, "10000003");
        ListView messages = messages(chat);
        waitFor(() -> row(messages, "在吗") != null && row(messages, "人呢") != null);
        chat.finish();
        assertEquals(View.GONE, row(list, "人呢").findViewById(R.id.count).getVisibility());
        find(row(list, "人呢"), "删除").performClick();
        waitFor(() -> row(list, "人呢") == null);
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            assertTrue(!"10000003".equals(c.getTargetId()));
        }
    }

    /** The address book lists my follows sorted by pinyin, the filter narrows it, a tap opens the chat. */
    @Test
    public void addressBookSortsFiltersAndOpensChat() {
        MainActivity main = loginToMain("13800000004");
        ContactActivity contacts = addressBook(main);
        ListView list = (ListView) contacts.findViewById(R.id.list_view_user_list);
        waitFor(() -> row(list, "狼王") != null && row(list, "财经老张") != null);
        assertTrue(list.getPositionForView(row(list, "财经老张")) < list.getPositionForView(row(list, "狼王")));
        assertNotNull(find(row(list, "狼王"), "L"));
        assertFalse(find(contacts, "暂无联系人").isShown());
        type(contacts, R.id.txt_filter_edit, "lang");
        idleFor(100);
        assertNull(row(list, "财经老张"));
        type(contacts, R.id.txt_filter_edit, "老张");
        idleFor(100);
        assertNull(row(list, "狼王"));
        assertNotNull(row(list, "财经老张"));
        type(contacts, R.id.txt_filter_edit, "");
        idleFor(100);
        tap(list, "狼王");
        chat(contacts, "10000001");
    }

    /** An empty address book: a member who follows no one gets the tip instead of a list. */
    @Test
    public void addressBookEmptyShowsTip() {
        MainActivity main = loginToMain("13800000003");
        ContactActivity contacts = addressBook(main);
        waitFor(() -> find(contacts, "暂无联系人") != null);
        assertTrue(find(contacts, "暂无联系人").isShown());
    }

    /** A chat whose relationship check fails still opens, its loading frame gone. */
    @Test
    public void chatOpensWhenRelationshipCheckFails() {
        MainActivity main = loginToMain("13800000004");
        ContactActivity contacts = addressBook(main);
        ListView list = (ListView) contacts.findViewById(R.id.list_view_user_list);
        waitFor(() -> row(list, "狼王") != null);
        backend.stop();
        tap(list, "狼王");
        assertFalse(chat(contacts, "10000001").isFinishing());
        assertEquals("网络中断，请检查您的网络状态", toast());
    }

    /** The address book, opened from the messages tab. */
    private static ContactActivity addressBook(MainActivity main) {
        letterTab(main);
        find(main, "通讯录").performClick();
        return next(main, ContactActivity.class);
    }

    /** The chat with a member whom member 4 follows, as member 4 opens it from the address book. */
    private static ConversationActivity chatWith(MainActivity main, String name, String memberCode) {
        ContactActivity contacts = addressBook(main);
        ListView list = (ListView) contacts.findViewById(R.id.list_view_user_list);
        waitFor(() -> row(list, name) != null);
        tap(list, name);
        return chat(contacts, memberCode);
    }

    private static ConversationActivity chatWithWolf() {
        return chatWith(loginToMain("13800000004"), "狼王", "10000001");
    }

    /** The red-packet screen the chat's 红包 button starts for a result. */
    private static LetterSendpacketsActivity packetScreen(ConversationActivity chat, String memberCode) {
        find(chat, "红包").performClick();
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).getNextStartedActivity();
        assertEquals(memberCode, intent.getStringExtra("TargetId"));
        return Robolectric.buildActivity(LetterSendpacketsActivity.class, intent).setup().get();
    }

    /** Sends a red packet from the chat's 红包 entry and waits for its bubble in the chat. */
    private static void sendPacket(ConversationActivity chat, String memberCode, String amount, String greeting) {
        LetterSendpacketsActivity packet = packetScreen(chat, memberCode);
        type(packet, R.id.et_group_money, amount);
        type(packet, R.id.et_group_say, greeting);
        click(packet, R.id.btn_send_packet);
        waitFor(packet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(packet).getResultCode());
        shadowOf(chat).receiveResult(packet.getIntent(), Activity.RESULT_OK, shadowOf(packet).getResultIntent());
        String shown = greeting.isEmpty() ? "搓搓手，讨个好彩头~" : greeting;
        waitFor(() -> find(messages(chat), shown) != null);
    }

    /** Taps the message bubble showing this text and brings up the opened red packet. */
    private static RedPacketOpenActivity open(ConversationActivity chat, String text) {
        View bubble = find(messages(chat), text);
        while (!bubble.hasOnClickListeners()) bubble = (View) bubble.getParent();
        bubble.performClick();
        return next(chat, RedPacketOpenActivity.class);
    }

    private static String wolfDou() {
        Map<String, Object> body = new HashMap<>();
        body.put("Token", WolfStreetApplication.personInfoEntity.getToken());
        return "" + backend.call("Member/GetMemberInfo", body).get("WolfDou");
    }

    /** A red packet from the chat's input: paid from my balance, sent into the chat as a bubble that opens. */
    @Test
    public void redPacketSentInChatLowersBalanceAndOpens() {
        ConversationActivity chat = chatWithWolf();
        sendPacket(chat, "10000001", "200", "");
        assertEquals("800", wolfDou());
        RedPacketOpenActivity opened = open(chat, "搓搓手，讨个好彩头~");
        assertEquals("观众甲的红包", text(opened.getWindow().getDecorView(), R.id.tv_from_person));
        assertEquals("200", text(opened.getWindow().getDecorView(), R.id.tv_number));
    }

    /**
     * A red packet member 4 sends 财经老张, who doesn't follow back: signed in next on the device, he finds it unread
     * under 未关注人消息, and it opens with the sender's name, greeting and amount.
     */
    @Test
    public void receivedRedPacketOpens() {
        MainActivity main = loginToMain("13800000004");
        ConversationActivity sent = chatWith(main, "财经老张", "10000002");
        sendPacket(sent, "10000002", "300", "恭喜发财");
        sent.finish();
        MainActivity zhang = signInAs(main, "13800000002");
        ListView letters = letterTab(zhang);
        find(zhang, "未关注人消息").performClick();
        UnfllowActivity strangers = next(zhang, UnfllowActivity.class);
        ListView list = (ListView) strangers.findViewById(R.id.list_view);
        waitFor(() -> row(list, "观众甲") != null);
        assertEquals("1", text(row(list, "观众甲"), R.id.count));
        assertEquals(0, letters.getCount() - letters.getHeaderViewsCount());
        tap(list, "观众甲");
        ConversationActivity chat = chat(strangers, "10000004");
        waitFor(() -> find(messages(chat), "恭喜发财") != null);
        RedPacketOpenActivity opened = open(chat, "恭喜发财");
        assertEquals("观众甲的红包", text(opened.getWindow().getDecorView(), R.id.tv_from_person));
        assertEquals("恭喜发财", text(opened.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("300", text(opened.getWindow().getDecorView(), R.id.tv_number));
    }

    /** Red packet rules: sending needs at least 100, and no more than the balance (42001); nothing is taken on refusal. */
    @Test
    public void redPacketNeedsHundredAndEnoughBalance() {
        ConversationActivity chat = chatWithWolf();
        LetterSendpacketsActivity packet = packetScreen(chat, "10000001");
        assertFalse(packet.findViewById(R.id.btn_send_packet).isClickable());
        type(packet, R.id.et_group_money, "99.5");
        assertFalse(packet.findViewById(R.id.btn_send_packet).isClickable());
        type(packet, R.id.et_group_money, "1500");
        type(packet, R.id.et_group_say, "大红包");
        assertTrue(packet.findViewById(R.id.btn_send_packet).isClickable());
        click(packet, R.id.btn_send_packet);
        waitToast("您的账户余额不足哦~");
        assertFalse(packet.isFinishing());
        assertEquals("1000", wolfDou());
    }

    /** A chat with a member who has blacklisted me closes at once with "存在拉黑关系". */
    @Test
    public void blacklistClosesChat() {
        Map<String, Object> body = signedIn("13800000001");
        body.put("ByMemberCode", "10000004");
        backend.call("Personal/SetBlacklist", body);
        ConversationActivity chat = chatWithWolf();
        assertTrue(chat.isFinishing());
        assertEquals("存在拉黑关系", toast());
    }

    /** An amount begun with a decimal point, as in ".5", keeps the send button disabled. */
    @Test
    public void redPacketAmountStartingWithPointStaysDisabled() {
        LetterSendpacketsActivity packet = packetScreen(chatWithWolf(), "10000001");
        type(packet, R.id.et_group_money, ".");
        assertFalse(packet.findViewById(R.id.btn_send_packet).isClickable());
    }
}
