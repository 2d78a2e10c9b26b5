/*
 * Each test starts MainActivity under Robolectric, sets the role, initializes ads for the Unity
 * object "AdRoot", then checks the log lines written under the Unity, WindMillAd and WMRewardAd
 * tags. Unity messages are logged as object.method(text).
 */
package com.solsario.ad;

import static com.solsario.TestSupport.logs;
import static com.solsario.TestSupport.meta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsario.platform.MainActivity;
import com.solsario.platform.PlatformInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The game's rewarded video through DodADHelper and SigmobImp. */
@RunWith(RobolectricTestRunner.class)
public class DodADHelperTest {

    /**
     * The role ID r9 set here is the user ID an ad load falls back to when the request has no
     * UserID.
     */
    private static ActivityController<MainActivity> startAds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PlatformInterface.setRoleInfo("r9", "Hero", "12", "s1", "Server 1", "3", "900");
        DodADHelper.getInstance().Init(controller.get(), "AdRoot", "{}");
        return controller;
    }

    /**
     * Throws IndexOutOfBoundsException when no Unity line has been logged yet.
     */
    private static String lastMessage() {
        List<String> messages = logs("Unity");
        return messages.get(messages.size() - 1);
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewardsTheGame() {
        ActivityController<MainActivity> controller = startAds();
        // The manifest's adAppId reaches WindMill's start call.
        assertTrue(logs("WindMillAd").contains("startWithAppId 30001"));
        DodADHelper.getInstance().ShowVideoAD("{\"CodeId\":\"rv_1\"}");
        // ret "0" carries the request JSON back, escaped as a string, in msg.
        assertEquals("AdRoot.OnMessage({\"ret\":\"0\",\"msg\":\"{\\\"CodeId\\\":\\\"rv_1\\\"}\"})", lastMessage());
        assertEquals("loadAd rv_1 user r9 {user_id=r9}", logs("WMRewardAd").get(0));

        DodADHelper.getInstance().ShowVideoAD("{\"CodeId\":\"rv_1\",\"UserID\":\"u7\"}");
        // A UserID in the request takes the place of the role ID.
        assertEquals("loadAd rv_1 user u7 {user_id=u7}", logs("WMRewardAd").get(2));
        controller.pause().stop().destroy();
        // Destroying the activity reaches the loaded ad through MainActivity's onDestroy.
        assertEquals("destroy rv_1", logs("WMRewardAd").get(4));
    }

    @Test
    public void badParamLoadErrorAndPlayErrorReachTheGame() {
        MainActivity activity = startAds().get();
        DodADHelper.getInstance().ShowVideoAD("{\"UserID\":\"u7\"}");
        // A request without CodeId and one that is not JSON both give ret "-2", an empty CodeId
        // gives "-1", and showing after the activity has finished gives "-3".
        assertTrue(lastMessage().startsWith("AdRoot.OnMessage({\"ret\":\"-2\""));
        DodADHelper.getInstance().ShowVideoAD("not json");
        assertTrue(lastMessage().startsWith("AdRoot.OnMessage({\"ret\":\"-2\""));
        DodADHelper.getInstance().ShowVideoAD("{\"CodeId\":\"\"}");
        assertTrue(lastMessage().startsWith("AdRoot.OnMessage({\"ret\":\"-1\""));
        activity.finish();
        DodADHelper.getInstance().ShowVideoAD("{\"CodeId\":\"rv_2\"}");
        assertTrue(lastMessage().startsWith("AdRoot.OnMessage({\"ret\":\"-3\""));
    }

    @Test
    public void emptyAdAppIdLeavesWindMillUnstarted() {
        meta().putString("adAppId", "");
        startAds();
        assertEquals(List.of(), logs("WindMillAd"));
    }
}
