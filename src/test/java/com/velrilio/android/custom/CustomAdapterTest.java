/*
 * Exercises the Taku and YouDao rewarded-video adapters in the order the WindMill host uses them:
 * attach sets the bidding type, loadAd reads the codeId from the custom_info JSON, showAd plays
 * what was loaded, and destroyAd runs before a reload. The Taku SDK and WindMill base classes come
 * from the stubs, so each adapter event appears as a log line under the WMCustomRewardAdapter tag,
 * and every check compares those lines. Bidding type 1 adds a bid before load success and type 0
 * does not. Showing before a load, or loading a bad config, reports WindMill's play or load error
 * codes.
 */
package com.velrilio.android.custom;

import static com.solsario.TestSupport.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.youdao.sdk.nativeads.NativeErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Taku and YouDao custom adapters as WindMill, the host, calls them. */
@RunWith(RobolectricTestRunner.class)
public class CustomAdapterTest {

    /**
     * These are the five events one full show reports, in the order the Taku stub fires its play
     * callbacks: start, click, reward, end, close. The YouDao test expects the same order.
     */
    private static final List<String> PLAYED = List.of("callVideoAdShow", "callVideoAdClick",
            "callVideoAdReward true", "callVideoAdPlayComplete", "callVideoAdClosed");

    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static Map<String, Object> customInfo(String info) {
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("custom_info", info);
        return serverExtra;
    }

    /**
     * The list holds every line logged under that tag during the test, from all adapters together,
     * so later checks index past the entries that earlier checks read.
     */
    private static List<String> events() {
        return logs("WMCustomRewardAdapter");
    }

    @Test
    public void takuBidsLoadsAndPlaysThroughToClose() {
        TakuCustomerReward taku = new TakuCustomerReward();
        taku.attach(activity, 1);
        taku.loadAd(activity, new HashMap<>(), customInfo("{\"codeId\":\"taku_1\"}"));
        // With bidding type 1, the stub fills at ECPM 1.5 and the adapter reports the bid as
        // 150.0, which is 100 times that value, before load success.
        assertEquals(List.of("callLoadBiddingSuccess 150.0", "callLoadSuccess"), events());
        taku.showAd(activity, new HashMap<>(), new HashMap<>());
        // Entries 2 to 6 are the show; the stub clears its ready flag as it plays.
        assertEquals(PLAYED, events().subList(2, 7));
        taku.showAd(activity, new HashMap<>(), new HashMap<>());
        // The second show finds the stub not ready and is reported at index 7 as play error
        // 600101, the code of WindMillError.ERROR_AD_ADAPTER_PLAY.
        assertEquals("callVideoAdPlayError 600101:成功加载广告后再进行广告展示!", events().get(7));
    }

    @Test
    public void takuFailures() {
        TakuCustomerReward taku = new TakuCustomerReward();
        taku.attach(activity, 0);
        // Showing before any load gives play error 600101.
        taku.showAd(activity, new HashMap<>(), new HashMap<>());
        // A custom_info that is not JSON gives load error 600100, the code of
        // ERROR_AD_ADAPTER_LOAD.
        taku.loadAd(activity, new HashMap<>(), customInfo("not json"));
        assertEquals(true, events().get(0).startsWith("callVideoAdPlayError 600101:"));
        assertEquals(true, events().get(1).startsWith("callLoadFail 600100:"));
        taku.loadAd(activity, new HashMap<>(), customInfo("{\"codeId\":\"taku_1\"}"));
        assertEquals("callLoadSuccess", events().get(2)); // no bid outside client bidding
        taku.destroyAd();
        // Valid JSON with no codeId is not a parse failure here. The empty placement id reaches
        // the stub's load, and its AdError 3001 "no placement id" is passed on unchanged as the
        // load failure.
        taku.loadAd(activity, new HashMap<>(), customInfo("{}"));
        assertEquals("callLoadFail 3001:no placement id", events().get(3));
    }

    @Test
    public void youDaoInitsBidsLoadsAndPlaysThroughToClose() {
        // Initializing the YouDao proxy logs the SDK's init with com.solsario, and the proxy then
        // reports callInitSuccess to WindMill.
        new YouDaoCustomerProxy().initializeADN(activity, new HashMap<>());
        assertEquals(List.of("init com.solsario"), logs("YoudaoSDK"));
        assertEquals(List.of("callInitSuccess"), logs("WMCustomAdapterProxy"));

        YouDaoCustomerReward youDao = new YouDaoCustomerReward();
        youDao.attach(activity, 1);
        youDao.loadAd(activity, new HashMap<>(), customInfo("{\"codeId\":\"yd_1\"}"));
        // YouDao's bid is logged as 120, with no decimal part, unlike Taku's 150.0.
        assertEquals(List.of("callLoadBiddingSuccess 120", "callLoadSuccess"), events());
        youDao.showAd(activity, new HashMap<>(), new HashMap<>());
        assertEquals(PLAYED, events().subList(2, 7));

        YouDaoCustomerReward waterfall = new YouDaoCustomerReward();
        // The second adapter uses bidding type 0 and logs under the same tag, so its events start
        // at index 7 and hold only callLoadSuccess.
        waterfall.attach(activity, 0);
        waterfall.loadAd(activity, new HashMap<>(), customInfo("{\"codeId\":\"yd_2\"}"));
        assertEquals(List.of("callLoadSuccess"), events().subList(7, events().size()));
    }

    @Test
    public void youDaoErrorIsALoadFailureBeforeLoadAndAPlayErrorAfter() {
        YouDaoCustomerReward youDao = new YouDaoCustomerReward();
        youDao.attach(activity, 1);
        youDao.showAd(activity, new HashMap<>(), new HashMap<>());
        // Taku turns {} into the SDK's 3001, but YouDao reports {} as load error 600100.
        youDao.loadAd(activity, new HashMap<>(), customInfo("{}"));
        assertEquals(true, events().get(0).startsWith("callVideoAdPlayError 600101:"));
        assertEquals(true, events().get(1).startsWith("callLoadFail 600100:"));
        // Neither failure adds a bid or any other event.
        assertEquals(2, events().size());

        // The proxy is initialized and destroyAd runs before this reload, which adds the bid and
        // load success at indexes 2 and 3.
        new YouDaoCustomerProxy().initializeADN(activity, new HashMap<>());
        youDao.destroyAd();
        youDao.loadAd(activity, new HashMap<>(), customInfo("{\"codeId\":\"yd_1\"}"));
        // Calling the adapter's package-visible listener directly plays the SDK reporting an error
        // after a successful load. Because the ad is loaded, the adapter reports it as play error
        // 600101 rather than as a load failure.
        youDao.eventListener.onError(null, NativeErrorCode.SDK_NOT_INITIALIZED); // while playing
        assertEquals(true, events().get(4).startsWith("callVideoAdPlayError 600101:"));
    }
}
