// Stand-in for the YouDao ad SDK's entry: it logs and remembers the init.
package com.youdao.sdk.common;

import android.content.Context;
import android.util.Log;

public class YoudaoSDK {
    private static boolean sInited;

    public static void init(Context context) {
        Log.d("YoudaoSDK", "init " + context.getPackageName());
        sInited = true;
    }

    public static boolean isInited() {
        return sInited;
    }
}
