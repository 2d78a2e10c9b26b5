// Stand-in for DodSDK, the account and pay SDK (a sign-in and billing service): it logs each call.
// init succeeds for a non-empty app id; login then answers a new user, and fails before that.
// Pay answers unpaid (a cancel) unless a test's own call to setPaid(true) says otherwise.
package com.dodjoy.dodsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dodjoy.dodsdk.api.DodSDKUser;
import com.dodjoy.dodsdk.callback.DodInitCallback;
import com.dodjoy.dodsdk.callback.DodLoginCallback;
import com.dodjoy.dodsdk.callback.DodPayCallback;
import com.dodjoy.dodsdk.callback.DodUnreadCountChangeCallback;

import org.json.JSONObject;

import java.util.UUID;

public class DodSDKApi {
    private static final String TAG = "DodSDKApi";
    private static boolean sInited;
    private static boolean sPaid;
    private static int sUsers;
    private static DodLoginCallback sLoginCallback;
    private static DodPayCallback sPayCallback;
    private static DodUnreadCountChangeCallback sUnreadCallback;

    public static void QiYuInit(Context context) {
        Log.d(TAG, "QiYuInit " + context.getPackageName());
    }

    public static void init(Activity activity, String appId, boolean debug, DodInitCallback initCallback,
                            DodLoginCallback loginCallback, DodPayCallback payCallback) {
        Log.d(TAG, "init appId=" + appId + " debug=" + debug);
        sLoginCallback = loginCallback;
        sPayCallback = payCallback;
        sInited = !TextUtils.isEmpty(appId);
        if (sInited) {
            initCallback.onInitSuccess();
        } else {
            initCallback.onInitFailure("empty app id");
        }
    }

    public static void setUnreadCountChangeListen(DodUnreadCountChangeCallback callback) {
        Log.d(TAG, "setUnreadCountChangeListen");
        sUnreadCallback = callback;
    }

    /** Plays the service telling the app how many messages are unread. */
    public static void pushUnreadCount(int count) {
        Log.d(TAG, "unread count " + count);
        sUnreadCallback.setUnReadMessage(count);
    }

    public static void login(Activity activity, String extra) {
        Log.d(TAG, "login " + extra);
        if (sInited) {
            sUsers++;
            sLoginCallback.onLoginSuccess(new DodSDKUser(String.valueOf(10000 + sUsers), UUID.randomUUID().toString()), extra);
        } else {
            sLoginCallback.onLoginFail(extra);
        }
    }

    public static void logout() {
        Log.d(TAG, "logout");
        sLoginCallback.onLogout(null);
    }

    /** Test only: whether the billing service takes the next payments. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static void pay(Activity activity, JSONObject order) {
        Log.d(TAG, "pay " + order);
        if (sPaid) {
            sPayCallback.onPaySuccess(order.toString());
        } else {
            sPayCallback.onPayCancel("unpaid");
        }
    }

    public static void shushuDataReport(String eventId) {
        Log.d(TAG, "shushuDataReport " + eventId);
    }

    /** Returns the bound phone number; this stand-in has none bound. */
    public static String checkBindMob(boolean showUI, boolean reBind) {
        Log.d(TAG, "checkBindMob showUI=" + showUI + " reBind=" + reBind);
        return "";
    }

    public static void showKeFuView(Activity activity) {
        Log.d(TAG, "showKeFuView");
    }

    public static void submitRoleInfo(String roleId, String roleName, String serverName, String level,
                                      String fightVal, String serverId, boolean enterGame) {
        Log.d(TAG, "submitRoleInfo " + roleId + "," + roleName + "," + serverName + "," + level + ","
                + fightVal + "," + serverId + "," + enterGame);
    }

    public static void freeAll() {
        Log.d(TAG, "freeAll");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }
}
