/*
 * Checks the splash routing. With nothing bought, the splash opens UiInapp; once a product flag is
 * stored, it opens MainActivity. screenAfterSplash pins the hand-off between 3.9 and 4.1 seconds.
 */
package com.jalrelor.crafting.buiding2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrelor.crafting.buiding2021.inapp.MySharedPre;
import com.jalrelor.crafting.buiding2021.inapp.UiInapp;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensOfferUntilAProductIsBought() {
        assertEquals(UiInapp.class.getName(), screenAfterSplash());
        // By the time the splash hands off, it has also made the Unity Ads "video" placement
        // ready.
        assertTrue(UnityAds.isReady("video"));

        // Marking product 4 as bought changes the route on the next splash.
        MySharedPre.setPurchaseItemValueToPref(RuntimeEnvironment.getApplication(), "iap.robloxbux.4", true);
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }

    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing may have started at 3.9 s. After 200 ms more (4.1 s), the next screen has
        // started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
