/*
 * Routes the game's ad calls and activity lifecycle events through one shared instance to an
 * IDodAD backend. The backend is created by InitChannel when Init runs. Until then every other
 * call does nothing, because the backend is null.
 */
package com.solsario.ad;

import android.app.Activity;

import com.solsario.ad.impl.SigmobImp;

public class DodADHelper {

    private static DodADHelper _instance = null;
    public static DodADHelper getInstance(){
        if (_instance == null){
            _instance= new DodADHelper();
        }
        return _instance;
    }

    private IDodAD mDodAd;

    /**
     * Each call builds a new SigmobImp through InitChannel and replaces any earlier backend. It
     * then forwards the activity, the callback object name and the JSON config.
     */
    public void Init(Activity activity,String _cbObj,String ad_json)
    {
        InitChannel();
        if(mDodAd != null){
            mDodAd.Init(activity,_cbObj,ad_json);
        }
        
    }
    public void ShowVideoAD(String param){
        if(mDodAd != null){
            mDodAd.ShowVideoAD(param);
        }
    }
    public void LoadAdReadyEvent(String param){
        if(mDodAd != null){
            mDodAd.LoadAdReadyEvent(param);
        }
    }
    
    
    public void onResume()
    {
        if(mDodAd != null){
            mDodAd.onResume();
        }
    }
    public void onPause()
    {
        if(mDodAd != null){
            mDodAd.onPause();
        }
    }
    public void onDestroy()
    {
        if(mDodAd != null){
            mDodAd.onDestroy();
        }
    }
    
    public void InitChannel() {
        mDodAd = new SigmobImp();
    }
}
