/*
 * A title-less dialog with three buy buttons and a close button, each routed through onClick to
 * the matching Listener method. The dialog itself starts no purchase and never dismisses itself,
 * so the listener decides both what a button does and when the dialog goes away.
 */
package com.jalrelor.crafting.buiding2021.inapp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.jalrelor.crafting.buiding2021.R;

/**
 * Offers the products 1 to 3 when a skin is downloaded unpaid. Each button calls its Listener
 * method.
 */
public class DialogInAppSkins extends Dialog implements View.OnClickListener {

    /**
     * Must be set through setListener before any button can be pressed, because onClick calls it
     * directly.
     */
    private Listener listener;

    public DialogInAppSkins(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inapp_skins);
        findViewById(R.id.btn_buy1).setOnClickListener(this);
        findViewById(R.id.btn_buy2).setOnClickListener(this);
        findViewById(R.id.btn_buy3).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy1:
                listener.buy1();
                break;
            case R.id.btn_buy2:
                listener.buy2();
                break;
            case R.id.btn_buy3:
                listener.buy3();
                break;
            case R.id.btn_close:
                listener.close();
                break;
        }
    }

    /**
     * Implemented by the screen that shows the dialog. DetailSkinsActivityTest finds the dialog
     * hidden after btn_close, so close() is where it is dismissed.
     */
    public interface Listener {
        void close();

        void buy1();

        void buy2();

        void buy3();
    }
}
