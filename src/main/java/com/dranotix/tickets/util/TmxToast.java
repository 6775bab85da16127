/*
 * Shows short or long toasts from either a string or a string resource id; the resource overloads
 * resolve the text with context.getString and then pass through the same check as the string
 * overloads, so a null context or an empty message shows nothing.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class TmxToast {

    private static void showToast(Context context, String message, boolean isLong) {
        if(context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                .show();
    }

    public static void showLong(Context context,  int message) {
        showToastResId(context, message, true);
    }

    public static void showShort(Context context, int message) {
        showToastResId(context, message,false);
    }

    public static void showLong(Context context, String message) {
        showToast(context, message, true);
    }

    public static void showShort(Context context, String message) {
        showToast(context, message,false);
    }

    /**
     * The null check has to come before getString, which needs a context.
     */
    private static void showToastResId(Context context, int resId, boolean isLong) {
        if(context == null) {
            return;
        }
        showToast(context, context.getString(resId), isLong);
    }
}
