// Stand-in for the Qiniu streaming SDK's MediaStreamingManager. No camera or RTMP publish: it walks the SDK's
// state machine and reports each state to the listener on the calling thread — resume: PREPARING, READY;
// startStreaming: CONNECTING, STREAMING; pause/destroy while streaming: SHUTDOWN.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class MediaStreamingManager {
    private StreamingStateChangedListener stateListener;
    private boolean prepared;
    private boolean ready;
    private boolean streaming;

    public MediaStreamingManager(Context context, AspectFrameLayout afl, GLSurfaceView preview, AVCodecType codecType) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public synchronized boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone, StreamingProfile profile) {
        prepared = true;
        return true;
    }

    /** Opens the (absent) camera: PREPARING, then READY. */
    public synchronized boolean resume() {
        if (!prepared) {
            return false;
        }
        report(StreamingState.PREPARING);
        ready = true;
        report(StreamingState.READY);
        return true;
    }

    public synchronized void pause() {
        ready = false;
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN);
        }
    }

    public synchronized void destroy() {
        pause();
        prepared = false;
    }

    /** Only once READY: CONNECTING, then STREAMING. */
    public synchronized boolean startStreaming() {
        if (!ready) {
            return false;
        }
        report(StreamingState.CONNECTING);
        streaming = true;
        report(StreamingState.STREAMING);
        return true;
    }

    public void mute(boolean mute) {
    }

    public boolean turnLightOn() {
        return ready;
    }

    public boolean turnLightOff() {
        return ready;
    }

    public boolean switchCamera() {
        return ready;
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
    }

    private void report(StreamingState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }
}
