/*
 * Keeps one shared helper, created lazily by getInstance, that passes lifecycle and event calls to
 * a single DodReportImpl. Init or InitGDT creates that implementation the first time either runs.
 * onResume, onPause and ReportEvents do nothing until then.
 */
package com.solsario.report;

import android.app.Activity;

import com.solsario.report.impl.DodReportImpl;

public class DodReportHelper {

    private static DodReportHelper _instance;
    public static final String TAG = "ThirdPlatform";

    private IDodReport mDodReport;
    private String dodReportType;
    static Activity mContext;

    public static DodReportHelper getInstance() {
        if (_instance == null)
            _instance = new DodReportHelper();

        return _instance;
    }

    public void Init(Activity context){

        if (mDodReport == null) {
            mDodReport = new DodReportImpl();
        }
        // Init and InitGDT share one implementation object, so calling both sets up both SDKs on
        // the same object.
        mDodReport.Init(context);
    }

    public void InitGDT(Activity context){

        if (mDodReport == null) {
            mDodReport = new DodReportImpl();
        }
        mDodReport.InitGDT(context);
    }

    public void onResume(Activity context){

        if (mDodReport != null) {
            mDodReport.onResume(context);
        }
    }

    public void onPause(Activity context){

        if (mDodReport != null) {
            mDodReport.onPause(context);
        }
    }

    public void ReportEvents(ReportType type, String params){

        if (mDodReport != null) {
            mDodReport.ReportEvents(type, params);
        }
    }

    public interface IConstants {

        String DodReportType = "DodTTGDTType";
    }
}
