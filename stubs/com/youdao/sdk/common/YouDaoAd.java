// Stand-in for the YouDao ad SDK's options: it logs each setting.
package com.youdao.sdk.common;

import android.util.Log;

public class YouDaoAd {
    private static final YouDaoOptions OPTIONS = new YouDaoOptions();

    public static YouDaoOptions getYouDaoOptions() {
        return OPTIONS;
    }

    public static class YouDaoOptions {
        public void setDebugMode(boolean debug) {
            Log.d("YouDaoAd", "setDebugMode " + debug);
        }

        public void setNeedConfigFromServer(boolean need) {
            Log.d("YouDaoAd", "setNeedConfigFromServer " + need);
        }
    }
}
