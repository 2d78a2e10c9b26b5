// Stand-in for WindMill's rewarded video (an ad service): a load fills when the SDK was started
// and the request names a placement; a show on a live activity plays a filled ad through to its
// reward and close.
package com.velrilio.sdk.reward;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.Map;

public class WMRewardAd {
    private static final String TAG = "WMRewardAd";
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + request.placementId + " user " + request.userId + " " + request.options);
        if (!WindMillAd.sharedAds().isStarted() || TextUtils.isEmpty(request.placementId)) {
            listener.onVideoAdLoadError(WindMillError.ERROR_AD_ADAPTER_LOAD, request.placementId);
            return;
        }
        ready = true;
        listener.onVideoAdLoadSuccess(request.placementId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, String> options) {
        Log.d(TAG, "show " + request.placementId);
        if (!ready || activity.isFinishing()) {
            listener.onVideoAdPlayError(WindMillError.ERROR_AD_ADAPTER_PLAY, request.placementId);
            return;
        }
        ready = false;
        AdInfo info = new AdInfo(request.placementId);
        listener.onVideoAdPlayStart(info);
        listener.onVideoRewarded(info, new WMRewardInfo(request.userId));
        listener.onVideoAdPlayEnd(info);
        listener.onVideoAdClosed(info);
    }

    public void destroy() {
        Log.d(TAG, "destroy " + request.placementId);
        ready = false;
    }
}
