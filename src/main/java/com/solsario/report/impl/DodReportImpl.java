/*
 * Reports game events to up to two SDKs, AppLog and GDTAction, each switched on only when its id
 * is found in the manifest metadata. Init sets up AppLog and settles a stored choice of whether
 * payments go to AppLog. InitGDT sets up GDTAction and logs START_APP. onResume feeds both SDKs,
 * and on newer Android it asks for READ_PHONE_STATE before GDT start logging; onPause feeds only
 * AppLog. ReportEvents routes PaySuccess and AuthSuccess to whichever SDKs are on; the AppLog
 * purchase is sent only after a tracking server reply.
 */
package com.solsario.report.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.solsario.platform.PlatformInterface;
import com.solsario.report.IDodReport;
import com.solsario.report.ReportType;
import com.solsario.tracking.sdk.DodAdReportCallback;
import com.solsario.tracking.sdk.Tracking;
import com.qq.gdt.action.GDTAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DodReportImpl implements IDodReport {

    public static final String TAG = "DodReportImpl";

    private ReportType mType;
    /**
     * Set by Init and used by onResume for AppLog, in place of the activity passed to onResume.
     */
    private Activity mContext;

    private boolean m_haveTeaSDK = false;
    private boolean m_haveGDT = false;
    /**
     * Reset by each InitGDT and set by checkAndRequestPermission, so the permission is requested
     * at most once per InitGDT.
     */
    private boolean m_askedPhoneState = false;

    /**
     * Static, so the value that Init settles is shared by every instance in the process.
     */
    private static Boolean m_disableChargeReport = false;

    @Override
    public void Init(Activity context) {

        Log.d(TAG, "initWithInstance: ");
        mContext = context;

        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String strTeaAppID = appInfo.metaData.getString("DodTeaAppID");
            String strDbName = appInfo.metaData.getString("DodStaticsName");
            String strAppName = appInfo.metaData.getString("DodAppName");

            Log.d(TAG, "strTeaAppID: " + strTeaAppID + ", DodStaticsName :" + strDbName);

            // With no app id, m_haveTeaSDK stays false, so the later AppLog calls are all skipped
            // and the charge-report choice is not made.
            if (TextUtils.isEmpty(strTeaAppID))
                return;

            m_haveTeaSDK = true;
            // The first three characters of the metadata value are dropped before it is used as
            // the AppLog app id.
            String subTeaAppID = strTeaAppID.substring(3);

            Log.d(TAG, "subTeaAppID: " + subTeaAppID);
            InitConfig config = new InitConfig(subTeaAppID, strDbName);
            config.setUriConfig(0);

            config.setAppName(strAppName);

            config.setEnablePlay(true);
            config.setAutoStart(true);
            config.setImeiEnable(false);

            config.setAutoTrackEnabled(true);

            AppLog.setEncryptAndCompress(true);

            config.setLogEnable(false);

            AppLog.init(context, config, context);

            // Whether charge reporting is disabled is rolled once and then kept in preferences
            final SharedPreferences spt = context.getSharedPreferences("dod_ap_report", Context.MODE_PRIVATE);
            // -1 means no choice is stored yet; 1 and 0 are the stored disable and enable choices.
            int disable = spt.getInt("disable", -1);

            if (disable == -1) {
                String strPercent = PlatformInterface.readMetaString(appInfo.metaData, "DisableReportChargePercent");

                if (!TextUtils.isEmpty(strPercent)) {
                    try {
                        int percent = Integer.parseInt(strPercent);

                        // nextInt(100) gives 0 to 99, so for percent 30 the values 0 to 29, 30 in
                        // 100, disable reporting. A percent of 0 or less never disables it, and
                        // 100 or more always does.
                        if (new Random().nextInt(100) < percent)
                            m_disableChargeReport = true;
                        else
                            m_disableChargeReport = false;
                    } catch (Exception ex) {
                    }
                } else {
                    m_disableChargeReport = false;
                }
                // Once stored, the choice holds on later launches and the roll is not repeated.
                spt.edit().putInt("disable", m_disableChargeReport ? 1 : 0).commit();
            } else {
                if (disable == 1)
                    m_disableChargeReport = true;
                else
                    m_disableChargeReport = false;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InitGDT(Activity context) {


    Log.d(TAG, "InitGDT: kkkkkkk");
        // A new activity may ask for READ_PHONE_STATE once again.
        m_askedPhoneState = false;

        String actionSetID = "";
        String appSecretKey = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String str = appInfo.metaData.getString("GDTActionSetID");
            if (str != null) {

                // The first four characters of the metadata value are dropped to form the action
                // set id.
                actionSetID = str.substring(4);
                Log.d(TAG, "actionSetID: " + actionSetID);

                if (actionSetID != null && !TextUtils.isEmpty(actionSetID))
                {
                    // If no usable id is found, the secret key stays an empty string.
                    appSecretKey = appInfo.metaData.getString("GDTAppSecretKey");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, ("manifest actionSetID is " + actionSetID));

        if (!TextUtils.isEmpty(actionSetID)) {
            GDTAction.init(context, actionSetID, appSecretKey);
            Log.e(TAG, ("call GDTAction.init"));
        }

        // m_haveGDT is never set back to false, so a later InitGDT with no id keeps GDT on.
        if (!TextUtils.isEmpty(actionSetID)){
            m_haveGDT = true;
        }

        if (m_haveGDT) {
            // START_APP is logged here at setup, and logged again by onResume when the permission
            // allows.
            GDTAction.logAction("START_APP");
        }
    }

    @Override
    public void onResume(Activity context) {

        Log.d(TAG, "onResume: ");

        if (m_haveGDT){
            // On API 23 and later, START_APP is logged only if READ_PHONE_STATE is already
            // granted. Otherwise the permission is requested, once, and this resume logs nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission(context);
            } else {
                GDTAction.logAction("START_APP");
            }
        }



        if (m_haveTeaSDK)
        {
            // If Init never ran, m_haveTeaSDK is false, so a null mContext is never used here.
            AppLog.onResume(mContext);
        }
    }

    @Override
    public void onPause(Activity context) {
        if (m_haveTeaSDK)
            AppLog.onPause(context);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void ReportEvents(ReportType type, String params) {
        mType = type;
        Log.d(TAG, "mType: " + params);
        switch (mType) {
            case PaySuccess:

                if (m_haveGDT)
                {
                    try {
                        JSONObject actionParam = new JSONObject();
                        // The amount string is scaled by 100, so "6.5" is sent as 650.0. Text that
                        // is not a number throws, is caught below, and skips only the GDT
                        // purchase.
                        actionParam.put("value",  Float.parseFloat(params) * 100);

                        GDTAction.logAction("PURCHASE", actionParam);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

                // The AppLog purchase waits for the tracking server reply, and the callback is
                // registered before the query is sent.
                if (m_haveTeaSDK && !m_disableChargeReport) {

                    Tracking.setAdReportCallback(new DodAdReportCallback() {
                        @Override
                        public void onReportSuccess(String data) {
                            try {
                                JSONObject object = new JSONObject(data);
                                // The reply must hold a boolean "data" and an int "amount". A
                                // missing key throws JSONException, which is printed, and nothing
                                // is reported.
                                boolean shouldReport = object.getBoolean("data");
                                int amount = object.getInt("amount");
                                if (shouldReport) {
                                    Log.e(TAG, "onReportSuccess amout:" + amount);
                                    // The amount reported comes from the server reply, not from
                                    // params, and is counted as one successful purchase.
                                    GameReportHelper.onEventPurchase(null, null, null, 1, null, null, true, amount);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReportFailure(String error) {

                        }
                    });
                    // The amount is rounded to whole units, so "6.5" is asked as 7.
                    Tracking.isAdReportOdds(Math.round(Float.parseFloat(params)));

                }

                break;

            case AuthSuccess:

                // params is passed unchanged to AppLog. The GDT REGISTER action below carries no
                // parameters.
                if (m_haveTeaSDK)
                    GameReportHelper.onEventRegister(params, true);

                if (m_haveGDT) {
                    Log.d(TAG, "gdt: " + params);
                    GDTAction.logAction("REGISTER");
                }

                break;
        }
    }

    private void checkAndRequestPermission(Activity context) {
        Log.d(TAG, "checkAndRequestPermission: " + context);
        // READ_PHONE_STATE is the only permission checked, so the list holds at most one entry.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // When the permission is already granted, this resume logs START_APP just as older Android
        // versions do.
        if (lackedPermission.size() == 0) {
            if (m_haveGDT)
                GDTAction.logAction("START_APP");
        } else if (!m_askedPhoneState) {
            // Asked once only: a denial resumes the activity, and asking again would loop.
            m_askedPhoneState = true;
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);

            // The request is sent with request code 1024.
            context.requestPermissions(requestPermissions, 1024);
        }
    }
}
