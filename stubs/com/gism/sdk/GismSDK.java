// Stand-in for the Gism reporting SDK: it logs each call.
package com.gism.sdk;

import android.util.Log;

public class GismSDK {

    public static void onExitApp() {
        Log.d("GismSDK", "onExitApp");
    }

    public static void onEvent(String event) {
        Log.d("GismSDK", "onEvent " + event);
    }
}
