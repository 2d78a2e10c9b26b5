// Stand-in for a DodSDK callback.
package com.dodjoy.dodsdk.callback;

public interface DodUnreadCountChangeCallback {
    void setUnReadMessage(int count);
}
