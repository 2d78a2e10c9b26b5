// Stand-in for WindMill's custom network proxy base: each call... reports to the log.
package com.velrilio.sdk.custom;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    private static final String TAG = "WMCustomAdapterProxy";

    public abstract void initializeADN(Context context, Map<String, Object> extra);

    public abstract void notifyPrivacyStatusChange();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public void callInitSuccess() {
        Log.d(TAG, "callInitSuccess");
    }

    public void callInitFail(int code, String message) {
        Log.d(TAG, "callInitFail " + code + ":" + message);
    }
}
