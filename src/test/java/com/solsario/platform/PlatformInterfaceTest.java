/*
 * Starts MainActivity under Robolectric with the manifest's meta-data, drives PlatformInterface as
 * the game would, and checks the order and content of log lines under each SDK's tag and of the
 * Unity messages sent to the object "Game". Some tests change meta() before start so the platform
 * reads the changed value. Static flags on DodSDKApi outlive a test, so tearDown clears the paid
 * flag.
 */
package com.solsario.platform;

import static com.solsario.TestSupport.allLogs;
import static com.solsario.TestSupport.logs;
import static com.solsario.TestSupport.meta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.dodjoy.dodsdk.DodSDKApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The game and Android reach ThirdPlatform through MainActivity and PlatformInterface. */
@RunWith(RobolectricTestRunner.class)
public class PlatformInterfaceTest {

    @Before
    public void setUp() {
        // unity() only matches messages addressed to "Game", so this name must agree with it.
        PlatformInterface.setGameObject("Game");
        PlatformInterface.setRoleInfo("r1", "Hero", "12", "s1", "Server 1", "3", "900");
    }

    @After
    public void tearDown() {
        // Keeps a paid state set in one test from turning the next test's unpaid pay into a
        // success.
        DodSDKApi.setPaid(false);
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The text of the last Unity message to Game.method, or null when none was sent. */
    private static String unity(String method) {
        String text = null;
        for (String message : logs("Unity")) {
            if (message.startsWith("Game." + method + "(")) {
                // Skips "Game." (5 chars), the method and "(" (1 char), then drops the closing
                // ")": for "Game.OnPayCancel(-1)" the method is 11 chars, so the text runs from
                // index 17 to one before the end, giving "-1". A later match overwrites an earlier
                // one.
                text = message.substring(method.length() + 6, message.length() - 1);
            }
        }
        return text;
    }

    @Test
    public void gameStartInitsTheSdksFromTheManifest() {
        start();
        // The appId, debug flag, GDT IDs and AppLog app ID come from the test manifest; AppLog
        // must be initialized exactly once across application and activity start.
        assertTrue(logs("DodSDKApi").containsAll(List.of("init appId=dod_app_1001 debug=false", "setUnreadCountChangeListen")));
        assertTrue(logs("XHADMethod").containsAll(List.of("oncreateInit", "initMedial")));
        assertTrue(logs("BaiduAction").contains("setPrivacyStatus 1"));
        assertTrue(logs("GDTAction").contains("init 1110000001 gdt_secret"));
        assertEquals(1, logs("AppLog").stream().filter(m -> m.startsWith("init {appId=176543")).count());
    }

    @Test
    public void loginSendsTokenAppIdGameIdAndUin() throws Exception {
        start();
        PlatformInterface.login();
        JSONObject msg = new JSONObject(unity("OnLoginSuccess"));
        assertEquals("dod_app_1001", msg.getString("appid"));
        assertFalse(msg.getString("token").isEmpty());
        assertEquals("3001", msg.getString("gameid"));
        // The uin sent to the game equals the last XHADMethod line with its first six characters
        // dropped.
        assertEquals(msg.getString("uin"), logs("XHADMethod").get(logs("XHADMethod").size() - 1).substring(6));
    }

    @Test
    public void loginWithoutGameIdSendsNoGameIdOrUin() throws Exception {
        // Without GameID in the meta-data, both gameid and uin are left out of the login message.
        meta().remove("GameID");
        start();
        PlatformInterface.login();
        JSONObject msg = new JSONObject(unity("OnLoginSuccess"));
        assertFalse(msg.has("gameid") || msg.has("uin"));
    }

    @Test
    public void failedLoginReachesTheGameAsACancelWithCodeMinusTwo() throws Exception {
        // An empty DodAppId makes login fail, which the game sees as OnLoginCancel with code -2
        // and no success message.
        meta().putString("DodAppId", "");
        start();
        PlatformInterface.login();
        assertEquals(-2, new JSONObject(unity("OnLoginCancel")).getInt("code"));
        assertEquals(null, unity("OnLoginSuccess"));
    }

    @Test
    public void logoutFromTheGameSubmitsRoleFiveToXhBeforeTellingTheGame() {
        start();
        PlatformInterface.GameToPlatformLogout();
        List<String> lines = allLogs();
        int xhLogout = lines.indexOf("XHADMethod: logout");
        int role = lines.indexOf("XHADMethod: submitRole {roleId=r1, roleName=Hero, roleLevel=12, serverId=s1, serverName=Server 1, vip=3, dataType=5}");
        int game = lines.indexOf("Unity: Game.OnPlatformLogout()");
        // The XH logout line, then the role submit with dataType 5, then the game's
        // OnPlatformLogout, strictly in that order.
        assertTrue(xhLogout >= 0 && xhLogout < role && role < game);

        PlatformInterface.setRoleInfo("r1", "Hero", "12", "s1", "Server 1", "", "900");
        PlatformInterface.GameToPlatformLogout();
        // An empty VIP level is submitted as vip=0.
        assertTrue(logs("XHADMethod").get(logs("XHADMethod").size() - 1).endsWith("vip=0, dataType=5}"));
        // Both logouts reach the game, giving two OnPlatformLogout messages.
        assertEquals(2, logs("Unity").stream().filter("Game.OnPlatformLogout()"::equals).count());
    }

    @Test
    public void logoutWithXhOffOnlyTellsTheGame() {
        meta().putBoolean("haveXHAD", false);
        start();
        PlatformInterface.GameToPlatformLogout();
        assertEquals("", unity("OnPlatformLogout"));
        // applicationInit was logged when the application started, before meta() was changed; with
        // haveXHAD false nothing else is written under XHADMethod.
        assertEquals(List.of("applicationInit"), logs("XHADMethod"));
    }

    @Test
    public void payUnpaidCancelsWithMinusOneAndPaidSendsTheOrder() throws Exception {
        start();
        PlatformInterface.doSdkYap("gem_60", "60 gems", "6", 10, 60f, "cp1");
        assertEquals("-1", unity("OnPayCancel"));
        // The last DodSDKApi line, after its first four characters, is the order JSON sent to the
        // SDK.
        JSONObject sent = new JSONObject(logs("DodSDKApi").get(logs("DodSDKApi").size() - 1).substring(4));
        assertEquals("cp1", sent.getString("app_order_id"));
        // price carries the yuanbao_count argument 60f as "60.0", and product_number the ratio
        // argument 10.
        assertEquals("60.0", sent.getString("price"));
        assertEquals(10, sent.getInt("product_number"));

        DodSDKApi.setPaid(true);
        PlatformInterface.doSdkYap("gem_60", "60 gems", "6", 10, 60f, "cp2");
        // Once paid, the game gets OnPaySuccess with the order's app_order_id cp2.
        assertEquals("cp2", new JSONObject(unity("OnPaySuccess")).getString("app_order_id"));
    }

    @Test
    public void exitRunsXhExitThenTellsTheGame() {
        start();
        // exitGame returns 1 and runs XH's exit before telling the game true.
        assertEquals(1, PlatformInterface.exitGame());
        List<String> lines = allLogs();
        assertTrue(lines.indexOf("XHADMethod: exit") < lines.indexOf("Unity: Game.OnPlatformExit(true)"));
        assertTrue(lines.contains("XHADMethod: exit"));
    }

    @Test
    public void customDataGoesToTheSdkAndBindPhoneAnswersTheGame() throws Exception {
        start();
        // Type 1000 routes on CustomDataType: a plain value is stored as key=value and its
        // event_shushu name is reported; BindPhoneNum checks the phone binding with the "1"/"0"
        // flags read as booleans and answers the game with an empty PhoneNum; ShowKeFuView opens
        // that view.
        PlatformInterface.DealMessage(1000, "{\"CustomDataType\":\"LastBuyTime\",\"CustomDataValue\":\"1700\",\"event_shushu\":\"ev1\"}");
        assertTrue(logs("DodUserManager").get(0).contains("LastBuyTime=1700"));
        assertTrue(logs("DodSDKApi").contains("shushuDataReport ev1"));

        PlatformInterface.DealMessage(1000, "{\"CustomDataType\":\"BindPhoneNum\",\"ShowSDKUI\":\"1\",\"IsReBind\":\"0\"}");
        assertTrue(logs("DodSDKApi").contains("checkBindMob showUI=true reBind=false"));
        assertEquals("", new JSONObject(unity("OnShowBindPhoneNumReward")).getString("PhoneNum"));

        PlatformInterface.DealMessage(1000, "{\"CustomDataType\":\"ShowKeFuView\"}");
        assertTrue(logs("DodSDKApi").contains("showKeFuView"));
    }

    @Test
    public void authRegistersOnlyWhenAuthTimeEqualsCreateTime() {
        start();
        // Registration is reported only when authtime and createtime match; 100 against "101" and
        // unparsable text both report nothing, while 100 against "100" reports once to XH, Baidu,
        // GDT and GameReportHelper even though one is a number and the other text.
        PlatformInterface.DealMessage(20, "{\"channelname\":\"dod\",\"authtime\":100,\"createtime\":\"101\"}");
        PlatformInterface.DealMessage(20, "not json");
        assertTrue(logs("GameReportHelper").isEmpty());

        PlatformInterface.DealMessage(20, "{\"channelname\":\"dod\",\"authtime\":100,\"createtime\":\"100\"}");
        assertTrue(logs("XHADMethod").contains("register {registerType=dm, success=true, userId=}"));
        assertTrue(logs("BaiduAction").contains("logAction REGISTER"));
        assertTrue(logs("GDTAction").contains("logAction REGISTER"));
        assertEquals(1, logs("GameReportHelper").size());
    }

    @Test
    public void roleEventsReachDodSdkAndXh() {
        start();
        PlatformInterface.DealMessage(10, "900");
        PlatformInterface.DealMessage(5, "");
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.DealMessage(11, "");
        PlatformInterface.DealMessage(16, "");
        // The second DodUserManager line carries fight value 900 and role level 12.
        assertTrue(logs("DodUserManager").get(1).contains("FightVal=900,RoleLevel=12"));
        assertTrue(logs("DodSDKApi").containsAll(List.of("submitRoleInfo r1,Hero,Server 1,12,900,s1,true", "freeAll")));
        String types = "";
        for (String line : logs("XHADMethod")) {
            if (line.startsWith("submitRole")) {
                // The digit before the closing brace is each submit's dataType; in log order they
                // read 3, 2, 1.
                types += line.charAt(line.length() - 2);
            }
        }
        assertEquals("321", types);
    }

    @Test
    public void paySuccessReportsToGdtBaiduAndXh() {
        start();
        PlatformInterface.DealMessage(18, "{\"Price\":\"6\",\"GoodID\":\"g1\",\"GoodName\":\"Gems\",\"OrderID\":\"o1\"}");
        // A price of "6" is reported to GDT and Baidu as 600, and to XH as amount=6 with the order
        // and goods IDs.
        assertTrue(logs("GDTAction").contains("logAction PURCHASE {\"value\":600}"));
        assertTrue(logs("BaiduAction").contains("logAction PURCHASE {\"purchase_money\":600}"));
        assertTrue(logs("XHADMethod").get(logs("XHADMethod").size() - 1).matches("pay \\{.*tradeNo=o1, amount=6, .*goodsId=g1, .*roleLevel=12\\} wechat"));
    }

    @Test
    public void unreadCountReachesTheGameAsText() {
        start();
        DodSDKApi.pushUnreadCount(3);
        // The int unread count goes to the game as a JSON string value.
        assertEquals("{\"counts\":\"3\"}", unity("GetUnReadMessage"));
    }

    @Test
    public void lifecycleReachesThePlatform() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // Captured right after start, when the first resume has already asked for a permission
        // with request code 1024.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        // Results for request code 1024 go to Baidu; code 7 goes to XH but not to Baidu.
        activity.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        controller.newIntent(new Intent("x")).configurationChange(new Configuration());
        activity.onActivityResult(5, 1, null);
        controller.pause().stop().restart().start().resume();
        controller.pause().stop().destroy();
        assertTrue(logs("XHADMethod").containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onRestart",
                "onDestroy", "onActivityResult 5 1", "onRequestPermissionsResult 7 [android.permission.CAMERA] [0]")));
        assertTrue(logs("XHADMethod").stream().anyMatch(m -> m.startsWith("onNewIntent") && m.contains("act=x")));
        assertTrue(logs("XHADMethod").stream().anyMatch(m -> m.startsWith("onConfigurationChanged")));
        assertEquals(1, logs("BaiduAction").stream().filter(m -> m.startsWith("onRequestPermissionsResult")).count());
        assertTrue(logs("BaiduAction").contains("onRequestPermissionsResult 1024 [android.permission.READ_PHONE_STATE] [0]"));
        assertEquals(1024, asked.requestCode);
        // The later restart and resume leave the last request unchanged, so the permission is
        // asked for once.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission()); // denied: not asked again
    }

    @Test
    public void resumeWithPhoneStateGrantedStartsBaiduAndGdt() {
        // Granted before start: Baidu gets the granted result without a request, and GDT logs
        // START_APP once at init and once on resume.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = start().get();
        assertTrue(logs("BaiduAction").contains("onRequestPermissionsResult 1024 [android.permission.READ_PHONE_STATE] [" + PackageManager.PERMISSION_GRANTED + "]"));
        assertEquals(2, logs("GDTAction").stream().filter("logAction START_APP"::equals).count());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
