/*
 * Sets up optional SDKs from manifest metadata when the application process starts, before any
 * activity runs. The first block starts XHAD when haveXHAD is true and then calls
 * DodSDKApi.QiYuInit. The second block starts BaiduAction only when a Baidu action set id is
 * given. Each block has its own try, so an exception in the first does not stop the second.
 */
package com.solsario.thirdPlatform;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.solsario.platform.PlatformInterface;
import com.dodjoy.dodsdk.DodSDKApi;

import xh.ad.XHADMethod;

public class GDTApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("ThirdPlatform", "onCreate: Application");

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getBoolean returns false for a missing key, so XHAD is off unless the key is
            // set.
            boolean hasXHADConfig = appInfo.metaData.getBoolean("haveXHAD");

            if (hasXHADConfig){
                XHADMethod.getInstance().applicationInit(this);
            }
            // Runs whether or not XHAD is configured, but it is skipped if anything above it
            // throws.
            DodSDKApi.QiYuInit(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);

            Bundle bundle = appInfo.metaData;
            String BAIDU_USER_ACTION_SET_ID = PlatformInterface.readMetaString(bundle, "BAIDU_USER_ACTION_SET_ID");
            String BAIDU_APP_SECRET_KEY = PlatformInterface.readMetaString(bundle, "BAIDU_APP_SECRET_KEY");
            String BAIDU_DEBUG_LOG = PlatformInterface.readMetaString(bundle, "BAIDU_DEBUG_LOG");

            if (!TextUtils.isEmpty(BAIDU_USER_ACTION_SET_ID)) {
                boolean logEnable = false;
                // Any non-empty BAIDU_DEBUG_LOG value, even "false", turns the Baidu log on.
                if (!TextUtils.isEmpty(BAIDU_DEBUG_LOG)) {
                    Log.d("GameApplication", "BaiduAction  debug  日志已开启");
                    logEnable = true;
                }
                BaiduAction.setPrintLog(logEnable);

                // The set id must be a decimal number, since Long.valueOf parses it.
                BaiduAction.init(this, Long.valueOf(BAIDU_USER_ACTION_SET_ID), BAIDU_APP_SECRET_KEY);
                BaiduAction.enableClip(false);
                BaiduAction.setActivateInterval(this, 7);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
