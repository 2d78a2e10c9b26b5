// Stand-in for a DodSDK callback.
package com.dodjoy.dodsdk.callback;

public interface DodPayCallback {
    void onPaySuccess(String result);

    void onPayCancel(String result);
}
