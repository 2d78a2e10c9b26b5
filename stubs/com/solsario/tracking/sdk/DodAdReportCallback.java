// Stand-in for the ad-report odds service's callback.
package com.solsario.tracking.sdk;

public interface DodAdReportCallback {
    void onReportSuccess(String data);

    void onReportFailure(String error);
}
