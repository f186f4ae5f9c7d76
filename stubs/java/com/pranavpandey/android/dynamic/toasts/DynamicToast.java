/* Stand-in for the DynamicToast library, which no registry here serves: a plain Toast. */
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.widget.Toast;

public class DynamicToast {

    public static Toast makeSuccess(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
