package tv.wolf.wolfstreet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.Preference;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.start.StartPageAvtivity;
import wolfstreet.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the backend stand-in on 127.0.0.1, the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    private static int port;

    /** A backend with its seed data for each test, always on the same port (the app keeps its base URL). */
    @Before
    public void startBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start(port);
        port = java.net.URI.create(backend.baseUrl()).getPort();
        System.setProperty("wolfstreet.baseUrl", backend.baseUrl());
    }

    /** The media store a camera request passes its file:// output through (the app targets API 22). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void mediaScanner() {
        Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    /**
     * Runs the main looper, with its clock moving on 100 ms a turn, until the condition holds (HTTP answers
     * arrive on background threads; one caught by a stopping server may wait for the HTTP client's 10 s read timeout).
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another one and brings that one up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(final Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertTrue("started " + started[0].getComponent(), started[0].getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The launcher activity, after the 3 s splash, as a returning user with saved credentials (the password saved as its md5), or none. */
    protected static StartPageAvtivity launch(String number, String password) {
        Preference.putBoolean("isFist", false);
        Preference.putString("number", number);
        Preference.putString("password", password.isEmpty() ? "" : CommUtil.md5(password));
        return Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
    }

    /** Starts the app as a returning member (seed password 12345678) and returns the main screen. */
    protected static MainActivity loginToMain(String number) {
        StartPageAvtivity start = launch(number, "12345678");
        return next(start, MainActivity.class);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A request body signed in as this seed member (password 12345678), for calls made straight to the backend. */
    protected static Map<String, Object> signedIn(String phone) {
        Map<String, Object> body = new HashMap<>();
        body.put("Token", backend.login(phone, "12345678"));
        return body;
    }

    /** Waits for this toast, then clears it, so that the next wait sees only a new one. */
    protected static void waitToast(final String text) {
        waitFor(() -> text.equals(toast()));
        ShadowToast.reset();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), label);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the view showing this text in the latest dialog. */
    protected static void clickInDialog(String label) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no " + label, v);
        v.performClick();
        idleFor(100);
    }

    /** A finger drag on the view: down at (50, fromY), four moves, up at (50, toY). */
    protected static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** A finger tap on the middle of the view, given to its window: it reaches the view only if it is on screen and on top. */
    protected static void fingerTap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
    }

    /** A finger tap on the dialog's view with this id. */
    protected static void tap(Dialog d, int id) {
        fingerTap(d.findViewById(id));
    }

    /** Opens the me tab and waits for its profile request. */
    protected static void meTab(final MainActivity main) {
        click(main, R.id.tv_tab_personal);
        waitFor(() -> main.findViewById(R.id.tv_wolf_id) != null
                && text(main.getWindow().getDecorView(), R.id.tv_wolf_id).contains("1000"));
    }

    /** Me tab → the settings page (FragmentSystem). */
    protected static View settings(final MainActivity main) {
        meTab(main);
        click(main, R.id.tv_personal_system);
        idleFor(100);
        return main.findViewById(R.id.fl_main_content);
    }

    /** Taps the room's row in the main screen's hot list; returns the entry gate it opens. */
    protected static EnterRoomDialogActivity tapHotRoom(MainActivity main, final String roomCode) {
        final ListView list = ((PullToRefreshListView) main.findViewById(R.id.list_hot)).getRefreshableView();
        final int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                Object o = list.getItemAtPosition(i);
                if (o instanceof VideoBean && roomCode.equals(((VideoBean) o).getRoomCode())) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.performItemClick(null, at[0], 0);
        return next(main, EnterRoomDialogActivity.class);
    }

    /** A size x size JPEG. */
    protected static byte[] jpeg(int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        return os.toByteArray();
    }

    /** Width of the image served at this address, or -1 if there is none. */
    protected static int servedWidth(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in).getWidth();
        } catch (FileNotFoundException e) {
            return -1;
        }
    }

    /**
     * Answers the camera, album (pick) or crop request the activity made, as the system would: a size x size JPEG at the
     * requested output, or for the album in a file whose URI comes back.
     */
    protected static void answerImage(Activity a, String action, int size, boolean pick) throws Exception {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(action, r.intent.getAction());
        File out = pick ? new File(a.getCacheDir(), "album.jpg")
                : new File(((Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream os = new FileOutputStream(out)) {
            os.write(jpeg(size));
        }
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, pick ? new Intent().setData(Uri.fromFile(out)) : null);
    }
}
