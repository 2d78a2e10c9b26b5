/*
 * Plays rewarded video ads through the imported WindMillAd SDK and reports outcomes to the game as
 * JSON messages. Init stores the activity and the callback object name. It then reads the app id
 * from the platform config on the UI thread and starts the SDK. ShowVideoAD saves its param in
 * RewardParam and either shows an ad that is already loaded or calls loadAd, whose listener shows
 * the ad as soon as it loads. Rewards and errors go through NotifyGame, which sends ret and msg to
 * the callback object and clears RewardParam.
 */
package com.solsario.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.solsario.ad.IDodAD;
import com.solsario.platform.PlatformInterface;
import com.solsario.utilities.DodBaseContext;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SigmobImp implements IDodAD {
    private static final String TAG = "SigmobImp";
    private String adAppID;

    private WMRewardAd windRewardedVideoAd;

    private Activity mContext;

    private boolean loadSuccess = false;

    /**
     * Name of the game object that NotifyGame messages through its OnMessage method.
     */
    private String mCallbackGoName;

    /**
     * Must run before ShowVideoAD, since ShowVideoAD posts to mContext, which is set only here.
     */
    @Override
    public void Init(Activity ctx,String _cbObj, String config) {
        mContext = ctx;
        mCallbackGoName = _cbObj;
       
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adAppID = PlatformInterface.GetDodSdkCfg("adAppId");
                Log.d(TAG,"adAppID ： "+adAppID);
                // A null or empty id ends setup without starting the SDK.
                if (TextUtils.isEmpty(adAppID)) {
                    Log.d(TAG,"配置錯誤，广告ID不能为空");
                    return;
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WindMillAd windMillAd = WindMillAd.sharedAds();
                        windMillAd.setAdult(true);
                        windMillAd.setPersonalizedAdvertisingOn(true);
                        windMillAd.setDebugEnable(false);
                        windMillAd.startWithAppId(mContext,adAppID);
                    }
                });
            }
        });
        
    }

    /**
     * Does nothing; ads are loaded only inside ShowVideoAD.
     */
    @Override
    public void LoadAdReadyEvent(String param) {
    }

    /**
     * Static, so it is shared by every instance; holds the param of the latest ShowVideoAD until
     * NotifyGame clears it.
     */
    private static String RewardParam = "";
    @Override
    public void ShowVideoAD(String param) {
        RewardParam = param;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A ready ad from an earlier load is shown directly; otherwise a new ad is built
                // and loaded, and the load listener shows it.
                if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                    Map<String, String> options = new HashMap<>();
                    windRewardedVideoAd.show(mContext, options);
                } else {
                    loadAd(param);
                }
            }
        });
        
    }
    /**
     * No work on resume or pause; only onDestroy releases the ad.
     */
    @Override
    public void onResume() {
    }
    @Override
    public void onPause() {
    }
    /**
     * Values sent to the game as ret: -1 load failure, -2 bad param or setup exception, -3 play
     * failure, 0 reward earned.
     */
    private final static int HaveLoadedAdError = -1;
    private final static int BuildAdSlotInfoErr = -2;
    private final static int PlayVideoError = -3;
    private final static int PlayVideoAdSuccess = 0;
    /**
     * Expects param as JSON with a required CodeId and an optional UserID. For example,
     * {"CodeId":"c1","UserID":"u9"} requests slot c1 for user u9; without UserID the platform role
     * id is used.
     */
    private void loadAd(String param) {
        Log.d(TAG, "param: " + param);
        JSONObject paramObj;
        try {
            paramObj = new JSONObject(param);

            String codeId = paramObj.getString("CodeId");

            String userID = PlatformInterface.getRoleID();
            if(paramObj.has("UserID")){
                userID = paramObj.getString("UserID");
            }

            Map<String, Object> options = new HashMap<String, Object>();
            // String.valueOf turns a null role id into the text "null".
            options.put("user_id",String.valueOf(userID));

            // Replaces the previous ad object on each load, so the listener's checks of
            // windRewardedVideoAd see the newest ad.
            windRewardedVideoAd = new WMRewardAd(mContext, new WMRewardAdRequest(codeId, userID, options));
            windRewardedVideoAd.setRewardedAdListener(new WMRewardAdListener() {

                @Override
                public void onVideoAdLoadSuccess(String placementId) {
                    Log.d(TAG, "------onVideoAdLoadSuccess------" + placementId);
                    //广告调用
                    if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                        Map<String, String> options = new HashMap<>();
                        windRewardedVideoAd.show(mContext, options);
                    }
                }

                @Override
                public void onVideoAdPlayEnd(AdInfo info) {
                    Log.d(TAG, "------onVideoAdPlayEnd------" + info.getPlacementId());
                }

                @Override
                public void onVideoAdPlayStart(AdInfo info) {
                    Log.d(TAG, "------onVideoAdPlayStart------" + info.getPlacementId());
                }

                @Override
                public void onVideoAdClicked(AdInfo info) {
                    Log.d(TAG, "------onVideoAdClicked------" + info.getPlacementId());
                }

                @Override
                public void onVideoAdClosed(AdInfo info) {
                    Log.d(TAG, "------onVideoAdClosed------" + info.getPlacementId());
                }

                @Override
                public void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo) {
                    Log.d(TAG, "------onVideoRewarded------" + rewardInfo.toString() + ":" + info.getPlacementId());
                    // A reward is the only success reported to the game; the saved RewardParam is
                    // echoed back as msg.
                    NotifyGame(PlayVideoAdSuccess, RewardParam);
                }

                @Override
                public void onVideoAdLoadError(WindMillError error, String placementId) {
                    Log.d(TAG, "------onVideoAdLoadError------" + error.toString() + ":" + placementId);
                    // Load and play errors pass the SDK error text as msg, not RewardParam.
                    NotifyGame(HaveLoadedAdError, error.toString());
                }

                @Override
                public void onVideoAdPlayError(WindMillError error, String placementId) {
                    Log.d(TAG, "------onVideoAdPlayError------" + error.toString() + ":" + placementId);
                    NotifyGame(PlayVideoError, error.toString());
                }
            });
            windRewardedVideoAd.loadAd();
        } catch (Exception e) {
            NotifyGame(BuildAdSlotInfoErr, "广告播放失败，请稍后重试");
        }
    }
    @Override
    public void onDestroy() {
        // Setting the field to null makes the next ShowVideoAD load a fresh ad instead of calling
        // isReady on a destroyed one.
        if (windRewardedVideoAd != null) {
            windRewardedVideoAd.destroy();
            windRewardedVideoAd = null;
        }
    }

    /**
     * Builds a message such as {"ret":"-3","msg":"..."}; ret is sent as a string, not a number.
     */
    private void NotifyGame(int ret, String msg) {
        try {
            Log.e(TAG, "on play ad failed ret:" + ret + " msg " + msg);
            JSONObject msgObj = new JSONObject();
            msgObj.put("ret", String.valueOf(ret));
            msgObj.put("msg", msg);
            DodBaseContext.UnitySendMessage(mCallbackGoName, "OnMessage", msgObj.toString());
            // Cleared after every message, so a second reward with no new ShowVideoAD call would
            // echo an empty string.
            RewardParam = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
