// Stand-in for DodSDK's signed-in user.
package com.dodjoy.dodsdk.api;

public class DodSDKUser {
    private final String uin;
    private final String token;

    public DodSDKUser(String uin, String token) {
        this.uin = uin;
        this.token = token;
    }

    public String getUin() {
        return uin;
    }

    public String getToken() {
        return token;
    }
}
