// Stand-in for DodSDK's user manager: logs the role data it would send to the customer service.
package com.dodjoy.dodsdk.api;

import android.util.Log;

import com.dodjoy.dodsdk.util.ConstantsRoleInfo;

public class DodUserManager {
    private static final DodUserManager INSTANCE = new DodUserManager();

    public static DodUserManager getInstance() {
        return INSTANCE;
    }

    public void setQiYuUserInfo() {
        Log.d("DodUserManager", "setQiYuUserInfo " + ConstantsRoleInfo.describe());
    }
}
