/*
 * Contract for an ad backend: setup with an activity and callback target, showing video, and
 * lifecycle hooks.
 */
package com.solsario.ad;

import android.app.Activity;

public interface IDodAD {

    public void Init(Activity ctx, String _cbObj, String config);

    public void ShowVideoAD(String param);

    public void LoadAdReadyEvent(String param);

    void onDestroy();

    void onPause();

    void onResume();

}
