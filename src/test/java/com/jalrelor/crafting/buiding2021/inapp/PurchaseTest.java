/*
 * Covers the offer screen and the purchase callback. The four buy buttons pass 1 to 4 to
 * paymentInapp, and close reaches MainActivity and finishes. onPurchasesUpdated stores a flag only
 * for an OK result whose purchase is in the bought state.
 */
package com.jalrelor.crafting.buiding2021.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.jalrelor.crafting.buiding2021.MainActivity;
import com.jalrelor.crafting.buiding2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void offerBuysFourProductsAndCloseContinues() {
        UiInapp activity = Robolectric.setupActivity(UiInapp.class);
        // A press with the real billing helper, before the swap, only has to complete without an
        // exception.
        activity.findViewById(R.id.btn_buy1).performClick();
        final List<Integer> bought = new ArrayList<>();
        // The field is replaced after onCreate, so the following clicks go to this recorder.
        activity.purchase = new BaseInappPurchase(activity) {
            @Override
            public void paymentInapp(int n) {
                bought.add(n);
            }
        };
        activity.findViewById(R.id.btn_buy1).performClick();
        activity.findViewById(R.id.btn_buy2).performClick();
        activity.findViewById(R.id.btn_buy3).performClick();
        activity.findViewById(R.id.btn_buy4).performClick();
        assertEquals(List.of(1, 2, 3, 4), bought);

        // Close works without any ad setup, because UnityHelp releases the caller when no ad is
        // ready.
        activity.findViewById(R.id.btn_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyABoughtResultIsRecorded() throws Exception {
        UiInapp activity = Robolectric.setupActivity(UiInapp.class);
        BaseInappPurchase purchase = new BaseInappPurchase(activity);
        // Cancelled, so the response-code check skips it.
        purchase.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), purchase("iap.robloxbux.1", 0));
        // OK but pending, so the purchase-state check skips it.
        purchase.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), purchase("iap.robloxbux.2", 4));
        // OK with a null list returns early instead of iterating.
        purchase.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), null);
        // The only call that records a flag, since it is both OK and bought.
        purchase.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), purchase("iap.robloxbux.3", 0));

        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, "iap.robloxbux.1"));
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, "iap.robloxbux.2"));
        assertTrue(MySharedPre.getPurchaseItemValueFromPref(activity, "iap.robloxbux.3"));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** purchaseState 0 is bought, 4 is pending */
    private static List<Purchase> purchase(String productId, int state) throws Exception {
        // Builds a Purchase from the JSON string its constructor parses plus a signature; the
        // token is what acknowledgePurchase is sent with.
        return List.of(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\"}", "signature"));
    }
}
