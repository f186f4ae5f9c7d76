/*
 * Wraps the Unity Ads SDK behind one process-wide instance that initializes ads and shows either
 * an interstitial ("video") or a rewarded ("rewardedVideo") placement. init starts the SDK; the
 * show methods display an ad only once UnityAds reports the placement ready, and otherwise tell
 * the caller onAdClosed at once. When an ad is shown, the caller hears back through the per-show
 * callbacks when it fails or ends. The static timeLoad is shared by both show methods, so any
 * shown ad blocks both kinds for TimeReload milliseconds.
 */
package com.jalrelor.crafting.buiding2021.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityHelp {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UnityHelp instance;
    private boolean testMODE = false;
    private String idUnity = "YOUR_UNITY_GAME_ID";

    String TAG = "Hff";
    /**
     * Time in epoch milliseconds when an ad was last shown; 0 means none yet, so the first request
     * is never held back.
     */
    public static long timeLoad = 0;
    /**
     * Cooldown between ads: 10 * 1000 = 10000 ms. It is public and non-final, so callers can
     * change the interval.
     */
    public static long TimeReload = 10 * 1000;

    public static UnityHelp getInstance() {
        if (instance == null)
            instance = new UnityHelp();
        return instance;
    }

    private UnityHelp() {

    }

    public void init(final Context context) {
        try {
            // The initialization callbacks do nothing; readiness is checked later through
            // UnityAds.isReady when an ad is requested.
            UnityAds.initialize(context, idUnity, testMODE, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {

                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

                }
            });
            // This global listener only logs events; the per-show listeners below are what report
            // back to callers.
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {
                    Log.d(TAG, "onUnityAdsReady");
                }

                @Override
                public void onUnityAdsStart(String placementId) {
                    Log.d(TAG, "onUnityAdsStart");
                }

                @Override
                public void onUnityAdsFinish(String placementId,
                                             UnityAds.FinishState result) {
                    Log.d(TAG, "onUnityAdsFinish");
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error,
                                            String message) {
                    Log.d(TAG, "onUnityAdsError");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AdInterstitialListener adInterstitialListener;

    public void showInterstitialAd(final Context context, AdInterstitialListener adInterstitialListener) {
        try {
            // Skip the ad if one was shown within the last TimeReload milliseconds
            if (timeLoad + TimeReload >= System.currentTimeMillis()) {
                adInterstitialListener.onAdClosed();
            } else if (UnityAds.isReady("video")) {
                // The listener is kept in a field that the callbacks read when they fire, so a
                // later show call replaces the listener they notify.
                this.adInterstitialListener = adInterstitialListener;
                // context must be an Activity; otherwise the cast throws, the catch below prints
                // the exception, and no listener call is made.
                UnityAds.show((Activity) context, "video", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.d(TAG, "inter_onUnityAdsShowFailure");
                        if (UnityHelp.this.adInterstitialListener != null)
                            UnityHelp.this.adInterstitialListener.onAdClosed();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.d(TAG, "inter_onUnityAdsShowStart");
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.d(TAG, "inter_onUnityAdsShowClick");
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        Log.d(TAG, "inter_onUnityAdsShowComplete");
                        if (UnityHelp.this.adInterstitialListener != null)
                            UnityHelp.this.adInterstitialListener.onAdClosed();
                    }
                });
                // The cooldown starts when show is requested, not when the ad finishes, and it
                // also blocks the rewarded placement.
                timeLoad = System.currentTimeMillis();
            } else {
                // A placement that is not ready counts as a closed ad, so the caller's flow
                // continues without waiting.
                adInterstitialListener.onAdClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same single-slot pattern as adInterstitialListener but is kept separately, so a
     * rewarded show does not overwrite the interstitial listener.
     */
    private AdRewardDoneListener adRewardDoneListener;

    public void showRewardedAd(final Context context, AdRewardDoneListener adRewardDoneListener) {
        try {
            // Shares timeLoad with the interstitial check, so an interstitial shown 5 seconds ago
            // makes this call report onAdClosed with no reward.
            if (timeLoad + TimeReload >= System.currentTimeMillis()) {
                adRewardDoneListener.onAdClosed();
            } else if (UnityAds.isReady("rewardedVideo")) {
                this.adRewardDoneListener = adRewardDoneListener;
                UnityAds.show((Activity) context, "rewardedVideo", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.d(TAG, "reward_onUnityAdsShowFailure");
                        if (UnityHelp.this.adRewardDoneListener != null)
                            UnityHelp.this.adRewardDoneListener.onAdClosed();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.d(TAG, "reward_onUnityAdsShowStart");
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.d(TAG, "reward_onUnityAdsShowClick");
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        Log.d(TAG, "reward_onUnityAdsShowComplete");
                        // A completed rewarded ad reports onAdComplete, a skipped one onAdClosed.
                        if (UnityHelp.this.adRewardDoneListener != null) {
                            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED)
                                UnityHelp.this.adRewardDoneListener.onAdComplete();
                            else
                                UnityHelp.this.adRewardDoneListener.onAdClosed();
                        }
                    }
                });
                timeLoad = System.currentTimeMillis();
            } else {
                adRewardDoneListener.onAdClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single callback for interstitials fires in every case: when the ad completes, fails to
     * show, or is never shown.
     */
    public interface AdInterstitialListener {
        public void onAdClosed();
    }

    /**
     * onAdClosed means no rewarded ad ran to completion. onAdComplete means one did.
     */
    public interface AdRewardDoneListener {
        public void onAdClosed();

        public void onAdComplete();
    }
}
