// Stand-in for YouDao's loaded video ad.
package com.youdao.sdk.video;

import com.youdao.sdk.nativeads.NativeResponse;

public class VideoAd {
    private final String placementId;
    private final NativeResponse response;

    VideoAd(String placementId, NativeResponse response) {
        this.placementId = placementId;
        this.response = response;
    }

    public NativeResponse getNativeResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "VideoAd " + placementId;
    }
}
