/*
 * Handles callbacks from the WeChat Open SDK. onCreate builds an IWXAPI from the WXAppId metadata
 * and hands the launching intent to handleIntent, which calls back onReq or onResp. onNewIntent
 * does the same for a later intent. Every request or response finishes the activity, and a
 * response first shows a toast with its result text and response type.
 */
package com.solsario.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solsario.R;
import com.solsario.platform.PlatformInterface;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        handler = new MyHandler(this);

        try {

            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            api = WXAPIFactory.createWXAPI(this, PlatformInterface.readMetaString(meta, "WXAppId"), false);
            Intent intent = getIntent();
            // Exceptions here are printed and swallowed, and the activity is then finished.
            api.handleIntent(intent, this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // The new intent is stored, so getIntent returns it from now on rather than the one that
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests get no handling and only close the activity.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes map to strings: OK to success, user cancel to cancel, auth denied to deny.
        // Every other code, such as a send failure, maps to unknown.
        int result = 0;

        int errCode = baseResp.errCode;
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        String strTips = getString(result);

        Toast.makeText(this, strTips + ", type=" + baseResp.getType(), Toast.LENGTH_SHORT).show();
        // The cast to SendAuth.Resp is valid only for auth responses, so the type is checked
        // first.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp)baseResp).code;

        }

        finish();
    }

    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
