/*
 * Checks the blacklist and the field-controller lists by driving their screens and comparing the
 * shown rows with what the backend returns. fromMeTab opens a row of the me tab. names and row
 * read laid-out ListView rows by their tv_nickname text. swipeAndTap feeds a left swipe as raw
 * touch events, and codes reads one key of every DataList entry from a signed-in backend call.
 * Tests seed state on the backend first, then act in the UI and assert both sides.
 */
package tv.wolf.wolfstreet.black;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.net.bean.pull.SearchFieldControlPullEntity;
import tv.wolf.wolfstreet.view.live.PLVideoTextureActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.personal.black.BlackNameActivity;
import tv.wolf.wolfstreet.view.personal.fieldcontrol.add.AddFieldControlActivity;
import tv.wolf.wolfstreet.view.personal.fieldcontrol.my.MyFieldControlActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blacklist, my field controllers, finding and adding a field controller. */
public class BlackTest extends AppTest {

    /** Me tab (its live page) → the row's screen. */
    static <T extends android.app.Activity> T fromMeTab(MainActivity main, int row, Class<T> screen) {
        meTab(main);
        // Fails early, with a message, when the row has zero height and so was not laid out.
        assertTrue("row on screen", main.findViewById(row).getHeight() > 0);
        click(main, row);
        return next(main, screen);
    }

