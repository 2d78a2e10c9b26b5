// Stand-in for YouDao's ad response.
package com.youdao.sdk.nativeads;

import java.util.Map;

public class NativeResponse {
    private final Map<String, Object> extras;

    public NativeResponse(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
