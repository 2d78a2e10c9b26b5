/*
 * Covers what GDTApplication does at app start and what DodReportImpl does with the manifest's
 * report settings: a roll stored in shared preferences decides whether charge reports reach
 * Tracking, and GDT's start event depends on the phone-state permission. Some tests rerun
 * Application.onCreate after changing meta() and clearing logs, to see start-up with other
 * settings.
 */
package com.solsario.report;

import static com.solsario.TestSupport.logs;
import static com.solsario.TestSupport.meta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.solsario.platform.MainActivity;
import com.solsario.platform.PlatformInterface;
import com.solsario.report.impl.DodReportImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** App start and the reports: GDTApplication, DodReportHelper and DodReportImpl. */
@RunWith(RobolectricTestRunner.class)
public class DodReportTest {

    private static int storedRoll(Context context) {
        // -1 when no roll has been stored yet.
        return context.getSharedPreferences("dod_ap_report", Context.MODE_PRIVATE).getInt("disable", -1);
    }

    @Test
    public void appStartInitsXhQiYuAndBaiduFromTheManifest() {
        // These lines are written by the application's onCreate, which Robolectric runs before the
        // test body.
        assertEquals(List.of("applicationInit"), logs("XHADMethod"));
        assertEquals(List.of("QiYuInit com.solsario"), logs("DodSDKApi"));
        assertEquals(List.of("setPrintLog true", "init 12345 baidu_secret", "enableClip false", "setActivateInterval 7"), logs("BaiduAction"));
    }

    @Test
    public void appStartWithoutXhDebugLogOrBaiduId() {
        meta().putBoolean("haveXHAD", false);
        meta().putString("BAIDU_DEBUG_LOG", "");
        // Clearing first keeps the original start's lines out of the counts below.
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(List.of(), logs("XHADMethod"));
        // An empty BAIDU_DEBUG_LOG turns Baidu's log printing off, and a single DodSDKApi line
        // remains.
        assertEquals("setPrintLog false", logs("BaiduAction").get(0));
        assertEquals(1, logs("DodSDKApi").size());

        // Without the action set ID, Baidu is not started at all.
        meta().remove("BAIDU_USER_ACTION_SET_ID");
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(List.of(), logs("BaiduAction"));
    }

    @Test
    public void gameStartRollsTheChargeReportOnceAndPaySuccessReportsThePurchase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        assertTrue(logs("AppLog").containsAll(List.of("onResume", "onPause")));
        int roll = storedRoll(activity);
        // Either value can come out of the start, so the next step fixes it.
        assertTrue(roll == 0 || roll == 1);

        // A stored 0 turns charge reporting on; running init again makes the report code read it.
        activity.getSharedPreferences("dod_ap_report", Context.MODE_PRIVATE).edit().putInt("disable", 0).commit();
        PlatformInterface.init(activity, null);
        DodReportHelper.getInstance().ReportEvents(ReportType.PaySuccess, "6");
        // "6" is reported to GDT as 600 and passed to Tracking and GameReportHelper as 6.
        assertTrue(logs("GDTAction").contains("logAction PURCHASE {\"value\":600}"));
        assertEquals(List.of("isAdReportOdds 6"), logs("Tracking"));
        assertEquals(List.of("onEventPurchase 1 true 6"), logs("GameReportHelper"));
        DodReportHelper.getInstance().ReportEvents(ReportType.PaySuccess, "6.5");
        // "6.5" reaches the purchase report as 7.
        assertEquals("onEventPurchase 1 true 7", logs("GameReportHelper").get(1));

        DodReportHelper.getInstance().ReportEvents(ReportType.AuthSuccess, "{\"uin\":\"1\"}");
        assertTrue(logs("GameReportHelper").contains("onEventRegister {\"uin\":\"1\"} true"));
        assertTrue(logs("GDTAction").contains("logAction REGISTER"));
    }

    @Test
    public void percentOfZeroNeverDisablesAndHundredAlwaysDoesAndTheRollIsKept() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // At 100 percent the roll comes out 1, and with 1 stored no charge report reaches
        // Tracking.
        meta().putInt("DisableReportChargePercent", 100); // a number, as the manifest gives it
        DodReportImpl report = new DodReportImpl();
        report.Init(activity);
        assertEquals(1, storedRoll(activity));
        report.ReportEvents(ReportType.PaySuccess, "6");
        assertEquals(List.of(), logs("Tracking"));

        meta().putString("DisableReportChargePercent", "0");
        report.Init(activity);
        // A stored roll is reused: switching to 0 percent leaves the earlier 1 in place.
        assertEquals(1, storedRoll(activity));

        activity.getSharedPreferences("dod_ap_report", Context.MODE_PRIVATE).edit().clear().commit();
        report.Init(activity);
        // With the preferences cleared, 0 percent rolls 0 and the charge report goes to Tracking
        // again.
        assertEquals(0, storedRoll(activity));
        report.ReportEvents(ReportType.PaySuccess, "6");
        assertEquals(List.of("isAdReportOdds 6"), logs("Tracking"));
    }

    @Test
    public void gdtResumeLogsStartAppOnlyWithPhoneStateElseRequestsIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DodReportImpl report = new DodReportImpl();
        report.InitGDT(activity);
        // InitGDT logs START_APP without any permission check.
        assertEquals(List.of("init 1110000001 gdt_secret", "logAction START_APP"), logs("GDTAction"));
        report.onResume(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Without the phone-state permission, resume asks for it with request code 1024 and logs
        // nothing to GDT.
        assertEquals(1024, asked.requestCode);
        report.onResume(activity); // denied: not asked again
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(2, logs("GDTAction").size());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once granted, resume logs START_APP.
        report.onResume(activity);
        assertEquals("logAction START_APP", logs("GDTAction").get(2));
    }

    @Test
    public void teaAndGdtStayOffWithoutTheirIds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With these two IDs gone, none of the calls below log to GDT, AppLog or GameReportHelper,
        // and no permission is requested.
        meta().putString("DodTeaAppID", "");
        meta().remove("GDTActionSetID");
        DodReportImpl report = new DodReportImpl();
        report.InitGDT(activity);
        report.Init(activity);
        report.onResume(activity);
        report.onPause(activity);
        report.ReportEvents(ReportType.PaySuccess, "6");
        report.ReportEvents(ReportType.AuthSuccess, "{}");
        assertEquals(List.of(), logs("GDTAction"));
        assertEquals(List.of(), logs("AppLog"));
        assertEquals(List.of(), logs("GameReportHelper"));
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
