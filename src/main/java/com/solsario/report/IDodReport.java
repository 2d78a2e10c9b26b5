/*
 * Declares what a report backend provides: two setup calls, lifecycle hooks, and event reporting
 * by ReportType.
 */
package com.solsario.report;

import android.app.Activity;

public interface IDodReport {

    void Init(Activity context);

    void InitGDT(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onDestroy();

    void ReportEvents(ReportType type, String params);
}
