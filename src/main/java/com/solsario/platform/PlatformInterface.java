/*
 * Holds process-wide static state: the platform object, the activity from init, the Unity game
 * object name and the role fields the game last set. Game calls pass straight to the platform; the
 * platform reads the role fields and manifest settings through the getters here and answers
 * through the on... methods. Each send reads the game object name at the moment it is sent, so
 * callbacks made before setGameObject go to the default name.
 */
package com.solsario.platform;

import android.app.Activity;
import android.os.Bundle;

import com.solsario.thirdPlatform.ThirdPlatform;
import com.solsario.utilities.DodBaseContext;

import org.json.JSONObject;

/**
 * The game's one way into the platform, and the platform's way back to the game: each on... call
 * sends one Unity message to the game object that the game named.
 */
public class PlatformInterface {

    /**
     * Package-private so PlatformConfig can read the manifest through it; while it is null, before
     * init, GetMetaData's exception is caught and GetDodSdkCfg returns "".
     */
    static Activity sActivity;
    private static final IThirdPlatform sPlatform = new ThirdPlatform();
    private static String sGameObject = "PlatformInterface";

    private static String sRoleID = "";
    private static String sRoleName = "";
    private static String sLevel = "";
    private static String sAreaID = "";
    private static String sAreaName = "";
    /**
     * Unlike the other role fields, the VIP level starts as "0" rather than "".
     */
    private static String sVipLv = "0";
    private static String sFightVal = "";

    // Calls from the main activity and the game

    public static void init(Activity activity, Bundle savedInstance) {
        sActivity = activity;
        sPlatform.initWithInstance(activity, savedInstance);
    }

    public static IThirdPlatform getPlatform() {
        return sPlatform;
    }

    public static void setGameObject(String gameObject) {
        sGameObject = gameObject;
    }

    /**
     * Replaces all seven fields at once; values are stored as given, with no checks, so an empty
     * string stays empty here.
     */
    public static void setRoleInfo(String roleID, String roleName, String level, String areaID,
                                   String areaName, String vipLv, String fightVal) {
        sRoleID = roleID;
        sRoleName = roleName;
        sLevel = level;
        sAreaID = areaID;
        sAreaName = areaName;
        sVipLv = vipLv;
        sFightVal = fightVal;
    }

    public static int login() {
        return sPlatform.login();
    }

    public static void GameToPlatformLogout() {
        sPlatform.GameToPlatformLogout();
    }

    public static void doSdkYap(String productId, String productName, String price, int ratio, float yuanbao_count, String cporderId) {
        sPlatform.doSdkYap(productId, productName, price, ratio, yuanbao_count, cporderId);
    }

    public static int exitGame() {
        return sPlatform.exitGame();
    }

    public static void DealMessage(int type, String data) {
        sPlatform.DealMessage(type, data);
    }

    // Calls back to the game

    public static void onLoginSuccess(JSONObject msg) {
        send("OnLoginSuccess", msg.toString());
    }

    public static void onLoginCancel(JSONObject msg) {
        send("OnLoginCancel", msg.toString());
    }

    public static void onPaySuccess(JSONObject payInfo) {
        // A null payInfo is sent as empty text; the other JSON callbacks call toString on their
        // argument and so need it non-null.
        send("OnPaySuccess", payInfo == null ? "" : payInfo.toString());
    }

    /**
     * The code goes out as decimal text, e.g. -1 becomes "-1".
     */
    public static void onPayCancel(int code) {
        send("OnPayCancel", String.valueOf(code));
    }

    public static void PlatformToGameLogout() {
        send("OnPlatformLogout", "");
    }

    public static void OnPlatformExit(boolean exit) {
        send("OnPlatformExit", String.valueOf(exit));
    }

    public static void sendU3dMessage(String method, JSONObject msg) {
        send(method, msg.toString());
    }

    private static void send(String method, String text) {
        DodBaseContext.UnitySendMessage(sGameObject, method, text);
    }

    // What the game last set

    public static String getRoleID() {
        return sRoleID;
    }

    public static String getRoleName() {
        return sRoleName;
    }

    public static String getLevel() {
        return sLevel;
    }

    public static String getAreaID() {
        return sAreaID;
    }

    public static String getAreaName() {
        return sAreaName;
    }

    public static String getVipLv() {
        return sVipLv;
    }

    public static String getFightVal() {
        return sFightVal;
    }

    // Configuration

    /**
     * The meta-data value as text, also when the manifest gave a number or a boolean; "" when the
     * key or the bundle is missing.
     */
    public static String readMetaString(Bundle meta, String key) {
        // Any stored type becomes text: an int 100 from the manifest gives "100", a boolean false
        // gives "false".
        Object value = meta == null ? null : meta.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String GetDodSdkCfg(String key) {
        return readMetaString(PlatformConfig.GetMetaData(), key);
    }
}
