// Stand-in for a DodSDK callback.
package com.dodjoy.dodsdk.callback;

public interface DodInitCallback {
    void onInitSuccess();

    void onInitFailure(String msg);
}
