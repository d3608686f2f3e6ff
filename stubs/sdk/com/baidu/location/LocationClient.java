// Stand-in for the Baidu location SDK's LocationClient: network fixes for the place given by the system
// properties baidu.location.city / baidu.location.district, delivered on the main thread while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean firstRoundPending;

    /** One round of fixes to every registered listener; repeats every scanSpan ms when that is >= 1000. */
    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            firstRoundPending = false;
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                deliver(listener);
            }
            if (started && option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** A listener added after the first round gets its own fix, so it does not wait for the next round. */
    public void registerLocationListener(final BDLocationListener listener) {
        listeners.add(listener);
        if (started && !firstRoundPending) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(listener);
                }
            });
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            firstRoundPending = true;
            main.post(round);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(round);
    }

    private void deliver(BDLocationListener listener) {
        if (!started || !listeners.contains(listener)) {
            return;
        }
        String city = option.isNeedAddress ? System.getProperty("baidu.location.city") : null;
        String district = option.isNeedAddress ? System.getProperty("baidu.location.district") : null;
        listener.onReceiveLocation(new BDLocation(BDLocation.TypeNetWorkLocation, city, district));
    }
}
