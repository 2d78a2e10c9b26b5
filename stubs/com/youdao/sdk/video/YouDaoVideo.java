// Stand-in for YouDao's rewarded video (an ad service): a load after YoudaoSDK.init with a
// placement id fills at an "ecpm" of ECPM; play runs a filled ad through impression, start,
// click, end, stop and close. A failed load reports onFail and the event listener's onError.
package com.youdao.sdk.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.RequestParameters;

import java.util.Collections;

public class YouDaoVideo {
    private static final String TAG = "YouDaoVideo";
    public static final int ECPM = 120;
    private final String placementId;
    private final YouDaoVideoListener listener;
    private YouDaoVideoEventListener eventListener;
    private VideoAd ad;

    public YouDaoVideo(String placementId, String desc, Context context, YouDaoVideoListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setBackPressCanFinishPlay(boolean can) {
        Log.d(TAG, "setBackPressCanFinishPlay " + can);
    }

    public void setShowCloseBtnWhenPlaying(boolean show) {
        Log.d(TAG, "setShowCloseBtnWhenPlaying " + show);
    }

    public void setmYouDaoVideoEventListener(YouDaoVideoEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(RequestParameters parameters) {
        Log.d(TAG, "loadAd " + placementId + " " + parameters);
        NativeErrorCode error = !YoudaoSDK.isInited() ? NativeErrorCode.SDK_NOT_INITIALIZED
                : TextUtils.isEmpty(placementId) ? NativeErrorCode.EMPTY_PLACEMENT_ID : null;
        if (error != null) {
            listener.onFail(error);
            eventListener.onError(null, error);
            return;
        }
        ad = new VideoAd(placementId, new NativeResponse(Collections.singletonMap("ecpm", ECPM)));
        listener.onSuccess(ad);
        eventListener.onReady(ad);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void play() {
        Log.d(TAG, "play " + placementId);
        VideoAd playing = ad;
        ad = null;
        eventListener.onImpression(playing);
        eventListener.onPlayStart(playing);
        eventListener.onClick(playing);
        eventListener.onPlayEnd(playing, "complete");
        eventListener.onPlayStop(playing);
        eventListener.onClosed(playing);
    }

    public interface YouDaoVideoListener {
        void onFail(NativeErrorCode errorCode);

        void onSuccess(VideoAd videoAd);
    }

    public interface YouDaoVideoEventListener {
        void onReady(VideoAd videoAd);

        void onError(VideoAd videoAd, NativeErrorCode errorCode);

        void onPlayStart(VideoAd videoAd);

        void onPlayStop(VideoAd videoAd);

        void onPlayEnd(VideoAd videoAd, String s);

        void onImpression(VideoAd videoAd);

        void onClick(VideoAd videoAd);

        void onClosed(VideoAd videoAd);
    }
}
