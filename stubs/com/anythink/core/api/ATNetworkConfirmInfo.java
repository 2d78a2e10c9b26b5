// Stand-in for Taku's download confirm info.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
