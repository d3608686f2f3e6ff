// Stand-in for the Qiniu streaming SDK's AVCodecType (encoder choice).
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC
}
