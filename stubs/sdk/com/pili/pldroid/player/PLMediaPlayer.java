// Stand-in for the PLDroid player's PLMediaPlayer: the player handed to the listeners, and the listener types.
package com.pili.pldroid.player;

import android.content.Context;

public class PLMediaPlayer {
    public PLMediaPlayer(Context context) {
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }
}
