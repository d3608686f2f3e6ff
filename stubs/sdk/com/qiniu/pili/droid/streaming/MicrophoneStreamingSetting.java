// Stand-in for the Qiniu streaming SDK's MicrophoneStreamingSetting.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
    public void setBluetoothSCOEnabled(boolean enabled) {
    }
}
