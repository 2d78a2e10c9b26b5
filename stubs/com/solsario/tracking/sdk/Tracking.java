// Stand-in for the ad-report odds service (a server): it logs the ask and answers that the
// purchase is to be reported, with the amount it was given.
package com.solsario.tracking.sdk;

import android.util.Log;

public class Tracking {
    private static DodAdReportCallback sCallback;

    public static void setAdReportCallback(DodAdReportCallback callback) {
        sCallback = callback;
    }

    public static void isAdReportOdds(int amount) {
        Log.d("Tracking", "isAdReportOdds " + amount);
        sCallback.onReportSuccess("{\"data\":true,\"amount\":" + amount + "}");
    }
}
