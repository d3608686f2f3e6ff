/*
 * Tests of a viewer inside a live room: gifts, red packets, the anchor's portfolio on a left
 * swipe, member cards, private letters, sharing and the gift animation queue. Each test signs in,
 * taps a room in the hot list and passes the entry check. It then drives the room activity and the
 * dialog fragments it opens, which are looked up by tag. Actions taken by other members go
 * straight to the backend through signed calls. The room must then show their effects through its
 * banners, toasts, dialog texts and animation views.
 */
package tv.wolf.wolfstreet.inroom;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.live.LiveActivity;
import tv.wolf.wolfstreet.view.live.PLVideoTextureActivity;
import tv.wolf.wolfstreet.widget.giftanim.GiftFrameLayout;
import tv.wolf.wolfstreet.widget.org.nsg.ycontact.model.SortModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In a live room as a viewer. */
public class InRoomTest extends AppTest {

    /** Signs in, taps the room in the hot list, goes through the entry check into the room and swipes the first-watch guide away. */
    private static PLVideoTextureActivity enterRoom(String phone, String roomCode) {
        // The first-watch guide covers the room; the upward drag on the whole window dismisses it
        // so later taps reach the controls.
        PLVideoTextureActivity room = next(tapHotRoom(loginToMain(phone), roomCode), PLVideoTextureActivity.class);
        drag(room.getWindow().getDecorView(), 400, 100);
        return room;
    }

