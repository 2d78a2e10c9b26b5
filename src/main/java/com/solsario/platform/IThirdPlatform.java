/*
 * Declares the calls that PlatformInterface forwards to the single ThirdPlatform it holds, and the
 * lifecycle callbacks that MainActivity passes on after running each super method.
 */
package com.solsario.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * What a channel platform offers the game: account, pay and exit calls, game events and the
 * activity lifecycle.
 */
public interface IThirdPlatform {

    String getChannelName();

    /**
     * Reached from PlatformInterface.init inside MainActivity.onCreate, so attachBaseContext has
     * already been delivered by then.
     */
    void initWithInstance(Activity activity, Bundle savedInstance);

    void initThirdSdk();

    boolean supportSwitchAccount();

    int login();

    boolean quickLogin();

    void GameToPlatformLogout();

    int exitGame();

    void doSdkYap(String productId, String productName, String price, int ratio, float yuanbao_count, String cporderId);

    void onStart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onResume();

    void onPause();

    String getSdkCountryInfo();

    void reqSpringGameFBAct(int level, boolean b);

    void preventIndulge();

    void onBackPressed();

    void onRestart();

    void onNewIntent(Intent intent);

    void attachBaseContext(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Takes a numbered game event and its text payload; the tests use types such as 10 with a
     * fight value, 18 with order JSON, 20 with auth JSON and 1000 with custom-data JSON.
     */
    void DealMessage(int type, String data);
}
