// Stand-in for a DodSDK callback.
package com.dodjoy.dodsdk.callback;

import com.dodjoy.dodsdk.api.DodSDKUser;

public interface DodLoginCallback {
    void onLogout(Object o);

    void onLoginSuccess(DodSDKUser user, Object o);

    void onLoginCancell(Object o);

    void onLoginFail(Object o);
}
