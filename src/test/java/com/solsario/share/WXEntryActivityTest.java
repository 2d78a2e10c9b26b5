/*
 * Launches WXEntryActivity under Robolectric with an intent built the way WeChat delivers an
 * OpenSDK message, then checks what the activity has done by the end of its creation. A response
 * shows a toast naming its result and command type and then finishes. A request finishes with no
 * toast. Both tests go through startFromWeChat, which wraps each serialized message in the same
 * fixed extras.
 */
package com.solsario.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat starts WXEntryActivity with a response or a request, as its OpenSDK builds them. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The message's own keys come first from the bundle, and the token, content, SDK version,
     * package and checksum extras are added around them. The checksum is taken from a.a over
     * exactly the content, version and package put in the other extras, so a change to any of
     * those three must be made in both places.
     */
    private static WXEntryActivity startFromWeChat(Bundle message) {
        String content = "weixin://sendresp?appid=wx0000000000000001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(message)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Only create() is run, so the assertions see the state right after onCreate; the activity
        // is never started or resumed.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void responseShowsTheTextForItsCodeAndTypeThenFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_USER_CANCEL must give the text Cancelled, and SendAuth responses carry command type
        // 1, so the expected toast is "Cancelled, type=1".
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXEntryActivity activity = startFromWeChat(bundle);
        assertEquals("Cancelled, type=1", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The same Resp and Bundle are reused. toBundle writes the error code key again, so the
        // second launch reads ERR_OK while the type stays 1.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.toBundle(bundle);
        // This creates a second activity. getTextOfLatestToast returns only the newest toast, so
        // the first launch's toast cannot satisfy the next check.
        startFromWeChat(bundle);
        assertEquals("Success, type=1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestFinishes() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        WXEntryActivity activity = startFromWeChat(bundle);
        assertTrue(activity.isFinishing());
        // Robolectric resets toast state between tests, so null here means the request path showed
        // no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
