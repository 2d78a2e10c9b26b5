// Stand-in for YouDao's error codes.
package com.youdao.sdk.nativeads;

public enum NativeErrorCode {
    SDK_NOT_INITIALIZED,
    EMPTY_PLACEMENT_ID
}
