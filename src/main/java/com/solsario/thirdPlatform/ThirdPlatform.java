/*
 * Connects the game to the DodSDK account, payment and messaging services, and feeds the same game
 * events to optional tracking SDKs (XHADMethod, BaiduAction, GismSDK) that are switched on by
 * per-app flags. initWithInstance must run before anything else: it stores the activity in the
 * static mContext, reads app meta-data into the flags, and registers callbacks that turn SDK
 * login, logout, pay and unread-count events into PlatformInterface calls back to the game.
 * Lifecycle hooks forward to the tracking SDKs only when their flag is set. DealMessage takes
 * numeric message types from the game and turns them into role-info updates, SDK calls and
 * tracking events.
 */
package com.solsario.thirdPlatform;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.solsario.platform.IThirdPlatform;
import com.solsario.platform.PlatformConfig;
import com.solsario.platform.PlatformInterface;
import com.solsario.report.DodReportHelper;
import com.solsario.report.ReportType;
import com.solsario.utils.DodLog;
import com.dodjoy.dodsdk.DodSDKApi;
import com.dodjoy.dodsdk.api.DodSDKUser;
import com.dodjoy.dodsdk.api.DodUserManager;
import com.dodjoy.dodsdk.callback.DodInitCallback;
import com.dodjoy.dodsdk.callback.DodLoginCallback;
import com.dodjoy.dodsdk.callback.DodPayCallback;
import com.dodjoy.dodsdk.callback.DodUnreadCountChangeCallback;
import com.dodjoy.dodsdk.util.ConstantsRoleInfo;
import com.dodjoy.dodsdk.util.DodSdkLogger;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xh.ad.XHADMethod;
import xh.ad.bean.XHRegisterInfo;
import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;

/**
 * One instance serves the whole game; most calls from the game are posted to the UI thread through
 * mContext, and results come back asynchronously through the callbacks registered in
 * initWithInstance.
 */
public class ThirdPlatform implements IThirdPlatform {
    /**
     * Static, so every instance shares the last activity passed to initWithInstance; methods that
     * call mContext.runOnUiThread throw NullPointerException if they run before that call.
     */
    static Activity mContext;
    /**
     * Read from the "DodAppId" meta-data inside the UI-thread runnable, then passed to
     * DodSDKApi.init and echoed back to the game in the login-success message.
     */
    private String mAppid;

    public ThirdPlatform() {
    }

    private boolean m_haveTeaSDK = false;
    /**
     * When non-empty, the login-success message also carries "gameid" and "uin"; when empty, those
     * two keys are left out.
     */
    private String XH_GameID = "";

    @Override
    public String getChannelName() {
        // Prefixed to every SDK log line in this class, e.g. "dodsdk_v2login".
        return "dodsdk_v2";
    }

