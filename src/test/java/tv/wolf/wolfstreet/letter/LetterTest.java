package tv.wolf.wolfstreet.letter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.main.letter.ConversationActivity;
import tv.wolf.wolfstreet.view.main.search.SearchActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41-J45: private chat, strangers' conversations, address book, red packets in a chat. */
public class LetterTest extends AppTest {

    /** The first view under root showing exactly this text, or null. */
    private static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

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

    /** The texts of a list's rows under id. */
    private static List<String> names(ListView list, int id) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) all.add(((TextView) v).getText().toString());
        }
        return all;
    }

    /** The chat the activity opened through the IM kit's rong:// link, with its relationship check answered. */
    private static ConversationActivity chat(Activity from, String targetId) {
        Intent intent = shadowOf(from).getNextStartedActivity();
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

    /** J41: from a followed member's profile (found by search) to a chat; the text shows there and in the messages tab. */
    @Test
    public void chatFromProfileShowsInConversationAndMessagesTab() {
        MainActivity main = loginToMain("13800000004");
        click(main, R.id.iv_home_search);
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.et_search, "狼王");
        waitFor(() -> find(search, "狼王") != null && search.findViewById(R.id.sdv_image) != null);
        search.findViewById(R.id.sdv_image).performClick();
        OtherPersonCenter profile = next(search, OtherPersonCenter.class);
        waitFor(() -> "狼王".equals(text(profile.getWindow().getDecorView(), R.id.tv_nickname)));
        click(profile, R.id.btn_add);
        ConversationActivity chat = chat(profile, "10000001");
        assertEquals("狼王", text(chat.getWindow().getDecorView(), R.id.tv_center_title));
        say(chat, "晚上好");
        ListView messages = messages(chat);
        waitFor(() -> row(messages, "晚上好") != null);
        chat.finish();
        ListView letters = letterTab(main);
        waitFor(() -> row(letters, "晚上好") != null);
        assertNotNull(find(row(letters, "晚上好"), "狼王"));
    }
}
