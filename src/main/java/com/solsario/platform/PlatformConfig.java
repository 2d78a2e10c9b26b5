package com.solsario.platform;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class PlatformConfig {

    /**
     * The application's meta-data, read through the activity that PlatformInterface was started
     * with; null before that or when the package has none.
     */
    public static Bundle GetMetaData() {
        try {
            return PlatformInterface.sActivity.getPackageManager().getApplicationInfo(
                    PlatformInterface.sActivity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
