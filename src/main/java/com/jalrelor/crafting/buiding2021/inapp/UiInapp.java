/*
 * Purchase offer screen. Buttons 1 to 4 pass their number to paymentInapp on the BaseInappPurchase
 * created in onCreate, and that helper's listener records the product once it is bought. Close
 * shows an interstitial through UnityHelp and starts MainActivity only once the ad reports that it
 * has closed.
 */
package com.jalrelor.crafting.buiding2021.inapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrelor.crafting.buiding2021.MainActivity;
import com.jalrelor.crafting.buiding2021.R;
import com.jalrelor.crafting.buiding2021.ads.UnityHelp;

/**
 * The purchase offer that the splash opens while nothing is bought. Close continues to the
 * catalogue after an interstitial.
 */
public class UiInapp extends AppCompatActivity implements View.OnClickListener {

    /**
     * Package-visible and reassignable: PurchaseTest replaces it after onCreate to capture the
     * product numbers.
     */
    BaseInappPurchase purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_inapp);
        // Created once per activity; this activity is the one the purchase sheet is launched from.
        purchase = new BaseInappPurchase(this);

        findViewById(R.id.btn_buy1).setOnClickListener(this);
        findViewById(R.id.btn_buy2).setOnClickListener(this);
        findViewById(R.id.btn_buy3).setOnClickListener(this);
        findViewById(R.id.btn_buy4).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy1:
                purchase.paymentInapp(1);
                break;
            case R.id.btn_buy2:
                purchase.paymentInapp(2);
                break;
            case R.id.btn_buy3:
                purchase.paymentInapp(3);
                break;
            case R.id.btn_buy4:
                purchase.paymentInapp(4);
                break;
            case R.id.btn_close:
                close();
                break;
        }
    }

    private void close() {
        // MainActivity starts only from onAdClosed. UnityHelpTest shows that this callback also
        // runs at once when no ad is ready, when ads are throttled or when a show fails, so close
        // still moves on.
        UnityHelp.getInstance().showInterstitialAd(this, new UnityHelp.AdInterstitialListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(UiInapp.this, MainActivity.class));
                finish();
            }
        });
    }
}
