// Stand-in for the PLDroid player's PLVideoTextureView. It decodes nothing; it plays a URL on the main looper's
// clock: opening shows the buffering indicator, being prepared hides it. A URL that is not http(s)/rtmp with a
// host reports onError(-1), then onCompletion unless the error listener returns true. A URL whose query has
// duration=<ms> completes after that much playing time (pause keeps the position); other URLs play until stopped.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

import java.util.Arrays;

public class PLVideoTextureView extends FrameLayout {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PLMediaPlayer player;
    private View bufferingIndicator;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private Uri uri;
    private boolean opening;
    private boolean prepared;
    private boolean wantPlay;
    private boolean playing;
    private long remaining;
    private long playingSince;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            opening = false;
            showBuffering(false);
            if (uri.getHost() == null || !Arrays.asList("http", "https", "rtmp").contains(uri.getScheme())) {
                if ((onErrorListener == null || !onErrorListener.onError(player, -1)) && onCompletionListener != null) {
                    onCompletionListener.onCompletion(player);
                }
                return;
            }
            prepared = true;
            String duration = uri.getQueryParameter("duration");
            remaining = duration == null ? -1 : Long.parseLong(duration);
            if (wantPlay) {
                play();
            }
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            playing = false;
            wantPlay = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
        }
    };

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new PLMediaPlayer(context);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    /**
     * The options are dropped here, whereas the library's view applies them to its player.
     */
    public void setAVOptions(AVOptions options) {
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        uri = path == null ? Uri.EMPTY : Uri.parse(path);
    }

    /**
     * Ignored in this stub, whereas the library's view scales the picture to the chosen ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * Ignored in this stub, whereas the library's view rotates the picture.
     */
    public void setDisplayOrientation(int degree) {
    }

    /**
     * Ignored in this stub, whereas the library's view mirrors the picture.
     */
    public void setMirror(boolean mirror) {
    }

    /** Before the player is prepared this means "play once prepared". */
    public void start() {
        if (uri == null) {
            return;
        }
        wantPlay = true;
        if (prepared && !playing) {
            play();
        } else if (!prepared && !opening) {
            opening = true;
            showBuffering(true);
            main.post(prepare);
        }
    }

    public void pause() {
        wantPlay = false;
        if (playing) {
            playing = false;
            main.removeCallbacks(complete);
            if (remaining >= 0) {
                remaining = Math.max(0, remaining - (SystemClock.uptimeMillis() - playingSince));
            }
        }
    }

    public void stopPlayback() {
        main.removeCallbacks(prepare);
        main.removeCallbacks(complete);
        opening = false;
        prepared = false;
        wantPlay = false;
        playing = false;
    }

    private void play() {
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        if (remaining >= 0) {
            main.postDelayed(complete, remaining);
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
