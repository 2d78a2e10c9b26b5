/*
 * Ties the Unity activity to the platform: onCreate hands the activity to PlatformInterface.init,
 * and each lifecycle override runs the Android super method first, then forwards the same
 * arguments to the platform returned by getPlatform. DodADHelper is told of resume, pause and
 * destroy and of nothing else here.
 */
package com.solsario.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.solsario.ad.DodADHelper;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's main activity: starts the platform and hands it, and the ads, the activity's
 * lifecycle.
 */
public class MainActivity extends UnityPlayerActivity {

    /**
     * Runs before onCreate, so the platform sees the context before init has stored the activity;
     * getPlatform is already usable here because the platform object is created when
     * PlatformInterface loads.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        PlatformInterface.getPlatform().attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity for later meta-data reads and starts the platform with the saved
        // state, which is null on a fresh start.
        PlatformInterface.init(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlatformInterface.getPlatform().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PlatformInterface.getPlatform().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformInterface.getPlatform().onResume();
        DodADHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformInterface.getPlatform().onPause();
        DodADHelper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlatformInterface.getPlatform().onStop();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the platform and the ad helper are told, so they are torn
        // down after the activity itself.
        super.onDestroy();
        PlatformInterface.getPlatform().onDestroy();
        DodADHelper.getInstance().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PlatformInterface.getPlatform().onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PlatformInterface.getPlatform().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformInterface.getPlatform().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlatformInterface.getPlatform().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlatformInterface.getPlatform().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default back handling can finish the activity before the platform hears of the back
        // press.
        super.onBackPressed();
        PlatformInterface.getPlatform().onBackPressed();
    }
}
