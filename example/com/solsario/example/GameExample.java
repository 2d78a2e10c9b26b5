package com.solsario.example;

import android.app.Activity;

import com.solsario.ad.DodADHelper;
import com.solsario.platform.MainActivity;
import com.solsario.platform.PlatformInterface;
import com.velrilio.android.custom.TakuCustomerReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;

/**
 * Plays the game's part, and WindMill's part for the Taku adapter, with Robolectric as the host,
 * then prints the Unity messages and the SDK calls that came out. Run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playTheGame() {
        // Android starts GDTApplication, then the game's main activity.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The game's part.
        PlatformInterface.setGameObject("GameRoot");
        PlatformInterface.setRoleInfo("role_1", "Hero", "12", "s1", "Server 1", "2", "3300");
        PlatformInterface.login();
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.doSdkYap("gem_60", "60 gems", "6", 10, 60f, "cp_order_1");
        PlatformInterface.DealMessage(18, "{\"Price\":\"6\",\"GoodID\":\"gem_60\",\"GoodName\":\"60 gems\",\"OrderID\":\"cp_order_1\"}");
        DodADHelper.getInstance().Init(activity, "AdRoot", "{}");
        DodADHelper.getInstance().ShowVideoAD("{\"CodeId\":\"rv_1001\"}");

        // WindMill's part: it loads and shows through the Taku custom adapter, with client bidding.
        TakuCustomerReward taku = new TakuCustomerReward();
        taku.attach(activity, 1);
        taku.loadAd(activity, new HashMap<>(), Collections.singletonMap("custom_info", "{\"codeId\":\"taku_rv_1\"}"));
        taku.showAd(activity, new HashMap<>(), new HashMap<>());

        PlatformInterface.exitGame();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