    private static void waitText(final Dialog d, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Re-reads the text from the dialog's decor view on every poll, because the text
                // changes only after a backend answer.
                return text.equals(text(d.getWindow().getDecorView(), id));
            }
        });
    }

    @Test
    public void giftLowersBalanceAndAnimates() {
        final PLVideoTextureActivity room = enterRoom("13800000003", "20000001");
        click(room, R.id.btn_gift);
        idleFor(100);
        // The gift, letter and share dialogs are all support DialogFragments registered under the
        // same "EditNameDialog" tag. Each lookup returns whichever of them was opened last.
        final Dialog d = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("EditNameDialog")).getDialog();
        final GridView grid = (GridView) d.findViewById(R.id.gv_gridview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getCount() == 4;
            }
        });
        // The gift dialog shows the viewer's balance of 300 before any gift.
        assertEquals("300", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
        // Send stays inert until a gift is picked.
        assertFalse(d.findViewById(R.id.tv_send).isClickable());
        grid.performItemClick(null, 2, 2); // 跑车, 100
        tap(d, R.id.tv_send);
        final GiftFrameLayout gift = (GiftFrameLayout) room.findViewById(R.id.gift_layout1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return gift.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(find(gift, "送出 跑车") != null);
        // 300 minus the 100-coin gift gives 200; the dialog now shows it as "200.0", unlike the
        // integer text it first showed.
        assertEquals("200.0", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
        grid.performItemClick(null, 3, 3); // 火箭, 500
        tap(d, R.id.tv_send);
        // The 500-coin gift exceeds the 200 left, so the send is refused with a toast.
        assertEquals("余额不足，请充值", toast());
        // The backend still holds 200, so the refused send took nothing.
        assertEquals("200", backend.call("Live/Room/GetGiftsList", signedIn("13800000003")).get("WolfCoins"));
    }

    /** The anchor of room 20000001 sends a room red packet; returns its code. */
    private static String sendPacket(int count, int money) {
        Map<String, Object> body = signedIn("13800000001");
        body.put("PacketType", "pack001");
        body.put("ByRoomCode", "20000001");
        body.put("PacketCount", count);
        // The amount is sent as a string while the count is sent as a number.
        body.put("PacketMoney", "" + money);
        body.put("PacketMessage", "发红包啦");
        return (String) backend.call("Redpackets/SendRedpackets", body).get("PacketCode");
    }

    /** Waits for the room's red-packet banner and opens the packet dialog from it. */
    private static Dialog openPacket(final PLVideoTextureActivity room) {
        final View banner = room.findViewById(R.id.ll_redpacket);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The banner appears only once the room learns of the packet, so its visibility is
                // polled.
                return banner.getVisibility() == View.VISIBLE;
            }
        });
        // The banner names the sending anchor.
        assertEquals("狼王", text(room.findViewById(R.id.ll_redpacket), R.id.tv_redname));
        fingerTap(banner);
        // The packet dialog is found under its own "shareDialog" tag.
        return ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("shareDialog")).getDialog();
    }

    @Test
    public void redPacketGrabbedOnceThenTakenThenGone() {
        LiveActivity.packetCode = ""; // a new process: no packet seen while broadcasting
        PLVideoTextureActivity room = enterRoom("13800000004", "20000001");
        String code = sendPacket(2, 100);
        final Dialog d = openPacket(room);
        tap(d, R.id.iv_open);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The result panel appears once the grab answer comes back with this viewer's
                // share.
                return d.findViewById(R.id.ll_back).getVisibility() == View.VISIBLE;
            }
        });
        // the other share goes to the next member: together they are the whole amount
        Map<String, Object> grab = signedIn("13800000006");
        grab.put("PacketCode", code);
        // The backend returns the other member's share as a string amount.
        double other = Double.parseDouble((String) backend.call("Redpackets/GetRedpackets", grab).get("PacketAmount"));
        // For a two-share packet of 100, this viewer's share plus the other's must make 100 within
        // 0.001; for example 37.5 and 62.5.
        assertEquals(100.0, Double.parseDouble(text(d.getWindow().getDecorView(), R.id.tv_number)) + other, 0.001);
        tap(d, R.id.image_title_left_back); // the open packet's close
        assertFalse(d.isShowing());
        // opened again, the packet shows the share already taken instead of the open button
        final Dialog again = openPacket(room);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return again.findViewById(R.id.ll_back).isShown();
            }
        });
        // The reopened packet shows the same share as the first grab, so the grab is not repeated.
        assertEquals(text(d.getWindow().getDecorView(), R.id.tv_number), text(again.getWindow().getDecorView(), R.id.tv_number));
        tap(again, R.id.image_title_left_back);
        // After ten idle seconds the banner must have hidden itself.
        idleFor(10000);
        assertEquals(View.GONE, room.findViewById(R.id.ll_redpacket).getVisibility());
        // A new one-share packet is taken by the other member before this viewer opens it. The
        // dialog then hides the open button and says it is gone.
        grab.put("PacketCode", sendPacket(1, 100));
        backend.call("Redpackets/GetRedpackets", grab);
        final Dialog gone = openPacket(room);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return gone.findViewById(R.id.iv_open).getVisibility() == View.GONE;
            }
        });
        assertEquals("手慢了，红包派完了", text(gone.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void swipeLeftShowsAnchorPortfolio() {
        PLVideoTextureActivity room = enterRoom("13800000006", "20000004");
        View all = room.getWindow().getDecorView();
        // A press at x 300 released 50 ms later at x 100 is a 200-pixel swipe to the left. Both
        // events are sent to the decor view so the room's own gesture handling sees them.
        all.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 150, 0));
        all.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 160, 0));
        idleFor(100);
        // The portfolio dialog is a framework DialogFragment, not a support one, so it is looked
        // up through getFragmentManager.
        final Dialog d = ((android.app.DialogFragment) room.getFragmentManager().findFragmentByTag("EditNameDialog")).getDialog();
        final ListView list = (ListView) d.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() == 2;
            }
        });
        // The anchor of room 20000004 holds two stocks, listed in this order.
        assertEquals("贵州茅台", text(list.getAdapter().getView(0, null, list), R.id.tv_stock_name));
        assertEquals("601318", text(list.getAdapter().getView(1, null, list), R.id.tv_stock_code));
    }

    /** Opens the member card from the info area (the anchor) or, with a member code, from that audience portrait. */
    private static Dialog card(PLVideoTextureActivity room, final String member) {
        if (member == null) {
            fingerTap(room.findViewById(R.id.btn_layout_info));
        } else {
            final RecyclerView strip = (RecyclerView) room.findViewById(R.id.audience_list);
            final View[] portrait = new View[1];
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    for (int i = 0; i < strip.getChildCount(); i++) {
                        View p = strip.getChildAt(i).findViewById(R.id.portrait);
                        // Portraits carry the member code as their tag. The strip is scanned
                        // afresh on each poll because it fills only as audience data arrives.
                        if (member.equals(p.getTag())) portrait[0] = p;
                    }
                    return portrait[0] != null;
                }
            });
            fingerTap(portrait[0]);
        }
        final Dialog d = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatRoomDialog")).getDialog();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // All the member codes in these tests contain "1000", so this waits until the card
                // has loaded the member's id.
                return text(d.getWindow().getDecorView(), R.id.tv_wolf_id).contains("1000");
            }
        });
        return d;
    }

    @Test
    public void viewerFollowsReportsAndBlacklistsFromCard() {
        PLVideoTextureActivity room = enterRoom("13800000003", "20000001");
        Dialog d = card(room, null);
        // A plain viewer's card offers report and blacklist on these two buttons.
        assertEquals("举报", text(d.getWindow().getDecorView(), R.id.tv_out));
        assertEquals("拉黑", text(d.getWindow().getDecorView(), R.id.tv_forbit));
        tap(d, R.id.rl_concern);
        waitText(d, R.id.tv_concern, "已关注");
        d.dismiss();
        // A newly opened card must load the follow state from the backend and still show it.
        d = card(room, null); // the follow holds: the card opened again shows it
        assertEquals("已关注", text(d.getWindow().getDecorView(), R.id.tv_concern));
        tap(d, R.id.ll_out);
        waitToast("举报成功");
        tap(d, R.id.ll_forbit);
        waitText(d, R.id.tv_forbit, "已拉黑");
        // The blacklist is checked on the backend, not only in the card's text.
        assertTrue(backend.call("Personal/GetBlacklist", signedIn("13800000003")).toString().contains("10000001"));
        tap(d, R.id.sdv_image);
        assertEquals("10000001", shadowOf(room).getNextStartedActivity().getStringExtra("MemberCode"));
        tap(d, R.id.ll_private);
        // The private-letter button starts a conversation intent whose data URI names the member
        // as targetId.
        assertEquals("10000001", shadowOf(room).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // A second tap undoes the blacklist, and the button label returns to "拉黑".
        tap(d, R.id.ll_forbit);
        waitText(d, R.id.tv_forbit, "拉黑");
        d.dismiss();
        // on one's own card (own portrait in the audience strip) each action is refused
        Dialog own = card(room, "10000003");
        tap(own, R.id.rl_concern);
        assertEquals("不能对自己关注", toast());
        tap(own, R.id.ll_forbit);
        assertEquals("不能对自己拉黑", toast());
    }

    @Test
    public void fieldControllerMutesAndKicksFromCard() {
        PLVideoTextureActivity room = enterRoom("13800000006", "20000001");
        Map<String, Object> viewer = signedIn("13800000004");
        viewer.put("RoomCode", "20000001");
        // Putting the second member in the room through the backend makes their portrait appear in
        // the audience strip.
        backend.call("Live/Room/In", viewer);
        Dialog d = card(room, "10000004");
        // For this viewer the card offers kick instead of report, and mute on the blacklist
        // button.
        assertEquals("踢人", text(d.getWindow().getDecorView(), R.id.tv_out));
        tap(d, R.id.ll_forbit);
        waitText(d, R.id.tv_forbit, "解除禁言");
        tap(d, R.id.ll_out);
        waitToast("踢出成功");
        // After the kick, the backend reports the kicked member as blocked from the room.
        assertEquals("1", backend.call("Live/Room/GetRoomInfo", viewer).get("IsBlockMember"));
        d.dismiss();
        Dialog own = card(room, "10000006");
        tap(own, R.id.ll_out);
        assertEquals("不能踢出自己", toast());
        tap(own, R.id.ll_forbit);
        assertEquals("不能对自己禁言", toast());
    }

    /** Picks a member by nickname in the contact dialog opened from the private-letter dialog. */
    private static void pickContact(Dialog letters, String nickname) {
        pick(contacts(letters), nickname);
    }

    /** The contact dialog opened from the private-letter dialog, once its list has loaded. */
    private static ListView contacts(Dialog letters) {
        tap(letters, R.id.btn_connact);
        // The contact picker is a plain dialog, not a fragment, so it is taken as the latest
        // dialog shown.
        final ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_user_list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is set only after the contacts load, so it is checked for null
                // before the count.
                return list.getAdapter() != null && list.getCount() == 2;
            }
        });
        return list;
    }

    private static void pick(ListView list, String nickname) {
        // Clicks every row whose nickname matches; with unique nicknames that is one row.
        for (int i = 0; i < list.getCount(); i++)
            if (nickname.equals(((SortModel) list.getItemAtPosition(i)).getBean().getNickname())) list.performItemClick(null, i, i);
    }

    private static DialogFragment letters(PLVideoTextureActivity room) {
        click(room, R.id.btn_letter);
        idleFor(100);
        return (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("EditNameDialog");
    }

    /** A relationship answer that comes after the letter dialog closed is dropped; a failed one still ends the loading frame. */
    @Test
    public void relationshipAnswerLateOrFailed() {
        PLVideoTextureActivity room = enterRoom("13800000004", "20000001");
        DialogFragment closed = letters(room);
        ListView list = contacts(closed.getDialog());
        // Clears earlier toasts so the null check below sees only toasts shown after the dialog
        // closes.
        ShadowToast.reset();
        pick(list, "狼王");
        closed.dismiss();
        // Runs the dismissal now, so the dialog is gone before the relationship answer is handled.
        room.getSupportFragmentManager().executePendingTransactions();
        idleFor(1000);
        assertNull(toast());
        final Dialog d = letters(room).getDialog();
        list = contacts(d);
        // With the server stopped, the next relationship request fails. The loading frame must
        // still close and the network toast must show.
        backend.stop();
        pick(list, "狼王");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return d.findViewById(R.id.loading_frame).getVisibility() == View.GONE;
            }
        });
        assertEquals("网络中断，请检查您的网络状态", toast());
    }

    @Test
    public void privateMessageFromContactShowsInConversation() {
        Map<String, Object> black = signedIn("13800000002");
        black.put("ByMemberCode", "10000004");
        // The blacklist is set by the other member before this viewer enters. The relationship
        // check must then refuse the chat and leave the contact list showing.
        backend.call("Personal/SetBlacklist", black);
        PLVideoTextureActivity room = enterRoom("13800000004", "20000001");
        final Dialog d = letters(room).getDialog();
        // 财经老张 has blacklisted this viewer: no chat
        pickContact(d, "财经老张");
        waitToast("存在拉黑关系");
        assertEquals(View.VISIBLE, d.findViewById(R.id.list_layout).getVisibility());
        pickContact(d, "狼王");
        final ViewGroup chat = (ViewGroup) d.findViewById(R.id.frame_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return d.findViewById(R.id.chat_layout).getVisibility() == View.VISIBLE && chat.getChildCount() > 0;
            }
        });
        assertEquals("狼王", text(d.getWindow().getDecorView(), R.id.title));
        EditText input = null;
        Button send = null;
        // The conversation fragment's input and send button have no ids to look up, so they are
        // picked from its touchable views by type and label.
        for (View v : chat.getChildAt(0).getTouchables()) {
            if (v instanceof EditText) input = (EditText) v;
            else if (v instanceof Button && "发送".equals(((Button) v).getText().toString())) send = (Button) v;
        }
        input.setText("主播晚上好");
        send.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return find(chat, "主播晚上好") != null;
            }
        });
        // back in the list, the conversation is listed; its row opens it again with the message
        tap(d, R.id.back_btn);
        ListView rows = (ListView) d.findViewById(R.id.conversation_list_framelayout).findViewById(R.id.list_view);
        // The conversation list has one header row, so the conversation with 狼王 is row 1.
        assertEquals(2, rows.getCount()); // header + 狼王
        rows.performItemClick(null, 1, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return d.findViewById(R.id.chat_layout).getVisibility() == View.VISIBLE && find(chat, "主播晚上好") != null;
            }
        });
    }

    /** Opens the share sheet from the room and taps a platform. */
    private static void share(PLVideoTextureActivity room, int platform) {
        click(room, R.id.btn_share);
        idleFor(100);
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("EditNameDialog")).getDialog().findViewById(platform).performClick();
        idleFor(100);
    }

    @Test
    public void sharingReportsOutcome() {
        PLVideoTextureActivity room = enterRoom("13800000004", "20000001");
        try {
            share(room, R.id.btn_share_weixin);
            waitToast("分享成功");
            // These system properties steer the share stub; the first share runs without them and
            // is expected to succeed.
            System.setProperty("sharesdk.share.result", "error");
            share(room, R.id.btn_share_qq);
            waitToast("分享失败");
            // With only QQ and QZone listed as installed clients, the Weibo share must ask for its
            // client to be installed instead of sharing.
            System.setProperty("sharesdk.clients", "QQ,QZone");
            share(room, R.id.btn_share_weibo);
            assertEquals("请先安装新浪微博客户端", toast());
        } finally {
            // The properties are cleared even when an assertion fails, so other tests share with
            // the defaults.
            System.clearProperty("sharesdk.share.result");
            System.clearProperty("sharesdk.clients");
        }
    }

    @Test
    public void giftArrivingDuringAnotherPlaysNext() {
        PLVideoTextureActivity room = enterRoom("13800000003", "20000001");
        // two members send a gift at once: 啤酒 arrives while 鲜花 still plays
        for (String[] sent : new String[][]{{"13800000004", "1"}, {"13800000006", "2"}}) {
            Map<String, Object> body = signedIn(sent[0]);
            body.put("RoomCode", "20000001");
            body.put("GiftsNo", sent[1]);
            backend.call("Live/Room/SendGift", body);
        }
        final GiftFrameLayout gift = (GiftFrameLayout) room.findViewById(R.id.gift_layout1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The second gift must get its turn in the same layout once the first animation
                // ends, rather than being lost.
                return find(gift, "送出 啤酒") != null;
            }
        });
    }
}
