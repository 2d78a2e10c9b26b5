// Stand-in for Taku's rewarded video (an ad service): a load with a placement id fills at a bid
// of ECPM; a show plays a filled ad through start, click, reward, end and close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd";
    public static final double ECPM = 1.5;
    private final String placementId;
    private ATRewardVideoExListener listener;
    private ATAdSourceStatusListener statusListener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.d(TAG, "entryAdScenario " + placementId + " " + scenarioId);
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.statusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        Log.d(TAG, "setLocalExtra " + extra);
    }

    /**
     * This load answers at once, on the calling thread, with a fixed bid at ECPM and no network
     * request; Taku's load fetches an ad and calls back later.
     */
    public void load() {
        Log.d(TAG, "load " + placementId);
        if (TextUtils.isEmpty(placementId)) {
            listener.onRewardedVideoAdFailed(new AdError("3001", "no placement id"));
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, ECPM);
        statusListener.onAdSourceBiddingAttempt(info);
        statusListener.onAdSourceBiddingFilled(info);
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenarioId) {
        Log.d(TAG, "show " + placementId);
        ATAdInfo info = new ATAdInfo(placementId, ECPM);
        if (!ready) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", "not ready"), info);
            return;
        }
        ready = false;
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayClicked(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
