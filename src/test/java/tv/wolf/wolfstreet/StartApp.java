/*
 * Walks one new user through the app in a single test: launcher, lead page, home, login with a
 * phone number and password, then the main screen and three of its tabs. After each step, show
 * prints the visible texts of the current window and renders the window into a numbered PNG.
 * collect gathers that text depth-first, and the static shot counter gives the files their order.
 */
package tv.wolf.wolfstreet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tv.wolf.wolfstreet.view.login.LoginActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.page.HomePageActivity;
import tv.wolf.wolfstreet.view.start.LeadActivity;
import tv.wolf.wolfstreet.view.start.StartPageAvtivity;

/**
 * The README's start command: the app from its launcher activity, as a new user sees it, against the backend
 * stand-in on 127.0.0.1. Prints what each screen shows and saves a PNG of it in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        // setup() takes the launcher through create, start and resume, so its window exists before
        // show draws it.
        StartPageAvtivity start = Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
        show(start);
        // The launcher gets three seconds of idle time before next looks for the lead screen it
        // has opened.
        idleFor(3000);
        LeadActivity lead = next(start, LeadActivity.class);
        show(lead);
        click(lead, R.id.tv_lead_enter);
        HomePageActivity home = next(lead, HomePageActivity.class);
        show(home);
        click(home, R.id.tv_home_login);
        LoginActivity login = next(home, LoginActivity.class);
        type(login, R.id.tv_content, "13800000004");
        type(login, R.id.tv_pwd, "12345678");
        show(login);
        click(login, R.id.tv_login);
        MainActivity main = next(login, MainActivity.class);
        waitFor(() -> true);
        show(main);
        // Each tab is tapped, given two seconds to load and then shot, so the run ends with three
        // more PNGs.
        for (int tab : new int[]{R.id.tv_tab_concern, R.id.tv_tab_letter, R.id.tv_tab_personal}) {
            click(main, tab);
            idleFor(2000);
            show(main);
        }
    }

    /**
     * The pre-increment in show numbers the first file 01, e.g. 01-StartPageAvtivity.png, so the
     * files sort in the order the screens were shown.
     */
    private static int shot;

    private static void show(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + a.getClass().getSimpleName() + ":" + text);
        // Measuring and laying out at exactly 480 by 800 pixels gives the decor view the bitmap's
        // size; without this, draw would paint a tree that has not been laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    /**
     * Depth-first, parent before children, each non-empty TextView adds " [text]". A view that is
     * not VISIBLE is skipped with its whole subtree, so text under an INVISIBLE or GONE parent is
     * left out.
     */
    private static void collect(View v, StringBuilder text) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            text.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }
}
