package com.jalrelor.crafting.buiding2021;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrelor.crafting.buiding2021.ads.UnityHelp;
import com.jalrelor.crafting.buiding2021.inapp.MySharedPre;
import com.jalrelor.crafting.buiding2021.inapp.UiInapp;

public class SplashActivity extends AppCompatActivity {

    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UnityHelp.getInstance().init(this);

        timer = new CountDownTimer(4000, 800) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                boolean p1 = MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.robloxbux.1");
                boolean p2 = MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.robloxbux.2");
                boolean p3 = MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.robloxbux.3");
                boolean p4 = MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.robloxbux.4");

                if (!(p1) && !(p2) && !(p3) && !(p4)) {
                    finish();
                    Intent intent = new Intent(SplashActivity.this, UiInapp.class);
                    startActivity(intent);

                } else {
                    finish();
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
