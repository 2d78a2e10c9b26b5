// Stand-in for WindMill's custom rewarded-video adapter base: the host (WindMill) sets the context
// and the bidding type through attach, and each call... reports the adapter's event to the log.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter {
    private static final String TAG = "WMCustomRewardAdapter";
    private Context context;
    private int biddingType;

    /** Called by the host before loadAd. */
    public void attach(Context context, int biddingType) {
        this.context = context;
        this.biddingType = biddingType;
    }

    public Context getContext() {
        return context;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra);

    public abstract void notifyBiddingResult(boolean isWin, String price);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void callLoadBiddingSuccess(BidPrice price) {
        Log.d(TAG, "callLoadBiddingSuccess " + price);
    }

    public void callLoadSuccess() {
        Log.d(TAG, "callLoadSuccess");
    }

    public void callLoadFail(WMAdapterError error) {
        Log.d(TAG, "callLoadFail " + error);
    }

    public void callVideoAdShow() {
        Log.d(TAG, "callVideoAdShow");
    }

    public void callVideoAdPlayComplete() {
        Log.d(TAG, "callVideoAdPlayComplete");
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        Log.d(TAG, "callVideoAdPlayError " + error);
    }

    public void callVideoAdClick() {
        Log.d(TAG, "callVideoAdClick");
    }

    public void callVideoAdReward(boolean rewarded) {
        Log.d(TAG, "callVideoAdReward " + rewarded);
    }

    public void callVideoAdClosed() {
        Log.d(TAG, "callVideoAdClosed");
    }
}
