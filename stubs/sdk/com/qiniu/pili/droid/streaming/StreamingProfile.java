// Stand-in for the Qiniu streaming SDK's StreamingProfile: encoding settings and the publish stream (accepted and
// ignored: the stand-in publishes nothing).
package com.qiniu.pili.droid.streaming;

import org.json.JSONObject;

public class StreamingProfile {
    public enum EncoderRCModes { QUALITY_PRIORITY }

    public enum ENCODING_ORIENTATION { PORT }

    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        return this;
    }

    public StreamingProfile setStream(Stream stream) {
        return this;
    }

    /** The publish stream as the server describes it (JSON with "id", "hosts", ...). */
    public static class Stream {
        public Stream(JSONObject json) {
        }
    }
}
