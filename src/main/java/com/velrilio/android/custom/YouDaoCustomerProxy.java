/*
 * Initializes the YouDao ad SDK for the mediation layer: initializeADN reads a haveXHAD flag from
 * the app's manifest meta-data, starts the SDK with the application context, sets its options and
 * then reports init success. It also reports the adapter API version and a fixed network SDK
 * version.
 */
package com.velrilio.android.custom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.youdao.sdk.common.YouDaoAd;
import com.youdao.sdk.common.YoudaoSDK;

import java.util.Map;

public class YouDaoCustomerProxy extends WMCustomAdapterProxy {
    private String TAG = "YouDaoCustomer";

    /**
     * Set from the haveXHAD meta-data entry during initializeADN; false until then.
     */
    private boolean m_haveXHAD = false;

    @Override
    public void initializeADN( final Context context, Map<String, Object> extra) {
        try {
            Log.d(TAG, "initializeADN: YouDaoCustomer");
            ApplicationInfo appInfo;
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // A missing "haveXHAD" key, or no meta-data at all, yields false.
                m_haveXHAD = appInfo.metaData != null && appInfo.metaData.getBoolean("haveXHAD");
                YoudaoSDK.init(context.getApplicationContext());
                //启动及本地ad播放log调试
                YouDaoAd.getYouDaoOptions().setDebugMode(false);
                //注册完sdk之后设置
                YouDaoAd.getYouDaoOptions().setNeedConfigFromServer(true);
                // Init success is reported only after the SDK is started and both options are set.
                callInitSuccess();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any other failure reports init failure with the adapter load error code and the
            // exception message.
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        // 适配器的适配版本
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return "4.4.2";
    }


}
