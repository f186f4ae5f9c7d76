/*
 * Stand-in for the SweetAlertDialog library, which no registry here serves: a small Dialog with a
 * title, a progress bar (PROGRESS_TYPE) and a confirm button (SUCCESS_TYPE). Its colours are in
 * stubs/res/values/colors.xml.
 */
package com.cazaea.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    public static final int SUCCESS_TYPE = 2;
    public static final int PROGRESS_TYPE = 5;

    private final TextView title;
    private final ProgressBar progressBar;
    private final Button confirm;
    private final ProgressHelper progressHelper;
    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 48, 48, 48);
        title = new TextView(context);
        title.setTextSize(20);
        progressBar = new ProgressBar(context);
        confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("OK");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null)
                    confirmListener.onClick(SweetAlertDialog.this);
                else
                    dismiss();
            }
        });
        root.addView(title);
        root.addView(progressBar);
        root.addView(confirm);
        setContentView(root);
        progressHelper = new ProgressHelper(progressBar);
        changeAlertType(alertType);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public void changeAlertType(int alertType) {
        // Only PROGRESS_TYPE is told apart here: every other type, SUCCESS_TYPE included, just
        // shows the confirm button with no icon, unlike the library, which draws a per-type icon.
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        confirm.setVisibility(progress ? View.GONE : View.VISIBLE);
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public static class ProgressHelper {
        private final ProgressBar progressBar;

        ProgressHelper(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void setBarColor(int color) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