    @Override
    public void initWithInstance(Activity activity, Bundle savedInstance) {
        DodSdkLogger.d("DodSDK", getChannelName() + "initWithInstance");
        DodSdkLogger.d("DodSDK", getChannelName() + "init");
        mContext = activity;
        // A new activity may ask for READ_PHONE_STATE once again.
        m_askedPhoneState = false;
        // This catch only sees exceptions thrown while posting the runnable; anything thrown
        // inside run() happens on the UI thread, outside this try.
        try {

            mContext.runOnUiThread(new Runnable() {
                public void run() {
                    DodReportHelper.getInstance().InitGDT(mContext);
                    // The flags and ids are read before DodSDKApi.init, so by the time any
                    // callback fires they already hold their final values.
                    Bundle meta = PlatformConfig.GetMetaData();
                    XH_GameID = PlatformInterface.GetDodSdkCfg("GameID");
                    mAppid = PlatformInterface.readMetaString(meta, "DodAppId");

                    String BAIDU_USER_ACTION_SET_ID = PlatformInterface.readMetaString(meta, "BAIDU_USER_ACTION_SET_ID");
                    String BAIDU_APP_SECRET_KEY = PlatformInterface.readMetaString(meta, "BAIDU_APP_SECRET_KEY");

                    // Baidu tracking is enabled only when both the action-set id and the secret
                    // key are present; one missing key leaves m_haveBAIDU false.
                    if (!TextUtils.isEmpty(BAIDU_USER_ACTION_SET_ID) && !TextUtils.isEmpty(BAIDU_APP_SECRET_KEY)) {
                        Log.d(DodLog.TAG, "m_haveBAIDU ");
                        m_haveBAIDU = true;
                        BaiduAction.setPrivacyStatus(1);
                    }


                    try {
                        // Bundle.getBoolean returns false when "haveXHAD" is absent, so XH
                        // forwarding stays off unless the manifest turns it on.
                        ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                        m_haveXHAD = appInfo.metaData.getBoolean("haveXHAD");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Registers the init, login and pay callbacks in one call; the game learns of
                    // login and pay results only through these callbacks, never through return
                    // values.
                    DodSDKApi.init(mContext, mAppid, false, new DodInitCallback() {
                        @Override
                        public void onInitSuccess() {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onInitSuccess");
                        }

                        @Override
                        public void onInitFailure(String s) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onInitFailure: " + s);

                        }
                    }, new DodLoginCallback() {
                        @Override
                        public void onLogout(Object o) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onLogout");
                            if (m_haveXHAD) {
                                XHADMethod.getInstance().logout(mContext);
                                submitRole(5);
                            }
                            PlatformInterface.PlatformToGameLogout();
                        }

                        @Override
                        public void onLoginSuccess(DodSDKUser dodSDKUser, Object o) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onLoginSuccess");
                            // mUin is stored first, and any exception from the XH login or the
                            // report is caught here, so the login message below is still built and
                            // sent.
                            try {
                                mUin = dodSDKUser.getUin();

                                if (m_haveXHAD) {
                                    XHADMethod.getInstance().login(mContext, mUin);

                                }
                                DodSDKApi.shushuDataReport("dod_event_sdk_callback_succ");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JSONObject msg = new JSONObject();
                            try {

                                msg.put("token", dodSDKUser.getToken());
                                msg.put("appid", mAppid);
                                // Example: with XH_GameID "" the message holds only token and
                                // appid; with a non-empty id it also holds gameid and the uin
                                // saved above.
                                if (!TextUtils.isEmpty(XH_GameID) && XH_GameID != null) {
                                    msg.put("gameid", XH_GameID);
                                    msg.put("uin", mUin);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PlatformInterface.onLoginSuccess(msg);
                        }

                        @Override
                        public void onLoginCancell(Object o) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onLoginCancell");

                        }

                        @Override
                        public void onLoginFail(Object o) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onLoginFail");
                            JSONObject msg = new JSONObject();
                            try {
                                msg.put("code", -2);
                                msg.put("msg", "登录失败");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d(DodLog.TAG, "onLoginFail Exception: " + e);
                            }
                            PlatformInterface.onLoginCancel(msg);

                        }
                    }, new DodPayCallback() {
                        @Override
                        public void onPaySuccess(String s) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onPaySuccess");
                            try {
                                PlatformInterface.onPaySuccess(new JSONObject(s));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                PlatformInterface.onPaySuccess(null);

                            }
                        }

                        @Override
                        public void onPayCancel(String s) {
                            DodSdkLogger.d("DodSDK", getChannelName() + "onPayCancel:" + s);
                            // A cancel from the SDK is reported as -1; doSdkYap reports -2 when
                            // building or sending the order fails locally.
                            PlatformInterface.onPayCancel(-1);
                        }
                    });

                    // Each change in the unread count is sent to the game as {"counts": "<n>"},
                    // e.g. 3 becomes "3".
                    DodSDKApi.setUnreadCountChangeListen(new DodUnreadCountChangeCallback() {
                        @Override
                        public void setUnReadMessage(int i) {
                            JSONObject msg = new JSONObject();
                            try {
                                msg.put("counts", String.valueOf(i));
                                PlatformInterface.sendU3dMessage("GetUnReadMessage", msg);
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on the calling thread right after posting, so it may run before the runnable has
        // read the meta-data.
        DodReportHelper.getInstance().Init(ThirdPlatform.mContext);
        // runOnUiThread runs the Runnable at once when called from the UI thread, and only then
        // has m_haveXHAD already been read from meta-data at this point; otherwise the Runnable is
        // queued and the flag is still false here.
        if (m_haveXHAD) {
            XHADMethod.getInstance().oncreateInit(mContext);
            XHADMethod.getInstance().initMedial(mContext);
        }
    }

    private Boolean m_haveGDT = false;


    @Override
    public void initThirdSdk() {

    }

    @Override
    public boolean supportSwitchAccount() {
        return true;
    }


    @Override
    public int login() {
        // Returns 1 as soon as the request is posted; the real outcome arrives later through the
        // DodLoginCallback.
        DodSdkLogger.d("DodSDK", getChannelName() + "login");

        mContext.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    DodSDKApi.login(mContext, "test");

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(DodLog.TAG, "login Exception: " + e);
                    // Only exceptions thrown synchronously by DodSDKApi.login end up here; they
                    // reach the game as a cancel with desc LOGIN_FAIL.
                    JSONObject msg = new JSONObject();
                    try {
                        msg.put("desc", "LOGIN_FAIL");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    PlatformInterface.onLoginCancel(msg);
                }

            }
        });
        return 1;
    }

    @Override
    public boolean quickLogin() {
        return false;
    }

    @Override
    public void GameToPlatformLogout() {
        // Sends no message to the game itself; the game hears of a logout only through
        // PlatformToGameLogout in the onLogout callback.
        DodSdkLogger.d("DodSDK", getChannelName() + "GameToPlatformLogout");
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    DodSDKApi.logout();


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
    }


    @Override
    public int exitGame() {
        DodSdkLogger.d("DodSDK", getChannelName() + "exitGame");
        // XH exit runs first, then the game is always told it may exit (true); the SDK is not
        // consulted for a confirm dialog.
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                if (m_haveXHAD) {
                    XHADMethod.getInstance().exit();

                }

                PlatformInterface.OnPlatformExit(true);

            }
        });
        return 1;
    }

