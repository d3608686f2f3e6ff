// Stand-in for the Baidu location SDK's BDLocationListener (6.x form: one callback).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
