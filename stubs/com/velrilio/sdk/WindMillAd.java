// Stand-in for the WindMill ad SDK (an ad service): it logs its settings and remembers the start.
package com.velrilio.sdk;

import android.content.Context;
import android.util.Log;

public class WindMillAd {
    private static final String TAG = "WindMillAd";
    private static final WindMillAd INSTANCE = new WindMillAd();
    private String appId;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setAdult(boolean adult) {
        Log.d(TAG, "setAdult " + adult);
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        Log.d(TAG, "setPersonalizedAdvertisingOn " + on);
    }

    public void setDebugEnable(boolean enable) {
        Log.d(TAG, "setDebugEnable " + enable);
    }

    public void startWithAppId(Context context, String appId) {
        Log.d(TAG, "startWithAppId " + appId);
        this.appId = appId;
    }

    public boolean isStarted() {
        return appId != null;
    }
}
