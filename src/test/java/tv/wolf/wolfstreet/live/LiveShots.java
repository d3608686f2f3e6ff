package tv.wolf.wolfstreet.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.live.LiveActivity;
import tv.wolf.wolfstreet.view.live.packets.GivepacketsActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveShots extends LiveTest {
    @Test
    public void shots() throws Exception {
        LiveActivity live = openLiveForShots();
        idleFor(500);
        shot(live, "1-prepare");
        type(live, R.id.title_text, "老司机开车");
        click(live, R.id.btn_start_live);
        waitFor(() -> live.findViewById(R.id.layout_streaming).getVisibility() == View.VISIBLE);
        Map<String, Object> body = new HashMap<>();
        body.put("Token", backend.login("13800000004", "12345678"));
        body.put("RoomCode", LiveActivity.ROOMID);
        backend.call("Live/Room/In", body);
        idleFor(2000);
        shot(live, "2-streaming");
        click(live, R.id.btn_gift);
        GivepacketsActivity give = next(live, GivepacketsActivity.class);
        shot(give, "3-packets");
    }

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/live-shots/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