    /** The shown rows' nicknames, in order. */
    static String names(ListView lv) {
        // A ListView's children are only its laid-out rows, so rows scrolled away are not listed.
        // Hidden nicknames are skipped, and names are space-joined, so no rows gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView t = (TextView) lv.getChildAt(i).findViewById(R.id.tv_nickname);
            if (t != null && t.isShown()) sb.append(sb.length() > 0 ? " " : "").append(t.getText());
        }
        return sb.toString();
    }

    /**
     * Matches the exact nickname among the laid-out rows and returns the whole row view, or null
     * if no laid-out row shows it.
     */
    static View row(ListView lv, String nickname) {
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView t = (TextView) lv.getChildAt(i).findViewById(R.id.tv_nickname);
            if (t != null && nickname.contentEquals(t.getText())) return lv.getChildAt(i);
        }
        return null;
    }

    /** Swipes the row left by 200 px, as a finger would, and taps the menu item it opened. */
    static void swipeAndTap(ListView lv, View row, String item) {
        // Starts 10 px inside the row's right edge, at its vertical middle: a row with right 480,
        // top 0 and height 100 gives (470, 50).
        float x = row.getRight() - 10, y = row.getTop() + row.getHeight() / 2f;
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 40 px, at 40 to 200 ms, carry the finger from x-40 to x-200. The up at 250
        // ms ends there, so with x 470 the finger lifts at 270.
        for (int d = 40; d <= 200; d += 40) {
            lv.dispatchTouchEvent(MotionEvent.obtain(0, d, MotionEvent.ACTION_MOVE, x - d, y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_UP, x - 200, y, 0));
        // The row's second child is its swipe menu. It counts as open once its left edge lies
        // inside the row's width, and its first child is the item tapped.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        assertTrue("menu open", menu.getLeft() < row.getWidth());
        TextView button = (TextView) menu.getChildAt(0);
        assertEquals(item, button.getText().toString());
        button.performClick();
    }

    @Test
    public void blacklistedFromCardThenRemovedAndCleared() {
        // 10000006 is blacklisted directly on the backend before login, so the list later holds
        // two: this member and the one blocked from the room card.
        Map<String, Object> body = signedIn("13800000003");
        body.put("ByMemberCode", "10000006");
        backend.call("Personal/SetBlacklist", body);
        MainActivity main = loginToMain("13800000003");
        // in 狼王's room, his card → 拉黑
        PLVideoTextureActivity room = next(tapHotRoom(main, "20000001"), PLVideoTextureActivity.class);
        click(room, R.id.btn_layout_info);
        idleFor(100);
        // The card is the dialog of the fragment tagged ChatRoomDialog. Waiting for tv_wolf_id to
        // contain 1000 lets the member data arrive before ll_forbit is tapped.
        Dialog card = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatRoomDialog")).getDialog();
        waitFor(() -> text(card.getWindow().getDecorView(), R.id.tv_wolf_id).contains("1000"));
        card.findViewById(R.id.ll_forbit).performClick();
        waitFor(() -> "已拉黑".equals(text(card.getWindow().getDecorView(), R.id.tv_forbit)));
        card.dismiss();
        room.finish();
        // me tab → blacklist: both, then remove one by its swipe menu, then clear all
        BlackNameActivity black = fromMeTab(main, R.id.rel_personal_blacklist, BlackNameActivity.class);
        ListView lv = (ListView) black.findViewById(R.id.lv_black_name);
        // "".split(" ") still has one element, so length 2 can be met only by two shown names.
        waitFor(() -> names(lv).split(" ").length == 2);
        assertTrue(names(lv).contains("狼王") && names(lv).contains("老司机"));
        swipeAndTap(lv, row(lv, "狼王"), "删除");
        waitFor(() -> "老司机".equals(names(lv)));
        // With 狼王 removed, only 10000006 remains, the member shown as 老司机.
        assertEquals("[10000006]", codes("Personal/GetBlacklist", "13800000003", "ByMemberCode"));
        click(black, R.id.tv_title_right);
        // The title's right button clears the whole list. The wait needs no names and the empty
        // view shown, since an empty list alone could precede the empty view.
        waitFor(() -> "".equals(names(lv)) && lv.getEmptyView() != null && lv.getEmptyView().isShown());
        assertEquals("黑名单为空", text(lv.getEmptyView(), R.id.text));
        assertEquals("[]", codes("Personal/GetBlacklist", "13800000003", "ByMemberCode"));
    }

    static String codes(String path, String phone, String key) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each value is turned into text with "" +, and List.toString gives the form "[10000006,
        // 10000004]", or "[]" when DataList is empty.
        for (Object o : (java.util.List<?>) backend.call(path, signedIn(phone)).get("DataList")) out.add("" + ((Map<?, ?>) o).get(key));
        return out.toString();
    }

    @Test
    public void fieldControllerRemovedFromMyList() {
        MainActivity main = loginToMain("13800000001");
        MyFieldControlActivity mine = fromMeTab(main, R.id.rel_personal_field_control, MyFieldControlActivity.class);
        ListView lv = (ListView) mine.findViewById(R.id.lv_my_filed_control);
        waitFor(() -> "老司机".equals(names(lv)));
        // a row tap opens the member's profile
        View r = row(lv, "老司机");
        // Position and id 0 are passed because the only row sits first in the list.
        lv.performItemClick(r, 0, 0);
        OtherPersonCenter other = next(mine, OtherPersonCenter.class);
        waitFor(() -> "老司机".equals(text(other.getWindow().getDecorView(), R.id.tv_nickname)));
        // The row's own tv_cancel_field removes the controller, after which the list and the
        // backend both hold none.
        r.findViewById(R.id.tv_cancel_field).performClick();
        waitToast("删除成功");
        waitFor(() -> "".equals(names(lv)));
        assertEquals("[]", codes("Personal/GetMyFildControl", "13800000001", "MemberCode"));
        // the empty view offers the way to add one
        assertTrue(lv.getEmptyView().isShown());
        lv.getEmptyView().findViewById(R.id.tv_field_control).performClick();
        next(mine, AddFieldControlActivity.class);
    }

    @Test
    public void memberFoundBySearchAddedListedAndRemoved() {
        MainActivity main = loginToMain("13800000001");
        MyFieldControlActivity mine = fromMeTab(main, R.id.rel_personal_field_control, MyFieldControlActivity.class);
        ListView my = (ListView) mine.findViewById(R.id.lv_my_filed_control);
        waitFor(() -> "老司机".equals(names(my)));
        ((View) my.findViewById(R.id.tv_add_field_control).getParent()).performClick(); // the footer
        AddFieldControlActivity add = next(mine, AddFieldControlActivity.class);
        ListView lv = (ListView) add.findViewById(R.id.lv_add_filed_control);
        type(add, R.id.et_search, "观众");
        waitFor(() -> "观众甲".equals(names(lv)));
        assertEquals("设为场控", text(row(lv, "观众甲"), R.id.tv_cancel_field));
        row(lv, "观众甲").findViewById(R.id.tv_cancel_field).performClick();
        waitToast("设置场控成功");
        // the search runs again after the change: its rows show who now controls
        waitFor(() -> ((SearchFieldControlPullEntity.DataListBean) lv.getItemAtPosition(0)).isManagerCode());
        assertEquals("取消场控", text(row(lv, "观众甲"), R.id.tv_cancel_field));
        // The existing controller stays first, and the one just set is added after it, so the list
        // grows from one code to two.
        assertEquals("[10000006, 10000004]", codes("Personal/GetMyFildControl", "13800000001", "MemberCode"));
        // a member already controlling shows as such in another search; a row tap opens the profile
        type(add, R.id.et_search, "老司");
        waitFor(() -> "老司机".equals(names(lv)));
        assertEquals("取消场控", text(row(lv, "老司机"), R.id.tv_cancel_field));
        lv.performItemClick(row(lv, "老司机"), 0, 0);
        OtherPersonCenter other = next(add, OtherPersonCenter.class);
        waitFor(() -> "老司机".equals(text(other.getWindow().getDecorView(), R.id.tv_nickname)));
        // Cancelling 老司机 here leaves 观众甲 as the only controller, which the reopened list checks.
        row(lv, "老司机").findViewById(R.id.tv_cancel_field).performClick();
        waitToast("已取消场控");
        waitFor(() -> !((SearchFieldControlPullEntity.DataListBean) lv.getItemAtPosition(0)).isManagerCode());
        assertEquals("设为场控", text(row(lv, "老司机"), R.id.tv_cancel_field));
        // my list, opened again, shows the one added
        click(main, R.id.rel_personal_field_control);
        MyFieldControlActivity again = next(main, MyFieldControlActivity.class);
        ListView now = (ListView) again.findViewById(R.id.lv_my_filed_control);
        waitFor(() -> "观众甲".equals(names(now)));
    }
}
