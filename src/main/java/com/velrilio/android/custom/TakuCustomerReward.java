/*
 * Adapts a Taku reward video ad to the custom reward adapter base: loadAd reads a codeId from the
 * server's custom_info JSON, builds or reuses one ATRewardVideoAd, attaches a playback listener
 * and an ad-source status listener, and starts the load. Network callbacks become the base class's
 * call* notifications. getBiddingType() decides whether load success comes from the loaded
 * callback or from the bidding-filled callback together with a bid price. showAd relies on the
 * codeId and ad object set by loadAd, and destroyAd drops the ad object so the next load builds a
 * fresh one.
 */
package com.velrilio.android.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TakuCustomerReward extends WMCustomRewardAdapter {

    /**
     * Created by the first loadAd and reused until destroyAd clears it.
     */
    private ATRewardVideoAd mRewardVideoAd;

    private String TAG = "TakuCustomer";

    /**
     * Bid price string built in onAdSourceBiddingFilled.
     */
    private String adSource_price = "";

    /**
     * Set by loadAd; showAd passes it to entryAdScenario.
     */
    private String codeId;

    private boolean isAdLoadSuccess = false;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {

        try {
            Log.d(TAG, "loadAd: ");
            // custom_info must be a String holding JSON; a failed cast or malformed JSON throws
            // here, and the catch at the end of this method reports a load failure.
            String placementCustomInfo = (String) serverExtra.get("custom_info");
            Log.d(TAG, "placementCustomInfo: " + placementCustomInfo);
            JSONObject jsonObject = new JSONObject(placementCustomInfo);

            codeId = jsonObject.optString("codeId");
            Log.d(TAG, "codeId:" + codeId);

            // Only the first load builds the ad object; later loads reuse it and just replace its
            // listeners.
            if (mRewardVideoAd == null) {
                mRewardVideoAd = new ATRewardVideoAd(getContext(), codeId);
            }

            // Maps playback callbacks to base class notifications; the empty overrides ignore
            // deeplink, download-confirm, again-play and reward-failure events.
            mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.d(TAG, "onRewardedVideoAdLoaded");
                    isAdLoadSuccess = true;
                    // Client bidding reports load success from onAdSourceBiddingFilled.
                    if (getBiddingType() != 1) {
                        callLoadSuccess();
                    }

                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.d(TAG, "onRewardedVideoAdFailed  " + adError.getCode() + ":" + adError.getDesc());
                    // The network's error code string is parsed as an integer for the adapter
                    // error, keeping the network's description.
                    callLoadFail(new WMAdapterError(Integer.parseInt(adError.getCode()), adError.getDesc()));
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onRewardedVideoAdPlayStart: ");
                    callVideoAdShow();
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onRewardedVideoAdPlayEnd: ");
                    callVideoAdPlayComplete();
                    // Ending playback clears the loaded flag set in onRewardedVideoAdLoaded.
                    isAdLoadSuccess = false;

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    Log.d(TAG, "onRewardedVideoAdPlayFailed: ");
                    // Uses the adapter's generic play error code rather than the network's own
                    // error.
                    callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "Taku onVideoError"));
                }


                @Override
                public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

                    Log.d(TAG, "onRewardedVideoAdPlayClicked: ");
                    callVideoAdClick();
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onReward: " + atAdInfo.toString());
                    // Each reward callback from the network is forwarded as a granted reward.
                    callVideoAdReward(true);
                }

                @Override
                public void onAgainReward(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAgainRewardFailed(ATAdInfo atAdInfo) {

                }


                @Override
                public void onRewardFailed(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onRewardedVideoAdClosed: ");
                    callVideoAdClosed();
                }


            });

            // Only bidding-filled changes adapter state; the other source events just log.
            mRewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {

                @Override
                public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
                }

                @Override
                public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
                    // The ecpm is scaled by 100 for the bid price, so an ecpm of 2.5 becomes
                    // "250.0".
                    adSource_price = String.valueOf(atAdInfo.getEcpm() * 100);
                    Log.d(TAG, "adSource_price: " + adSource_price);
                    // 1 = client bidding
                    boolean isClientBidding = getBiddingType() == 1;
                    // Only client bidding reports the price and then load success here; other
                    // bidding types get load success from onRewardedVideoAdLoaded.
                    if (isClientBidding) {
                        Log.d(TAG, "AD_TYPE_CLIENT_BIDING: ");
                        // The price is reported first and load success second, each time this
                        // fires under client bidding.
                        callLoadBiddingSuccess(new BidPrice(adSource_price));
                        callLoadSuccess();
                    }

                }

                @Override
                public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                    Log.d(TAG, "onAdSourceBiddingFail: " + atAdInfo.toString() + ":" + adError.toString());
                }

                @Override
                public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
                }

                @Override
                public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
                }

                @Override
                public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                    Log.d(TAG, "onAdSourceLoadFail: " + atAdInfo.toString() + ":" + adError.toString());
                }
            });

            // A user id and custom data string passed to the network for its reward callbacks, set
            // before load so this request carries them.
            Map<String, Object> extra = new HashMap<>();
            extra.put("user_id", "test_userid_001");  //可选，用户id，透传奖励回调
            extra.put("user_custom_data", "test_userdata_001"); //可选，自定义数据，透传奖励回调
            mRewardVideoAd.setLocalExtra(extra);

            Log.d(TAG, "mRewardVideoAd.load(): ");
            // Results arrive through the two listeners attached above.
            mRewardVideoAd.load();

        } catch (Throwable e) {
            // Any Throwable from parsing, construction or starting the load becomes a load failure
            // with the exception message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }


    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra) {

        Log.d(TAG, "showAd: ");

        try {
            // The scenario is entered before the readiness check, so it happens even when no ad
            // can be shown.
            ATRewardVideoAd.entryAdScenario(codeId, null);

            Log.d(TAG, "entryAdScenario: ");

            // If loadAd never created the ad object, this throws and the catch below reports a
            // play error.
            if (mRewardVideoAd.isAdReady()) {
                Log.d(TAG, "showAd: ");
                mRewardVideoAd.show(activity, "");   //第二个参数不用传
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }
        } catch (Throwable e) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }

    }

    @Override
    public void notifyBiddingResult(boolean isWin, String price) {
        // The bid outcome is only logged, not passed on to the network.
        Log.d(TAG, "notifyBiddingResult " + isWin + ":" + price);
    }

    @Override
    public boolean isReady() {
        Log.d(TAG, "isAdReady " + mRewardVideoAd.isAdReady());
        // Readiness is read live from the network's ad object.
        return mRewardVideoAd.isAdReady();
    }

    @Override
    public void destroyAd() {
        if (mRewardVideoAd != null) {
            // The next loadAd then builds a new ad object.
            mRewardVideoAd = null;
        }
    }

}
