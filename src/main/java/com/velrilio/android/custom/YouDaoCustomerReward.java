/*
 * Adapts the YouDao reward video to the custom reward adapter base: loadAd parses a codeId from
 * custom_info JSON, creates the YouDaoVideo once with a load listener, attaches a fresh playback
 * event listener and requests an ad. Load success and the optional bid price come from the load
 * listener. The event listener turns playback events into show, complete, reward, click and close
 * notifications. The isAdLoadSuccess flag, reset at each load and set on success, decides whether
 * an error counts as a load failure or a play error, and showAd plays only if the video reports
 * ready.
 */
package com.velrilio.android.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.RequestParameters;
import com.youdao.sdk.video.VideoAd;
import com.youdao.sdk.video.YouDaoVideo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YouDaoCustomerReward extends WMCustomRewardAdapter {
    /**
     * Built by the first loadAd with its load listener and reused until destroyAd clears it.
     */
    private YouDaoVideo mRewardVideoAd;
    private String TAG = "YouDaoCustomer";
    private String adSource_price = "";
    private String codeId;

    /**
     * Tells onError whether the current load has succeeded; reset at the start of each load.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            Log.d(TAG, "loadAd: ");
            // Resetting here makes errors that come before this load succeeds count as load
            // failures, even if an earlier ad loaded.
            isAdLoadSuccess = false;

            String placementCustomInfo = (String) serverExtra.get("custom_info");
            Log.d(TAG, "placementCustomInfo: " + placementCustomInfo);
            JSONObject jsonObject = new JSONObject(placementCustomInfo);

            codeId = jsonObject.optString("codeId");
            Log.d(TAG, "codeId:" + codeId);

            if (mRewardVideoAd == null) {
                // 构造，传入有道 placementId、广告描述、上下文
                mRewardVideoAd = new YouDaoVideo(codeId, "\u2f64\u6237AAA", context, new YouDaoVideo.YouDaoVideoListener() {
                    @Override
                    public void onFail(NativeErrorCode nativeErrorCode) {
                        Log.d(TAG, "onFail: " + nativeErrorCode);
                    }

                    @Override
                    public void onSuccess(VideoAd videoAd) {
                        Log.d(TAG, "onSuccess: " + videoAd);
                        // The ecpm is read from the native response's extras and converted with
                        // String.valueOf to form the bid price.
                        adSource_price = String.valueOf(videoAd.getNativeResponse().getExtra("ecpm"));
                        Log.d(TAG, "adSource_price: " + adSource_price);

                        // 1 = client bidding
                        boolean isClientBidding = getBiddingType() == 1;
                        // The flag is set before success is reported, so any later onError is
                        // treated as a play error.
                        isAdLoadSuccess = true;
                        // Only client bidding reports the price; every type then reports load
                        // success.
                        if (isClientBidding) {
                            callLoadBiddingSuccess(new BidPrice(adSource_price));
                        }
                        callLoadSuccess();
                    }
                });

                // 回退停止播放
                mRewardVideoAd.setBackPressCanFinishPlay(true);
                // 播放时显示关闭按钮
                mRewardVideoAd.setShowCloseBtnWhenPlaying(true);
            }
            // 设置激励广告状态监听器
            eventListener = new YouDaoVideo.YouDaoVideoEventListener() {
                // 广告准备就绪
                @Override
                public void onReady(VideoAd videoAd) {
                    Log.d(TAG, "onReady: " + videoAd);
                }

                // 广告报错
                @Override
                public void onError(VideoAd videoAd, NativeErrorCode nativeErrorCode) {
                    Log.d(TAG, "onError: " + videoAd + " ,s1 : " + nativeErrorCode);
                    // An error after a successful load is a play error; before it, a load failure.
                    if (isAdLoadSuccess) {
                        callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), nativeErrorCode.toString()));
                    } else {
                        callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), nativeErrorCode.toString()));
                    }
                }

                // 广告开始播放
                @Override
                public void onPlayStart(VideoAd videoAd) {
                    Log.d(TAG, "onPlayStart: " + videoAd);
                    callVideoAdShow();
                }

                // 广告播放结束
                @Override
                public void onPlayStop(VideoAd videoAd) {
                    Log.d(TAG, "onPlayStop: " + videoAd);
                    // Stopping playback counts as completion; the reward is granted separately in
                    // onPlayEnd.
                    callVideoAdPlayComplete();
                }

                @Override
                public void onPlayEnd(VideoAd videoAd, String s1) {
                    Log.d(TAG, "onPlayEnd: " + videoAd + " ,s1 : " + s1);
                    // The end-of-play callback grants the reward whatever its string argument
                    // holds.
                    callVideoAdReward(true);

                }

                // 广告展示
                @Override
                public void onImpression(VideoAd videoAd) {
                    Log.d(TAG, "onImpression: " + videoAd);
                }

                // 广告点击
                @Override
                public void onClick(VideoAd videoAd) {
                    Log.d(TAG, "onClick: " + videoAd);
                    callVideoAdClick();
                }

                // 广告关闭
                @Override
                public void onClosed(VideoAd videoAd) {
                    Log.d(TAG, "onClosed: " + videoAd);
                    callVideoAdClosed();
                }
            };

            // A new event listener is built and attached on every load, replacing the one from the
            // previous load.
            mRewardVideoAd.setmYouDaoVideoEventListener(eventListener);
            Log.d(TAG, "mRewardVideoAd.load(): ");

            //设置location数据
            RequestParameters parameters = RequestParameters.builder()
                    .location(null).build();
            // 加载广告
            mRewardVideoAd.loadAd(parameters);

        } catch (Throwable e) {
            // Any Throwable while parsing, building or requesting becomes a load failure with the
            // exception message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra) {

        Log.d(TAG, "showAd: ");
        try {
            // If no loadAd created the video, this call throws and the catch reports a play error.
            if (mRewardVideoAd.isReady()) {
                // 播放广告
                mRewardVideoAd.play();
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }
        } catch (Throwable e) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    /**
     * Package-private holder for the current event listener; replaced on each loadAd.
     */
    YouDaoVideo.YouDaoVideoEventListener eventListener;

    @Override
    public void notifyBiddingResult(boolean isWin, String price) {
        // The bidding outcome is only logged.
        Log.d(TAG, "notifyBiddingResult " + isWin + ":" + price);
    }

    @Override
    public void destroyAd() {
        // 对象置为null
        if (mRewardVideoAd != null) {
            // The next loadAd then builds a new video and a new load listener.
            mRewardVideoAd = null;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

}
