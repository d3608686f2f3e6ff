// Stand-in for the PLDroid player's PLNetworkManager; the DNS cache service has nothing to do here.
package com.pili.pldroid.player;

import android.content.Context;

import java.net.UnknownHostException;

public class PLNetworkManager {
    private static final PLNetworkManager INSTANCE = new PLNetworkManager();

    public static PLNetworkManager getInstance() {
        return INSTANCE;
    }

    public void startDnsCacheService(Context context) throws UnknownHostException {
    }
}
