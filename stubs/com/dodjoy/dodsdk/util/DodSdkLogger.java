// Stand-in for DodSDK's logger.
package com.dodjoy.dodsdk.util;

import android.util.Log;

public class DodSdkLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