    private Boolean m_disableChargeReport = false;


    @Override
    public void doSdkYap(String productId, String productName, String price, int ratio, float yuanbao_count, String cporderId) {
        DodLog.d(DodLog.TAG, getChannelName() + "pay");
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    JSONObject order = new JSONObject();
                    order.put("app_order_id", cporderId);
                    order.put("product_id", productId);
                    order.put("price", yuanbao_count + "");
                    order.put("product_name", productName);
                    order.put("product_number", ratio);
                    order.put("extra_info", cporderId);
                    DodSDKApi.pay(mContext, order);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure building or sending the order is reported to the game as a
                    // cancel with code -2.
                    PlatformInterface.onPayCancel(-2);

                }
            }
        });

    }


    @Override
    public void onStart() {
        Log.e("dodsdk", "onStart");
        if (m_haveXHAD) {
            XHADMethod.getInstance().onStart(mContext);
        }
    }

    @Override
    public void onStop() {

        if (m_haveXHAD) {
            XHADMethod.getInstance().onStop(mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void onDestroy() {
        if (m_haveUC) {
            GismSDK.onExitApp();
        }

        if (m_haveXHAD) {
            XHADMethod.getInstance().onDestroy(mContext);
        }

    }

    @Override
    public void onResume() {

        Log.d(DodLog.TAG, "onResume: " + mContext);

        // Only the report helper call checks mContext; the calls after it get mContext as it
        // stands.
        if (mContext != null) {
            DodReportHelper.getInstance().onResume(mContext);
        }


        DodSDKApi.onResume(mContext);

        if (m_haveXHAD) {
            XHADMethod.getInstance().onResume(mContext);
        }
        // From Android M on, READ_PHONE_STATE is a runtime permission and must be checked first;
        // below M it is granted at install, so Baidu starts directly.
        if (m_haveBAIDU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This runs on every resume; READ_PHONE_STATE is requested on the first only.
                checkAndRequestPermission();
            } else {
                initBaiDuAct();
            }
        }
    }

    /**
     * Collects READ_PHONE_STATE if it is not granted; with nothing missing Baidu starts right
     * away, otherwise the system dialog is shown and its answer arrives in
     * onRequestPermissionsResult with request code 1024.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() == 0) {
            initBaiDuAct();
        } else if (!m_askedPhoneState) {
            // Asked once only: a denial resumes the activity, and asking again would loop.
            m_askedPhoneState = true;
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            mContext.requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Passes BaiduAction a made-up granted result with the same request code 1024 as a real
     * request, so it starts as if the user had just accepted the dialog.
     */
    private void initBaiDuAct() {
        if (m_haveBAIDU) {
            BaiduAction.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    @Override
    public void onPause() {
        Log.d(DodLog.TAG, "onPause: ");
        DodReportHelper.getInstance().onPause(mContext);
        if (m_haveXHAD) {
            XHADMethod.getInstance().onPause(mContext);
        }
    }

    @Override
    public String getSdkCountryInfo() {
        return null;
    }

    @Override
    public void reqSpringGameFBAct(int level, boolean b) {
    }

    @Override
    public void preventIndulge() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRestart() {
        if (m_haveXHAD) {
            XHADMethod.getInstance().onRestart(mContext);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (m_haveXHAD) {
            XHADMethod.getInstance().onNewIntent(intent);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (m_haveXHAD) {
            XHADMethod.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (m_haveXHAD) {
            XHADMethod.getInstance().onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (m_haveXHAD) {
            XHADMethod.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        //百度
        if (m_haveBAIDU) {
            boolean isHasPermission = false;
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    isHasPermission = true;
                    break;
                }
            }
            if (!isHasPermission) {
                // The return only skips the Baidu call, since it is the last step.
                return;
            }
            BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private boolean m_haveUC = false;
    /**
     * Set from manifest meta-data in initWithInstance; gates every XHADMethod call in this class.
     */
    private boolean m_haveXHAD = false;
    /**
     * Set only when both Baidu keys are found in meta-data; gates the permission flow and the
     * Baidu events.
     */
    private boolean m_haveBAIDU = false;
    /**
     * Reset in initWithInstance so each new activity may show the permission dialog once.
     */
    private boolean m_askedPhoneState = false;

    /**
     * Empty until a login succeeds; then it is the user id sent with the XH register and pay
     * events.
     */
    private String mUin = "";
    /**
     * Holds the last level sent by submitRole, "1" when the game had none.
     */
    private String mRoleLevel = "1";


    /**
     * Reads the current role from PlatformInterface and sends it to XHADMethod with the given data
     * type; in this class 1 follows role creation (message 11), 2 role info (12), 3 a level change
     * (5) and 5 a logout.
     */
    public void submitRole(int dataType) {
        String roleID = PlatformInterface.getRoleID();
        String roleName = PlatformInterface.getRoleName();
        mRoleLevel = PlatformInterface.getLevel();
        if (IsStringEmpty(mRoleLevel)) {
            mRoleLevel = "1";
        }
        String areaID = PlatformInterface.getAreaID();
        String areaName = PlatformInterface.getAreaName();
        String vipLv = PlatformInterface.getVipLv();
        if (IsStringEmpty(vipLv)) {
            vipLv = "0";
        }
        XHRoleData xhRoleData = new XHRoleData();
        xhRoleData.setRoleId(roleID);
        xhRoleData.setRoleName(roleName);
        // Level falls back to "1" and vipLv to "0" when empty.
        xhRoleData.setRoleLevel(Integer.valueOf(mRoleLevel));
        xhRoleData.setServerId(areaID);
        xhRoleData.setServerName(areaName);
        xhRoleData.setVip(Integer.valueOf(vipLv));
        xhRoleData.setDataType(dataType);
        XHADMethod.getInstance().submitRole(xhRoleData);
    }

    @Override
    public void DealMessage(int type, String data) {
        JSONObject msg;

        switch (type) {
            case 1000:// 自定义数据接口
            {
                // The three try blocks below are independent, so a missing key in one does not
                // stop the next; e.g.
                // {"CustomDataType":"BindPhoneNum","ShowSDKUI":"1","IsReBind":"0"} sets no role
                // field, still refreshes the user info, calls checkBindMob(true,false) and skips
                // the event block.
                DodSdkLogger.d("DodSDK", "PDTCustomData:" + data);
                msg = null;
                try {
                    msg = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //奇鱼后台数据
                try {
                    String customDataValue = "";
                    // Stays "" when the key is absent or empty, so the matching setter below gets
                    // "" rather than a missing value.
                    if (msg.has("CustomDataValue") && !TextUtils.isEmpty(msg.getString("CustomDataValue"))) {
                        customDataValue = msg.getString("CustomDataValue");
                    }
                    String customDataType = "";
                    if (msg.has("CustomDataType")) {
                        customDataType = msg.getString("CustomDataType");
                    }
                    Log.e(DodLog.TAG, "CustomDataValue: " + customDataValue + ",CustomDataType : " + customDataType);

                    if (customDataType.equals("LastLoginTime")) {//最后登录时间
                        ConstantsRoleInfo.setLastLoginTime(customDataValue);
                    }
                    if (customDataType.equals("LastBuyTime")) {//最后充值时间
                        ConstantsRoleInfo.setLastBuyTime(customDataValue);
                    }
                    if (customDataType.equals("LevelIdProgress")) {//当前关卡进度
                        ConstantsRoleInfo.setLevelIdProgress(customDataValue);
                    }
                    if (customDataType.equals("CumulativeRecharge")) {//累计充值
                        ConstantsRoleInfo.setCumulativeRecharge(customDataValue);
                    }

                    // Called even when no type matched, so the SDK is refreshed on every
                    // custom-data message.
                    DodUserManager.getInstance().setQiYuUserInfo();

                    Log.d(DodLog.TAG, "DealMessage: LastLoginTime    " + ConstantsRoleInfo.getLastLoginTime());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //绑定手机号码
                try {
                    // getString throws JSONException when CustomDataType is absent; the catch
                    // below then skips the phone and customer-service actions.
                    String customDataType = msg.getString("CustomDataType");
                    if (customDataType != null && customDataType.equals("BindPhoneNum")) {
                        String ShowSDKUI = msg.getString("ShowSDKUI");
                        String IsReBind = msg.getString("IsReBind");
                        // The strings "1" and "0" map to true and false; any other value, such as
                        // "yes", counts as false.
                        String iphoneNum = DodSDKApi.checkBindMob(ShowSDKUI.equals("1"), IsReBind.equals("1"));

                        DodSdkLogger.d("DodSDK", getChannelName() + "iphoneNum:" + iphoneNum);
                        {
                            JSONObject phoneMsg = new JSONObject();
                            try {

                                phoneMsg.put("PhoneNum", iphoneNum);
                                DodSdkLogger.d("DodSDK", getChannelName() + "PhoneNum:" + iphoneNum);
                                PlatformInterface.sendU3dMessage("OnShowBindPhoneNumReward", phoneMsg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (customDataType != null && customDataType.equals("ShowKeFuView")) {//展示客服中心页
                        DodSDKApi.showKeFuView(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //数数数据
                try {
                    // Only a message carrying "event_shushu" sends an event, and its value is used
                    // as the event id unchanged.
                    if (msg.has("event_shushu")) {
                        String eventID = msg.getString("event_shushu");
                        try {
                            DodSDKApi.shushuDataReport(eventID);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return;
            case 20:
                try {
                    // Any missing key makes getString or getInt throw JSONException, and the whole
                    // message is dropped.
                    JSONObject authInfo = new JSONObject(data);
                    authInfo.getString("channelname");
                    int authtime = authInfo.getInt("authtime");
                    int createtime = Integer.parseInt(authInfo.getString("createtime"));
                    // Register events go out only when authtime equals createtime, e.g. 1700 and
                    // "1700" report; 1700 and "1600" report nothing.
                    if (authtime == createtime) {
                        Log.d(DodLog.TAG, "DealMessage: PDTAuthInfo");
                        if (m_haveXHAD) {
                            XHRegisterInfo xhRegisterInfo = new XHRegisterInfo();
                            xhRegisterInfo.setRegisterType("dm");
                            xhRegisterInfo.setSuccess(true);
                            xhRegisterInfo.setUserId(mUin);
                            XHADMethod.getInstance().register(mContext, xhRegisterInfo);
                        }
                        if (m_haveBAIDU) {
                            BaiduAction.logAction("REGISTER");
                        }
                        DodReportHelper.getInstance().ReportEvents(ReportType.AuthSuccess, data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 10:
                Log.d(DodLog.TAG, "PDTSetFightVal: " + data);
                // The raw data string is stored as the fight value with no parsing.
                ConstantsRoleInfo.setFightVal(data);
                DodUserManager.getInstance().setQiYuUserInfo();
                return;
            case 5: {
                // The level is read from PlatformInterface, not from data, and is sent to
                // ConstantsRoleInfo even when empty; the UC and XH events need it non-empty.
                String roleLevel = PlatformInterface.getLevel();
                Log.d(DodLog.TAG, "DealMessage: " + roleLevel);
                ConstantsRoleInfo.setRoleLevel(roleLevel);
                DodUserManager.getInstance().setQiYuUserInfo();
                if (m_haveUC && !TextUtils.isEmpty(roleLevel)) {//UC
                    GismSDK.onEvent(GismEventBuilder.onUpgradeEvent().level(Integer.parseInt(roleLevel)).build());
                }
                if (m_haveXHAD && !TextUtils.isEmpty(roleLevel)) {
                    submitRole(3);
                }
            }
            break;
            case 12:
                // Sends the current role as PlatformInterface reports it, then mirrors it to XH as
                // data type 2.
                DodSDKApi.submitRoleInfo(
                        PlatformInterface.getRoleID(),
                        PlatformInterface.getRoleName(),
                        PlatformInterface.getAreaName(),
                        PlatformInterface.getLevel(),
                        PlatformInterface.getFightVal(),
                        PlatformInterface.getAreaID(), true);
                if (m_haveXHAD) {
                    submitRole(2);
                }
                break;
            case 11:
                Log.d(DodLog.TAG, "DealMessage: " + m_haveXHAD);
                if (m_haveUC) {
                    GismSDK.onEvent(GismEventBuilder.onRoleEVent().build());
                }
                if (m_haveXHAD) {
                    submitRole(1);
                }


                break;
            case 16:
                DodSdkLogger.d("DodSDK", getChannelName() + "PDTExitGame");
                // freeAll is posted to the UI thread; any exception it throws is logged, not
                // passed to the game.
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            DodSDKApi.freeAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case 17:
                // Only logged; nothing is sent.
                DodSdkLogger.d("DodSDK", "mPayUrl:" + data);
                break;

            // data is a JSON order with Price, GoodID, GoodName and OrderID; each consumer below
            // parses it again on its own, so one failing does not stop the others.
            case 18: {
                Log.d(DodLog.TAG, "1111111");
                if (m_haveUC) {

                    float Price = 0;
                    try {
                        Price = Float.parseFloat(new JSONObject(data).getString("Price"));

                        GismSDK.onEvent(GismEventBuilder.onPayEvent()
                                .isPaySuccess(true)
                                .payAmount(Price)
                                .build());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    String Price = new JSONObject(data).getString("Price");
                    DodReportHelper.getInstance().ReportEvents(ReportType.PaySuccess, Price);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //百度
                if (m_haveBAIDU) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject params = new JSONObject();
                        // Price is scaled by 100, e.g. "6" gives 600.0, as a float.
                        params.put("purchase_money", Float.parseFloat(jsonObject.getString("Price")) * 100);//注意单位
                        BaiduAction.logAction("PURCHASE", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                //xh充值
                Log.d(DodLog.TAG, "m_haveXHAD: ----------------------" + m_haveXHAD);
                if (m_haveXHAD) {
                    Log.d(DodLog.TAG, "DealMessage: ----------------------");
                    try {
                        String roleID = PlatformInterface.getRoleID();
                        String roleName = PlatformInterface.getRoleName();
                        // The level goes out as text without the "1" fallback that submitRole
                        // applies.
                        String roleLevel = PlatformInterface.getLevel();
                        String areaID = PlatformInterface.getAreaID();
                        String areaName = PlatformInterface.getAreaName();

                        // A missing Price, GoodID, GoodName or OrderID throws, and the catch below
                        // silently skips the XH pay event.
                        JSONObject orderInfo = new JSONObject(data);
                        String price = orderInfo.getString("Price");
                        String goodID = orderInfo.getString("GoodID");
                        String goodName = orderInfo.getString("GoodName");
                        String orderID = orderInfo.getString("OrderID");

                        XHPayInfo xhPayInfo = new XHPayInfo();
                        xhPayInfo.setUserId(mUin);
                        xhPayInfo.setTradeNo(orderID);
                        xhPayInfo.setAmount(price);
                        xhPayInfo.setGoodsType("gift");
                        xhPayInfo.setGoodsId(goodID);
                        xhPayInfo.setGoodsName(goodName);
                        xhPayInfo.setServerId(areaID);
                        xhPayInfo.setServerName(areaName);
                        xhPayInfo.setRoleId(roleID);
                        xhPayInfo.setRoleName(roleName);
                        xhPayInfo.setRoleLevel(roleLevel);

                        // Goods type "gift" and pay channel "wechat" are fixed for every order,
                        // whatever the player really used.
                        XHADMethod.getInstance().pay(xhPayInfo, "wechat");
                    } catch (Exception ignored) {
                    }

                }
            }
            break;

        }
    }

    /**
     * Only null and "" count as empty; whitespace such as " " does not, so it reaches
     * Integer.valueOf in submitRole unchanged.
     */
    private boolean IsStringEmpty(String value) {
        return value == null || value.isEmpty();
    }

}
