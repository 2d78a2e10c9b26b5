package com.solsario.platform;

import static com.solsario.TestLogs.of;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformInterfaceTest {

    @Test
    public void loginFromTheMainActivityReachesTheGame() {
        Robolectric.setupActivity(MainActivity.class);
        PlatformInterface.login();
        System.out.println(of("Unity"));
        assertTrue(of("Unity").get(0).startsWith("PlatformInterface.OnLoginSuccess({\"token\""));
    }
}
