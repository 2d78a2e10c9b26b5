// Stand-in for the XH ad-attribution SDK: it logs each call with its values.
package xh.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

import xh.ad.bean.XHRegisterInfo;
import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;

public class XHADMethod {
    private static final String TAG = "XHADMethod";
    private static final XHADMethod INSTANCE = new XHADMethod();

    public static XHADMethod getInstance() {
        return INSTANCE;
    }

    public void applicationInit(Application application) {
        Log.d(TAG, "applicationInit");
    }

    public void oncreateInit(Activity activity) {
        Log.d(TAG, "oncreateInit");
    }

    public void initMedial(Activity activity) {
        Log.d(TAG, "initMedial");
    }

    public void login(Activity activity, String userId) {
        Log.d(TAG, "login " + userId);
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout");
    }

    public void register(Activity activity, XHRegisterInfo info) {
        Log.d(TAG, "register " + info);
    }

    public void submitRole(XHRoleData data) {
        Log.d(TAG, "submitRole " + data);
    }

    public void pay(XHPayInfo info, String payType) {
        Log.d(TAG, "pay " + info + " " + payType);
    }

    public void exit() {
        Log.d(TAG, "exit");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged " + newConfig.orientation);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
