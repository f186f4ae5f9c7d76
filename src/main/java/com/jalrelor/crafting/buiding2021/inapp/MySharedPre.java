/*
 * Keeps purchase flags in the private SharedPreferences file PREF_NAME, keyed by the full product
 * id. BaseInappPurchase writes the flags and the other screens read them.
 */
package com.jalrelor.crafting.buiding2021.inapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which in-app products were bought, one boolean per product id.
 */
public class MySharedPre {

    private static final String PREF_NAME = "inapp_purchase";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPurchaseItemValueFromPref(Context context, String productId) {
        // An id that was never written reads as false, so a fresh install counts as nothing
        // bought.
        return getPref(context).getBoolean(productId, false);
    }

    public static void setPurchaseItemValueToPref(Context context, String productId, boolean value) {
        getPref(context).edit().putBoolean(productId, value).apply();
    }
}
