/*
 * Wraps a Play Billing client for one activity. The constructor builds the client with this object
 * as purchase listener and starts the connection. paymentInapp(n) looks up the product
 * PRODUCT_PREFIX + n and launches the purchase sheet. The store's answer comes back later through
 * onPurchasesUpdated, which marks each bought product id as true in MySharedPre and acknowledges
 * the purchase.
 */
package com.jalrelor.crafting.buiding2021.inapp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * Google Play Billing for the products "iap.robloxbux." + n. A bought product is recorded through
 * MySharedPre, where the splash and the skin detail check it.
 */
public class BaseInappPurchase implements PurchasesUpdatedListener {

    /**
     * Product ids are this prefix followed by the button number; for example, n = 2 gives
     * PRODUCT_PREFIX + "2". The same full id is the key that MySharedPre stores.
     */
    private static final String PRODUCT_PREFIX = "iap.robloxbux.";
    private static final String TAG = "SDK_TEST";

    private Activity activity;
    private BillingClient billingClient;

    public BaseInappPurchase(Activity activity) {
        this.activity = activity;
        // The billing library requires enablePendingPurchases before this client can be built.
        // Pending purchases still reach onPurchasesUpdated, where the state check below skips
        // them.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Both connection callbacks only log. Nothing reconnects after a disconnect, and no other
        // method waits for setup to finish.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "billing setup " + billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "billing disconnected");
            }
        });
    }

    /**
     * Asks for the details of the single in-app product for n and, in the async callback, starts
     * the purchase flow for the first entry returned. This method returns before any of that
     * happens, and the purchase result arrives through onPurchasesUpdated, not here.
     */
    public void paymentInapp(int n) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(PRODUCT_PREFIX + n))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // A null or empty list means no product came back for the id, so no purchase sheet
                // is launched.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && list != null && !list.isEmpty()) {
                    billingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                } else {
                    Log.d(TAG, "purchase unavailable " + billingResult.getResponseCode());
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancel, an error or a null list leaves the stored flags untouched; for example,
        // USER_CANCELED returns here before anything is recorded.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
            return;
        for (Purchase purchase : purchases) {
            // Pending purchases are neither recorded nor acknowledged in this pass.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
                continue;
            // A purchase may carry several ids, and each one is stored as true. Nothing in this
            // class ever writes false.
            for (String productId : purchase.getSkus()) {
                MySharedPre.setPurchaseItemValueToPref(activity, productId, true);
            }
            // Only unacknowledged purchases are acknowledged, and the result is only logged. The
            // flag has already been stored before this point, whatever the acknowledge outcome.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult result) {
                                Log.d(TAG, "acknowledge " + result.getResponseCode());
                            }
                        });
            }
        }
    }
}
