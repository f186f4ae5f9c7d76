/*
 * Pins UnityHelp's ad gating. Every show call ends in the listener's close callback, and an
 * interstitial shown while ads are ready stamps timeLoad. Any ad requested within TimeReload of
 * that stamp is skipped. A rewarded ad reports complete only when it actually played. Events are
 * appended to one string, so order and count are checked together.
 */
package com.jalrelor.crafting.buiding2021.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UnityHelpTest {

    /**
     * JUnit creates a new instance for each test, so each method starts with an empty log.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void adsShowWhenReadyAndAreThrottledForTenSeconds() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Resets the SDK's static initialized flag so an earlier test's init does not make ads
        // look ready.
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // timeLoad is static and shared by every test; 0 means no ad has stamped it yet.
        UnityHelp.timeLoad = 0;

        // not ready: the caller goes on at once and nothing starts the throttle
        UnityHelp.getInstance().showInterstitialAd(activity, interstitial());
        assertEquals("closed;", events.toString());
        assertEquals(0, UnityHelp.timeLoad);

        UnityHelp.getInstance().init(activity);
        UnityHelp.getInstance().showInterstitialAd(activity, interstitial());
        assertTrue(UnityHelp.timeLoad > 0);
        // within 10 s the rewarded ad is skipped too
        UnityHelp.getInstance().showRewardedAd(activity, rewarded());
        // Backdates the stamp to TimeReload + 1 ms ago, just outside the window, so this call is
        // no longer skipped.
        UnityHelp.timeLoad = System.currentTimeMillis() - UnityHelp.TimeReload - 1;
        UnityHelp.getInstance().showRewardedAd(activity, rewarded());
        // Both interstitials report closed. The skipped rewarded call reports only "reward
        // closed", and the one past the window reports "reward complete".
        assertEquals("closed;closed;reward closed;reward complete;", events.toString());
    }

    @Test
    public void aFailedShowReleasesTheCallerWithoutAReward() {
        UnityHelp.getInstance().init(Robolectric.setupActivity(Activity.class));
        // timeLoad is reset before each show so the throttle cannot skip a call before it gets the
        // chance to fail.
        UnityHelp.timeLoad = 0;
        // A null activity makes the show fail. The listener is still released through onAdClosed,
        // and no reward is granted.
        UnityHelp.getInstance().showInterstitialAd(null, interstitial());
        UnityHelp.timeLoad = 0;
        UnityHelp.getInstance().showRewardedAd(null, rewarded());
        assertEquals("closed;reward closed;", events.toString());
    }

    private UnityHelp.AdInterstitialListener interstitial() {
        return new UnityHelp.AdInterstitialListener() {
            @Override
            public void onAdClosed() {
                events.append("closed;");
            }
        };
    }

    private UnityHelp.AdRewardDoneListener rewarded() {
        return new UnityHelp.AdRewardDoneListener() {
            @Override
            public void onAdClosed() {
                events.append("reward closed;");
            }

            @Override
            public void onAdComplete() {
                events.append("reward complete;");
            }
        };
    }
}
