/*
 * Stand-in for the Unity Ads SDK, which no registry here serves. Nothing is fetched or shown:
 * initialize succeeds at once, a placement is ready once initialized, and show reports start and
 * completion to its listener and finish to the listener given to setListener. A show without an
 * activity fails with INVALID_ARGUMENT.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsError { INTERNAL_ERROR }

    public enum UnityAdsShowError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum FinishState { COMPLETED }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean initialized;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener initializationListener) {
        // Completes at once and never fails in this stub, whereas the Unity Ads SDK initializes
        // asynchronously and may report onInitializationFailed.
        initialized = true;
        initializationListener.onInitializationComplete();
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    /**
     * The placementId is ignored here, so every placement is ready once initialized; the Unity Ads
     * SDK reports readiness per placement.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        if (activity == null) {
            showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INVALID_ARGUMENT, "activity is null");
            return;
        }
        showListener.onUnityAdsShowStart(placementId);
        showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        if (listener != null)
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
