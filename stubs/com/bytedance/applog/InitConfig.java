// Stand-in for Tea AppLog's init settings: it keeps what it is given, to show it in the log.
package com.bytedance.applog;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitConfig {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public InitConfig(String appId, String channel) {
        values.put("appId", appId);
        values.put("channel", channel);
    }

    public void setUriConfig(int config) {
        values.put("uriConfig", config);
    }

    public void setAppName(String appName) {
        values.put("appName", appName);
    }

    public void setEnablePlay(boolean enable) {
        values.put("enablePlay", enable);
    }

    public void setAutoStart(boolean enable) {
        values.put("autoStart", enable);
    }

    public void setImeiEnable(boolean enable) {
        values.put("imeiEnable", enable);
    }

    public void setAutoTrackEnabled(boolean enable) {
        values.put("autoTrack", enable);
    }

    public void setLogEnable(boolean enable) {
        values.put("logEnable", enable);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
