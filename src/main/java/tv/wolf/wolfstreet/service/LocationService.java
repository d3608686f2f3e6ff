/*
 * Wraps one Baidu LocationClient built on the application context and configured with a cached
 * default option at construction. Callers register listeners, then start and stop the client.
 * Listeners receive each location fix, and unregisterListener detaches them.
 */
package tv.wolf.wolfstreet.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位的封装：一个 LocationClient，默认每 3 秒定位一次并带地址（城市、区县）
 */
public class LocationService {

    private LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        // Uses the application context, so the client does not keep a passed-in Activity alive.
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDLocationListener listener) {
        // Each registered listener must be removed with unregisterListener when its owner goes
        // away, or the client keeps calling it.
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * 只换参数，不停止定位：start() 之后再设也会继续回调
     */
    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public LocationClientOption getDefaultLocationClientOption() {
        // Created once and cached, so every call returns the same object. Changing the returned
        // option alters the default for later callers too.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setIsNeedAddress(true);
            // 周期定位，start() 之后才注册的监听也能收到结果
            defaultOption.setScanSpan(3000);
        }
        return defaultOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
